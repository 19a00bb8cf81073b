/*
 * Wires one screen's dependency graph: a builder takes an AppComponent and hands it to a component
 * implementation, which wraps the AppComponent's accessors in Provider objects and combines them
 * into a provider for MyWalletGlobalViewModel. Fields come from inject(MyWalletGlobalFragment),
 * which gives the fragment a view-model factory keyed by class plus a logger and a price
 * transformer read from the same AppComponent. The required call order is newBuilder(),
 * setAppComponent(...), build(), then inject(...). No accessor of the AppComponent runs while the
 * graph is built; each is called when a provider's get() runs.
 */
package app.driver;

import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

import android.content.Context;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.driver.module_personal_center.mvvm.view.MyWalletGlobalActivity;
import com.garterio.driver.module_personal_center.mvvm.view.MyWalletGlobalFragment;
import com.garterio.driver.module_personal_center.mvvm.viewmodel.MyWalletGlobalViewModel;
import com.garterio.global.driver.domain.login.ILoginRepository;
import com.garterio.lib_common.di.AppComponent;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * Entry point only. Callers reach the implementation through newBuilder(), which returns the
 * builder as the MyWalletGlobalComponent.Builder interface.
 */
public final class MyWalletComponent {
    public static MyWalletGlobalComponent.Builder newBuilder() {
        return new Builder();
    }

    /**
     * Collects the one required input, the AppComponent, before build() creates the component.
     * Setters return this so the calls can be chained.
     */
    static final class Builder implements MyWalletGlobalComponent.Builder {
        /**
         * Stays null until setAppComponent is called; build() checks it before using it.
         */
        private AppComponent appComponent;

        /**
         * Private, so newBuilder() is the only way to get a builder.
         */
        private Builder() {
        }

        // The activity module is not used by this component; it is only checked for null.
        @Override
        @Deprecated
        public Builder setActivityModule(ActivityModule activityModule) {
            // The return value of the check is thrown away and nothing is stored, so calling this
            // or skipping it changes nothing in what build() produces.
            Preconditions.checkNotNull(activityModule);
            return this;
        }

        @Override
        public Builder setAppComponent(AppComponent appComponent) {
            // The result of the null check is what gets stored, so a later build() sees the same
            // reference that was passed here.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public MyWalletGlobalComponent build() {
            // Checks that setAppComponent ran before the component is built, which is the one
            // ordering rule this builder enforces. Each call to build() makes a new implementation
            // with its own set of providers.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new MyWalletComponentImpl(appComponent);
        }
    }

    /**
     * Holds one Provider field for each dependency of the wallet view model. All are assigned once
     * in initialize(), so any code that reads a provider must run after the constructor has
     * finished.
     */
    static final class MyWalletComponentImpl implements MyWalletGlobalComponent {
        /**
         * Kept beyond initialize() because injectMyWalletGlobalFragment reads appLogger() and
         * priceTransformer() straight from it.
         */
        private final AppComponent appComponent;
        private final MyWalletComponentImpl componentImpl = this;
        private Provider<Context> contextProvider;
        private Provider<PendingDepositUseCase> pendingDepositUseCaseProvider;
        private Provider<WalletBalanceUseCase> walletBalanceUseCaseProvider;
        /**
         * Despite its name, it holds DriverAccountInfoUseCase providers. The PriceFormatter
         * provider is currencyConfigHelperProvider2, so check the type, not the name, when
         * rewiring.
         */
        private Provider<DriverAccountInfoUseCase> currencyConfigHelperProvider;
        private Provider<AdResultResolver> adResultResolverProvider;
        private Provider<MyWalletGlobalViewModel> myWalletGlobalViewModelProvider;
        private Provider<EventBus> eventBusProvider;
        private Provider<ILoginRepository> loginRepositoryProvider;
        private Provider<AdRepository> adRepositoryProvider;
        private Provider<DriverAccountService> driverAccountRepositoryProvider;
        private Provider<DeliveryModeRepository> deliveryPlusRepositoryProvider;
        private Provider<OrderFilterDataSource> orderFilterDataSourceRepositoryProvider;
        private Provider<OnboardingRepository> driverOnboardingRepositoryProvider;
        private Provider<DriverWalletRepository> walletRepositoryProvider;
        private Provider<EventSink> sensorTrackerHandlerProvider;
        private Provider<PriceTransformer> priceTransformerProvider;
        private Provider<CommonConfigStore> commonConfigProvider;
        private Provider<CoroutineContextProvider> appCoroutineDispatchersProvider;
        private Provider<BalanceLoader<PendingDepositDetail>> driverDepositDetailRepositoryProvider;
        private Provider<WalletBalanceFetcher> walletBalanceFetcherProvider;
        private Provider<CashOutStatusChecker> cashOutStatusCheckerProvider;
        private Provider<PriceFormatter> currencyConfigHelperProvider2;
        private Provider<OnboardingItemStatesSource> onboardingRepositoryProvider;
        private Provider<DriverLogger> appLoggerProvider;

        /**
         * Stores the AppComponent before initialize() runs. Every provider is built during
         * construction, so a component is fully wired once the constructor returns.
         */
        private MyWalletComponentImpl(AppComponent appComponentParam) {

            this.appComponent = appComponentParam;
            initialize(appComponentParam);
        }

        /**
         * Builds a single-entry map from view-model class to provider. The raw Provider cast is
         * needed because Java generics are invariant: Provider<MyWalletGlobalViewModel> is not a
         * Provider<ViewModel>, so it cannot be put in the map without it.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfBaseViewModel() {
            // A new immutable map is built on every call, but its one value is the shared
            // myWalletGlobalViewModelProvider field. To let the factory supply another view model,
            // add its class and provider as a further entry here.
            return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(MyWalletGlobalViewModel.class,
                    (Provider) myWalletGlobalViewModelProvider);
        }

        /**
         * Gives each injected fragment a fresh MapViewModelFactory over that map. The factory
         * object is new each time, while the provider it looks up stays the same.
         */
        private MapViewModelFactory getMapViewModelFactory() {
            return new MapViewModelFactory(getMapOfClassOfAndProviderOfBaseViewModel());
        }

        /**
         * Assignment order matters. Every combined provider is built from fields set on earlier
         * lines, and a field read before it is assigned would pass null. For example,
         * walletBalanceFetcherProvider needs walletRepositoryProvider and
         * appCoroutineDispatchersProvider, which are set just above it.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private void initialize(final AppComponent appComponentParam) {
            // The wrapper providers only keep the AppComponent reference. Its accessor, here
            // context(), runs on each get() call, not during initialize().
            this.contextProvider = new ContextProvider(appComponentParam);
            this.eventBusProvider = new EventBusProvider(appComponentParam);
            this.walletRepositoryProvider = new WalletRepositoryProvider(appComponentParam);
            this.appCoroutineDispatchersProvider = new AppCoroutineDispatchersProvider(appComponentParam);
            // Built from the wallet repository and dispatcher providers assigned on the two lines
            // above. The raw cast on the dispatcher provider is covered by the method's
            // @SuppressWarnings.
            this.walletBalanceFetcherProvider = LogoutFactory.create(walletRepositoryProvider, (Provider) appCoroutineDispatchersProvider);
            this.driverDepositDetailRepositoryProvider = new DriverDepositDetailRepositoryProvider(appComponentParam);
            this.priceTransformerProvider = new PriceTransformerProvider(appComponentParam);
            // Needs three providers: deposit detail and price transformer, set just above, and the
            // wallet repository. All three must already be assigned here.
            this.pendingDepositUseCaseProvider = InvoiceFactory.of(driverDepositDetailRepositoryProvider, walletRepositoryProvider, priceTransformerProvider);
            this.walletBalanceUseCaseProvider = ReceiptFactory.of(walletRepositoryProvider, priceTransformerProvider);
            this.driverOnboardingRepositoryProvider = new DriverOnboardingRepositoryProvider(appComponentParam);
            this.sensorTrackerHandlerProvider = new SensorTrackerHandlerProvider(appComponentParam);
            this.orderFilterDataSourceRepositoryProvider = new OrderFilterDataSourceRepositoryProvider(appComponentParam);
            this.driverAccountRepositoryProvider = new DriverAccountRepositoryProvider(appComponentParam);
            // Combines the order-filter and driver-account providers assigned on the two lines
            // above, and the result goes into the field with the misleading helper name.
            this.currencyConfigHelperProvider = DriverAccountInfoUseCaseFactory.create(orderFilterDataSourceRepositoryProvider, driverAccountRepositoryProvider);
            this.adRepositoryProvider = new AdRepositoryProvider(appComponentParam);
            this.deliveryPlusRepositoryProvider = new DeliveryPlusRepositoryProvider(appComponentParam);
            // Combines the ad and delivery-plus providers assigned on the two lines above, so
            // those assignments must stay ahead of this one.
            this.adResultResolverProvider = VehicleRepositoryFactory.create(adRepositoryProvider, deliveryPlusRepositoryProvider);
            this.cashOutStatusCheckerProvider = PageFactory.create(walletRepositoryProvider);
            this.commonConfigProvider = new CommonConfigProvider(appComponentParam);
            this.loginRepositoryProvider = new LoginRepositoryProvider(appComponentParam);
            this.currencyConfigHelperProvider2 = new CurrencyConfigHelperProvider(appComponentParam);
            this.onboardingRepositoryProvider = new OnboardingRepositoryProvider(appComponentParam);
            this.appLoggerProvider = new AppLoggerProvider(appComponentParam);
            // Passes 23 arguments by position, so their order must match the parameter list of
            // MyWalletViewModelProvider.create. Most mistakes there fail to compile, but the two
            // raw-cast arguments skip generic checks, so a misplaced one would not be caught.
            // TopUpAmountHelperFactory.create() and UiToggleStoreFactory.create() take no
            // arguments and do not depend on the AppComponent.
            this.myWalletGlobalViewModelProvider = MyWalletViewModelProvider.create(contextProvider, (Provider) TopUpAmountHelperFactory.create(),
                    eventBusProvider, walletRepositoryProvider, walletBalanceFetcherProvider, pendingDepositUseCaseProvider,
                    walletBalanceUseCaseProvider, driverOnboardingRepositoryProvider, sensorTrackerHandlerProvider,
                    currencyConfigHelperProvider, adResultResolverProvider, cashOutStatusCheckerProvider,
                    commonConfigProvider, deliveryPlusRepositoryProvider, driverAccountRepositoryProvider,
                    loginRepositoryProvider, currencyConfigHelperProvider2, priceTransformerProvider, (Provider) appCoroutineDispatchersProvider,
                    driverDepositDetailRepositoryProvider, onboardingRepositoryProvider, appLoggerProvider, UiToggleStoreFactory.create());
        }

        @Override
        public void inject(MyWalletGlobalFragment myWalletGlobalFragment) {
            // The return value of the helper is not needed here, because the fragment is filled in
            // place.
            injectMyWalletGlobalFragment(myWalletGlobalFragment);
        }

        /**
         * The wallet's host declares no members of its own; BaseMvvmActivity.onCreate injects
         * the base screen's through ActivityComponents.
         */
        @Override
        public void inject(MyWalletGlobalActivity activity) {
        }

        /**
         * Sets three members on the fragment and returns the same instance. Only the view-model
         * factory comes from this component's own wiring. The logger and price transformer are
         * read from the AppComponent directly, not through appLoggerProvider or
         * priceTransformerProvider, although both routes call the same accessors.
         */
        private MyWalletGlobalFragment injectMyWalletGlobalFragment(MyWalletGlobalFragment instance) {
            // The fragment gets a fresh factory from getMapViewModelFactory(), backed by the
            // shared view-model provider built in initialize().
            MyWalletGlobalFragment_MembersInjector.injectViewModelFactory(instance, getMapViewModelFactory());
            // Read straight from the AppComponent, and checked the same way the wrapper providers
            // check their results.
            MyWalletGlobalFragment_MembersInjector.injectAppLogger(instance,
                    Preconditions.checkNotNullFromComponent(appComponent.appLogger()));
            MyWalletGlobalFragment_MembersInjector.injectPriceTransformer(instance,
                    Preconditions.checkNotNullFromComponent(appComponent.priceTransformer()));
            return instance;
        }

        /**
         * Stands for every nested wrapper below. Each one keeps the AppComponent, and on each
         * get() calls one of its accessors and passes the result through
         * Preconditions.checkNotNullFromComponent. No value is cached here, so whether callers
         * share an instance depends only on what the AppComponent returns.
         */
        static final class AdRepositoryProvider implements Provider<AdRepository> {
            private final AppComponent appComponent;

            AdRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public AdRepository get() {
                return Preconditions.checkNotNullFromComponent(appComponent.adRepository());
            }
        }

        static final class AppCoroutineDispatchersProvider implements Provider<CoroutineContextProvider> {
            private final AppComponent appComponent;

            AppCoroutineDispatchersProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CoroutineContextProvider get() {
                // Supplies the dispatcher object that initialize() passes on with a raw cast to
                // LogoutFactory and to the view-model provider.
                return Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers());
            }
        }

        static final class AppLoggerProvider implements Provider<DriverLogger> {
            private final AppComponent appComponent;

            AppLoggerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DriverLogger get() {
                // The same accessor that injectMyWalletGlobalFragment calls directly. This wrapper
                // is the route the view model's logger takes.
                return Preconditions.checkNotNullFromComponent(appComponent.appLogger());
            }
        }

        static final class CommonConfigProvider implements Provider<CommonConfigStore> {
            private final AppComponent appComponent;

            CommonConfigProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CommonConfigStore get() {
                return Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider());
            }
        }

        static final class ContextProvider implements Provider<Context> {
            private final AppComponent appComponent;

            ContextProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Context get() {
                // Supplies the Context that is the first argument to
                // MyWalletViewModelProvider.create. The accessor is called again on each get().
                return Preconditions.checkNotNullFromComponent(appComponent.context());
            }
        }

        static final class CurrencyConfigHelperProvider implements Provider<PriceFormatter> {
            private final AppComponent appComponent;

            CurrencyConfigHelperProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public PriceFormatter get() {
                // Backs currencyConfigHelperProvider2. Its PriceFormatter type is what tells it
                // apart from the field with the similar name.
                return Preconditions.checkNotNullFromComponent(appComponent.currencyConfigHelper());
            }
        }

        static final class DeliveryPlusRepositoryProvider implements Provider<DeliveryModeRepository> {
            private final AppComponent appComponent;

            DeliveryPlusRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DeliveryModeRepository get() {
                return Preconditions.checkNotNullFromComponent(appComponent.deliveryPlusRepository());
            }
        }

        static final class DriverAccountRepositoryProvider implements Provider<DriverAccountService> {
            private final AppComponent appComponent;

            DriverAccountRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DriverAccountService get() {
                return Preconditions.checkNotNullFromComponent(appComponent.driverAccountRepository());
            }
        }

        static final class DriverDepositDetailRepositoryProvider implements Provider<BalanceLoader<PendingDepositDetail>> {
            private final AppComponent appComponent;

            DriverDepositDetailRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public BalanceLoader<PendingDepositDetail> get() {
                // The generic type BalanceLoader<PendingDepositDetail> must match what
                // InvoiceFactory.of and the view-model provider expect for this argument.
                return Preconditions.checkNotNullFromComponent(appComponent.driverDepositDetailRepository());
            }
        }

        static final class DriverOnboardingRepositoryProvider implements Provider<OnboardingRepository> {
            private final AppComponent appComponent;

            DriverOnboardingRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public OnboardingRepository get() {
                return Preconditions.checkNotNullFromComponent(appComponent.driverOnboardingRepository());
            }
        }

        static final class EventBusProvider implements Provider<EventBus> {
            private final AppComponent appComponent;

            EventBusProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public EventBus get() {
                return Preconditions.checkNotNullFromComponent(appComponent.eventBus());
            }
        }

        static final class LoginRepositoryProvider implements Provider<ILoginRepository> {
            private final AppComponent appComponent;

            LoginRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ILoginRepository get() {
                return Preconditions.checkNotNullFromComponent(appComponent.loginRepository());
            }
        }

        static final class OnboardingRepositoryProvider implements Provider<OnboardingItemStatesSource> {
            private final AppComponent appComponent;

            OnboardingRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public OnboardingItemStatesSource get() {
                return Preconditions.checkNotNullFromComponent(appComponent.onboardingRepository());
            }
        }

        static final class OrderFilterDataSourceRepositoryProvider implements Provider<OrderFilterDataSource> {
            private final AppComponent appComponent;

            OrderFilterDataSourceRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public OrderFilterDataSource get() {
                return Preconditions.checkNotNullFromComponent(appComponent.orderFilterDataSourceRepository());
            }
        }

        static final class PriceTransformerProvider implements Provider<PriceTransformer> {
            private final AppComponent appComponent;

            PriceTransformerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public PriceTransformer get() {
                // Also called directly by injectMyWalletGlobalFragment, so the fragment and the
                // view model each get their price transformer from priceTransformer().
                return Preconditions.checkNotNullFromComponent(appComponent.priceTransformer());
            }
        }

        static final class SensorTrackerHandlerProvider implements Provider<EventSink> {
            private final AppComponent appComponent;

            SensorTrackerHandlerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public EventSink get() {
                return Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler());
            }
        }

        static final class WalletRepositoryProvider implements Provider<DriverWalletRepository> {
            private final AppComponent appComponent;

            WalletRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public DriverWalletRepository get() {
                // Feeds four consumers: the balance fetcher, both use-case providers and the
                // cash-out checker. Each get() on them can reach this accessor again.
                return Preconditions.checkNotNullFromComponent(appComponent.walletRepository());
            }
        }
    }
}
