/*
 * Records once, at construction, whether the given Quirks holds an entry of type ModuleContract,
 * and reports that stored answer afterwards.
 */
package app.driver;

import androidx.camera.core.impl.Quirks;

public class FeatureFlags {
  private final boolean isEnabled;

  public FeatureFlags(Quirks annotationHost) {
    this.isEnabled = annotationHost.contains(ModuleContract.class);
  }

  public boolean isEnabled() {
    return isEnabled;
  }
}
