/*
 * Reports whether a list of capture requests asks for a flash-firing auto-exposure mode. The
 * answer depends on a device quirk looked up once at construction and on the caller's
 * keyRepeatSupported flag.
 */
package app.driver;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import androidx.camera.camera2.internal.compat.quirk.StillCaptureFlashStopRepeatingQuirk;

import java.util.List;

public class CaptureAeModeChecker {

	private final boolean aeModeSupported;

	public CaptureAeModeChecker() {
		aeModeSupported = DeviceQuirks.get(
				StillCaptureFlashStopRepeatingQuirk.class) != null;
	}

	public boolean hasAutoExposureMode(
			List<CaptureRequest> captureRequests,
			boolean keyRepeatSupported) {
		if (!aeModeSupported || !keyRepeatSupported) {
			return false;
		}

		// The first request whose mode is auto flash or always flash returns true. An empty list
		// returns false.
		for (CaptureRequest request : captureRequests) {
			int aeMode = request.get(CaptureRequest.CONTROL_AE_MODE);
			if (aeMode == CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH
					|| aeMode == CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH) {
				return true;
			}
		}

		return false;
	}
}
