package app.driver;

/**
 * Marks the screen that owns a camera hand-off: a web page's "camera" action hands it to the
 * {@link WebCameraHandler} that takes the picture for it.
 */
public interface CompressMarker {
}
