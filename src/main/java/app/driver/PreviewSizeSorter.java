/*
 * Reorders candidate preview sizes so that a quirk-verified resolution comes first. The input list
 * is returned unchanged when the quirk is absent or has no size for the requested config type.
 */
package app.driver;

import android.util.Size;

import androidx.camera.core.impl.SurfaceConfig;
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;

import java.util.ArrayList;
import java.util.List;

public class PreviewSizeSorter {
	private final ExtraCroppingQuirk preferredSizeProvider;

	public PreviewSizeSorter() {
		this(DeviceQuirks.get(
				ExtraCroppingQuirk.class));
	}

	/**
	 * Package-private, so a quirk instance or null can be supplied directly instead of through
	 * DeviceQuirks.
	 */
	PreviewSizeSorter(ExtraCroppingQuirk preferredSizeProvider) {
		this.preferredSizeProvider = preferredSizeProvider;
	}

	public List<Size> filterPreviewSizes(SurfaceConfig.ConfigType configType, List<Size> originalSizes) {
		if (preferredSizeProvider == null) {
			return originalSizes;
		}
		Size preferredSize = preferredSizeProvider.getVerifiedResolution(configType);
		if (preferredSize == null) {
			return originalSizes;
		}

		List<Size> preferredSizes = new ArrayList<>();
		preferredSizes.add(preferredSize);
		// Example: input [A, P, B] with preferred size P yields [P, A, B]. P is placed first even
		// if the input lacked it, and every copy of P in the input is dropped.
		for (Size size : originalSizes) {
			if (!size.equals(preferredSize)) {
				preferredSizes.add(size);
			}
		}
		return preferredSizes;
	}
}
