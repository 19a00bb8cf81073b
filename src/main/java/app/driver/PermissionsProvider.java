/*
 * Returns the runtime permissions the app asks for, picked by the device's Android version. Every
 * call builds a new array, so a caller may modify the result without affecting later calls.
 */
package app.driver;

import android.Manifest;
import android.os.Build;

public final class PermissionsProvider {
  public static final String[] getRequiredPermissions() {
    // On P or older, external storage write access is still requested. From the next band up to
    // S_V2 only phone state and camera remain, and newer versions add notification posting.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
      return new String[] {
              Manifest.permission.READ_PHONE_STATE,
              Manifest.permission.WRITE_EXTERNAL_STORAGE,
              Manifest.permission.CAMERA
      };
    } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
      return new String[]{
              Manifest.permission.READ_PHONE_STATE,
              Manifest.permission.CAMERA
      };
    } else {
      return new String[]{
              Manifest.permission.READ_PHONE_STATE,
              Manifest.permission.CAMERA,
              Manifest.permission.POST_NOTIFICATIONS};
    }
  }
}
