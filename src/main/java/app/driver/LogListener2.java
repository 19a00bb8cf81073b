package app.driver;

/**
 * Callback that receives each LogPayload as it is logged.
 */
public interface LogListener2 {
    void onLog(LogPayload logPayload);
}
