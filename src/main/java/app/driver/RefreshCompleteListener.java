package app.driver;

/**
 * Type passed to RefreshHeader.finishRefresh; it has a single callback.
 */
public interface RefreshCompleteListener {
    void onFinished();
}
