/*
 * Dagger factory with no dependencies. Each get() returns a fresh LocationEnabledChecker, while
 * the factory itself is a single shared instance.
 */
package app.driver;

import dagger.internal.Factory;

public final class FeatureFlagChecker2Factory implements Factory<LocationEnabledChecker> {
  @Override
  public LocationEnabledChecker get() {
    return newInstance();
  }

  public static FeatureFlagChecker2Factory getInstance() {
    return SingletonHolder.instance();
  }

  public static LocationEnabledChecker newInstance() {
    return new LocationEnabledChecker();
  }

  /**
   * The JVM initializes the holder class only on first use, so the single factory is created
   * lazily and exactly once.
   */
  static final class SingletonHolder {
    private static final FeatureFlagChecker2Factory INSTANCE = new FeatureFlagChecker2Factory();

    static FeatureFlagChecker2Factory instance() {
      return INSTANCE;
    }
  }
}
