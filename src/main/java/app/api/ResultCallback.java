/*
 * Lets a request report its outcome: a result string or error text.
 */
package app.api;

public interface ResultCallback {
    /**
     * 成功结果回调
     */
    void onSuccess(String string);

    /**
     * 错误信息回调
     */
    void onError(String message);
}
