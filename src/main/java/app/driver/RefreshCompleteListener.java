package app.driver;

/**
 * Type passed to RefreshHeader.setFinishListener; it has a single callback.
 */
public interface RefreshCompleteListener {
    void onFinish();
}
