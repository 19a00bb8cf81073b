/*
 * Quirk check: true on API 23 (M) or lower, false from API 24 up.
 */
package app.driver;

import androidx.camera.core.impl.Quirk;

import android.os.Build;

public class SdkVersionChecker implements Quirk {
    static boolean isLegacySdk() {
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.M;
    }
}
