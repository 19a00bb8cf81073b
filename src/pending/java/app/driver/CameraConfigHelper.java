package app.driver;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.core.impl.SessionConfig;

public class CameraConfigHelper {

    /**
     * Adds a high quality tonemap capture option to the session, only when the camera flag lookup
     * returns a value.
     */
    public static void applyHighQualityTonemap(SessionConfig.OOO0 builder) {
        CameraFlag flag = FlagLookup.get(CameraFlag.class);
        // With no flag the builder is left untouched.
        if (flag == null) return;

        CaptureRequestHelper.CaptureOptions options = new CaptureRequestHelper.CaptureOptions();
        options.put(CaptureRequest.TONEMAP_MODE, CaptureRequest.TONEMAP_MODE_HIGH_QUALITY);
        builder.OOOO(options.build());
    }
}
