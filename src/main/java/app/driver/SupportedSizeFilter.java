/*
 * Drops sizes with a smaller area than 320x240 from a supported-size array. This happens only when
 * the quirk lookup returned a checker and the static model check passes; otherwise the array is
 * returned as is.
 */
package app.driver;

import android.util.Size;

import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import androidx.camera.core.impl.utils.CompareSizesByArea;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class SupportedSizeFilter {
  private static final Size MIN_PREVIEW_SIZE = new Size(320, 240);
  private static final Comparator<Size> SIZE_COMPARATOR = new CompareSizesByArea();

  private final HuaweiDeviceChecker huaweiDeviceChecker;

  public SupportedSizeFilter() {
    huaweiDeviceChecker =
        DeviceQuirks.get(HuaweiDeviceChecker.class);
  }

	public Size[] filterSupportedSizes(Size[] supportedSizes) {
		if (huaweiDeviceChecker != null && HuaweiDeviceChecker.isHuaweiMhaL29()) {
			List<Size> availableSizes = new ArrayList<>();
			for (Size size : supportedSizes) {
				// Compares sizes by area against the 76800 minimum: 300x200 (60000) is dropped,
				// while 240x320 (76800, equal) is kept.
				if (SIZE_COMPARATOR.compare(size, MIN_PREVIEW_SIZE) >= 0) {
					availableSizes.add(size);
				}
			}
			// A new array is returned, and the order of the surviving sizes is preserved.
			return availableSizes.toArray(new Size[0]);
		}
		return supportedSizes;
	}
}
