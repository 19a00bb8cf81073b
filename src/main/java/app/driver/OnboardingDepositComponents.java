/*
 * Builds the dependency graph for the onboarding deposit fragment. A builder takes the
 * application-wide AppComponent; the component wraps AppComponent accessors in Provider objects
 * and combines them through factory classes into three ViewModel providers. inject then hands the
 * fragment a map-backed ViewModel factory. initialize runs once in the constructor and must finish
 * before inject, because viewModelProviderMap reads the fields it assigns. One nested provider,
 * PriceTransformerProvider, also carries static helpers. They turn encoded tables into names,
 * resolve classes and methods by those names through reflection, and invoke them, sharing static
 * counters that every call updates.
 */
package app.driver;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.garterio.global.driver.domain.login.ILoginRepository;
import com.garterio.global.driver.onboarding.view.OnboardingDepositFragment;
import com.garterio.global.driver.onboarding.viewmodel.OnboardingDepositActivityViewModel;
import com.garterio.global.driver.onboarding.viewmodel.OnboardingDepositFragmentViewModel;
import com.garterio.global.driver.onboarding.viewmodel.OnboardingViewModel;
import com.garterio.lib_common.di.AppComponent;
import com.google.common.collect.ImmutableMap;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.Map;

import androidx.lifecycle.ViewModel;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Entry point of the graph: callers get a Builder from builder(), pass the AppComponent, and call
 * build to get a fully wired OnboardingDepositFragmentComponent.
 */
public final class OnboardingDepositComponents {
    /**
     * Each call returns a fresh Builder with no AppComponent set. appComponent must be called
     * before build, or build fails its requirement check.
     */
    public static OnboardingDepositFragmentComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Collects the single required dependency. Each build call creates an independent component
     * with its own provider graph, so calling build twice on one Builder yields two graphs over
     * the same AppComponent.
     */
    static final class Builder implements OnboardingDepositFragmentComponent.Builder {
        /**
         * Null until appComponent or setAppComponent runs. A later call overwrites the earlier
         * value, and build reads whatever was set last.
         */
        private AppComponent component;

        private Builder() {
        }

        /**
         * Interface form of the setter. It delegates to setAppComponent and returns this same
         * Builder, so calls can be chained through the interface type.
         */
        @Override
        public OnboardingDepositFragmentComponent.Builder appComponent(AppComponent appComponent) {
            return setAppComponent(appComponent);
        }

        /**
         * Preconditions.checkNotNull throws NullPointerException on a null argument, so a null
         * AppComponent fails here rather than later in build or in a provider's get.
         */
        public Builder setAppComponent(AppComponent appComponent) {
            this.component = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public OnboardingDepositFragmentComponent build() {
            // Throws IllegalStateException naming AppComponent when no setter was called. This
            // check is needed because the field starts out null.
            Preconditions.checkBuilderRequirement(component, AppComponent.class);
            // The constructor runs initialize, so every provider field is assigned before the
            // component reaches the caller.
            return new OnboardingDepositComponentImpl(component);
        }
    }

    /**
     * Holds one Provider field per dependency of the three ViewModels. Leaf providers forward to
     * AppComponent accessors, and factory providers combine other providers. The fields are
     * written only by initialize, and after that only read by viewModelProviderMap.
     */
    static final class OnboardingDepositComponentImpl implements OnboardingDepositFragmentComponent {
        private final OnboardingDepositComponentImpl self = this;
        /**
         * Provider fields below stay null until initialize assigns them. Passing any of them to a
         * factory before its assignment would hand that factory a null provider.
         */
        private Provider<Context> contextProvider;
        private Provider<EventSink> sensorTrackerHandlerProvider;
        private Provider<OnboardingResultSubmitter> onboardingBindingProvider;
        private Provider<ActionRemote> statusBasedControlRepositoryProvider;
        private Provider<FetchOnboardingStatusUseCase> driverOnboardingBindingProvider;
        private Provider<DriverPolicyAgreementUseCase> policyAgreementBindingProvider;
        private Provider<PendingDepositFetcher> depositDetailBindingProvider;
        /**
         * Both this loader and priceTransformerProvider feed the deposit detail use case built in
         * initialize.
         */
        private Provider<BalanceLoader<PendingDepositDetail>> driverDepositDetailRepositoryProvider;
        private Provider<PolicyAgreementCache> driverPolicyAgreementProvider;
        private Provider<DriverAccountService> driverAccountRepositoryProvider;
        /**
         * One of the three entries in viewModelProviderMap. It is built from ten providers, so it
         * is assigned near the end of initialize, after all of its inputs.
         */
        private Provider<OnboardingDepositFragmentViewModel> depositFragmentViewModelProvider;
        private Provider<ILoginRepository> loginRepositoryProvider;
        private Provider<CashierUrlFetcher> payCashierProcessorProvider;
        private Provider<OnboardingViewModel> onboardingViewModelProvider;
        private Provider<CommonConfigStore> commonConfigProvider;
        private Provider<OnboardingDepositActivityViewModel> depositActivityViewModelProvider;
        private Provider<PendingDepositMapper> driverDepositDetailProvider;
        private Provider<OnboardingItemRepository> onboardedRepositoryProvider;
        private Provider<OnboardingRepository> driverOnboardingRepositoryProvider;
        private Provider<DriverLogger> appLoggerProvider;
        private Provider<CashierUrlService> payCashierUrlProvider;

        /**
         * Shared by ContextDepositFactory and DriverTaskFactory, so both the deposit mapper and
         * the deposit detail use case draw the transformer from the same AppComponent accessor.
         */
        private Provider<PriceTransformer> priceTransformerProvider;
        private Provider<OnboardingItemStatesSource> onboardingRepositoryProvider;
        private Provider<TimeProvider> currentTimeProvider;
        /**
         * Read by the cashier URL fetcher, the fragment ViewModel and the onboarding ViewModel; it
         * is the one dispatcher source for the whole graph.
         */
        private Provider<Triple3Holder> coroutineDispatchersProvider;
        private Provider<SubmitActionUseCase> controlStatusProvider;
        private Provider<SubmitOnboardingItemUseCase> driverAccountBindingProvider;

        /**
         * Private, so components come only through Builder.build, which has already checked that
         * appComponent is non-null.
         */
        private OnboardingDepositComponentImpl(AppComponent appComponent) {
            initialize(appComponent);
        }

        /**
         * Pairs each ViewModel class with its provider. The raw Map cast widens the typed
         * providers to Provider<ViewModel>, which the generic signature would otherwise reject.
         * ImmutableMap.of rejects null keys and values, so this must only run after initialize. A
         * new map is built on each call.
         */
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviderMap() {
            return (Map) ImmutableMap.of(OnboardingDepositActivityViewModel.class,
                    depositActivityViewModelProvider,
                    OnboardingDepositFragmentViewModel.class,
                    depositFragmentViewModelProvider, OnboardingViewModel.class,
                    onboardingViewModelProvider);
        }

        /**
         * Each call wraps a new map in a new MapViewModelFactory. Two injected fragments therefore
         * get separate factory objects backed by the same provider fields.
         */
        private MapViewModelFactory createViewModelFactory() {
            return new MapViewModelFactory(viewModelProviderMap());
        }

        /**
         * Assignment order matters: each factory call captures the provider fields passed to it at
         * that moment. driverAccountBindingProvider, for example, needs
         * onboardedRepositoryProvider and driverAccountRepositoryProvider to be assigned above it.
         * Moving a factory line above one of its inputs would wire in null.
         */
        private void initialize(AppComponent appComponent) {

            // Leaf providers such as this one call the AppComponent accessor on each get, so this
            // graph keeps whatever scoping AppComponent applies to the returned objects.
            this.onboardedRepositoryProvider = new OnboardingItemOnboardedRepositoryProvider(appComponent);
            this.driverAccountRepositoryProvider = new DriverAccountRepositoryProvider(appComponent);
            // The account-binding use case built here goes to both the activity ViewModel and the
            // fragment ViewModel, so it is assigned before either of them.
            this.driverAccountBindingProvider = DriverRouteFactory.createFactory(
                    this.onboardedRepositoryProvider, this.driverAccountRepositoryProvider);

            // The item-state source feeds only onboardingBindingProvider on the next line.
            this.onboardingRepositoryProvider = new OnboardingRepositoryProvider(appComponent);
            // The result submitter built here is also shared by the activity and fragment
            // ViewModels.
            this.onboardingBindingProvider = DriverNotificationFactory.createFactory(this.onboardingRepositoryProvider);

            // One sensor tracker provider serves all three ViewModels. The raw Provider type lets
            // it be assigned to the Provider<EventSink> field.
            this.sensorTrackerHandlerProvider = new SensorTrackerHandlerProvider(appComponent);
            // The activity ViewModel needs three providers, and all of them are assigned above
            // this line.
            this.depositActivityViewModelProvider = OnboardingDepositActivityViewModelFactory.create(
                    this.driverAccountBindingProvider,
                    this.onboardingBindingProvider,
                    this.sensorTrackerHandlerProvider);

            // The context and common-config providers are both inputs to the deposit mapper.
            // Common config is also reused by the policy-agreement use case further down.
            this.contextProvider = new ContextProvider(appComponent);
            this.commonConfigProvider = new CommonConfigProvider(appComponent);

            // Must be assigned before both ContextDepositFactory and DriverTaskFactory, which read
            // it on the next lines.
            this.priceTransformerProvider = new PriceTransformerProvider(appComponent);
            // The mapper takes context, common config and price transformer, in that argument
            // order.
            this.driverDepositDetailProvider = ContextDepositFactory.create(
                    this.contextProvider, this.commonConfigProvider,
                    this.priceTransformerProvider);


            // The repository here and the price transformer above are the two inputs of the
            // deposit detail fetcher built next.
            this.driverDepositDetailRepositoryProvider = new DriverDepositDetailRepositoryProvider(appComponent);
            // DriverTaskFactory builds the deposit detail fetcher from the repository and the
            // price transformer.
            this.depositDetailBindingProvider = DriverTaskFactory.createFactory(
                    this.driverDepositDetailRepositoryProvider, this.priceTransformerProvider);


            // The cashier URL service and the coroutine dispatchers combine into the cashier URL
            // fetcher on the following line.
            this.payCashierUrlProvider = new PayCashierUrlRepositoryProvider(appComponent);
            this.coroutineDispatchersProvider = new CoroutineDispatchersProvider(appComponent);
            // CashierUrlFetcherFactory takes the URL service and dispatchers in that order.
            this.payCashierProcessorProvider = CashierUrlFetcherFactory.create(
                    this.payCashierUrlProvider, this.coroutineDispatchersProvider);


            // The policy repository and the logger are assigned here because the policy-agreement
            // use case on the next line needs both, plus common config.
            this.driverPolicyAgreementProvider = new DriverPolicyAgreementRepositoryProvider(appComponent);
            this.appLoggerProvider = new AppLoggerProvider(appComponent);
            // The logger provider assigned just above is reused later by the onboarding ViewModel.
            this.policyAgreementBindingProvider = DriverPolicyAgreementUseCaseFactory.create(
                    this.driverPolicyAgreementProvider, this.commonConfigProvider, this.appLoggerProvider);


            // The action remote feeds only the submit-action use case built next.
            this.statusBasedControlRepositoryProvider = new StatusBasedControlRepositoryProvider(appComponent);
            // ManagerFactory wraps the action remote into the SubmitActionUseCase provider that
            // the fragment ViewModel receives.
            this.controlStatusProvider = ManagerFactory.create(this.statusBasedControlRepositoryProvider);
            // Ten inputs, in the factory's argument order. The raw cast on the
            // TopUpAmountHelperFactory result lets it take a provider slot whose generic type
            // differs. Every other input is assigned earlier in this method.
            this.depositFragmentViewModelProvider = OnboardingDepositFragmentViewModelFactory.create(
                    this.driverDepositDetailProvider, this.depositDetailBindingProvider,
                    this.payCashierProcessorProvider, this.driverAccountBindingProvider,
                    this.onboardingBindingProvider, this.policyAgreementBindingProvider,
                    this.controlStatusProvider, (Provider) TopUpAmountHelperFactory.create(),
                    this.sensorTrackerHandlerProvider, this.coroutineDispatchersProvider);


            // The onboarding repository is passed twice to the onboarding ViewModel: directly, and
            // through the status use case built on the next line.
            this.driverOnboardingRepositoryProvider = new DriverOnboardingRepositoryProvider(appComponent);
            // DriverDocumentFactory builds the FetchOnboardingStatusUseCase provider from the
            // repository.
            this.driverOnboardingBindingProvider = DriverDocumentFactory.createFactory(this.driverOnboardingRepositoryProvider);


            // Login and current time are used only by the onboarding ViewModel, so they are
            // assigned just before it.
            this.loginRepositoryProvider = new LoginRepositoryProvider(appComponent);
            this.currentTimeProvider = new CurrentTimeProvider(appComponent);
            // Eight providers. The logger, dispatchers and account repository were assigned
            // earlier for other consumers and are shared here.
            this.onboardingViewModelProvider = OnboardingViewModel_Factory.create(
                    this.driverOnboardingBindingProvider, this.driverOnboardingRepositoryProvider,
                    this.loginRepositoryProvider, this.sensorTrackerHandlerProvider, this.currentTimeProvider,
                    this.appLoggerProvider, this.coroutineDispatchersProvider, this.driverAccountRepositoryProvider);

        }

        /**
         * Public injection point. It delegates to injectFragment and drops the returned fragment.
         */
        @Override
        public void inject(OnboardingDepositFragment onboardingDepositFragment) {
            injectFragment(onboardingDepositFragment);
        }

        /**
         * Sets the fragment's ViewModel factory field through the generated members injector. It
         * returns the same instance it was given.
         */
        private OnboardingDepositFragment injectFragment(OnboardingDepositFragment onboardingDepositFragment) {
            // A fresh factory is built per injection. The fragment later asks it for ViewModels by
            // class, and each request resolves through the provider map.
            OnboardingDepositFragmentMembersInjector.injectViewModelFactory(onboardingDepositFragment, createViewModelFactory());
            return onboardingDepositFragment;
        }

        /**
         * Adapts AppComponent.appLogger to Provider. Every get calls the accessor again and does
         * not cache the result, so lifetime is decided by AppComponent.
         */
        static final class AppLoggerProvider implements Provider {
            private final AppComponent component;

            @Override
            public Object get() {
                return provideAppLogger();
            }

            AppLoggerProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            /**
             * checkNotNullFromComponent throws NullPointerException when the component accessor
             * returns null, so a null logger fails at get time rather than inside the ViewModel.
             */
            public DriverLogger provideAppLogger() {
                return Preconditions.checkNotNullFromComponent(component.appLogger());
            }
        }

        /**
         * Provider view of the cashier URL repository. The raw Provider type lets get return
         * Object while the typed method returns CashierUrlService.
         */
        static final class PayCashierUrlRepositoryProvider implements Provider {
            private final AppComponent component;

            @Override
            public Object get() {
                return providePayCashierUrlRepository();
            }

            PayCashierUrlRepositoryProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            /**
             * Fetches on every call, with the same null check as the other component-backed
             * providers.
             */
            public CashierUrlService providePayCashierUrlRepository() {
                return Preconditions.checkNotNullFromComponent(component.payCashierUrlRepository());
            }
        }

        /**
         * Supplies the PolicyAgreementCache held by AppComponent. It is consumed by
         * DriverPolicyAgreementUseCaseFactory.
         */
        static final class DriverPolicyAgreementRepositoryProvider implements Provider {
            private final AppComponent component;

            @Override
            public Object get() {
                return provideDriverPolicyAgreementRepository();
            }

            DriverPolicyAgreementRepositoryProvider(AppComponent appComponent) {
                this.component = appComponent;
            }


            /**
             * A null from driverPolicyAgreementRepository raises NullPointerException here.
             */
            public PolicyAgreementCache provideDriverPolicyAgreementRepository() {
                return Preconditions.checkNotNullFromComponent(component.driverPolicyAgreementRepository());
            }
        }

        /**
         * Backs onboardedRepositoryProvider, the first input of the account-binding use case.
         */
        static final class OnboardingItemOnboardedRepositoryProvider implements Provider {
            private final AppComponent component;

            @Override
            public Object get() {
                return provideOnboardingItemOnboardedRepository();
            }

            OnboardingItemOnboardedRepositoryProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            /**
             * Looks the repository up on each call, so nothing is held between gets.
             */
            public OnboardingItemRepository provideOnboardingItemOnboardedRepository() {
                return Preconditions.checkNotNullFromComponent(
                        component.onboardingItemOnboardedRepository());
            }
        }

        /**
         * The only component-backed provider whose typed return, SensorTrackerHandler, differs
         * from its field's generic type. The raw Provider lets the assignment compile.
         */
        static final class SensorTrackerHandlerProvider implements Provider {
            private final AppComponent component;

            @Override
            public Object get() {
                return provideSensorTrackerHandler();
            }

            SensorTrackerHandlerProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            /**
             * Same null rule as the others. A missing tracker surfaces when any of the three
             * ViewModels is created.
             */
            public SensorTrackerHandler provideSensorTrackerHandler() {
                return Preconditions.checkNotNullFromComponent(component.sensorTrackerHandler());
            }
        }

        /**
         * Wraps the component's common config. Both the deposit mapper and the policy-agreement
         * use case read it.
         */
        static final class CommonConfigProvider implements Provider {
            private final AppComponent component;

            @Override
            public Object get() {
                return provideCommonConfig();
            }

            CommonConfigProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            /**
             * Calls commonConfigProvider on AppComponent for each get, then applies the null
             * check.
             */
            public CommonConfigStore provideCommonConfig() {
                return Preconditions.checkNotNullFromComponent(component.commonConfigProvider());
            }
        }

        /**
         * Despite the class name, it returns an OnboardingItemStatesSource. It feeds
         * onboardingBindingProvider.
         */
        static final class OnboardingRepositoryProvider implements Provider {
            private final AppComponent component;

            @Override
            public Object get() {
                return provideOnboardingRepository();
            }

            OnboardingRepositoryProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            /**
             * Throws if the component returns null for onboardingRepository.
             */
            public OnboardingItemStatesSource provideOnboardingRepository() {
                return Preconditions.checkNotNullFromComponent(component.onboardingRepository());
            }
        }

        /**
         * Gives the deposit mapper its Context, taken from AppComponent.
         */
        static final class ContextProvider implements Provider {
            private final AppComponent component;

            @Override
            public Object get() {
                return provideContext();
            }

            ContextProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            /**
             * A null context from the component fails here with NullPointerException.
             */
            public Context provideContext() {
                return Preconditions.checkNotNullFromComponent(component.context());
            }
        }

        /**
         * Wraps getStatusBasedControlRepository as the ActionRemote used by the submit-action use
         * case.
         */
        static final class StatusBasedControlRepositoryProvider implements Provider {
            private final AppComponent component;

            @Override
            public Object get() {
                return provideStatusBasedControlRepository();
            }

            StatusBasedControlRepositoryProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            /**
             * Resolved anew on each get. It is not cached in this provider.
             */
            public ActionRemote provideStatusBasedControlRepository() {
                return Preconditions.checkNotNullFromComponent(
                        component.getStatusBasedControlRepository());
            }
        }

        /**
         * Its provider is passed both to the status use case factory and directly to the
         * onboarding ViewModel.
         */
        static final class DriverOnboardingRepositoryProvider implements Provider {
            private final AppComponent component;

            @Override
            public Object get() {
                return provideDriverOnboardingRepository();
            }

            DriverOnboardingRepositoryProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            /**
             * Null from driverOnboardingRepository raises NullPointerException at get time.
             */
            public OnboardingRepository provideDriverOnboardingRepository() {
                return Preconditions.checkNotNullFromComponent(component.driverOnboardingRepository());
            }
        }

        /**
         * Supplies ILoginRepository to the onboarding ViewModel only.
         */
        static final class LoginRepositoryProvider implements Provider {
            private final AppComponent component;

            @Override
            public Object get() {
                return provideLoginRepository();
            }

            LoginRepositoryProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            /**
             * Same null rule as the other component-backed providers.
             */
            public ILoginRepository provideLoginRepository() {
                return Preconditions.checkNotNullFromComponent(component.loginRepository());
            }
        }

        /**
         * Supplies the PriceTransformer from AppComponent through get and providePriceTransformer.
         * It also holds static helpers that build names from tables and counters and invoke
         * reflected methods. Every static counter is shared by all instances and all calls, and
         * each call advances it, so results of the branch choices depend on call history.
         */
        public static final class PriceTransformerProvider implements Provider {
            /**
             * Delta table for decodeName. Successive entries are added to a running byte value.
             */
            private static final byte[] keyBytesA = {};
            private static final int keyLengthA = 111;
            /**
             * stateA and stateB step each other forward: each decoder step adds a constant to one
             * and stores the sum modulo 128 in the other, keeping both in 0..127.
             */
            private static int stateA = 0;
            private static int stateB = 1;
            private static final byte[] keyBytesB = new byte[]{};
            private static final int keyLengthB = 158;
            /**
             * Together with stateD, forms the second counter pair used by get,
             * providePriceTransformer and buildMethodArgs. Each step adds a constant, stores the
             * result modulo 128, and uses the parity of the unreduced sum to pick a branch.
             */
            private static int decryptedFieldsHolder = 0;
            private static int stateD = 1;
            /**
             * Substitution table for decryptBlock. Before use, each entry is remapped through a
             * reflected int-to-char method into a new array.
             */
            private static char[] encodedChars = new char[]{};
            /**
             * Passed through the same reflected int-to-char method. The resulting charValue is the
             * row width used in decryptBlock's index arithmetic.
             */
            private static char seedChar = 39384;
            /**
             * Key for decryptChunk. It is XORed with a fixed constant for the initial decodeChars
             * pass and passed unchanged to the per-char reflected method.
             */
            private static long seedLong = -4407554744944239040L;
            private final AppComponent component;

            // Decodes the given chars; the resulting string is stored in results[0].
            private static void decryptChunk(int length, char[] chars, Object[] results) {
                // Any Throwable, checked or not, leaves through rethrow unchanged. Callers
                // therefore need no throws clause and see the original exception type.
                try {
                    int unused = 2 % 2;
                    // The state object carries index and value between this loop and the second
                    // reflected method, which receives it twice as its two arguments.
                    DecodeState6 state = new DecodeState6();
                    // decodeChars gets the XORed key, the input chars and the length. The first
                    // four chars of its output serve as a header that mixes into every later char
                    // and is left out of the result.
                    char[] decoded = DecodeState6.decodeChars(seedLong ^ 0xada3a16bafd073beL, chars, length);
                    // Decoding starts right after the four-char header.
                    state.index = 4;
                    int next = stateA + 3;
                    stateB = next % 128;
                    int parity = next % 2;
                    // Each pass rewrites decoded[index] and then calls a reflected method with the
                    // state. This loop never increments index itself, so it ends only when that
                    // call moves index up to decoded.length.
                    while (state.index < decoded.length) {
                        int nextA = stateB + 81;
                        stateA = nextA % 128;
                        int parityA = nextA % 2;
                        // Offset of the current char within the payload. At index 4 it is 0, at
                        // index 9 it is 5.
                        state.value = state.index - 4;
                        int slot = state.index;
                        // XORs the current char with a header char chosen by index % 4. At index 6
                        // this is decoded[6] ^ decoded[2].
                        long first = decoded[state.index] ^ decoded[state.index % 4];
                        long second = state.value;
                        long seed = seedLong;
                        Throwable error;
                        block:
                        {
                            char charValue;
                            try {
                                Object[] callArgs = new Object[3];
                                callArgs[2] = seed;
                                callArgs[1] = second;
                                callArgs[0] = first;
                                // Reflected methods are cached in ReflectionCache under fixed int
                                // keys. Only the first call per key pays for the class lookup and
                                // getMethod.
                                Object method = ReflectionCache.cache.get(-719134495);
                                if (method == null) {
                                    // The class comes from ReflectionCache.lookup. Its three
                                    // arguments are platform calls on empty or zero input combined
                                    // with constants.
                                    Class type = (Class) ReflectionCache.lookup((char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1), 5 - Gravity.getAbsoluteGravity(0, 0), 64 - TextUtils.lastIndexOf("", '0'));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    // The method name comes from decodeName. The three long
                                    // parameter types must match the three boxed longs placed in
                                    // callArgs.
                                    method = type.getMethod(decodeName(zero, zeroCopy, (byte) zeroCopy), long.class, long.class, long.class);
                                    ReflectionCache.cache.put(-719134495, method);
                                }
                                // Static call, hence the null receiver. The boxed Character result
                                // is unboxed, so a null return throws NullPointerException.
                                charValue = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e1) {
                                // Leaves the labeled block with the failure stored. The shared
                                // code after the block unwraps and throws it.
                                error = e1;
                                break block;
                            }
                            // The new char overwrites the slot captured before the call, and that
                            // slot was read before index could change.
                            decoded[slot] = charValue;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = state;
                                callArgs[0] = state;
                                // Second cached method, under its own key. It takes the state
                                // object as both of its arguments.
                                Object method = ReflectionCache.cache.get(965720546);
                                if (method == null) {
                                    char typeChar = (char) (35621 - TextUtils.lastIndexOf("", '0'));
                                    int bits = 4 - ImageFormat.getBitsPerPixel(0);
                                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    Class type = (Class) ReflectionCache.lookup(typeChar, bits, (fraction > 0.0F ? 1 : (fraction == 0.0F ? 0 : -1)) + 135);
                                    byte zero = (byte) 0;
                                    // Its name is built by decodeName from a different base byte
                                    // than the first method, and it has two Object parameters.
                                    method = type.getMethod(decodeName(zero, (byte) (zero | 0x39), zero), Object.class, Object.class);
                                    ReflectionCache.cache.put(965720546, method);
                                }
                                ((Method) method).invoke(null, callArgs);
                                // Skips the error handling below. The while condition then
                                // re-reads the index the reflected call just set.
                                continue;
                            } catch (Throwable e1) {
                                error = e1;
                            }
                        }
                        // Method.invoke wraps callee failures in InvocationTargetException.
                        // Throwing the cause gives callers the callee's own exception, and the
                        // wrapper is thrown only when there is no cause.
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    // Drops the four header chars. A decoded array of length 10 gives a 6-char
                    // string.
                    results[0] = new String(decoded, 4, decoded.length - 4);
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }

            // Decodes the given chars with the key; the resulting string is stored in results[0].
            private static void decryptBlock(int length, byte key, char[] chars, Object[] results) {
                try {
                    int unused = 2 % 2;
                    // CipherState holds the pair position, the two input chars and four side
                    // values. The reflected helpers below read and write them.
                    CipherState cipher = new CipherState();
                    // Local reference to the static table. When it is non-null, its remapped
                    // entries go into a fresh copy and encodedChars itself is left unchanged.
                    char[] table = encodedChars;
                    Throwable error;
                    block:
                    {
                        if (table != null) {
                            int tableLength = table.length;
                            char[] copy = new char[tableLength];
                            int index = 0;
                            while (index < tableLength) {
                                int nextState = stateA + 29;
                                stateB = nextState % 128;
                                if (nextState % 2 == 0) {
                                    char c = table[index];
                                    char charValue;
                                    try {
                                        Object[] callArgs = new Object[]{(int) c};
                                        Object method = ReflectionCache.cache.get(-38681277);
                                        if (method == null) {
                                            Class type = (Class) ReflectionCache.lookup((char) (27911 - TextUtils.indexOf("", "", 0)), ExpandableListView.getPackedPositionChild(0L) + 6, 50 - KeyEvent.keyCodeFromString(""));
                                            byte zero = (byte) 0;
                                            method = type.getMethod(decodeName(zero, (byte) (zero | 0x28), zero), int.class);
                                            ReflectionCache.cache.put(-38681277, method);
                                        }
                                        charValue = (Character) ((Method) method).invoke(null, callArgs);
                                    } catch (Throwable e1) {
                                        error = e1;
                                        break block;
                                    }
                                    copy[index] = charValue;
                                    index /= 0;
                                    continue;
                                }
                                // Main mapping path: each table char is passed to the cached
                                // int-to-char method and stored at the same position in copy.
                                char c = table[index];
                                char charValue;
                                try {
                                    Object[] callArgs = new Object[]{(int) c};
                                    Object method = ReflectionCache.cache.get(-38681277);
                                    if (method == null) {
                                        char typeChar = (char) (Color.green(0) + 27911);
                                        float floatA = TypedValue.complexToFloat(0);
                                        float floatB = TypedValue.complexToFloat(0);
                                        Class type = (Class) ReflectionCache.lookup(typeChar, (floatA > 0.0F ? 1 : (floatA == 0.0F ? 0 : -1)) + 5, 50 - (floatB > 0.0F ? 1 : (floatB == 0.0F ? 0 : -1)));
                                        byte zero = (byte) 0;
                                        method = type.getMethod(decodeName(zero, (byte) (zero | 0x28), zero), int.class);
                                        ReflectionCache.cache.put(-38681277, method);
                                    }
                                    // The int argument is the char's code. The boxed Character
                                    // result is unboxed into copy.
                                    charValue = (Character) ((Method) method).invoke(null, callArgs);
                                } catch (Throwable e1) {
                                    Throwable cause = e1.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e1;
                                }
                                copy[index] = charValue;
                                index++;
                            }
                            // From here on, lookups use the remapped copy, not the static table.
                            table = copy;
                        }
                        // Converts seedChar through the same cached method. The result, charValue,
                        // is the row width: a row r and column c map to table index r * charValue
                        // + c.
                        char c = seedChar;
                        char charValue;
                        try {
                            Object[] callArgs = new Object[]{(int) c};
                            Object method = ReflectionCache.cache.get(-38681277);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.lookup((char) (27911 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)), TextUtils.getOffsetAfter("", 0) + 5, (ViewConfiguration.getLongPressTimeout() >> 16) + 50);
                                byte zero = (byte) 0;
                                method = type.getMethod(decodeName(zero, (byte) (zero | 0x28), zero), int.class);
                                ReflectionCache.cache.put(-38681277, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e1) {
                            error = e1;
                            break block;
                        }
                        // Output has the requested length. chars must hold at least that many
                        // entries, or the reads below go out of bounds.
                        char[] output = new char[length];
                        int limit;
                        // For an odd length the last char has no partner and is decoded by
                        // subtracting key. With length 5, output[4] = chars[4] - key and the pairs
                        // cover indices 0 to 3.
                        if (length % 2 != 0) {
                            limit = length - 1;
                            output[limit] = (char) (chars[limit] - key);
                        } else {
                            limit = length;
                        }
                        // Pairs are processed only when at least two chars remain. With length 1,
                        // only the unpaired step above runs.
                        if (limit > 1) {
                            int nextState = stateA + 81;
                            stateB = nextState % 128;
                            int parity = nextState % 2;
                            cipher.position = 0;
                            // Walks the even region two chars at a time. limit is even, so
                            // position + 1 stays in range.
                            while (cipher.position < limit) {
                                int nextStateB = stateA + 125;
                                stateB = nextStateB % 128;
                                int parityB = nextStateB % 2;
                                cipher.first = chars[cipher.position];
                                cipher.second = chars[cipher.position + 1];
                                // An equal pair skips the table: both chars are decoded by
                                // subtracting key, the same rule as the unpaired char.
                                if (cipher.first == cipher.second) {
                                    output[cipher.position] = (char) (cipher.first - key);
                                    output[cipher.position + 1] = (char) (cipher.second - key);
                                } else {
                                    int intValue;
                                    try {
                                        // For an unequal pair a reflected helper gets the shared
                                        // CipherState and the width, interleaved over thirteen
                                        // slots. Its int result and the sides it leaves in cipher
                                        // choose one of three table rules.
                                        Object[] callArgs = new Object[13];
                                        callArgs[12] = cipher;
                                        callArgs[11] = (int) charValue;
                                        callArgs[10] = cipher;
                                        callArgs[9] = cipher;
                                        callArgs[8] = (int) charValue;
                                        callArgs[7] = cipher;
                                        callArgs[6] = cipher;
                                        callArgs[5] = (int) charValue;
                                        callArgs[4] = cipher;
                                        callArgs[3] = cipher;
                                        callArgs[2] = (int) charValue;
                                        callArgs[1] = cipher;
                                        callArgs[0] = cipher;
                                        Object method = ReflectionCache.cache.get(1043470969);
                                        if (method == null) {
                                            char typeChar = (char) (20284 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                                            int bits = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 5;
                                            long packed = ExpandableListView.getPackedPositionForGroup(0);
                                            method = ((Class) ReflectionCache.lookup(typeChar, bits, (packed < 0L ? -1 : (packed == 0L ? 0 : 1)) + 225)).getMethod("", Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class);
                                            ReflectionCache.cache.put(1043470969, method);
                                        }
                                        // The boxed Integer result is unboxed. A failure leaves
                                        // the block and is rethrown after unwrapping.
                                        intValue = (Integer) ((Method) method).invoke(null, callArgs);
                                    } catch (Throwable e1) {
                                        error = e1;
                                        break block;
                                    }
                                    // Case one, when the helper result equals sideB: the first
                                    // output char comes from a second helper's index, and the
                                    // second from row sideA, column sideB.
                                    if (intValue == cipher.sideB) {
                                        int nextStateC = stateA + 45;
                                        stateB = nextStateC % 128;
                                        int parityC = nextStateC % 2;
                                        int intValue1;
                                        try {
                                            Object[] callArgs = new Object[11];
                                            callArgs[10] = cipher;
                                            callArgs[9] = (int) charValue;
                                            callArgs[8] = cipher;
                                            callArgs[7] = (int) charValue;
                                            callArgs[6] = (int) charValue;
                                            callArgs[5] = cipher;
                                            callArgs[4] = cipher;
                                            callArgs[3] = (int) charValue;
                                            callArgs[2] = (int) charValue;
                                            callArgs[1] = cipher;
                                            callArgs[0] = cipher;
                                            Object method = ReflectionCache.cache.get(2097219812);
                                            if (method == null) {
                                                method = ((Class) ReflectionCache.lookup((char) (TextUtils.indexOf("", "", 0, 0) + 21340), 5 - Color.red(0), 25 - (ViewConfiguration.getLongPressTimeout() >> 16))).getMethod("", Object.class, Object.class, int.class, int.class, Object.class, Object.class, int.class, int.class, Object.class, int.class, Object.class);
                                                ReflectionCache.cache.put(2097219812, method);
                                            }
                                            // The second helper's result is used directly as an
                                            // index into the remapped table.
                                            intValue1 = (Integer) ((Method) method).invoke(null, callArgs);
                                        } catch (Throwable e1) {
                                            error = e1;
                                            break block;
                                        }
                                        // With width 8, sideA 2 and sideB 3, the second char is
                                        // table[2 * 8 + 3] = table[19].
                                        int slot = cipher.sideA * charValue + cipher.sideB;
                                        output[cipher.position] = table[intValue1];
                                        output[cipher.position + 1] = table[slot];
                                    } else if (cipher.sideC == cipher.sideA) {
                                        int nextStateD = stateA + 23;
                                        stateB = nextStateD % 128;
                                        int parityD = nextStateD % 2;
                                        // Adding charValue - 1 before the modulo avoids a negative
                                        // result. With width 8, column 0 becomes (0 + 7) % 8 = 7
                                        // and column 5 becomes 4.
                                        cipher.sideD = (cipher.sideD + charValue - 1) % charValue;
                                        cipher.sideB = (cipher.sideB + charValue - 1) % charValue;
                                        int slotA = cipher.sideC * charValue + cipher.sideD;
                                        int slotB = cipher.sideA * charValue + cipher.sideB;
                                        output[cipher.position] = table[slotA];
                                        output[cipher.position + 1] = table[slotB];
                                    } else {
                                        int slotA = cipher.sideC * charValue + cipher.sideB;
                                        int slotB = cipher.sideA * charValue + cipher.sideD;
                                        output[cipher.position] = table[slotA];
                                        output[cipher.position + 1] = table[slotB];
                                    }
                                }
                                cipher.position += 2;
                            }
                        }
                        // The final pass XORs every output char with one fixed mask, including the
                        // unpaired last char and the equal-pair chars.
                        for (int index2 = 0; index2 < length; index2++) {
                            int nextStateE = stateB + 111;
                            stateA = nextStateE % 128;
                            int parityE = nextStateE % 2;
                            output[index2] ^= 0x359a;
                        }
                        // Callers pass a one-element Object array and read the string back from
                        // slot 0.
                        results[0] = new String(output);
                        return;
                    }
                    // Reached only from a break out of the labeled block. It unwraps the
                    // invocation failure in the same way decryptChunk does.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }

            /**
             * Returns the transformer from providePriceTransformer. The decryptedFieldsHolder and
             * stateD counters are advanced before and after the call.
             */
            @Override
            public Object get() {
                int unused = 2 % 2;
                int next = stateD + 71;
                decryptedFieldsHolder = next % 128;
                if (next % 2 != 0) {
                    providePriceTransformer();
                    ((Object) null).hashCode();
                    throw null;
                }
                // The value returned to the graph. It has already passed checkNotNullFromComponent
                // inside providePriceTransformer.
                PriceTransformer converter = providePriceTransformer();
                int next2 = decryptedFieldsHolder + 81;
                stateD = next2 % 128;
                if (next2 % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return converter;
            }

            /**
             * Only the component is stored per instance. All other fields of this class are static
             * and shared.
             */
            PriceTransformerProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            /**
             * Reads priceTransformer from AppComponent on each call and applies
             * checkNotNullFromComponent, which throws NullPointerException on null. It also
             * advances stateD from decryptedFieldsHolder.
             */
            public PriceTransformer providePriceTransformer() {
                int unused = 2 % 2;
                int next = decryptedFieldsHolder + 57;
                stateD = next % 128;
                int parity = next % 2;
                // Fetched once, before the parity branch, so the accessor runs exactly once per
                // call.
                PriceTransformer formatter = component.priceTransformer();
                PriceTransformer result;
                if (parity == 0) {
                    result = Preconditions.checkNotNullFromComponent(formatter);
                    int unusedDivide = 45 / 0;
                } else {
                    result = Preconditions.checkNotNullFromComponent(formatter);
                }
                return result;
            }

            // Builds {value, value or value ^ 1, null, computed int}, each number held in a one-element int array.
            public static Object[] buildMethodArgs(Context context, int value, int value2) {
                // Failures split into two routes: helper-call failures are stored in error and
                // rethrown at the end, while failures in the context-driven chain are stored in e1
                // and lead to the default result instead of an exception.
                try {
                    int unused = 2 % 2;
                    Throwable error;
                    block:
                    {
                        Object[] results;
                        // With a null context, the reflective chain is skipped. Slots 0 and 1 both
                        // hold value, slot 2 is null, and slot 3 holds the helper result for
                        // value2.
                        if (context == null) {
                            results = new Object[4];
                            int holder = decryptedFieldsHolder;
                            int mixed = ((holder | 27) << 1) - (holder ^ 27);
                            int nextMixed = mixed % 128;
                            stateD = nextMixed;
                            int parityMixed = mixed % 2;
                            // Each number goes in its own one-element int array, so the caller
                            // receives mutable holders and not boxed values.
                            int[] first = (int[]) (results[0] = new int[1]);
                            int[] second = (int[]) (results[1] = new int[1]);
                            results[3] = new int[1];
                            int sum = (nextMixed ^ 93) + ((nextMixed & 93) << 1);
                            int sumNext = sum % 128;
                            decryptedFieldsHolder = sumNext;
                            if (sum % 2 != 0) {
                                throw null;
                            }
                            int mixB = (sumNext & 121) + (sumNext | 121);
                            int mixBNext = mixB % 128;
                            stateD = mixBNext;
                            int parityB = mixB % 2;
                            ((int[]) first)[0] = value;
                            ((int[]) second)[0] = value;
                            int mixC = (mixBNext & 9) + (9 | mixBNext);
                            decryptedFieldsHolder = mixC % 128;
                            if (mixC % 2 != 0) {
                                results[2] = null;
                                int inv = ~value;
                                int big = -1860703519 + (~(inv | 0x12af2131) | (~(0x93f9e91f | inv) | 0x6c0016c0)) * 464 + (0xfff9ffdf | value) * -464 + (~(value | 0x12af2131) | 0x6c0016c0) * 464;
                                try {
                                    Object[] callArgs = new Object[3];
                                    callArgs[2] = big;
                                    callArgs[1] = 0;
                                    callArgs[0] = value2;
                                    // Same cache key as in every other branch, so whichever branch
                                    // runs first fills the entry for all of them.
                                    Object method = ReflectionCache.cache.get(-516063413);
                                    if (method == null) {
                                        Class type = (Class) ReflectionCache.lookup((char) (TextUtils.getOffsetBefore("", 0) + 7862), 4 - android.os.Process.getGidForName(""), TextUtils.indexOf("", "", 0) + 165);
                                        // On a cache miss, the method name is built by
                                        // decryptBytes from keyBytesB, with the table entry at
                                        // index 4 as its parameters.
                                        byte b = keyBytesB[4];
                                        byte bCopy = (byte) b;
                                        Object[] nameArgs = new Object[1];
                                        decryptBytes((byte) (b - 1), bCopy, (byte) bCopy, nameArgs);
                                        method = type.getMethod((String) nameArgs[0], int.class, int.class, int.class);
                                        ReflectionCache.cache.put(-516063413, method);
                                    }
                                    ((Integer) ((Method) method).invoke(null, callArgs)).intValue();
                                } catch (Throwable e1) {
                                    error = e1;
                                    break block;
                                }
                                ((Object) null).hashCode();
                                throw null;
                            }
                            // Null-context result: both slots hold value, and slot 3 is filled
                            // from the three-int helper called with value2, 0 and a constant mixed
                            // from value.
                            results[2] = null;
                            int inv = ~value;
                            int big = 2114122102 + (~(0xf8126a96 | inv) | 0x89385d57) * -933 + (~(inv | 0x89385d57) | 0x70022280) * 933 - 480856018;
                            int intValue;
                            try {
                                Object[] callArgs = new Object[3];
                                callArgs[2] = big;
                                callArgs[1] = 0;
                                callArgs[0] = value2;
                                Object method = ReflectionCache.cache.get(-516063413);
                                if (method == null) {
                                    char typeChar = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 7862);
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    Class type = (Class) ReflectionCache.lookup(typeChar, (threadTime < -1L ? -1 : (threadTime == -1L ? 0 : 1)) + 4, TextUtils.getCapsMode("", 0, 0) + 165);
                                    byte b = keyBytesB[4];
                                    byte bCopy = (byte) b;
                                    Object[] nameArgs = new Object[1];
                                    decryptBytes((byte) (b - 1), bCopy, (byte) bCopy, nameArgs);
                                    method = type.getMethod((String) nameArgs[0], int.class, int.class, int.class);
                                    ReflectionCache.cache.put(-516063413, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e1) {
                                error = e1;
                                break block;
                            }
                            ((int[]) results[3])[0] = intValue;
                            // The null-context path ends here and never touches the counters used
                            // in the context branch.
                            return results;
                        }
                        // The context path builds two reference objects, reads an array of
                        // elements through methods on context, parses each element's bytes and
                        // compares the parsed result with both references. A match returns early.
                        // No match, or any failure here, falls through to the default result
                        // below.
                        block2:
                        {
                            Object method;
                            Throwable e1;
                            try {
                                int index = TextUtils.lastIndexOf("", '0', 0, 0) + 39;
                                byte b = (byte) (KeyEvent.getMaxKeyCode() >> 16);
                                char[] chars = {};
                                Object[] nameArgs = new Object[1];
                                decryptBlock(index, b, chars, nameArgs);
                                // Array.newInstance creates a typed array of length 2. Its element
                                // class is named by a decoded string, and it holds the two
                                // reference objects for the later equals checks.
                                method = Array.newInstance(Class.forName((String) nameArgs[0]), 2);
                            } catch (Throwable e2) {
                                e1 = e2;
                                break block2;
                            }
                            int index2 = decryptedFieldsHolder + 95;
                            stateD = index2 % 128;
                            int parity2 = index2 % 2;
                            Object[] array;
                            int arrayIndex;
                            int unusedI;
                            String name;
                            try {
                                int indexOf;
                                int slot;
                                if (parity2 == 0) {
                                    array = (Object[]) method;
                                    indexOf = TextUtils.indexOf("", '5', 1);
                                    slot = 1;
                                } else {
                                    array = (Object[]) method;
                                    indexOf = TextUtils.indexOf("", '0', 0);
                                    slot = 0;
                                }
                                // TextUtils.indexOf on an empty string returns -1, so key is -(-1)
                                // - 1 = 0 in either branch.
                                int key = -indexOf - 1;
                                char[] chars = {};
                                Object[] nameArgs = new Object[1];
                                decryptChunk(key, chars, nameArgs);
                                String className = (String) nameArgs[0];
                                Object instance;
                                try {
                                    // Looks up a one-String constructor with
                                    // getDeclaredConstructor and passes the decoded className to
                                    // it.
                                    Object[] ctorArgs = new Object[]{className};
                                    int keyCode = KeyEvent.keyCodeFromString("");
                                    byte b = (byte) TextUtils.indexOf("", "", 0);
                                    char[] chars1 = {};
                                    Object[] nameArgs2 = new Object[1];
                                    decryptBlock((keyCode ^ 38) + ((keyCode & 38) << 1), b, chars1, nameArgs2);
                                    instance = Class.forName((String) nameArgs2[0]).getDeclaredConstructor(String.class).newInstance(ctorArgs);
                                } catch (Throwable e2) {
                                    Throwable cause = e2.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e2;
                                }
                                // The first reference object goes into the slot the parity branch
                                // chose.
                                array[slot] = instance;
                                // The length and key byte for the next name come from value mixed
                                // with platform calls on zero input, so the name that results
                                // depends on value.
                                int sizeA = -View.getDefaultSize(0, 0);
                                int sizeB = sizeA * 221 - 6789;
                                int invA = ~sizeA;
                                // Bitwise complement of value. It is reused by many later mixing
                                // expressions in this method.
                                arrayIndex = ~value;
                                int mixD = arrayIndex ^ sizeA | arrayIndex & sizeA;
                                int mixE = -(-((~(invA & ~31 | invA ^ 0xffffffe0) | ~(mixD & 31 | mixD ^ 31)) * 220));
                                // Another copy of ~value, read by several later mixes.
                                unusedI = ~value;
                                int mixF = ~(unusedI ^ 31 | unusedI & 31);
                                int mixG = sizeA | 31;
                                int mixH = ((sizeB | mixE) << 1) - (sizeB ^ mixE) - ~((mixF & sizeA | sizeA ^ mixF) * -440) - 1 - ~-(-((mixG & value | mixG ^ value) * 220)) - 1;
                                int repeat = ViewConfiguration.getKeyRepeatDelay() >> 16;
                                int repeatA = repeat * -375 - 7875;
                                int invRepeat = ~repeat;
                                int mixI = ~(invRepeat ^ 0xffffffea | invRepeat & ~21);
                                int mixJ = value ^ mixI | mixI & value;
                                int mixK = ~(repeat ^ 21 | repeat & 21);
                                int mixL = (mixJ ^ mixK | mixJ & mixK) * 376;
                                int mixM = (repeatA ^ mixL) + ((repeatA & mixL) << 1);
                                int mixN = ~(arrayIndex | repeat);
                                int mixO = (mixK & mixN | mixN ^ mixK) * -376;
                                int mixP = ((mixM | mixO) << 1) - (mixM ^ mixO);
                                int invRepeat2 = ~repeat;
                                int mixQ = ~(invRepeat2 & value | invRepeat2 ^ value);
                                int mixR = -(-((mixQ & 21 | mixQ ^ 21) * 376));
                                char[] chars2 = {};
                                Object[] nameArgs3 = new Object[1];
                                // The decoded name is the String argument for the second reference
                                // object.
                                decryptBlock(mixH, (byte) (((mixP | mixR) << 1) - (mixR ^ mixP)), chars2, nameArgs3);
                                name = (String) nameArgs3[0];
                            } catch (Throwable e2) {
                                e1 = e2;
                                break block2;
                            }
                            int holder2 = decryptedFieldsHolder;
                            int mix2 = (holder2 ^ 109) + ((holder2 & 109) << 1);
                            stateD = mix2 % 128;
                            int parity3 = mix2 % 2;
                            Object instance2;
                            try {
                                Object[] ctorArgs = new Object[]{name};
                                int alpha = -Color.alpha(0);
                                long cpuTime = android.os.Process.getElapsedCpuTime();
                                byte b = (byte) (0 - ~-(cpuTime < 0L ? -1 : (cpuTime == 0L ? 0 : 1)));
                                char[] chars = {};
                                Object[] nameArgs = new Object[1];
                                decryptBlock(((alpha | 38) << 1) - (alpha ^ 38), b, chars, nameArgs);
                                // Built the same way as the first reference object, from a decoded
                                // class with a one-String constructor.
                                instance2 = Class.forName((String) nameArgs[0]).getDeclaredConstructor(String.class).newInstance(ctorArgs);
                            } catch (Throwable e2) {
                                try {
                                    Throwable cause = e2.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e2;
                                } catch (Throwable e3) {
                                    e1 = e3;
                                    break block2;
                                }
                            }
                            int holder3 = stateD;
                            int mix3 = ((holder3 | 65) << 1) - (holder3 ^ 65);
                            decryptedFieldsHolder = mix3 % 128;
                            int parity4 = mix3 % 2;
                            Throwable e2;
                            block3:
                            {
                                Class contextType;
                                int methodKey;
                                long elapsedRealtime;
                                try {
                                    if (parity4 != 0) {
                                        array[1] = instance2;
                                        throw null;
                                    }
                                    // The second reference object is stored in slot 1.
                                    array[1] = instance2;
                                    try {
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        int volumeKey = 24 - (maxVolume > 0.0F ? 1 : (maxVolume == 0.0F ? 0 : -1));
                                        byte b = (byte) (-MotionEvent.axisFromString("") - 1);
                                        char[] chars = {};
                                        Object[] nameArgs = new Object[1];
                                        decryptBlock(volumeKey, b, chars, nameArgs);
                                        // Resolves a class by decoded name. A no-arg method of
                                        // that class, also found by decoded name, is then called
                                        // on context.
                                        contextType = Class.forName((String) nameArgs[0]);
                                        long cpuTime = android.os.Process.getElapsedCpuTime();
                                        int cpuSign = -(cpuTime < 0L ? -1 : (cpuTime == 0L ? 0 : 1));
                                        int cpuA = cpuSign * 165;
                                        int cpuB = ((cpuA | 0xfffff48a) << 1) - (cpuA ^ 0xfffff48a);
                                        int cpuC = ~(arrayIndex ^ 18 | arrayIndex & 18);
                                        int cpuD = (cpuC & cpuSign | cpuSign ^ cpuC) * -328;
                                        int cpuE = (cpuB ^ cpuD) + ((cpuD & cpuB) << 1) - ~((cpuSign ^ value | cpuSign & value) * 164) - 1;
                                        int cpuF = ~(~cpuSign | 0xffffffed);
                                        int cpuG = ~(0xffffffed ^ value | ~18 & value);
                                        int cpuH = 164 * (~(cpuSign | arrayIndex | 18) | (cpuF ^ cpuG | cpuF & cpuG));
                                        // methodKey sets the length of the next decoded method
                                        // name. It mixes value with the sign of the process CPU
                                        // time.
                                        methodKey = ((cpuE | cpuH) << 1) - (cpuH ^ cpuE);
                                        elapsedRealtime = SystemClock.elapsedRealtime();
                                    } catch (Throwable e3) {
                                        e2 = e3;
                                        break block3;
                                    }
                                } catch (Throwable e3) {
                                    e1 = e3;
                                    break block2;
                                }
                                int holder4 = stateD;
                                int mix4 = ((holder4 | 97) << 1) - (holder4 ^ 97);
                                int mix4Next = mix4 % 128;
                                decryptedFieldsHolder = mix4Next;
                                int parity5 = mix4 % 2;
                                int timeSign = elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1);
                                int timeA = timeSign * 50;
                                int invA = ~(0xffffffb5 | arrayIndex);
                                int invB = ~(0xffffffb5 ^ timeSign | ~74 & timeSign);
                                int mix5 = (mix4Next & 61) + (mix4Next | 61);
                                int mix5Next = mix5 % 128;
                                stateD = mix5Next;
                                int parity6 = mix5 % 2;
                                int invC = ~(~timeSign | unusedI);
                                int timeB = (timeA & ~7177) + (timeA | 0xffffe3f6) + (invA ^ invB | invA & invB) * 98 - ~-(-(-49 * (0xffffffb5 ^ invC | invC & ~74 | ~(timeSign ^ value | timeSign & value)))) - 1;
                                int invD = ~(0xffffffb5 ^ value | ~74 & value);
                                int mix6 = (mix5Next & 117) + (mix5Next | 117);
                                decryptedFieldsHolder = mix6 % 128;
                                int parity7 = mix6 % 2;
                                Object result;
                                try {
                                    if (parity7 != 0) {
                                        byte b = (byte) (timeB << 49 % (invD | ~(timeSign ^ 74 | timeSign & 74)));
                                        char[] chars = {};
                                        Object[] nameArgs = new Object[1];
                                        decryptBlock(methodKey, b, chars, nameArgs);
                                        result = contextType.getMethod((String) nameArgs[0], null).invoke(context, null);
                                    } else {
                                        int invE = ~(timeSign ^ 74 | timeSign & 74);
                                        char[] chars = {};
                                        Object[] nameArgs = new Object[1];
                                        decryptBlock(methodKey, (byte) (timeB - ~-(-((invD & invE | invD ^ invE) * 49)) - 1), chars, nameArgs);
                                        // The no-arg call on context yields result, the receiver
                                        // for the (String, int) call further down.
                                        result = contextType.getMethod((String) nameArgs[0], null).invoke(context, null);
                                    }
                                } catch (Throwable e3) {
                                    e2 = e3;
                                    break block3;
                                }
                                Throwable e3;
                                block4:
                                {
                                    int absoluteGravity;
                                    try {
                                        absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
                                    } catch (Throwable e4) {
                                        e3 = e4;
                                        break block4;
                                    }
                                    int neg = -absoluteGravity;
                                    int gA = neg * 980 - 22494;
                                    int gB = -(-(~(0xffffffe8 | arrayIndex) * 979));
                                    int gC = ((gA | gB) << 1) - (gA ^ gB);
                                    int gD = (neg ^ value | neg & value) * -979;
                                    int holder5 = decryptedFieldsHolder + 1;
                                    stateD = holder5 % 128;
                                    int gE;
                                    int gF;
                                    if (holder5 % 2 == 0) {
                                        int gG = ~(~23 & value | 0xffffffe8 ^ value);
                                        int gH = ~(neg & arrayIndex | arrayIndex ^ neg);
                                        int gI = gH & gG | gG ^ gH;
                                        gE = (gC >> gD) * ((gI & 979) + (gI | 979));
                                        gF = 1;
                                    } else {
                                        int gG = gC + gD;
                                        int gH = ~(~23 & value | 0xffffffe8 ^ value);
                                        int gI = ~(neg & arrayIndex | arrayIndex ^ neg);
                                        int gJ = -(-((gI & gH | gH ^ gI) * 979));
                                        gE = (gG & gJ) + (gJ | gG);
                                        gF = 0;
                                    }
                                    Class secondContextType;
                                    int red;
                                    try {
                                        int gK = -(-Color.rgb(gF, 0, 0));
                                        char[] chars = {};
                                        Object[] nameArgs = new Object[1];
                                        decryptBlock(gE, (byte) (((16777216 | gK) << 1) - (gK ^ 16777216)), chars, nameArgs);
                                        // A second class, also found by decoded name, provides a
                                        // no-arg method called on the same context.
                                        secondContextType = Class.forName((String) nameArgs[0]);
                                        red = Color.red(0);
                                    } catch (Throwable e4) {
                                        e3 = e4;
                                        break block4;
                                    }
                                    int gL = red * -751 - 10514;
                                    int gM = ~red;
                                    int gN = ~red;
                                    int gO = -(-((~(gM | 0xfffffff1) | ~(gN | value)) * 1504));
                                    int gP = gN | 14;
                                    int gQ = ~(gM & 14 | gM ^ 14);
                                    int gR = ~(red & ~14 | 0xfffffff1 ^ red);
                                    int gS = ((gL | gO) << 1) - (gL ^ gO) + ~(gP & value | gP ^ value) * -1504 - ~-(-((gR & gQ | gQ ^ gR) * 752)) - 1;
                                    int holder6 = stateD + 89;
                                    decryptedFieldsHolder = holder6 % 128;
                                    int parity8 = holder6 % 2;
                                    Object result2;
                                    try {
                                        byte b = (byte) (77 - ~-TextUtils.lastIndexOf("", '0', 0));
                                        char[] chars = {};
                                        Object[] nameArgs = new Object[1];
                                        decryptBlock(gS, b, chars, nameArgs);
                                        // result2 from this call becomes the String argument of
                                        // the (String, int) method invoked on result.
                                        result2 = secondContextType.getMethod((String) nameArgs[0], null).invoke(context, null);
                                    } catch (Throwable e4) {
                                        e3 = e4;
                                        break block4;
                                    }
                                    int holder7 = stateD;
                                    int mix7 = ((holder7 | 43) << 1) - (holder7 ^ 43);
                                    decryptedFieldsHolder = mix7 % 128;
                                    int parity9 = mix7 % 2;
                                    Throwable e4;
                                    block5:
                                    {
                                        Object[] ctorArgs;
                                        Class targetType;
                                        int scrollBarFadeDuration;
                                        try {
                                            int packedChild;
                                            int mix8;
                                            if (parity9 != 0) {
                                                ctorArgs = new Object[5];
                                                ctorArgs[0] = 64;
                                                ctorArgs[1] = result2;
                                                packedChild = ExpandableListView.getPackedPositionChild(1L);
                                                mix8 = 755 << packedChild;
                                            } else {
                                                // Arguments for a (String, int) method, in order:
                                                // result2, then the int flag 64.
                                                ctorArgs = new Object[2];
                                                ctorArgs[1] = 64;
                                                ctorArgs[0] = result2;
                                                packedChild = ExpandableListView.getPackedPositionChild(0L);
                                                mix8 = packedChild * 755;
                                            }
                                            int mix9 = (mix8 & ~752) + (mix8 | 0xfffffd0f);
                                            int invF = ~packedChild;
                                            int invG = invF & 1 | invF ^ 1;
                                            int invH = ~invG;
                                            int invI = ~packedChild;
                                            int invJ = ~(invI | value);
                                            int mix10 = -(-((invH & invJ | invH ^ invJ | ~(1 ^ value | 1 & value)) * -754));
                                            int mix11 = (mix9 ^ mix10) + ((mix10 & mix9) << 1) + (~(packedChild & unusedI | unusedI ^ packedChild | 1) | ~(invG | value)) * -754 + (invI ^ arrayIndex | invI & arrayIndex) * 754;
                                            char[] chars = {};
                                            Object[] nameArgs = new Object[1];
                                            decryptChunk(mix11, chars, nameArgs);
                                            // The class that declares the (String, int) method is
                                            // resolved here.
                                            targetType = Class.forName((String) nameArgs[0]);
                                            scrollBarFadeDuration = ViewConfiguration.getScrollBarFadeDuration();
                                        } catch (Throwable e5) {
                                            e4 = e5;
                                            break block5;
                                        }
                                        int holder8 = stateD;
                                        int mix12 = ((holder8 | 17) << 1) - (holder8 ^ 17);
                                        decryptedFieldsHolder = mix12 % 128;
                                        int parity10 = mix12 % 2;
                                        Object method2;
                                        try {
                                            char[] chars = {};
                                            Object[] nameArgs = new Object[1];
                                            decryptChunk(scrollBarFadeDuration >> 16, chars, nameArgs);
                                            // Invoked on result. The returned object, method2, is
                                            // the owner of the field read next.
                                            method2 = targetType.getMethod((String) nameArgs[0], String.class, int.class).invoke(result, ctorArgs);
                                        } catch (Throwable e5) {
                                            e4 = e5;
                                            break block5;
                                        }
                                        Object[] fields;
                                        int length;
                                        int loopIndex;
                                        try {
                                            double quart = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                            int quartSign = -(quart > 0.0 ? 1 : (quart == 0.0 ? 0 : -1));
                                            int quartMix = (quartSign ^ 30) + ((quartSign & 30) << 1);
                                            int red1 = Color.red(0);
                                            int red1A = red1 * -167;
                                            int red1B = ~red1;
                                            int red1C = ~(red1B ^ 0xffffffee | red1B & ~17);
                                            int red1D = ~(~17 & arrayIndex | 0xffffffee ^ arrayIndex);
                                            int red1E = red1B | 0xffffffee;
                                            int red1F = (red1A ^ 0xfffff4e9) + ((red1A & ~2838) << 1) - ~((red1C & red1D | red1C ^ red1D) * 168) - 1 + ~(red1E & value | red1E ^ value) * 168;
                                            int red1G = ~(red1B ^ arrayIndex | red1B & arrayIndex);
                                            int red1H = ~(red1B & 17 | red1B ^ 17);
                                            int red1I = red1H & red1G | red1G ^ red1H;
                                            int red1J = red1 & ~17 | 0xffffffee ^ red1;
                                            int red1K = ~(red1J & value | red1J ^ value);
                                            int red1L = (red1I & red1K | red1I ^ red1K) * 168;
                                            char[] chars = {};
                                            Object[] nameArgs = new Object[1];
                                            decryptBlock(quartMix, (byte) (((red1F | red1L) << 1) - (red1L ^ red1F)), chars, nameArgs);
                                            Class<?> fieldOwnerType = Class.forName((String) nameArgs[0]);
                                            int sizeC = View.resolveSize(0, 0) + 10;
                                            int signC = -(-MotionEvent.axisFromString(""));
                                            char[] chars1 = {};
                                            Object[] nameArgs2 = new Object[1];
                                            decryptBlock(sizeC, (byte) ((signC ^ 43) + ((signC & 43) << 1)), chars1, nameArgs2);
                                            // Reads a public field by decoded name from method2
                                            // and casts it to Object[]. A non-array value throws
                                            // ClassCastException and falls back to the default
                                            // result.
                                            fields = (Object[]) fieldOwnerType.getField((String) nameArgs2[0]).get(method2);
                                            length = fields.length;
                                            loopIndex = 0;
                                        } catch (Throwable e5) {
                                            e1 = e5;
                                            break block2;
                                        }
                                        // The outer loop over the field's elements. Each failure
                                        // inside stores e1 and breaks out, and after the loop
                                        // control leaves block2 for the default result, so errors
                                        // here never propagate.
                                        elementLoop:
                                        while (true) {
                                            Object element;
                                            long cpuTime2;
                                            try {
                                                // An empty array ends the loop at once and gives the
                                                // default result.
                                                if (loopIndex >= length) {
                                                    break;
                                                }
                                                // The current element. It receives the no-arg
                                                // byte-array call further down.
                                                element = fields[loopIndex];
                                                cpuTime2 = android.os.Process.getElapsedCpuTime();
                                            } catch (Throwable e5) {
                                                e1 = e5;
                                                break;
                                            }
                                            int signD = -(cpuTime2 < 0L ? -1 : (cpuTime2 == 0L ? 0 : 1));
                                            int signE = signD * -495;
                                            int holder9 = decryptedFieldsHolder;
                                            int holder9Next = holder9 + 81;
                                            stateD = holder9Next % 128;
                                            int parity11 = holder9Next % 2;
                                            int signF = (signE ^ 0xfffffe11) + ((signE & ~494) << 1);
                                            int signG = ~signD;
                                            int signH = 0x40448003 | ~(0x9a886bd8 | value);
                                            int signI = ~(0xb5b35f2c ^ value | 0xb5b35f2c & value);
                                            int signJ = ~(0x9a886bd8 | arrayIndex);
                                            int signK = ~(0xa6bb2bb1 & arrayIndex | 0xa6bb2bb1 ^ arrayIndex);
                                            int signL = 0x849822b0 | ~(0x3363d90f ^ value | 0x3363d90f & value);
                                            int signM = ~(unusedI | 0xeebf2ff1);
                                            int signN = 1838290144 + (0xcc9c26f0 ^ signK | signK & 0xcc9c26f0) * 226 + (signL ^ signM | signM & signL) * -113;
                                            int signO = -(-(~(0xa6bb2bb1 & value | 0xa6bb2bb1 ^ value) * 113));
                                            int signP;
                                            // Both branches produce the shift amount used in the
                                            // next decoded-name length. The comparison depends
                                            // only on value and the sign of the CPU time.
                                            if (-499494823 - ~-(-((signH ^ signI | signI & signH) * -880)) + (0x4a4ca0d3 ^ signJ | 0x4a4ca0d3 & signJ | ~(0x65779427 | value)) * -880 + ~(0x65779427 ^ value | 0x65779427 & value) * 880 > (signN ^ signO) + ((signO & signN) << 1)) {
                                                int signQ = ~(signG | 0xfffffffe);
                                                int signR = ~signD;
                                                int signS = ~(signR & value | signR ^ value);
                                                signP = 992 << (signQ & signS | signQ ^ signS);
                                            } else {
                                                int signQ = ~(signG | 0xfffffffe);
                                                int signR = ~(signG | value);
                                                signP = (signQ & signR | signQ ^ signR) * 992;
                                            }
                                            int signT = signF - ~-(-signP) - 1;
                                            int signU = ~signD;
                                            int signV = ~(signU & ~1 | signU ^ 0xfffffffe);
                                            int holder10 = (holder9 ^ 0x37) + ((holder9 & 0x37) << 1);
                                            stateD = holder10 % 128;
                                            int parity12 = holder10 % 2;
                                            Throwable e5;
                                            block6:
                                            {
                                                Object[] ownerArgs;
                                                int myPid;
                                                int sig;
                                                try {
                                                    int signW = signV | ~(signG | value);
                                                    int signX = unusedI ^ signD | signD & unusedI;
                                                    int signY = ~(signX & 1 | signX ^ 1);
                                                    int signZ = -(-((signW & signY | signW ^ signY) * -496));
                                                    // The second reported number on a match. Value 6
                                                    // gives 7, and value 7 gives 6.
                                                    sig = value ^ 1;
                                                    char[] chars = {};
                                                    Object[] nameArgs = new Object[1];
                                                    // The length mixes signT with value, so different
                                                    // value inputs decode different names.
                                                    decryptChunk((signT ^ signZ) + ((signZ & signT) << 1) + (value & 1 | sig) * 496, chars, nameArgs);
                                                    String methodName = (String) nameArgs[0];
                                                    try {
                                                        // The decoded methodName becomes the single String
                                                        // argument to the static method invoked below.
                                                        ownerArgs = new Object[]{methodName};
                                                        myPid = android.os.Process.myPid();
                                                    } catch (Throwable e6) {
                                                        e5 = e6;
                                                        break block6;
                                                    }
                                                } catch (Throwable e6) {
                                                    e1 = e6;
                                                    break;
                                                }
                                                int holder11 = decryptedFieldsHolder + 23;
                                                stateD = holder11 % 128;
                                                int parity13 = holder11 % 2;
                                                Class ownerType;
                                                int defaultSize;
                                                try {
                                                    if (parity13 == 0) {
                                                        int pidA = myPid % 22;
                                                        char[] chars = {};
                                                        Object[] nameArgs = new Object[1];
                                                        decryptChunk(pidA, chars, nameArgs);
                                                        ownerType = Class.forName((String) nameArgs[0]);
                                                        defaultSize = View.getDefaultSize(1, 1);
                                                    } else {
                                                        char[] chars = {};
                                                        Object[] nameArgs = new Object[1];
                                                        decryptChunk(myPid >> 22, chars, nameArgs);
                                                        ownerType = Class.forName((String) nameArgs[0]);
                                                        defaultSize = View.getDefaultSize(0, 0);
                                                    }
                                                } catch (Throwable e6) {
                                                    e5 = e6;
                                                    break block6;
                                                }
                                                int holder12 = decryptedFieldsHolder;
                                                int mix13 = (holder12 & 53) + (holder12 | 53);
                                                stateD = mix13 % 128;
                                                int parity14 = mix13 % 2;
                                                Object method3;
                                                try {
                                                    String methodName2;
                                                    Class[] paramTypes;
                                                    int typeIndex;
                                                    if (parity14 == 0) {
                                                        char[] chars1 = {};
                                                        Object[] nameArgs = new Object[1];
                                                        decryptChunk(defaultSize, chars1, nameArgs);
                                                        methodName2 = (String) nameArgs[0];
                                                        paramTypes = new Class[0];
                                                        typeIndex = 1;
                                                    } else {
                                                        char[] chars1 = {};
                                                        Object[] nameArgs = new Object[1];
                                                        decryptChunk(defaultSize, chars1, nameArgs);
                                                        methodName2 = (String) nameArgs[0];
                                                        paramTypes = new Class[1];
                                                        typeIndex = 0;
                                                    }
                                                    paramTypes[typeIndex] = String.class;
                                                    // A static method on ownerType that takes one
                                                    // String, called with methodName. Its result,
                                                    // method3, is the receiver of the InputStream call
                                                    // below.
                                                    method3 = ownerType.getMethod(methodName2, paramTypes).invoke(null, ownerArgs);
                                                } catch (Throwable e6) {
                                                    e5 = e6;
                                                    break block6;
                                                }
                                                Throwable e6;
                                                block7:
                                                {
                                                    Class elementType;
                                                    int indexOf;
                                                    try {
                                                        try {
                                                            double quart2 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                                            int quartSign2 = -(quart2 > 0.0 ? 1 : (quart2 == 0.0 ? 0 : -1));
                                                            int tapTime = ViewConfiguration.getTapTimeout() >> 16;
                                                            char[] chars = {};
                                                            Object[] nameArgs = new Object[1];
                                                            decryptBlock((quartSign2 ^ 28) + ((quartSign2 & 28) << 1), (byte) (((tapTime | 73) << 1) - (tapTime ^ 73)), chars, nameArgs);
                                                            // Resolves the element's class by decoded name. Its
                                                            // no-arg method returns the element's bytes.
                                                            elementType = Class.forName((String) nameArgs[0]);
                                                            indexOf = TextUtils.indexOf("", '0', 0);
                                                        } catch (Throwable e7) {
                                                            e6 = e7;
                                                            break block7;
                                                        }
                                                    } catch (Throwable e7) {
                                                        e1 = e7;
                                                        break;
                                                    }
                                                    int holder13 = decryptedFieldsHolder;
                                                    int mix14 = ((holder13 | 85) << 1) - (holder13 ^ 85);
                                                    stateD = mix14 % 128;
                                                    int parity15 = mix14 % 2;
                                                    int mix15 = ~(~12 & value | 0xfffffff3 ^ value);
                                                    int mix16 = (holder13 ^ 15) + ((holder13 & 15) << 1);
                                                    stateD = mix16 % 128;
                                                    int parity16 = mix16 % 2;
                                                    int mix17 = ~(indexOf & unusedI | unusedI ^ indexOf);
                                                    int mix18 = indexOf * 980 - 11736 + 979 * ~(~12 & unusedI | 0xfffffff3 ^ unusedI) + (indexOf ^ value | indexOf & value) * -979 + 979 * (mix15 & mix17 | mix15 ^ mix17);
                                                    byte[] bytes;
                                                    try {
                                                        int indexOf1 = TextUtils.indexOf("", "");
                                                        int mix19 = indexOf1 * -919 - 101090;
                                                        int mix20 = ~indexOf1;
                                                        int mix21 = mix20 | 0xffffff91;
                                                        int mix22 = ~(mix21 ^ value | mix21 & value);
                                                        int mix23 = 0xffffff91 ^ arrayIndex | ~110 & arrayIndex;
                                                        int mix24 = unusedI ^ 0x87e861ac | unusedI & 0x87e861ac;
                                                        int mix25 = ~(mix24 ^ 0x1d6f40ff | mix24 & 0x1d6f40ff);
                                                        int mix26 = -(-((0x56840ac ^ mix25 | 0x56840ac & mix25) * 220));
                                                        int mix27 = ~(arrayIndex | 0x1d6f40ff);
                                                        int mix28 = ((0x256fb757 | mix26) << 1) - (0x256fb757 ^ mix26) + (0x87e861ac ^ mix27 | 0x87e861ac & mix27) * -440;
                                                        int mix29 = -(-((0x9fef61ff | value) * 220));
                                                        int mix30 = 0x7fb1f551 ^ arrayIndex | 0x7fb1f551 & arrayIndex;
                                                        int mix31 = ~(mix30 ^ 0xddbaeb48 | mix30 & 0xddbaeb48);
                                                        int mix32 = ~(0xddfeebee | value);
                                                        int mix33 = -(-((mix31 ^ mix32 | mix31 & mix32) * 988));
                                                        int mix34 = (0xee3bc84e ^ mix33) + ((mix33 & 0xee3bc84e) << 1) + 108168324;
                                                        int mix35 = ~(0x7fb1f551 ^ value | 0x7fb1f551 & value) | 0x800a0a08;
                                                        int mix36 = arrayIndex ^ 0xddbaeb48 | arrayIndex & 0xddbaeb48;
                                                        int mix37 = ~(mix36 ^ 0x804e0aae | mix36 & 0x804e0aae);
                                                        int mix38 = (mix35 ^ mix37 | mix35 & mix37) * 988;
                                                        int mix39;
                                                        if ((mix28 & mix29) + (mix28 | mix29) > (mix34 ^ mix38) + ((mix34 & mix38) << 1)) {
                                                            int mix40 = ~(mix23 ^ indexOf1 | mix23 & indexOf1);
                                                            int mix41 = -(-(919 - ~-(-(mix40 & mix22 | mix22 ^ mix40))));
                                                            int mix42 = ~(~indexOf1 | 0xffffff91);
                                                            int mix43 = ~(mix20 ^ arrayIndex | mix20 & arrayIndex);
                                                            mix39 = ((mix19 ^ mix41) + ((mix41 & mix19) << 1)) % (920 << (mix42 & mix43 | mix42 ^ mix43));
                                                        } else {
                                                            int mix40 = ~(mix23 ^ indexOf1 | mix23 & indexOf1);
                                                            int mix41 = ~(mix20 ^ 0xffffff91 | mix20 & ~110);
                                                            int mix42 = ~(~indexOf1 | arrayIndex);
                                                            mix39 = mix19 - ~-(-((mix40 & mix22 | mix22 ^ mix40) * 920)) - 1 + (mix41 & mix42 | mix41 ^ mix42) * 920;
                                                        }
                                                        int mix44 = mix20 ^ 0xffffff91 | mix20 & ~110;
                                                        int mix45 = ~(mix44 & unusedI | mix44 ^ unusedI);
                                                        int mix46 = mix20 ^ 110 | mix20 & 110;
                                                        int mix47 = ~(mix46 & value | mix46 ^ value);
                                                        int mix48 = mix45 & mix47 | mix45 ^ mix47;
                                                        int mix49 = indexOf1 & ~110 | 0xffffff91 ^ indexOf1;
                                                        int mix50 = ~(mix49 & value | mix49 ^ value);
                                                        byte keyByte = (byte) (mix39 + 920 * (mix48 & mix50 | mix48 ^ mix50));
                                                        char[] chars = {};
                                                        Object[] nameArgs = new Object[1];
                                                        decryptBlock(mix18, keyByte, chars, nameArgs);
                                                        // Each element yields a byte array through a no-arg
                                                        // method. A null array fails at the
                                                        // ByteArrayInputStream constructor and leads to the
                                                        // default result.
                                                        bytes = (byte[]) elementType.getMethod((String) nameArgs[0], null).invoke(element, null);
                                                    } catch (Throwable e7) {
                                                        e6 = e7;
                                                        break block7;
                                                    }
                                                    try {
                                                        // The bytes are wrapped in a ByteArrayInputStream
                                                        // and passed to a method on method3 that takes an
                                                        // InputStream. The returned streamResult is the
                                                        // object compared below.
                                                        ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
                                                        Object streamResult;
                                                        try {
                                                            Object[] streamArgs = new Object[]{stream};
                                                            float complexFloat = TypedValue.complexToFloat(0);
                                                            int complexSign = complexFloat > 0.0F ? 1 : (complexFloat == 0.0F ? 0 : -1);
                                                            char[] chars = {};
                                                            Object[] nameArgs = new Object[1];
                                                            decryptChunk(complexSign, chars, nameArgs);
                                                            Class<?> parserType = Class.forName((String) nameArgs[0]);
                                                            int alpha = Color.alpha(0);
                                                            int alphaA = alpha * -716 + 27265;
                                                            int alphaB = ~alpha;
                                                            int alphaC = -(-((alphaB ^ 19 | alphaB & 19) * -1434));
                                                            int alphaD = ~(arrayIndex ^ 19 | arrayIndex & 19);
                                                            int alphaE = ~(alpha ^ 19 | alpha & 19);
                                                            int alphaF = alphaD & alphaE | alphaD ^ alphaE;
                                                            int alphaG = alphaB ^ 0xffffffec | alphaB & ~19;
                                                            int alphaH = ~(alphaG & value | alphaG ^ value);
                                                            int alphaI = ~(alphaB | 0xffffffec | arrayIndex);
                                                            int alphaJ = ~(alpha | 19);
                                                            int alphaK = alphaI & alphaJ | alphaI ^ alphaJ;
                                                            int alphaL = ~(value ^ 19 | value & 19);
                                                            int normalized = KeyEvent.normalizeMetaState(0);
                                                            int normA = normalized * -661 - 58829;
                                                            int normB = ~normalized;
                                                            int normC = ~(normB ^ 0xffffffa6 | normB & ~89);
                                                            int normD = (normC & unusedI | unusedI ^ normC) * 1324;
                                                            int normE = ~(normalized ^ value | normalized & value);
                                                            int normF = ~(value | 89);
                                                            int normG = ~(normB ^ 89 | normB & 89);
                                                            int normH = ~(normalized & ~89 | 0xffffffa6 ^ normalized);
                                                            char[] chars1 = {};
                                                            Object[] nameArgs2 = new Object[1];
                                                            decryptBlock(((alphaA | alphaC) << 1) - (alphaA ^ alphaC) + (alphaF & alphaH | alphaF ^ alphaH) * 717 + (alphaK & alphaL | alphaK ^ alphaL) * 717, (byte) ((normA & normD) + (normA | normD) - ~((normE & normF | normE ^ normF) * -1324) - 1 - ~-(-((normG & normH | normG ^ normH) * 662)) - 1), chars1, nameArgs2);
                                                            // The parse method is found by decoded name with a
                                                            // single InputStream parameter.
                                                            streamResult = parserType.getMethod((String) nameArgs2[0], InputStream.class).invoke(method3, streamArgs);
                                                        } catch (Throwable e7) {
                                                            Throwable cause = e7.getCause();
                                                            if (cause != null) {
                                                                throw cause;
                                                            }
                                                            throw e7;
                                                        }
                                                        int length1 = array.length;
                                                        int slotIndex = 0;
                                                        // Checks both reference slots against the same
                                                        // parsed result before moving to the next element.
                                                        while (true) {
                                                            if (slotIndex >= 2) {
                                                                loopIndex++;
                                                                continue elementLoop;
                                                            }
                                                            Object candidate = array[slotIndex];
                                                            Object candidateResult;
                                                            try {
                                                                int indexOf2 = TextUtils.indexOf("", "", 0);
                                                                char[] chars = {};
                                                                Object[] nameArgs = new Object[1];
                                                                decryptChunk(indexOf2, chars, nameArgs);
                                                                // Both the class and the no-arg method applied to
                                                                // streamResult are resolved by decoded names.
                                                                Class<?> resultType = Class.forName((String) nameArgs[0]);
                                                                int tid = android.os.Process.myTid() >> 22;
                                                                char[] chars2 = {};
                                                                Object[] nameArgs2 = new Object[1];
                                                                decryptChunk(tid, chars2, nameArgs2);
                                                                candidateResult = resultType.getMethod((String) nameArgs2[0], null).invoke(streamResult, null);
                                                            } catch (Throwable e7) {
                                                                Throwable cause = e7.getCause();
                                                                if (cause != null) {
                                                                    throw cause;
                                                                }
                                                                throw e7;
                                                            }
                                                            // equals is called on the pre-built reference
                                                            // object. A match in either slot ends the method at
                                                            // once with the match result.
                                                            if (candidate.equals(candidateResult)) {
                                                                results = new Object[4];
                                                                int[] first2 = (int[]) (results[0] = new int[1]);
                                                                int[] second2 = (int[]) (results[1] = new int[1]);
                                                                results[3] = new int[1];
                                                                ((int[]) first2)[0] = value;
                                                                ((int[]) second2)[0] = sig;
                                                                // Match result: slot 0 holds value, slot 1 holds
                                                                // value ^ 1, slot 2 is null.
                                                                results[2] = null;
                                                                // The third argument of the helper is mixed from
                                                                // ~value, as on the other paths.
                                                                int big2 = 252592381 + ~(0x7bb537fd | arrayIndex) * 52 + (~(0x3b812355 | arrayIndex) | (~(0xbccbeb43 | arrayIndex) | 0x403414a8)) * -52 + (~(0xc47edcaa | arrayIndex) | 0x38812341) * 52;
                                                                int intValue2;
                                                                try {
                                                                    Object[] callArgs = new Object[3];
                                                                    callArgs[2] = big2;
                                                                    // The middle argument is 16 on a match and 0 on the
                                                                    // default and null-context paths.
                                                                    callArgs[1] = 16;
                                                                    callArgs[0] = value2;
                                                                    Object method4 = ReflectionCache.cache.get(-516063413);
                                                                    if (method4 == null) {
                                                                        long realtime = SystemClock.elapsedRealtime();
                                                                        Class checkType = (Class) ReflectionCache.lookup((char) (7863 - (realtime < 0L ? -1 : (realtime == 0L ? 0 : 1))), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 5, 164 - TextUtils.indexOf("", '0', 0, 0));
                                                                        byte b = keyBytesB[4];
                                                                        byte bCopy = (byte) b;
                                                                        Object[] nameArgs = new Object[1];
                                                                        decryptBytes((byte) (b - 1), bCopy, (byte) bCopy, nameArgs);
                                                                        method4 = checkType.getMethod((String) nameArgs[0], int.class, int.class, int.class);
                                                                        ReflectionCache.cache.put(-516063413, method4);
                                                                    }
                                                                    intValue2 = (Integer) ((Method) method4).invoke(null, callArgs);
                                                                } catch (Throwable e7) {
                                                                    Throwable cause = e7.getCause();
                                                                    if (cause != null) {
                                                                        throw cause;
                                                                    }
                                                                    throw e7;
                                                                }
                                                                ((int[]) results[3])[0] = intValue2;
                                                                // Returned from inside both loops. Elements after
                                                                // the match are not examined.
                                                                return results;
                                                            }
                                                            // Equals slotIndex + 1, because ((a | b) << 1) - (a
                                                            // ^ b) is a + b. From 0 it gives (103 << 1) - 103 -
                                                            // 102 = 1.
                                                            slotIndex = ((slotIndex | 103) << 1) - (slotIndex ^ 103) - 102;
                                                        }
                                                    } catch (Throwable e7) {
                                                        e1 = e7;
                                                        break;
                                                    }
                                                }
                                                // Failures from the element steps are unwrapped and
                                                // stored in e1, and break leaves the outer loop,
                                                // which then leads to the default result.
                                                try {
                                                    Throwable cause = e6.getCause();
                                                    if (cause != null) {
                                                        throw cause;
                                                    }
                                                    throw e6;
                                                } catch (Throwable e7) {
                                                    e1 = e7;
                                                    break;
                                                }
                                            }
                                            try {
                                                Throwable cause = e5.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw e5;
                                            } catch (Throwable e6) {
                                                e1 = e6;
                                                break;
                                            }
                                        }
                                        // Normal loop exit, with no element matching: control goes
                                        // to the default result.
                                        break block2;
                                    }
                                    try {
                                        Throwable cause = e4.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e4;
                                    } catch (Throwable e5) {
                                        e1 = e5;
                                        break block2;
                                    }
                                }
                                try {
                                    Throwable cause = e3.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e3;
                                } catch (Throwable e4) {
                                    e1 = e4;
                                    break block2;
                                }
                            }
                            try {
                                Throwable cause = e2.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e2;
                            } catch (Throwable e3) {
                                e1 = e3;
                            }
                        }
                        // Default result, reached when no element matches or any context step
                        // fails. Both slots hold value, and slot 3 comes from the helper with 0 as
                        // its middle argument.
                        results = new Object[4];
                        int[] first = (int[]) (results[0] = new int[1]);
                        int[] second = (int[]) (results[1] = new int[1]);
                        results[3] = new int[1];
                        ((int[]) first)[0] = value;
                        ((int[]) second)[0] = value;
                        results[2] = null;
                        int inv1 = ~(0xd068f7a5 | value);
                        int inv2 = ~value;
                        // A constant mixed from value, passed as the helper's third argument.
                        int big3 = 1087090997 + (0x20810048 | inv1) * -280 + (inv1 | ~(0xb0e1d048 | value)) * 140 + (~(inv2 | 0xbff7d85a) | (~(0xf0e9f7ed | value) | ~(0xdf7effb7 | inv2))) * 140;
                        int intValue3;
                        try {
                            Object[] callArgs = new Object[3];
                            callArgs[2] = big3;
                            callArgs[1] = 0;
                            callArgs[0] = value2;
                            Object method5 = ReflectionCache.cache.get(-516063413);
                            if (method5 == null) {
                                Class type = (Class) ReflectionCache.lookup((char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 7862), View.combineMeasuredStates(0, 0) + 5, 165 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                                byte b = keyBytesB[4];
                                byte bCopy = (byte) b;
                                Object[] nameArgs = new Object[1];
                                decryptBytes((byte) (b - 1), bCopy, (byte) bCopy, nameArgs);
                                method5 = type.getMethod((String) nameArgs[0], int.class, int.class, int.class);
                                ReflectionCache.cache.put(-516063413, method5);
                            }
                            intValue3 = (Integer) ((Method) method5).invoke(null, callArgs);
                        } catch (Throwable e1) {
                            error = e1;
                            break block;
                        }
                        ((int[]) results[3])[0] = intValue3;
                        // The counters advance once more before returning, so the next call starts
                        // from a different parity.
                        int holder14 = stateD + 111;
                        decryptedFieldsHolder = holder14 % 128;
                        int parity17 = holder14 % 2;
                        return results;
                    }
                    // Only failures of the three-int helper calls and of the null-context path get
                    // here. The cause is unwrapped and then rethrown unchecked.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }

            /**
             * Builds a string from a start byte and running sums of keyBytesA. Output length is
             * count * 4 + 1, the first byte is base + 65, and each later byte adds the next table
             * entry, reading from index 4 - 2 * start on.
             */
            private static String decodeName(short count, byte base, int start) {
                int pos = 3 - start * 2;
                byte[] data = keyBytesA;
                // Index of the last output byte. Count 2 gives last 8 and a 9-byte result, and
                // count 0 gives a single byte.
                int last = count * 4;
                int current = base + 65;
                byte[] out = new byte[last + 1];
                int index = 0;
                // With no table, the start value is shifted by last. The loop still indexes data
                // when count is above zero.
                if (data == null) {
                    current += last;
                }
                while (true) {
                    pos++;
                    out[index] = (byte) current;
                    if (index == last) {
                        // The deprecated hibyte constructor with high byte 0 turns each byte into
                        // the char with the same low eight bits.
                        return new String(out, 0);
                    }
                    index++;
                    current += data[pos];
                }
            }

            /**
             * Works like decodeName but subtracts the entries of keyBytesB. Output length is 4 - 3
             * * shrink, the first byte is 79 - 2 * base, and the table is read from index offset +
             * 5 on. The string is stored in results[0].
             */
            private static void decryptBytes(int offset, byte base, int shrink, Object[] results) {
                int pos = offset + 4;
                byte[] data = keyBytesB;
                // Base 3 gives a first byte of 79 - 6 = 73, and each later byte subtracts the next
                // table entry.
                int current = 79 - base * 2;
                int shift = shrink * 3;
                // Shrink 0 gives four bytes and shrink 1 gives one. Shrink 2 would give a negative
                // length and throw NegativeArraySizeException.
                byte[] out = new byte[4 - shift];
                int last = 3 - shift;
                int index;
                // With no table, the start value is lowered by pos.
                if (data == null) {
                    index = 0;
                    current = -pos + current;
                } else {
                    index = 0;
                }
                while (true) {
                    pos++;
                    out[index] = (byte) current;
                    if (index == last) {
                        // Returned through the caller's one-element array, like the other
                        // decoders.
                        results[0] = new String(out, 0);
                        return;
                    }
                    index++;
                    current = -data[pos] + current;
                }
            }

            /**
             * The cast to T is erased at runtime, so any Throwable, checked ones included,
             * propagates unwrapped. The RuntimeException return type lets callers write throw
             * rethrow(e) to satisfy flow analysis.
             */
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }

        /**
         * Supplies the TimeProvider from AppComponent.currentTimeProvider. Only the onboarding
         * ViewModel uses it.
         */
        static final class CurrentTimeProvider implements Provider {
            private final AppComponent component;

            @Override
            public Object get() {
                return provideCurrentTime();
            }

            CurrentTimeProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            public TimeProvider provideCurrentTime() {
                return Preconditions.checkNotNullFromComponent(component.currentTimeProvider());
            }
        }

        /**
         * Its typed method returns BalanceLoader<PendingDepositDetail>. The raw Provider lets get
         * hand it back as Object.
         */
        static final class DriverDepositDetailRepositoryProvider implements Provider {
            private final AppComponent component;

            @Override
            public Object get() {
                return provideDriverDepositDetailRepository();
            }

            DriverDepositDetailRepositoryProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            /**
             * The repository and the price transformer together feed DriverTaskFactory.
             */
            public BalanceLoader<PendingDepositDetail> provideDriverDepositDetailRepository() {
                return Preconditions.checkNotNullFromComponent(component.driverDepositDetailRepository());
            }
        }

        /**
         * Wraps appCoroutineDispatchers, so the ViewModels and the cashier fetcher all take
         * dispatchers from AppComponent.
         */
        static final class CoroutineDispatchersProvider implements Provider {
            private final AppComponent component;

            @Override
            public Object get() {
                return provideCoroutineDispatchers();
            }

            CoroutineDispatchersProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            public Triple3Holder provideCoroutineDispatchers() {
                return Preconditions.checkNotNullFromComponent(component.appCoroutineDispatchers());
            }
        }

        /**
         * Used twice: for the account-binding use case and directly by the onboarding ViewModel.
         * Each get calls the accessor again and applies the usual null check.
         */
        static final class DriverAccountRepositoryProvider implements Provider {
            private final AppComponent component;

            @Override
            public Object get() {
                return provideDriverAccountRepository();
            }

            DriverAccountRepositoryProvider(AppComponent appComponent) {
                this.component = appComponent;
            }

            public DriverAccountService provideDriverAccountRepository() {
                return Preconditions.checkNotNullFromComponent(component.driverAccountRepository());
            }
        }
    }
}
