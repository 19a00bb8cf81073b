/*
 * Looks up the device's ExcludedSupportedSizesQuirk and returns the sizes it lists for the stored
 * cache key and the given image format.
 */
package app.driver;

import android.util.Size;

import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import androidx.camera.camera2.internal.compat.quirk.ExcludedSupportedSizesQuirk;

import java.util.ArrayList;
import java.util.List;

public class ImageSizeLookup {

  private final String cacheKey;

  public ImageSizeLookup(String cacheKey) {
    this.cacheKey = cacheKey;
  }

  public List<Size> getSupportedSizes(int imageFormat) {
    ExcludedSupportedSizesQuirk provider = DeviceQuirks.get(ExcludedSupportedSizesQuirk.class);
    // Devices without this quirk get a new empty list, not null.
    if (provider == null) {
      return new ArrayList<>();
    }

    return provider.getExcludedSizes(cacheKey, imageFormat);
  }
}
