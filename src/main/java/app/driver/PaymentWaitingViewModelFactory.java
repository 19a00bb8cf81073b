/*
 * Builds PaymentWaitingViewModel objects from four providers stored at construction. get takes one
 * value from each provider and passes them to newInstance, which calls the view model constructor;
 * create is a static alternative to the constructor. The field names do not match the types they
 * supply: viewModelProvider supplies the payment service, configProvider the poller and
 * timerProvider the location store.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import com.garterio.app_common.dialog.paymentmethod.PaymentWaitingViewModel;

/*****************************************************************************
模块功能说明：
- 功能1：创建 [PaymentWaitingViewModel] 视图层实例，并注入所需的依赖。
*****************************************************************************
*/
public final class PaymentWaitingViewModelFactory
    implements Factory<PaymentWaitingViewModel> {
  private final Provider<PaymentDriverService> viewModelProvider;

  private final Provider<PaymentPoller> configProvider;

  private final Provider<LocationStore> timerProvider;

  private final Provider<Triple3Holder> resourceProviderProvider;

  public PaymentWaitingViewModelFactory(Provider<PaymentDriverService> viewModelProvider,
      Provider<PaymentPoller> configProvider, Provider<LocationStore> timerProvider,
      Provider<Triple3Holder> resourceProviderProvider) {
    this.viewModelProvider = viewModelProvider;
    this.configProvider = configProvider;
    this.timerProvider = timerProvider;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  @Override
  public PaymentWaitingViewModel get() {
    // Each call reads all four providers and builds a new view model, in the order of
    // newInstance's parameters.
    return newInstance(viewModelProvider.get(), configProvider.get(), timerProvider.get(), resourceProviderProvider.get());
  }

  public static PaymentWaitingViewModelFactory create(
      Provider<PaymentDriverService> viewModelProvider,
      Provider<PaymentPoller> configProvider, Provider<LocationStore> timerProvider,
      Provider<Triple3Holder> resourceProviderProvider) {
    return new PaymentWaitingViewModelFactory(viewModelProvider, configProvider, timerProvider, resourceProviderProvider);
  }

  /**
   * Maps its parameters one to one onto the constructor, for callers that already hold the
   * dependencies.
   */
  public static PaymentWaitingViewModel newInstance(PaymentDriverService repository,
      PaymentPoller poller, LocationStore locationStore, Triple3Holder resources) {
    return new PaymentWaitingViewModel(repository, poller, locationStore, resources);
  }
}
