/*
 * Supplies FetchOnboardingStatusUseCase objects built around an OnboardingRepository. The provider
 * is kept in a final field and read on each provide call, and newInstance does the construction.
 * Two static entry points, createFactory and create, return equivalent new factories.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DriverDocumentFactory implements Factory {
  private final Provider<OnboardingRepository> onboardingRepositoryProvider;

  public DriverDocumentFactory(Provider<OnboardingRepository> onboardingRepositoryProvider) {
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public FetchOnboardingStatusUseCase provide() {
    return newInstance(onboardingRepositoryProvider.get());
  }

  public static DriverDocumentFactory createFactory(Provider<OnboardingRepository> onboardingRepositoryProvider) {
    return new DriverDocumentFactory(onboardingRepositoryProvider);
  }

  /** The same factory under the name DaggerOnboardingComponent calls. */
  public static DriverDocumentFactory create(Provider<OnboardingRepository> onboardingRepositoryProvider) {
    // Delegating keeps a single construction path, so a change to createFactory also applies to
    // create.
    return createFactory(onboardingRepositoryProvider);
  }

  public static FetchOnboardingStatusUseCase newInstance(OnboardingRepository onboardingRepository) {
    return new FetchOnboardingStatusUseCase(onboardingRepository);
  }
}
