package app.driver;

/**
 * Callback that receives each LogPayload. Its shape is the same as LogListener2.
 */
public interface LogSubscriber {
    void onLog(LogPayload logPayload);
}
