/*
 * Creates MyWalletGlobalViewModel objects for Dagger from twenty-three injected providers. The
 * constructor only stores the providers, and nothing is resolved until get() or newViewModel()
 * runs. At that point each provider is asked once, and the results go to newInstance, which calls
 * the view model constructor with the same argument order. The create, constructor, newViewModel
 * and newInstance parameter lists all mirror each other, so adding or removing a dependency means
 * editing all four at the same position. Every parameter has a distinct type, so a misplaced
 * argument fails to compile rather than wiring in the wrong object.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

import com.garterio.driver.module_personal_center.mvvm.viewmodel.MyWalletGlobalViewModel;
import com.garterio.global.driver.domain.login.ILoginRepository;

import org.simple.eventbus.EventBus;

public final class MyWalletViewModelProvider implements Factory {
    /**
     * The Context is resolved each time a view model is created, so the view model gets whatever
     * the binding supplies then, not a value captured when this factory was built.
     */
    private final Provider<Context> contextProvider;

    private final Provider<ErrorResolver> errorResolverProvider;

    /**
     * This is the org.simple.eventbus EventBus, a different dependency from the EventSink further
     * down; the view model receives both.
     */
    private final Provider<EventBus> eventBusProvider;

    private final Provider<DriverWalletRepository> walletRepositoryProvider;

    /**
     * WalletBalanceFetcher and WalletBalanceUseCase are separate types, and both are passed;
     * neither is derived from the other here.
     */
    private final Provider<WalletBalanceFetcher> walletBalanceFetcherProvider;

    /**
     * Pending deposits reach the view model through two paths: this use case, and the
     * BalanceLoader typed with PendingDepositDetail below.
     */
    private final Provider<PendingDepositUseCase> pendingDepositUseCaseProvider;

    private final Provider<WalletBalanceUseCase> walletBalanceUseCaseProvider;

    private final Provider<OnboardingRepository> onboardingRepositoryProvider;

    private final Provider<EventSink> eventSinkProvider;

    private final Provider<DriverAccountInfoUseCase> driverAccountInfoUseCaseProvider;

    private final Provider<AdResultResolver> adResultResolverProvider;

    private final Provider<CashOutStatusChecker> cashOutStatusCheckerProvider;

    private final Provider<CommonConfigStore> settingsStoreProvider;

    private final Provider<DeliveryModeRepository> deliveryModeRepositoryProvider;

    private final Provider<DriverAccountService> driverAccountServiceProvider;

    /**
     * This is the same ILoginRepository interface type that the password dialog obtains from the
     * app component.
     */
    private final Provider<ILoginRepository> loginRepositoryProvider;

    private final Provider<PriceFormatter> priceFormatterProvider;

    /**
     * PriceFormatter and PriceTransformer are different types. The transformer is stored as
     * priceFormatter2Provider and passed as the priceFormatter2 argument, right after the
     * formatter.
     */
    private final Provider<PriceTransformer> priceFormatter2Provider;

    private final Provider<Triple3Holder> triple3HolderProvider;

    /**
     * The type argument PendingDepositDetail is part of the Dagger binding key, so a BalanceLoader
     * of any other element type would not satisfy this provider.
     */
    private final Provider<BalanceLoader<PendingDepositDetail>> balanceLoaderProvider;

    private final Provider<OnboardingItemStatesSource> onboardingItemStatesSourceProvider;

    private final Provider<DriverLogger> loggerProvider;

    /**
     * The logger and the UI toggle store are the last two parameters everywhere. A dependency
     * appended after them must also be appended to newViewModel, create and newInstance.
     */
    private final Provider<UiToggleStore> uiToggleStoreProvider;

    /**
     * Stores each provider without calling it, so building the factory does not need any
     * dependency to be available yet.
     */
    public MyWalletViewModelProvider(Provider<Context> contextProvider,
            Provider<ErrorResolver> errorResolverProvider, Provider<EventBus> eventBusProvider,
            Provider<DriverWalletRepository> walletRepositoryProvider,
            Provider<WalletBalanceFetcher> walletBalanceFetcherProvider,
            Provider<PendingDepositUseCase> pendingDepositUseCaseProvider,
            Provider<WalletBalanceUseCase> walletBalanceUseCaseProvider,
            Provider<OnboardingRepository> onboardingRepositoryProvider,
            Provider<EventSink> eventSinkProvider,
            Provider<DriverAccountInfoUseCase> driverAccountInfoUseCaseProvider,
            Provider<AdResultResolver> adResultResolverProvider,
            Provider<CashOutStatusChecker> cashOutStatusCheckerProvider,
            Provider<CommonConfigStore> settingsStoreProvider,
            Provider<DeliveryModeRepository> deliveryModeRepositoryProvider,
            Provider<DriverAccountService> driverAccountServiceProvider,
            Provider<ILoginRepository> loginRepositoryProvider,
            Provider<PriceFormatter> priceFormatterProvider,
            Provider<PriceTransformer> priceFormatter2Provider,
            Provider<Triple3Holder> triple3HolderProvider,
            Provider<BalanceLoader<PendingDepositDetail>> balanceLoaderProvider,
            Provider<OnboardingItemStatesSource> onboardingItemStatesSourceProvider,
            Provider<DriverLogger> loggerProvider, Provider<UiToggleStore> uiToggleStoreProvider) {
        this.contextProvider = contextProvider;
        this.errorResolverProvider = errorResolverProvider;
        this.eventBusProvider = eventBusProvider;
        this.walletRepositoryProvider = walletRepositoryProvider;
        this.walletBalanceFetcherProvider = walletBalanceFetcherProvider;
        this.pendingDepositUseCaseProvider = pendingDepositUseCaseProvider;
        this.walletBalanceUseCaseProvider = walletBalanceUseCaseProvider;
        this.onboardingRepositoryProvider = onboardingRepositoryProvider;
        this.eventSinkProvider = eventSinkProvider;
        this.driverAccountInfoUseCaseProvider = driverAccountInfoUseCaseProvider;
        this.adResultResolverProvider = adResultResolverProvider;
        this.cashOutStatusCheckerProvider = cashOutStatusCheckerProvider;
        this.settingsStoreProvider = settingsStoreProvider;
        this.deliveryModeRepositoryProvider = deliveryModeRepositoryProvider;
        this.driverAccountServiceProvider = driverAccountServiceProvider;
        this.loginRepositoryProvider = loginRepositoryProvider;
        this.priceFormatterProvider = priceFormatterProvider;
        this.priceFormatter2Provider = priceFormatter2Provider;
        this.triple3HolderProvider = triple3HolderProvider;
        this.balanceLoaderProvider = balanceLoaderProvider;
        this.onboardingItemStatesSourceProvider = onboardingItemStatesSourceProvider;
        this.loggerProvider = loggerProvider;
        this.uiToggleStoreProvider = uiToggleStoreProvider;
    }

    /**
     * The untyped entry point of the Factory interface; it returns the same kind of fresh view
     * model as newViewModel.
     */
    @Override
    public Object get() {
        return newViewModel();
    }

    /**
     * Each call asks all twenty-three providers again and builds a new view model, so two calls
     * give two view models. Whether those share dependencies depends on how each provider is
     * scoped. The get() calls run left to right, so an exception from one provider stops the later
     * ones from being asked.
     */
    public MyWalletGlobalViewModel newViewModel() {
        return newInstance(this.contextProvider.get(), this.errorResolverProvider.get(), this.eventBusProvider.get(), this.walletRepositoryProvider.get(), this.walletBalanceFetcherProvider.get(), this.pendingDepositUseCaseProvider.get(), this.walletBalanceUseCaseProvider.get(), this.onboardingRepositoryProvider.get(), this.eventSinkProvider.get(), this.driverAccountInfoUseCaseProvider.get(), this.adResultResolverProvider.get(), this.cashOutStatusCheckerProvider.get(), this.settingsStoreProvider.get(), this.deliveryModeRepositoryProvider.get(), this.driverAccountServiceProvider.get(), this.loginRepositoryProvider.get(), this.priceFormatterProvider.get(), this.priceFormatter2Provider.get(), this.triple3HolderProvider.get(), this.balanceLoaderProvider.get(), this.onboardingItemStatesSourceProvider.get(), this.loggerProvider.get(), this.uiToggleStoreProvider.get());
    }

    /**
     * Static equivalent of the constructor, with the same parameter order.
     */
    public static MyWalletViewModelProvider create(Provider<Context> contextProvider,
            Provider<ErrorResolver> errorResolverProvider, Provider<EventBus> eventBusProvider,
            Provider<DriverWalletRepository> walletRepositoryProvider,
            Provider<WalletBalanceFetcher> walletBalanceFetcherProvider,
            Provider<PendingDepositUseCase> pendingDepositUseCaseProvider,
            Provider<WalletBalanceUseCase> walletBalanceUseCaseProvider,
            Provider<OnboardingRepository> onboardingRepositoryProvider,
            Provider<EventSink> eventSinkProvider,
            Provider<DriverAccountInfoUseCase> driverAccountInfoUseCaseProvider,
            Provider<AdResultResolver> adResultResolverProvider,
            Provider<CashOutStatusChecker> cashOutStatusCheckerProvider,
            Provider<CommonConfigStore> settingsStoreProvider,
            Provider<DeliveryModeRepository> deliveryModeRepositoryProvider,
            Provider<DriverAccountService> driverAccountServiceProvider,
            Provider<ILoginRepository> loginRepositoryProvider,
            Provider<PriceFormatter> priceFormatterProvider,
            Provider<PriceTransformer> priceFormatter2Provider,
            Provider<Triple3Holder> triple3HolderProvider,
            Provider<BalanceLoader<PendingDepositDetail>> balanceLoaderProvider,
            Provider<OnboardingItemStatesSource> onboardingItemStatesSourceProvider,
            Provider<DriverLogger> loggerProvider, Provider<UiToggleStore> uiToggleStoreProvider) {
        return new MyWalletViewModelProvider(contextProvider, errorResolverProvider, eventBusProvider, walletRepositoryProvider, walletBalanceFetcherProvider, pendingDepositUseCaseProvider, walletBalanceUseCaseProvider, onboardingRepositoryProvider, eventSinkProvider, driverAccountInfoUseCaseProvider, adResultResolverProvider, cashOutStatusCheckerProvider, settingsStoreProvider, deliveryModeRepositoryProvider, driverAccountServiceProvider, loginRepositoryProvider, priceFormatterProvider, priceFormatter2Provider, triple3HolderProvider, balanceLoaderProvider, onboardingItemStatesSourceProvider, loggerProvider, uiToggleStoreProvider);
    }

    /**
     * The direct construction path, which skips providers entirely; it is the only place in this
     * class where the view model constructor is called.
     */
    public static MyWalletGlobalViewModel newInstance(Context context,
            ErrorResolver errorResolver, EventBus eventBus, DriverWalletRepository walletRepository,
            WalletBalanceFetcher walletBalanceFetcher, PendingDepositUseCase pendingDepositUseCase,
            WalletBalanceUseCase walletBalanceUseCase, OnboardingRepository onboardingRepository,
            EventSink eventSink, DriverAccountInfoUseCase driverAccountInfoUseCase,
            AdResultResolver adResultResolver, CashOutStatusChecker cashOutStatusChecker,
            CommonConfigStore settingsStore, DeliveryModeRepository deliveryModeRepository,
            DriverAccountService driverAccountService, ILoginRepository loginRepository,
            PriceFormatter priceFormatter, PriceTransformer priceFormatter2,
            Triple3Holder triple3Holder, BalanceLoader<PendingDepositDetail> balanceLoader,
            OnboardingItemStatesSource onboardingItemStatesSource, DriverLogger logger,
            UiToggleStore uiToggleStore) {
        return new MyWalletGlobalViewModel(context, errorResolver, eventBus, walletRepository, walletBalanceFetcher, pendingDepositUseCase, walletBalanceUseCase, onboardingRepository, eventSink, driverAccountInfoUseCase, adResultResolver, cashOutStatusChecker, settingsStore, deliveryModeRepository, driverAccountService, loginRepository, priceFormatter, priceFormatter2, triple3Holder, balanceLoader, onboardingItemStatesSource, logger, uiToggleStore);
    }
}
