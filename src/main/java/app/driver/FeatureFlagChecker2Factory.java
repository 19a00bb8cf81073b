package app.driver;

import dagger.internal.Factory;

/**
 * Has no dependencies, so one lazily created factory instance is shared. Each get still returns a
 * new checker.
 */
public final class FeatureFlagChecker2Factory implements Factory<FeatureFlagChecker2> {
  @Override
  public FeatureFlagChecker2 get() {
    return newInstance();
  }

  public static FeatureFlagChecker2Factory getInstance() {
    return SingletonHolder.instance();
  }

  public static FeatureFlagChecker2 newInstance() {
    return new FeatureFlagChecker2();
  }

  /**
   * Lazy, thread-safe holder for the shared factory.
   */
  static final class SingletonHolder {
    private static final FeatureFlagChecker2Factory INSTANCE = new FeatureFlagChecker2Factory();

    static FeatureFlagChecker2Factory instance() {
      return INSTANCE;
    }
  }
}
