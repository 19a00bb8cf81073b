/*
 * Dagger factory for SensorCommonPropertiesProviderImpl, which takes seven dependencies spanning
 * login, account, delivery, launch and session types. The constructor only stores one Provider per
 * dependency; each get() resolves all seven in a fixed order and forwards them to newInstance,
 * producing a fresh instance each time. Static create() obtains a factory from providers, while
 * newInstance() serves callers that already hold concrete values.
 */
package com.garterio.lib_common.tracking.sensor;

import com.garterio.global.driver.domain.login.ILoginRepository;

import app.driver.DeliveryModeRepository;
import app.driver.DeliveryRequest;
import app.driver.DriverAccountService;
import app.driver.DriverTripInfo;
import app.driver.LaunchRepository;
import app.driver.LoginSessionManager;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class SensorCommonPropertiesProviderImpl_Factory implements Factory<SensorCommonPropertiesProviderImpl> {
  private final Provider<ILoginRepository> loginRepositoryProvider;

  private final Provider<DriverAccountService> driverAccountRepositoryProvider;

  private final Provider<DeliveryRequest> driverInfoProvider;

  private final Provider<LaunchRepository> dMetaRepositoryProvider;

  private final Provider<DeliveryModeRepository> deliveryPlusRepositoryProvider;

  private final Provider<DriverTripInfo> appConfigProvider;

  private final Provider<LoginSessionManager> loginSessionManagerProvider;

  public SensorCommonPropertiesProviderImpl_Factory(
      Provider<ILoginRepository> loginRepositoryProvider,
      Provider<DriverAccountService> driverAccountRepositoryProvider,
      Provider<DeliveryRequest> driverInfoProvider,
      Provider<LaunchRepository> dMetaRepositoryProvider,
      Provider<DeliveryModeRepository> deliveryPlusRepositoryProvider,
      Provider<DriverTripInfo> appConfigProvider,
      Provider<LoginSessionManager> loginSessionManagerProvider) {
    // Providers are kept as given, with no null check; a null one shows up only as a
    // NullPointerException when get() dereferences it.
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.driverAccountRepositoryProvider = driverAccountRepositoryProvider;
    this.driverInfoProvider = driverInfoProvider;
    this.dMetaRepositoryProvider = dMetaRepositoryProvider;
    this.deliveryPlusRepositoryProvider = deliveryPlusRepositoryProvider;
    this.appConfigProvider = appConfigProvider;
    this.loginSessionManagerProvider = loginSessionManagerProvider;
  }

  @Override
  public SensorCommonPropertiesProviderImpl get() {
    // Resolution follows the argument list left to right; if, say, the third provider throws, the
    // first two values are dropped, the remaining four providers are never asked, and the
    // exception leaves get() as thrown.
    return newInstance(loginRepositoryProvider.get(), driverAccountRepositoryProvider.get(), driverInfoProvider.get(), dMetaRepositoryProvider.get(), deliveryPlusRepositoryProvider.get(), appConfigProvider.get(), loginSessionManagerProvider.get());
  }

  public static SensorCommonPropertiesProviderImpl_Factory create(
      Provider<ILoginRepository> loginRepositoryProvider,
      Provider<DriverAccountService> driverAccountRepositoryProvider,
      Provider<DeliveryRequest> driverInfoProvider,
      Provider<LaunchRepository> dMetaRepositoryProvider,
      Provider<DeliveryModeRepository> deliveryPlusRepositoryProvider,
      Provider<DriverTripInfo> appConfigProvider,
      Provider<LoginSessionManager> loginSessionManagerProvider) {
    // Each call returns a new factory; nothing is cached at this level.
    return new SensorCommonPropertiesProviderImpl_Factory(loginRepositoryProvider, driverAccountRepositoryProvider, driverInfoProvider, dMetaRepositoryProvider, deliveryPlusRepositoryProvider, appConfigProvider, loginSessionManagerProvider);
  }

  public static SensorCommonPropertiesProviderImpl newInstance(ILoginRepository loginRepository,
      DriverAccountService driverAccountRepository, DeliveryRequest driverInfo,
      LaunchRepository dMetaRepository, DeliveryModeRepository deliveryPlusRepository,
      DriverTripInfo appConfig, LoginSessionManager loginSessionManager) {
    // Parameters map one-to-one, in order, onto the SensorCommonPropertiesProviderImpl
    // constructor, so any reordering here must be mirrored in get() and in that constructor.
    return new SensorCommonPropertiesProviderImpl(loginRepository, driverAccountRepository, driverInfo, dMetaRepository, deliveryPlusRepository, appConfig, loginSessionManager);
  }
}
