package im.yixin.open.sdk.api;

/**
 * Stand-in for the open SDK's message sharing: the messenger's answer to a share.
 */
public class SendMessageToYX {

    public static class Resp extends BaseResp {

        @Override
        public int getType() {
            return 1;
        }
    }
}
