/*
 * Supplies ContactUuidRecorder from a FlagStore and a DriverAccountService, which are two of the
 * three inputs ContactAccessPolicyFactory takes. The constructor or create stores the providers,
 * and each get resolves both and builds a new recorder through newInstance.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ContactUuidRecorderFactory implements Factory<ContactUuidRecorder> {
  private final Provider<FlagStore> flagStoreProvider;

  private final Provider<DriverAccountService> driverAccountServiceProvider;

  public ContactUuidRecorderFactory(Provider<FlagStore> flagStoreProvider,
      Provider<DriverAccountService> driverAccountServiceProvider) {
    this.flagStoreProvider = flagStoreProvider;
    this.driverAccountServiceProvider = driverAccountServiceProvider;
  }

  @Override
  public ContactUuidRecorder get() {
    return newInstance(flagStoreProvider.get(), driverAccountServiceProvider.get());
  }

  public static ContactUuidRecorderFactory create(Provider<FlagStore> flagStoreProvider,
      Provider<DriverAccountService> driverAccountServiceProvider) {
    return new ContactUuidRecorderFactory(flagStoreProvider, driverAccountServiceProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies.
   */
  public static ContactUuidRecorder newInstance(FlagStore flagStore,
      DriverAccountService driverAccountService) {
    return new ContactUuidRecorder(flagStore, driverAccountService);
  }
}
