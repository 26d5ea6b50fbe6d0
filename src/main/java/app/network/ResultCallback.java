package app.network;

/**
 * Receives the answer to a request, named by its path. Not the same as app.api.ResultCallback.
 */
public interface ResultCallback {
    void onSuccess(String path, Object data);

    void onFailed(String path, Throwable t);

    // 流式数据返回: one text piece of a streamed answer; its end comes as onSuccess(path, "")
    default void onStreamSuccess(String path, Object data) {
    }
}
