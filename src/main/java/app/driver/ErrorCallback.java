/*
 * Callback interface that reports a failure as an integer code together with a message.
 */
package app.driver;

public interface ErrorCallback {
    void onError(int code, String message);
}
