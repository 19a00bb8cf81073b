/*
 * Reports whether the device's Build.BRAND and Build.MODEL both match fixed strings, ignoring
 * case, for use as a CameraX Quirk.
 */
package app.driver;

import androidx.camera.core.impl.Quirk;
import android.os.Build;

public class HuaweiDeviceChecker implements Quirk {
  static boolean isHuaweiMhaL29Device() {
    return isHuaweiMhaL29();
  }

  public static boolean isHuaweiMhaL29() {
    return "Huawei".equalsIgnoreCase(Build.BRAND) && "mha-l29".equalsIgnoreCase(Build.MODEL);
  }
}
