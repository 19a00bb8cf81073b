package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Combines a DriverOnboardingDataSource and an OnboardingDataSource into a new
 * OnboardingRepositoryImpl on each provide() call.
 */
public final class SessionRepositoryFactory implements lqh {
  private final lty<DriverOnboardingDataSource> localProvider;

  private final lty<OnboardingDataSource> remoteProvider;

  public SessionRepositoryFactory(lty<DriverOnboardingDataSource> localProvider,
      lty<OnboardingDataSource> remoteProvider) {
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
      lty<DriverOnboardingDataSource> localProvider,
      lty<OnboardingDataSource> remoteProvider) {
    return new SessionRepositoryFactory(localProvider, remoteProvider);
  }

  public static OnboardingRepositoryImpl newInstance(DriverOnboardingDataSource local,
      OnboardingDataSource remote) {
    // The local source goes first and the remote second. Swapping them does not compile, because
    // the two types differ.
    return new OnboardingRepositoryImpl(local, remote);
  }
}
