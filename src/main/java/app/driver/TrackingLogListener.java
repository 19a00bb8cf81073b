package app.driver;

/**
 * Callback that receives each LogPayload as it is logged.
 */
public interface TrackingLogListener {
    void onLog(LogPayload logPayload);
}
