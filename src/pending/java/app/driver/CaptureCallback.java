package app.driver;

import androidx.camera.core.ImageCaptureException;

interface CaptureCallback {

    boolean isCaptureInProgress();

    void onCaptureStart();

    void onCaptureError(ImageCaptureException e);

    void onResult(PhotoCapture.Result result);

    void onProcessError(ImageCaptureException e);

    void onProcessed(ImageFrame image);
}
