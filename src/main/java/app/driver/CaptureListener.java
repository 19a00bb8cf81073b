/*
 * Callback interface with two no-argument hooks, onCaptureStart and onCaptureEnd, both returning
 * nothing.
 */
package app.driver;

public interface CaptureListener {
    void onCaptureEnd();

    void onCaptureStart();
}
