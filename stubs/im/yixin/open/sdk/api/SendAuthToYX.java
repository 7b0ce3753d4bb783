package im.yixin.open.sdk.api;

/**
 * Stand-in for the open SDK's authorization: the request an app sends and the messenger's answer,
 * whose code names the account that signed in.
 */
public class SendAuthToYX {

    public static class Req extends BaseReq {

        public String state;
        public String scope;
        public String redirectUrl;

        @Override
        public int getType() {
            return 2;
        }
    }

    public static class Resp extends BaseResp {

        public String code;

        @Override
        public int getType() {
            return 2;
        }
    }
}
