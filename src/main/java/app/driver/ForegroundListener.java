package app.driver;

/**
 * <p>Description:<b>App foreground listener interface for outer notify</b></p>
 */
public interface ForegroundListener {
    /**
     * Called with true on process start and false on process stop.
     */
    void onForegroundChanged(boolean foreground);
}
