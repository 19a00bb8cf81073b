/*
 * Flags devices with an Android API level below Marshmallow (23) as a camera quirk.
 */
package app.driver;

import androidx.camera.core.impl.Quirk;

import android.os.Build;

public class PreMarshmallowChecker implements Quirk {
    static boolean isPreMarshmallow() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }
}
