package app.driver;

/**
 * Receives the result once the operation completes.
 */
public interface ResultCallback2 {
    void onCompleted(CompressMarker inResult);
}
