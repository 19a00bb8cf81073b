/*
 * Tracks digital zoom for a camera by turning a zoom ratio into a centred crop of the sensor's
 * active array and reporting when that crop takes effect. setZoomRatio computes and stores the
 * crop, which applyCropRegion then writes into each capture request, and it keeps a pending copy
 * together with the caller's completer. onCaptureResult completes that completer once a capture
 * result's request carries exactly the pending crop. A newer setZoomRatio or a reset fails the
 * outstanding completer with OperationCanceledException, so at most one zoom request is waiting at
 * any time.
 */
package app.driver;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.core.CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

final class ZoomControlState implements CameraControlInterface.ZoomState {
    private final CameraCharacteristicsReader characteristics;
    /**
     * Crop asked for by the latest setZoomRatio that no capture result has confirmed yet; it is
     * cleared on confirmation or on reset.
     */
    private Rect pendingCropRegion = null;
    /**
     * Crop written into requests; null means no zoom has been set since construction or the last
     * reset.
     */
    private Rect cropRegion = null;
    /**
     * The waiting caller's completer; whenever it is non-null, pendingCropRegion is non-null too,
     * because both are set and cleared together.
     */
    private CallbackToFutureAdapter.Completer<Void> completer;

    ZoomControlState(CameraCharacteristicsReader cameraCharacteristics) {
        this.characteristics = cameraCharacteristics;
    }

    private Rect getSensorRect() {
        return CameraCompat.requireNonNull(this.characteristics.getCharacteristic(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE));
    }

    // Centred crop of the given area, scaled down by the zoom ratio.
    private static Rect getCropRectByRatio(Rect rect, float f) {
        float cropWidth = rect.width() / f;
        float cropHeight = rect.height() / f;
        float left = (rect.width() - cropWidth) / 2.0f;
        float top = (rect.height() - cropHeight) / 2.0f;
        // Example: a 4000x3000 area at ratio 2.0 gives a 2000x1500 crop with left 1000 and top
        // 750, so Rect(1000, 750, 3000, 2250). The offsets are measured from the area's own
        // origin, not from rect.left or rect.top, and the int casts truncate toward zero. The
        // ratio isn't checked here; a ratio below 1 yields negative offsets and a crop larger than
        // the area.
        return new Rect((int) left, (int) top, (int) (left + cropWidth), (int) (top + cropHeight));
    }

    @Override
    public void applyCropRegion(CaptureRequestHelper.CaptureOptions captureOptions) {
        Rect rect = this.cropRegion;
        if (rect != null) {
            // Before any zoom is set, nothing is added, so the request keeps its own crop setting.
            captureOptions.set(CaptureRequest.SCALER_CROP_REGION, rect);
        }
    }

    @Override
    public Rect getCropRegion() {
        Rect rect = this.cropRegion;
        if (rect != null) {
            return rect;
        }
        // With no zoom set, the full active array is reported, which is the crop a ratio of 1
        // would give.
        return this.getSensorRect();
    }

    @Override
    public float getMaxZoom() {
        Float f = this.characteristics.getCharacteristic(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        if (f == null) {
            return 1.0f;
        }
        // A missing value gives 1.0, and a reported maximum below getMinZoom is raised to it, so
        // the result is never below 1.0.
        return f.floatValue() < this.getMinZoom() ? this.getMinZoom() : f.floatValue();
    }

    @Override
    public float getMinZoom() {
        return 1.0f;
    }

    @Override
    public void onCaptureResult(TotalCaptureResult totalCaptureResult) {
        Rect rect;
        if (this.completer != null) {
            // Only a result whose request carries exactly the pending crop counts; results from
            // requests built before the latest setZoomRatio carry the old crop and are ignored.
            CaptureRequest request = totalCaptureResult.getRequest();
            if (request == null) {
                rect = null;
            } else {
                rect = request.get(CaptureRequest.SCALER_CROP_REGION);
            }
            Rect rect2 = this.pendingCropRegion;
            // Rect.equals compares all four edges; on a match the caller's future completes with
            // null and both pending fields are cleared, so later results change nothing.
            if (rect2 != null && rect2.equals(rect)) {
                this.completer.set(null);
                this.completer = null;
                this.pendingCropRegion = null;
            }
        }
    }

    @Override
    public void reset() {
        this.pendingCropRegion = null;
        this.cropRegion = null;
        CallbackToFutureAdapter.Completer<Void> previousCompleter = this.completer;
        if (previousCompleter != null) {
            // The waiting future is failed rather than left unresolved, because with
            // pendingCropRegion cleared no capture result could complete it any more.
            previousCompleter.setException(new CameraControl.OperationCanceledException("Camera is not active."));
            this.completer = null;
        }
    }

    @Override
    public void setZoomRatio(float f, CallbackToFutureAdapter.Completer<Void> newCompleter) {
        // The crop is always computed from the full active array, so repeated calls don't compound
        // earlier zooms: ratio 2 followed by ratio 2 stays at half size.
        Rect cropRect = getCropRectByRatio(this.getSensorRect(), f);
        this.cropRegion = cropRect;
        CallbackToFutureAdapter.Completer<Void> previousCompleter = this.completer;
        if (previousCompleter != null) {
            // The older caller's future is failed before being replaced, so it never stays pending
            // once its completer is overwritten below.
            previousCompleter.setException(new CameraControl.OperationCanceledException("There is a new zoomRatio being set"));
        }
        // The pending crop and the completer are set together so that onCaptureResult completes
        // only the newest request, and only when its own crop is seen.
        this.pendingCropRegion = cropRect;
        this.completer = newCompleter;
    }
}
