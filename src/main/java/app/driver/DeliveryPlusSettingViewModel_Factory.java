/*
 * Builds DeliveryPlusSettingViewModel instances from four providers held in final fields. create
 * and the public constructor do the same thing. get and getViewModel pull one value from each
 * provider and pass them to newInstance, which calls the view model's constructor. Each call
 * returns a new view model; whether its dependencies are shared depends on what the providers
 * return.
 */
package app.driver;

import dagger.internal.Factory;

import com.ellenia.module_plus.deliveryPlusSetting.viewModel.DeliveryPlusSettingViewModel;
import javax.inject.Provider;

public final class DeliveryPlusSettingViewModel_Factory implements Factory {
  /**
   * The raw Factory type makes this return Object; callers that want the typed result use
   * getViewModel.
   */
  @Override
  public Object get() {
    return getViewModel();
  }

  public DeliveryPlusSettingViewModel getViewModel() {
    // The providers are queried left to right, in the constructor's parameter order, on every
    // call; nothing is cached here.
    return newInstance(accountInfoUseCaseProvider.get(), deliveryModeRepositoryProvider.get(), appSessionDomainProvider.get(), accountApiLoggingProvider.get());
  }

  public static DeliveryPlusSettingViewModel_Factory create(
      Provider<DriverAccountInfoUseCase> accountInfoUseCaseProvider,
      Provider<DeliveryModeRepository> deliveryModeRepositoryProvider,
      Provider<Triple3Holder> appSessionDomainProvider,
      Provider<DriverLogger> accountApiLoggingProvider) {
    return new DeliveryPlusSettingViewModel_Factory(accountInfoUseCaseProvider, deliveryModeRepositoryProvider, appSessionDomainProvider, accountApiLoggingProvider);
  }

  /**
   * Lets a caller that already holds the four dependencies build the view model without wrapping
   * them in providers.
   */
  public static DeliveryPlusSettingViewModel newInstance(DriverAccountInfoUseCase accountInfoUseCase,
      DeliveryModeRepository deliveryModeRepository, Triple3Holder appSessionDomain,
      DriverLogger accountApiLogging) {
    return new DeliveryPlusSettingViewModel(accountInfoUseCase, deliveryModeRepository, appSessionDomain, accountApiLogging);
  }

  private final Provider<DriverAccountInfoUseCase> accountInfoUseCaseProvider;

  private final Provider<DeliveryModeRepository> deliveryModeRepositoryProvider;

  private final Provider<Triple3Holder> appSessionDomainProvider;

  private final Provider<DriverLogger> accountApiLoggingProvider;

  public DeliveryPlusSettingViewModel_Factory(
      Provider<DriverAccountInfoUseCase> accountInfoUseCaseProvider,
      Provider<DeliveryModeRepository> deliveryModeRepositoryProvider,
      Provider<Triple3Holder> appSessionDomainProvider,
      Provider<DriverLogger> accountApiLoggingProvider) {
    this.accountInfoUseCaseProvider = accountInfoUseCaseProvider;
    this.deliveryModeRepositoryProvider = deliveryModeRepositoryProvider;
    this.appSessionDomainProvider = appSessionDomainProvider;
    this.accountApiLoggingProvider = accountApiLoggingProvider;
  }
}
