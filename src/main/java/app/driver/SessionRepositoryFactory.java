/*
 * Dagger factory that builds an OnboardingRepositoryImpl from a local onboarding store and a
 * remote onboarding status source, making a new instance on each provide() call.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionRepositoryFactory implements Factory {
  private final Provider<DriverOnboardingDataSource> localProvider;

  private final Provider<OnboardingDataSource> remoteProvider;

  public SessionRepositoryFactory(Provider<DriverOnboardingDataSource> localProvider,
      Provider<OnboardingDataSource> remoteProvider) {
    this.localProvider = localProvider;
    this.remoteProvider = remoteProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public OnboardingRepositoryImpl provide() {
    return newInstance(localProvider.get(), remoteProvider.get());
  }

  public static SessionRepositoryFactory create(
      Provider<DriverOnboardingDataSource> localProvider,
      Provider<OnboardingDataSource> remoteProvider) {
    return new SessionRepositoryFactory(localProvider, remoteProvider);
  }

  /**
   * Argument order is local, then remote; the two types differ, so swapping them fails to compile.
   */
  public static OnboardingRepositoryImpl newInstance(DriverOnboardingDataSource local,
      OnboardingDataSource remote) {
    return new OnboardingRepositoryImpl(local, remote);
  }
}
