package app.driver;

import android.hardware.camera2.CaptureRequest;

public class ZslCaptureConfigurator {

	public void configureZsl(int zslMode, CaptureConfig.CaptureOptions options) {
		ZslControlFlag preferences =
				(ZslControlFlag) FlagLookup.get(
						ZslControlFlag.class);
		// With no ZslControlFlag present the request options are left untouched.
		if (preferences == null) {
			return;
		}
		// Only modes 0 and 1 set the option. Any other mode leaves the existing ZSL setting
		// unchanged.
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
