package im.yixin.gamesdk.api;

/**
 * Receives a result code and, where the call has one, its result.
 */
public interface YXGameCallbackListener<T> {

    void callback(int code, T result);
}
