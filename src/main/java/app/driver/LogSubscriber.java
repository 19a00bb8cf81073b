package app.driver;

/**
 * Callback that receives each LogPayload. Its shape is the same as TrackingLogListener.
 */
public interface LogSubscriber {
    void onLog(LogPayload logPayload);
}
