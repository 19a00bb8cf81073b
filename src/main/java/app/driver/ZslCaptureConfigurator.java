/*
 * Sets CONTROL_ENABLE_ZSL on a Camera2 option builder from an int mode, but only when the device
 * quirk is present. Mode 0 enables it, mode 1 disables it, and any other value leaves the builder
 * untouched.
 */
package app.driver;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.impl.Camera2ImplConfig;
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import androidx.camera.camera2.internal.compat.quirk.ImageCapturePixelHDRPlusQuirk;

public class ZslCaptureConfigurator {

	public void configureZsl(int zslMode, Camera2ImplConfig.Builder options) {
		// The quirk is looked up on every call rather than cached.
		ImageCapturePixelHDRPlusQuirk preferences =
				DeviceQuirks.get(
						ImageCapturePixelHDRPlusQuirk.class);
		if (preferences == null) {
			return;
		}
		switch (zslMode) {
			case 0:
				options.setCaptureRequestOption(
						CaptureRequest.CONTROL_ENABLE_ZSL,
						true);
				break;
			case 1:
				options.setCaptureRequestOption(
						CaptureRequest.CONTROL_ENABLE_ZSL,
						false);
				break;
		}
	}
}
