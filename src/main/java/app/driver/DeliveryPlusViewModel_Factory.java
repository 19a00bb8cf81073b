/*
 * Builds DeliveryPlusViewModel instances from nine providers stored in final fields. get delegates
 * to getViewModel, which asks every provider for a value on each call. It passes the nine values
 * to newInstance in constructor order, and newInstance can also be called directly when the caller
 * already holds the dependencies. create is a static alternative to the public constructor and
 * takes the same argument list.
 */
package app.driver;

import dagger.internal.Factory;

import com.ellenia.module_plus.deliveryPlusWebView.viewModel.DeliveryPlusViewModel;
import com.garterio.global.driver.domain.login.ILoginRepository;
import javax.inject.Provider;

public final class DeliveryPlusViewModel_Factory implements Factory {
  /**
   * Returns Object because Factory is used as a raw type; the typed route is getViewModel.
   */
  @Override
  public Object get() {
    return getViewModel();
  }

  public DeliveryPlusViewModel getViewModel() {
    // A new view model is built on every call, with the providers called left to right in the
    // order the constructor expects; an exception from any provider ends the call before the view
    // model exists.
    return newInstance(setCoreClientRepositoryProvider.get(), driverInteractorProvider.get(), loginRepositoryProvider.get(), locationTempStoreRepositoryProvider.get(), urlConfigProvider.get(), sensorTrackHandlerProvider.get(), webUrlProvider.get(), appSessionDomainProvider.get(), driverTripInfoProvider.get());
  }

  public static DeliveryPlusViewModel_Factory create(
      Provider<DeliveryModeRepository> setCoreClientRepositoryProvider,
      Provider<DriverAccountService> driverInteractorProvider,
      Provider<ILoginRepository> loginRepositoryProvider,
      Provider<LocationStore> locationTempStoreRepositoryProvider,
      Provider<ProfileInfo> urlConfigProvider, Provider<EventSink> sensorTrackHandlerProvider,
      Provider<WebUrlDecorator> webUrlProvider, Provider<Triple3Holder> appSessionDomainProvider,
      Provider<DriverTripInfo> driverTripInfoProvider) {
    // Arguments pass through unchanged and no provider is called here, so creating the
    // dependencies waits until get.
    return new DeliveryPlusViewModel_Factory(setCoreClientRepositoryProvider, driverInteractorProvider, loginRepositoryProvider, locationTempStoreRepositoryProvider, urlConfigProvider, sensorTrackHandlerProvider, webUrlProvider, appSessionDomainProvider, driverTripInfoProvider);
  }

  /**
   * Parameter names differ from their types, for example setCoreClientRepository is a
   * DeliveryModeRepository and webUrl a WebUrlDecorator; callers match arguments by position and
   * type only.
   */
  public static DeliveryPlusViewModel newInstance(
      DeliveryModeRepository setCoreClientRepository, DriverAccountService driverInteractor,
      ILoginRepository loginRepository, LocationStore locationTempStoreRepository,
      ProfileInfo urlConfig, EventSink sensorTrackHandler, WebUrlDecorator webUrl,
      Triple3Holder appSessionDomain, DriverTripInfo driverTripInfo) {
    return new DeliveryPlusViewModel(setCoreClientRepository, driverInteractor, loginRepository, locationTempStoreRepository, urlConfig, sensorTrackHandler, webUrl, appSessionDomain, driverTripInfo);
  }

  private final Provider<DeliveryModeRepository> setCoreClientRepositoryProvider;

  private final Provider<DriverAccountService> driverInteractorProvider;

  private final Provider<ILoginRepository> loginRepositoryProvider;

  private final Provider<LocationStore> locationTempStoreRepositoryProvider;

  private final Provider<ProfileInfo> urlConfigProvider;

  private final Provider<EventSink> sensorTrackHandlerProvider;

  private final Provider<WebUrlDecorator> webUrlProvider;

  private final Provider<Triple3Holder> appSessionDomainProvider;

  private final Provider<DriverTripInfo> driverTripInfoProvider;

  /**
   * Stores the providers without calling them or checking them for null; a null provider fails
   * only when getViewModel first uses it.
   */
  public DeliveryPlusViewModel_Factory(
      Provider<DeliveryModeRepository> setCoreClientRepositoryProvider,
      Provider<DriverAccountService> driverInteractorProvider,
      Provider<ILoginRepository> loginRepositoryProvider,
      Provider<LocationStore> locationTempStoreRepositoryProvider,
      Provider<ProfileInfo> urlConfigProvider, Provider<EventSink> sensorTrackHandlerProvider,
      Provider<WebUrlDecorator> webUrlProvider, Provider<Triple3Holder> appSessionDomainProvider,
      Provider<DriverTripInfo> driverTripInfoProvider) {
    this.setCoreClientRepositoryProvider = setCoreClientRepositoryProvider;
    this.driverInteractorProvider = driverInteractorProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.locationTempStoreRepositoryProvider = locationTempStoreRepositoryProvider;
    this.urlConfigProvider = urlConfigProvider;
    this.sensorTrackHandlerProvider = sensorTrackHandlerProvider;
    this.webUrlProvider = webUrlProvider;
    this.appSessionDomainProvider = appSessionDomainProvider;
    this.driverTripInfoProvider = driverTripInfoProvider;
  }
}
