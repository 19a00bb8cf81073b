/*
 * Supplies ContactAccessPolicy instances for dependency injection from three providers: FlagStore,
 * DriverAccountService and CommonConfigStore. The constructor and create only store the providers;
 * get resolves them and passes the results to newInstance, which calls the ContactAccessPolicy
 * constructor with the same argument order.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ContactAccessPolicyFactory implements Factory<ContactAccessPolicy> {
  private final Provider<FlagStore> flagStoreProvider;

  private final Provider<DriverAccountService> driverAccountServiceProvider;

  private final Provider<CommonConfigStore> settingsStore2Provider;

  public ContactAccessPolicyFactory(Provider<FlagStore> flagStoreProvider,
      Provider<DriverAccountService> driverAccountServiceProvider,
      Provider<CommonConfigStore> settingsStore2Provider) {
    this.flagStoreProvider = flagStoreProvider;
    this.driverAccountServiceProvider = driverAccountServiceProvider;
    this.settingsStore2Provider = settingsStore2Provider;
  }

  @Override
  public ContactAccessPolicy get() {
    // Each call resolves all three providers from left to right and builds a new policy, so this
    // factory itself caches nothing.
    return newInstance(flagStoreProvider.get(), driverAccountServiceProvider.get(), settingsStore2Provider.get());
  }

  public static ContactAccessPolicyFactory create(Provider<FlagStore> flagStoreProvider,
      Provider<DriverAccountService> driverAccountServiceProvider,
      Provider<CommonConfigStore> settingsStore2Provider) {
    return new ContactAccessPolicyFactory(flagStoreProvider, driverAccountServiceProvider, settingsStore2Provider);
  }

  /**
   * Lets a caller that already holds the three dependencies build a policy without any providers.
   */
  public static ContactAccessPolicy newInstance(FlagStore flagStore,
      DriverAccountService driverAccountService, CommonConfigStore settingsStore2) {
    return new ContactAccessPolicy(flagStore, driverAccountService, settingsStore2);
  }
}
