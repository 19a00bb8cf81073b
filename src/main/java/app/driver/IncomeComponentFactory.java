/*
 * Assembles the dependencies of an income fragment with Dagger, using an AppComponent for shared
 * services and a caller-supplied IncomeContract.View2. The Builder collects both inputs, and
 * build() hands them to IncomeComponentImpl, whose constructor creates every Provider once in
 * initialize(). inject() then reads those providers to set the presenter, a time provider, a price
 * transformer and a ViewModel factory on the fragment. The small nested classes adapt single
 * AppComponent accessors into Provider objects.
 */
package app.driver;

import androidx.lifecycle.ViewModel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;

import com.garterio.driver.module_personal_center.mvp.presenter.IncomeFragmentPresenter;
import com.garterio.driver.module_personal_center.mvp.ui.view.IncomeFragment;
import com.garterio.driver.module_personal_center.mvvm.viewmodel.IncomeViewModel;
import com.garterio.lib_common.base.BaseFragement_MembersInjector;
import com.garterio.lib_common.di.AppComponent;
import com.google.common.collect.ImmutableMap;

import io.reactivex.Scheduler;

import java.util.Map;

/**
 * Holds no state itself; it only creates a Builder, and each built component keeps its own
 * provider graph and scoped instances.
 */
public final class IncomeComponentFactory {
    public static IncomeComponent.Builder builder() {
        return new IncomeComponentFactory.Builder();
    }

    /**
     * Both setters must be called before build(), in any order; calling a setter again replaces
     * the earlier value.
     */
    static final class Builder implements IncomeComponent.Builder {
        private IncomeContract.View2 incomeModule;
        private AppComponent appComponent;

        private Builder() {
        }

        @Override
        public Builder incomeModule(IncomeContract.View2 module) {
            this.incomeModule = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public Builder appComponent(AppComponent component) {
            this.appComponent = Preconditions.checkNotNull(component);
            return this;
        }

        /**
         * Checks that both required inputs were set and only then creates the component, so a
         * half-configured Builder never produces an IncomeComponentImpl.
         */
        @Override
        public IncomeComponent build() {
            Preconditions.checkBuilderRequirement(this.incomeModule, IncomeContract.View2.class);
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new IncomeComponentFactory.IncomeComponentImpl(this.appComponent, this.incomeModule);
        }
    }

    /**
     * Each Provider field is assigned exactly once, in initialize(), and is read afterwards by
     * inject() and viewModelProviderMap().
     */
    static final class IncomeComponentImpl implements IncomeComponent {
        private final AppComponent appComponent;
        private final IncomeComponentFactory.IncomeComponentImpl incomeComponentImpl = this;
        private Provider<IncomeContract.View2> incomeModuleProvider;
        private Provider<EventSink> sensorTrackerHandlerProvider;
        private Provider<IncomeStatisticsApi> incomeStatisticRepositoryProvider;
        private Provider<Scheduler> mainThreadSchedulerProvider;
        private Provider<Scheduler> ioSchedulerProvider;
        private Provider<IncomeModel> incomeInteractorProvider;
        private Provider<IncomeFragmentPresenter> presenterProvider;
        private Provider<StickerDiscountRepository> stickerInfoRepositoryProvider;
        private Provider<Triple3Holder> coroutineDispatchersProvider;
        private Provider<CommonConfigStore> commonConfigProvider;
        private Provider<IncomeViewModel> incomeViewModelProvider;

        /**
         * The AppComponent is kept as a field because injectIncomeFragment reads
         * currentTimeProvider() and priceTransformer() from it directly rather than through
         * providers.
         */
        private IncomeComponentImpl(AppComponent appComponent, IncomeContract.View2 incomeModuleParam) {
            this.appComponent = appComponent;
            this.initialize(appComponent, incomeModuleParam);
        }

        /**
         * Builds a one-entry map keyed by IncomeViewModel.class; a new map is built on every call,
         * but it wraps the same provider each time.
         */
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviderMap() {
            // The raw cast is needed because the map's value type is Provider<ViewModel> and
            // the field is Provider<IncomeViewModel>.
            return ImmutableMap.of(IncomeViewModel.class, (Provider) this.incomeViewModelProvider);
        }

        /**
         * A new MapViewModelFactory is created for each fragment injection, backed by the
         * single-entry map.
         */
        private MapViewModelFactory mapViewModelFactory() {
            return new MapViewModelFactory(this.viewModelProviderMap());
        }

        /**
         * Order matters: a Provider field is passed by value when a factory is created, so each
         * dependency provider must be assigned before the presenter and ViewModel factories that
         * capture it, or those factories would hold null.
         */
        private void initialize(AppComponent appComponentParam, IncomeContract.View2 incomeModuleParam) {
            // DoubleCheck caches the first IncomeModel created, so the presenter gets one shared
            // interactor per component.
            this.incomeInteractorProvider = DoubleCheck.provider(IncomeModelProvider.create());
            // Wraps the View2 passed to the Builder so the presenter factory can take it as a
            // Provider like its other inputs.
            this.incomeModuleProvider = InstanceFactory.create(incomeModuleParam);
            this.sensorTrackerHandlerProvider = new IncomeComponentFactory.IncomeComponentImpl.SensorTrackerHandlerProvider(appComponentParam);
            this.incomeStatisticRepositoryProvider = new IncomeComponentFactory.IncomeComponentImpl.IncomeStatisticRepositoryProvider(appComponentParam);
            this.mainThreadSchedulerProvider = new IncomeComponentFactory.IncomeComponentImpl.MainThreadSchedulerProvider(appComponentParam);
            this.ioSchedulerProvider = new IncomeComponentFactory.IncomeComponentImpl.IoSchedulerProvider(appComponentParam);
            // The presenter is cached by DoubleCheck, so repeated inject() calls on one component
            // get the same presenter. The two Scheduler providers share a type and are told apart
            // only by position: main thread, then IO.
            this.presenterProvider = DoubleCheck.provider(IncomeFragmentPresenterFactory.create((Provider) this.incomeInteractorProvider, this.incomeModuleProvider, this.sensorTrackerHandlerProvider, this.incomeStatisticRepositoryProvider, this.mainThreadSchedulerProvider, this.ioSchedulerProvider));
            this.stickerInfoRepositoryProvider = new IncomeComponentFactory.IncomeComponentImpl.StickerInfoRepositoryProvider(appComponentParam);
            this.coroutineDispatchersProvider = new IncomeComponentFactory.IncomeComponentImpl.CoroutineDispatchersProvider(appComponentParam);
            this.commonConfigProvider = new IncomeComponentFactory.IncomeComponentImpl.CommonConfigProvider(appComponentParam);
            // Unlike the presenter, this provider is not wrapped in DoubleCheck. It reuses
            // sensorTrackerHandlerProvider, so presenter and ViewModel draw their EventSink from
            // the same AppComponent accessor.
            this.incomeViewModelProvider = IncomeViewModelFactory.create(this.stickerInfoRepositoryProvider, this.sensorTrackerHandlerProvider, (Provider) this.coroutineDispatchersProvider, this.commonConfigProvider);
        }

        @Override
        public void inject(IncomeFragment incomeFragment) {
            this.injectIncomeFragment(incomeFragment);
        }

        /**
         * The presenter comes from the scoped provider, while the time provider and price
         * transformer are fetched from AppComponent on each injection and passed through
         * checkNotNullFromComponent before being set.
         */
        private IncomeFragment injectIncomeFragment(IncomeFragment incomeFragment) {
            BaseFragement_MembersInjector.injectMPresenter(incomeFragment, this.presenterProvider.get());
            IncomeFragmentInjector.injectCurrentTimeProvider(incomeFragment, Preconditions.checkNotNullFromComponent(this.appComponent.currentTimeProvider()));
            IncomeFragmentInjector.injectPriceTransformer(incomeFragment, Preconditions.checkNotNullFromComponent(this.appComponent.priceTransformer()));
            // The fragment gets a factory, not a ViewModel, so the ViewModel itself is obtained
            // later through the map-backed factory.
            IncomeFragmentInjector.injectViewModelFactory(incomeFragment, this.mapViewModelFactory());
            return incomeFragment;
        }

        /**
         * Like the other nested providers below, it stores only the AppComponent and calls its
         * accessor on every get(), so nothing is cached here.
         */
        static final class CoroutineDispatchersProvider implements Provider<Triple3Holder> {
            private final AppComponent appComponent;

            CoroutineDispatchersProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Triple3Holder get() {
                return this.appCoroutineDispatchers();
            }

            /**
             * Each call returns whatever appCoroutineDispatchers() yields at that moment, after
             * checkNotNullFromComponent.
             */
            public Triple3Holder appCoroutineDispatchers() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.appCoroutineDispatchers());
            }
        }

        static final class StickerInfoRepositoryProvider implements Provider<StickerDiscountRepository> {
            private final AppComponent appComponent;

            StickerInfoRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public StickerDiscountRepository get() {
                return this.stickerInfoRepository();
            }

            public StickerDiscountRepository stickerInfoRepository() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.stickerInfoRepository());
            }
        }

        /**
         * Supplies the Scheduler passed to the presenter factory in the IO position.
         */
        static final class IoSchedulerProvider implements Provider<Scheduler> {
            private final AppComponent appComponent;

            IoSchedulerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Scheduler get() {
                return this.ioScheduler();
            }

            public Scheduler ioScheduler() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.ioScheduler());
            }
        }

        static final class SensorTrackerHandlerProvider implements Provider<EventSink> {
            private final AppComponent appComponent;

            SensorTrackerHandlerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public EventSink get() {
                return this.sensorTrackerHandler();
            }

            public EventSink sensorTrackerHandler() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.sensorTrackerHandler());
            }
        }

        /**
         * Reads androidMainThreadScheduler() and is passed in the main-thread position; swapping
         * it with IoSchedulerProvider would change which Scheduler fills each role.
         */
        static final class MainThreadSchedulerProvider implements Provider<Scheduler> {
            private final AppComponent appComponent;

            MainThreadSchedulerProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Scheduler get() {
                return this.mainThreadScheduler();
            }

            public Scheduler mainThreadScheduler() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.androidMainThreadScheduler());
            }
        }

        /**
         * Adapts the AppComponent accessor named commonConfigProvider() into a Provider of
         * CommonConfigStore for the ViewModel factory.
         */
        static final class CommonConfigProvider implements Provider<CommonConfigStore> {
            private final AppComponent appComponent;

            CommonConfigProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public CommonConfigStore get() {
                return this.commonConfig();
            }

            public CommonConfigStore commonConfig() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.commonConfigProvider());
            }
        }

        /**
         * Supplies the statistics repository to the presenter only; the ViewModel does not use it.
         */
        static final class IncomeStatisticRepositoryProvider implements Provider<IncomeStatisticsApi> {
            private final AppComponent appComponent;

            IncomeStatisticRepositoryProvider(AppComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public IncomeStatisticsApi get() {
                return this.incomeStatisticRepository();
            }

            public IncomeStatisticsApi incomeStatisticRepository() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.incomeStatisticRepository());
            }
        }
    }
}
