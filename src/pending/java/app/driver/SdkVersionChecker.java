package app.driver;

import android.os.Build;

public class SdkVersionChecker implements CameraQuirk {
    /**
     * True for API level 23 and every level below it.
     */
    static boolean isLegacySdk() {
        return Build.VERSION.SDK_INT <= 23;
    }
}
