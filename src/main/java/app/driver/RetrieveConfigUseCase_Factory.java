package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
/**
 * Builds an AppLaunchLoader from ten providers, calling each one once per provide() call.
 */
public final class RetrieveConfigUseCase_Factory implements Factory {
  private final Provider<DriverTripInfo> driverTripInfoProvider;

  private final Provider<StringStore> stringStoreProvider;

  private final Provider<DeliveryRequest> deliveryRequestProvider;

  private final Provider<CurrencyConfigSource> currencyRepositoryProvider;

  private final Provider<CommonConfigApi> commonConfigApiProvider;

  private final Provider<WebLinkRepository> webLinkRepositoryProvider;

  private final Provider<SetCommonConfigUseCase> setCommonConfigUseCaseProvider;

  private final Provider<SetWebLinkUseCase> setWebLinkUseCaseProvider;

  private final Provider<Triple3Holder> triple3HolderProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public RetrieveConfigUseCase_Factory(Provider<DriverTripInfo> driverTripInfoProvider,
      Provider<StringStore> stringStoreProvider,
      Provider<DeliveryRequest> deliveryRequestProvider,
      Provider<CurrencyConfigSource> currencyRepositoryProvider,
      Provider<CommonConfigApi> commonConfigApiProvider,
      Provider<WebLinkRepository> webLinkRepositoryProvider,
      Provider<SetCommonConfigUseCase> setCommonConfigUseCaseProvider,
      Provider<SetWebLinkUseCase> setWebLinkUseCaseProvider,
      Provider<Triple3Holder> triple3HolderProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.driverTripInfoProvider = driverTripInfoProvider;
    this.stringStoreProvider = stringStoreProvider;
    this.deliveryRequestProvider = deliveryRequestProvider;
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.commonConfigApiProvider = commonConfigApiProvider;
    this.webLinkRepositoryProvider = webLinkRepositoryProvider;
    this.setCommonConfigUseCaseProvider = setCommonConfigUseCaseProvider;
    this.setWebLinkUseCaseProvider = setWebLinkUseCaseProvider;
    this.triple3HolderProvider = triple3HolderProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * The argument order must match newService exactly; several parameters have types that are close
   * to one another, so a swap would only show up at compile time when the types differ.
   */
  public AppLaunchLoader provide() {
    return newService(driverTripInfoProvider.get(), stringStoreProvider.get(), deliveryRequestProvider.get(), currencyRepositoryProvider.get(), commonConfigApiProvider.get(), webLinkRepositoryProvider.get(), setCommonConfigUseCaseProvider.get(), setWebLinkUseCaseProvider.get(), triple3HolderProvider.get(), coroutineScopeProvider.get());
  }

  /**
   * Static shortcut with the same meaning as the constructor.
   */
  public static RetrieveConfigUseCase_Factory of(Provider<DriverTripInfo> driverTripInfoProvider,
      Provider<StringStore> stringStoreProvider,
      Provider<DeliveryRequest> deliveryRequestProvider,
      Provider<CurrencyConfigSource> currencyRepositoryProvider,
      Provider<CommonConfigApi> commonConfigApiProvider,
      Provider<WebLinkRepository> webLinkRepositoryProvider,
      Provider<SetCommonConfigUseCase> setCommonConfigUseCaseProvider,
      Provider<SetWebLinkUseCase> setWebLinkUseCaseProvider,
      Provider<Triple3Holder> triple3HolderProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new RetrieveConfigUseCase_Factory(driverTripInfoProvider, stringStoreProvider, deliveryRequestProvider, currencyRepositoryProvider, commonConfigApiProvider, webLinkRepositoryProvider, setCommonConfigUseCaseProvider, setWebLinkUseCaseProvider, triple3HolderProvider, coroutineScopeProvider);
  }

  /**
   * Passes every argument unchanged to the AppLaunchLoader constructor; the parameter names
   * describe roles, and the type names differ from them.
   */
  public static AppLaunchLoader newService(DriverTripInfo dataStore, StringStore stringStore,
      DeliveryRequest api, CurrencyConfigSource currencyRepository, CommonConfigApi commonConfigRepository,
      WebLinkRepository webLinkRepository, SetCommonConfigUseCase setCommonConfigUseCase,
      SetWebLinkUseCase setWebLinkUseCase, Triple3Holder triple3Holder,
      CoroutineScope appCoroutineScope) {
    return new AppLaunchLoader(dataStore, stringStore, api, currencyRepository, commonConfigRepository, webLinkRepository, setCommonConfigUseCase, setWebLinkUseCase, triple3Holder, appCoroutineScope);
  }
}
