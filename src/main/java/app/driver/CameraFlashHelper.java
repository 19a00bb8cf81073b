/*
 * Decides whether capture requests ask for the torch on devices that report
 * TorchIsClosedAfterImageCapturingQuirk, and rebuilds a capture configuration with flash mode
 * forced off. isFlashRequired reads only the requests and a quirk flag fixed at construction;
 * applyFlashMode works on the given config alone.
 */
package app.driver;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.impl.Camera2ImplConfig;
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import androidx.camera.camera2.internal.compat.quirk.TorchIsClosedAfterImageCapturingQuirk;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.DeferrableSurface;

import java.util.List;

public class CameraFlashHelper {
  /**
   * True only when DeviceQuirks reports the quirk for this device; it is read once, so it stays
   * fixed for the helper's lifetime.
   */
  private final boolean flashFeatureAvailable;
  
  public CameraFlashHelper() {
    flashFeatureAvailable = DeviceQuirks.get(TorchIsClosedAfterImageCapturingQuirk.class) != null;
  }
  
  public boolean isFlashRequired(List<CaptureRequest> requests, boolean preferFlashMode) {
    boolean isCaptureRequestInFlashMode = false;
    
    // Both the quirk and the caller's preference are required; otherwise the loop is skipped and
    // the result is false, as it also is for an empty list.
    if (flashFeatureAvailable && preferFlashMode) {
      for (CaptureRequest captureRequest : requests) {
        Integer flashMode = captureRequest.get(CaptureRequest.FLASH_MODE);
        // The null check must come first: comparing a null Integer with an int unboxes it and
        // throws NullPointerException. The loop stops at the first torch request.
        if (flashMode != null && flashMode == CaptureRequest.FLASH_MODE_TORCH) {
          isCaptureRequestInFlashMode = true;
          break;
        }
      }
    }
    
    return isCaptureRequestInFlashMode;
  }
  
  public CaptureConfig applyFlashMode(CaptureConfig captureRequestConfig) {
    CaptureConfig.Builder builder = new CaptureConfig.Builder();
    builder.setTemplateType(captureRequestConfig.getTemplateType());
    for (DeferrableSurface surface : captureRequestConfig.getSurfaces()) {
      builder.addSurface(surface);
    }
    builder.addImplementationOptions(captureRequestConfig.getImplementationOptions());
    
    // copy of the given request with flash mode switched off
    Camera2ImplConfig.Builder captureRequestOption = new Camera2ImplConfig.Builder();
    captureRequestOption.setCaptureRequestOption(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
    builder.addImplementationOptions(captureRequestOption.build());
    
    return builder.build();
  }
}
