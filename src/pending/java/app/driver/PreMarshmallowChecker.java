package app.driver;

import android.os.Build;

public class PreMarshmallowChecker implements CameraQuirk {
    static boolean isPreMarshmallow() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }
}
