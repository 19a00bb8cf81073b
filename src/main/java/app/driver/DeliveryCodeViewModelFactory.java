/*
 * Builds DeliveryCodeViewModel objects from two injected providers, one for a CommonConfigStore
 * and one for a StringStore. Each get() or createViewModel() call fetches a value from both
 * providers and hands them to newInstance, which calls the constructor with commonConfig first and
 * secondary second. create() only stores the providers and builds nothing.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import com.garterio.driver.module_record.mvvm.deliverycode.DeliveryCodeViewModel;

public final class DeliveryCodeViewModelFactory implements Factory {
  private final Provider<CommonConfigStore> commonConfigProvider;

  private final Provider<StringStore> secondaryProvider;

  public DeliveryCodeViewModelFactory(Provider<CommonConfigStore> commonConfigProvider,
      Provider<StringStore> secondaryProvider) {
    this.commonConfigProvider = commonConfigProvider;
    this.secondaryProvider = secondaryProvider;
  }

  public DeliveryCodeViewModel createViewModel() {
    return newInstance(commonConfigProvider.get(), secondaryProvider.get());
  }

  public static DeliveryCodeViewModelFactory create(Provider<CommonConfigStore> commonConfigProvider,
      Provider<StringStore> secondaryProvider) {
    return new DeliveryCodeViewModelFactory(commonConfigProvider, secondaryProvider);
  }

  public static DeliveryCodeViewModel newInstance(CommonConfigStore commonConfig,
      StringStore secondary) {
    return new DeliveryCodeViewModel(commonConfig, secondary);
  }

  /**
   * Because Factory is used as a raw type, the result comes back as Object and must be cast to
   * DeliveryCodeViewModel wherever it is used as that type.
   */
  @Override
  public Object get() {
    return createViewModel();
  }
}
