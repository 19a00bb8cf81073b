package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new OnboardingStatusRepository from the providers' current values on each get().
 */
public final class RemoteOnboardingStatusDataSourceImpl implements Factory<OnboardingStatusRepository> {
  private final Provider<OnboardingApi> arg0Provider;
  private final Provider<Triple3Holder> arg1Provider;

  public RemoteOnboardingStatusDataSourceImpl(Provider<OnboardingApi> arg0Provider, Provider<Triple3Holder> arg1Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
  }

  @Override
  public OnboardingStatusRepository get() {
    return newInstance(arg0Provider.get(), arg1Provider.get());
  }

  public static RemoteOnboardingStatusDataSourceImpl create(Provider<OnboardingApi> arg0Provider, Provider<Triple3Holder> arg1Provider) {
    return new RemoteOnboardingStatusDataSourceImpl(arg0Provider, arg1Provider);
  }

  public static OnboardingStatusRepository newInstance(OnboardingApi arg0, Triple3Holder arg1) {
    return new OnboardingStatusRepository(arg0, arg1);
  }
}
