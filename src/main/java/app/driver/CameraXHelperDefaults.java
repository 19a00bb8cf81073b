package app.driver;

import com.garterio.common_android.helper.CameraXHelper;

/**
 * Fills in omitted arguments for create, as Kotlin default parameters require.
 */
public final class CameraXHelperDefaults {
  // Bit 2 of the mask marks the second argument as omitted, so its default is used.
  public static CameraXHelper createWithDefaults(CameraXHelper.CameraXHelperFactory $this, CameraXHelper.CameraRatio cameraRatio, boolean enableImageAnalyzer, int $mask, Object $handler) {
    // A non-null handler means a super call with defaults, which is not supported, so it throws.
    if ($handler != null) {
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: create");
    }
    if (($mask & 0x0002) != 0) {
      // The analyzer defaults to enabled when the caller left out the flag.
      enableImageAnalyzer = true;
    }
    return $this.create(cameraRatio, enableImageAnalyzer);
  }
}
