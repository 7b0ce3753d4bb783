package im.yixin.open.sdk.api;

/**
 * Stand-in for the open SDK's handler of the messenger's requests and responses.
 */
public interface IYXAPICallbackEventHandler {

    void onReq(BaseReq request);

    void onResp(BaseResp response);
}
