package im.yixin.open.sdk.api;

/**
 * Stand-in for the open SDK request by which the messenger asks the app to show itself.
 */
public class ShowAppReq extends BaseReq {

    @Override
    public int getType() {
        return 3;
    }
}
