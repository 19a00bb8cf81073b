/*
 * Builds ChangePhoneActivityViewModel instances from five providers. get delegates to
 * provideViewModel, which pulls one value from each provider and passes them to newInstance in
 * constructor order. create is a static shorthand for the constructor, and newInstance can be
 * called directly with dependencies already resolved. Every call constructs a new view model;
 * whether the dependencies are shared across calls depends on what the providers return.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import com.garterio.driver.module_personal_center.mvvm.viewmodel.ChangePhoneActivityViewModel;
import com.garterio.global.driver.domain.login.ILoginRepository;

public final class ChangePhoneActivityViewModelFactory implements Factory {
  private final Provider<DriverLogger> appLoggerProvider;

  private final Provider<TokenFetcher> accountRepositoryProvider;

  private final Provider<LocationSettingsController> navigationHelperProvider;

  private final Provider<ILoginRepository> loginRepositoryProvider;

  private final Provider<Triple3Holder> preferenceStoreProvider;

  public ChangePhoneActivityViewModelFactory(Provider<DriverLogger> appLoggerProvider,
      Provider<TokenFetcher> accountRepositoryProvider,
      Provider<LocationSettingsController> navigationHelperProvider,
      Provider<ILoginRepository> loginRepositoryProvider,
      Provider<Triple3Holder> preferenceStoreProvider) {
    // Only the providers are stored, so no dependency is resolved at construction time.
    this.appLoggerProvider = appLoggerProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.navigationHelperProvider = navigationHelperProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public Object get() {
    return provideViewModel();
  }

  public ChangePhoneActivityViewModel provideViewModel() {
    // Calls each provider's get once per call, in order: logger, token fetcher, location
    // controller, login repository, holder. The argument order must match the view model's
    // constructor.
    return newInstance(appLoggerProvider.get(), accountRepositoryProvider.get(), navigationHelperProvider.get(), loginRepositoryProvider.get(), preferenceStoreProvider.get());
  }

  public static ChangePhoneActivityViewModelFactory create(Provider<DriverLogger> appLoggerProvider,
      Provider<TokenFetcher> accountRepositoryProvider,
      Provider<LocationSettingsController> navigationHelperProvider,
      Provider<ILoginRepository> loginRepositoryProvider,
      Provider<Triple3Holder> preferenceStoreProvider) {
    // Equivalent to calling the constructor; it performs no validation of the providers.
    return new ChangePhoneActivityViewModelFactory(appLoggerProvider, accountRepositoryProvider, navigationHelperProvider, loginRepositoryProvider, preferenceStoreProvider);
  }

  public static ChangePhoneActivityViewModel newInstance(DriverLogger appLogger,
      TokenFetcher accountRepository, LocationSettingsController navigationHelper,
      ILoginRepository loginRepository, Triple3Holder preferenceStore) {
    // Passes the arguments through unchanged, including any nulls.
    return new ChangePhoneActivityViewModel(appLogger, accountRepository, navigationHelper, loginRepository, preferenceStore);
  }
}
