package app.driver;

/**
 * Builds an AppLaunchLoader from ten providers, calling each one once per provide() call.
 */
public final class ServiceFactory2 implements DependencyFactory {
  private final DependencyProvider<DriverTripInfo> driverTripInfoProvider;

  private final DependencyProvider<StringStore> stringStoreProvider;

  private final DependencyProvider<DeliveryRequest> deliveryRequestProvider;

  private final DependencyProvider<CurrencyRepository2> currencyRepositoryProvider;

  private final DependencyProvider<CommonConfigApi> commonConfigApiProvider;

  private final DependencyProvider<WebLinkRepository> webLinkRepositoryProvider;

  private final DependencyProvider<SetCommonConfigUseCase> setCommonConfigUseCaseProvider;

  private final DependencyProvider<SetWebLinkUseCase> setWebLinkUseCaseProvider;

  private final DependencyProvider<Triple3Holder> triple3HolderProvider;

  private final DependencyProvider<ApplicationScope> coroutineScopeProvider;

  public ServiceFactory2(DependencyProvider<DriverTripInfo> driverTripInfoProvider,
      DependencyProvider<StringStore> stringStoreProvider,
      DependencyProvider<DeliveryRequest> deliveryRequestProvider,
      DependencyProvider<CurrencyRepository2> currencyRepositoryProvider,
      DependencyProvider<CommonConfigApi> commonConfigApiProvider,
      DependencyProvider<WebLinkRepository> webLinkRepositoryProvider,
      DependencyProvider<SetCommonConfigUseCase> setCommonConfigUseCaseProvider,
      DependencyProvider<SetWebLinkUseCase> setWebLinkUseCaseProvider,
      DependencyProvider<Triple3Holder> triple3HolderProvider,
      DependencyProvider<ApplicationScope> coroutineScopeProvider) {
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
  public static ServiceFactory2 of(DependencyProvider<DriverTripInfo> driverTripInfoProvider,
      DependencyProvider<StringStore> stringStoreProvider,
      DependencyProvider<DeliveryRequest> deliveryRequestProvider,
      DependencyProvider<CurrencyRepository2> currencyRepositoryProvider,
      DependencyProvider<CommonConfigApi> commonConfigApiProvider,
      DependencyProvider<WebLinkRepository> webLinkRepositoryProvider,
      DependencyProvider<SetCommonConfigUseCase> setCommonConfigUseCaseProvider,
      DependencyProvider<SetWebLinkUseCase> setWebLinkUseCaseProvider,
      DependencyProvider<Triple3Holder> triple3HolderProvider,
      DependencyProvider<ApplicationScope> coroutineScopeProvider) {
    return new ServiceFactory2(driverTripInfoProvider, stringStoreProvider, deliveryRequestProvider, currencyRepositoryProvider, commonConfigApiProvider, webLinkRepositoryProvider, setCommonConfigUseCaseProvider, setWebLinkUseCaseProvider, triple3HolderProvider, coroutineScopeProvider);
  }

  /**
   * Passes every argument unchanged to the AppLaunchLoader constructor; the parameter names
   * describe roles, and the type names differ from them.
   */
  public static AppLaunchLoader newService(DriverTripInfo dataStore, StringStore stringStore,
      DeliveryRequest api, CurrencyRepository2 currencyRepository, CommonConfigApi commonConfigRepository,
      WebLinkRepository webLinkRepository, SetCommonConfigUseCase setCommonConfigUseCase,
      SetWebLinkUseCase setWebLinkUseCase, Triple3Holder triple3Holder,
      ApplicationScope appCoroutineScope) {
    return new AppLaunchLoader(dataStore, stringStore, api, currencyRepository, commonConfigRepository, webLinkRepository, setCommonConfigUseCase, setWebLinkUseCase, triple3Holder, appCoroutineScope);
  }
}
