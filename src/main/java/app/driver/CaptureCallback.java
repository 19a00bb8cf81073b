package app.driver;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;

interface CaptureCallback {

    boolean isCaptureInProgress();

    void onCaptureStart();

    void onCaptureError(ImageCaptureException e);

    void onResult(ImageCapture.OutputFileResults result);

    void onProcessError(ImageCaptureException e);

    void onProcessed(ImageProxy image);
}
