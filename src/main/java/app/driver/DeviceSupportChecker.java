/*
 * Camera quirk whose static check compares the build's brand, SDK level and model against a fixed
 * list.
 */
package app.driver;

import androidx.camera.core.impl.Quirk;
import android.os.Build;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class DeviceSupportChecker implements Quirk {
    private static final List<String> unsupportedModels = Arrays.asList("NEXUS 4");

    public int getMinimumSdk() {
        return 2;
    }

    // Google devices of the listed models running below API 23.
    static boolean isUnsupportedGoogleDevice() {
        // Model is upper-cased under Locale.US so it matches the list entry whatever the device's
        // default locale.
        return "GOOGLE".equalsIgnoreCase(Build.BRAND) && Build.VERSION.SDK_INT < Build.VERSION_CODES.M && unsupportedModels.contains(Build.MODEL.toUpperCase(Locale.US));
    }
}
