/*
 * Creates OnboardingResultSubmitter instances from a single OnboardingItemStatesSource provider.
 * provide reads the provider on every call, and newInstance wraps the value in a new submitter.
 * createFactory and create both yield a factory holding that provider.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DriverNotificationFactory implements Factory {
  private final Provider<OnboardingItemStatesSource> onboardingItemStatesSourceProvider;

  public DriverNotificationFactory(Provider<OnboardingItemStatesSource> onboardingItemStatesSourceProvider) {
    this.onboardingItemStatesSourceProvider = onboardingItemStatesSourceProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public OnboardingResultSubmitter provide() {
    // Returns a new submitter per call; whether submitters share one source depends on the
    // provider.
    return newInstance(onboardingItemStatesSourceProvider.get());
  }

  public static DriverNotificationFactory createFactory(
      Provider<OnboardingItemStatesSource> onboardingItemStatesSourceProvider) {
    return new DriverNotificationFactory(onboardingItemStatesSourceProvider);
  }

  /** The same factory under the name DaggerOnboardingComponent calls. */
  public static DriverNotificationFactory create(
      Provider<OnboardingItemStatesSource> onboardingItemStatesSourceProvider) {
    // It only forwards, so both names stay equivalent.
    return createFactory(onboardingItemStatesSourceProvider);
  }

  public static OnboardingResultSubmitter newInstance(OnboardingItemStatesSource onboardingItemStatesSource) {
    return new OnboardingResultSubmitter(onboardingItemStatesSource);
  }
}
