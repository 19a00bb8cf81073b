/*
 * Camera quirk with a static check of the build's device code against a fixed set.
 */
package app.driver;

import androidx.camera.core.CameraInfo;
import androidx.camera.core.internal.compat.quirk.SoftwareJpegEncodingPreferredQuirk;

import android.os.Build;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public final class NotificationDeviceRegistry implements SoftwareJpegEncodingPreferredQuirk {
    private static final Set<String> blockedDevices;

    static {
        String[] strArr = {"heroqltevzw", "heroqltetmo", "k61v1_basic_ref"};
        // Copied into a HashSet for constant-time lookup.
        blockedDevices = new HashSet<>(Arrays.asList(strArr));
    }

    static boolean isBlockedDevice(CameraInfo cameraInfo) {
        // Lower-cased with Locale.US so it matches the lowercase entries under any default locale.
        return blockedDevices.contains(Build.DEVICE.toLowerCase(Locale.US));
    }
}
