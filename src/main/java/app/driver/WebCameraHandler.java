package app.driver;

/**
 * Receives the result once the operation completes.
 */
public interface WebCameraHandler {
    void onCompleted(CompressMarker inResult);
}
