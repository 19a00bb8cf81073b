/*
 * Builds the injector for a SettingListFragment from a single AppComponent. The Builder requires
 * that component, and SettingListComponentImpl wraps five of its getters in pass-through providers
 * and feeds them to SettingListViewModelProvider. On each inject it builds a MapViewModelFactory
 * keyed by SettingListFragmentViewModel.class and hands it, together with the login repository, to
 * the fragment. No provider here is wrapped in DoubleCheck, so each get goes back to the
 * AppComponent.
 */
package app.driver;

import dagger.internal.Preconditions;
import androidx.lifecycle.ViewModel;

import com.garterio.driver.module_personal_center.mvvm.view.SettingListFragment;
import com.garterio.driver.module_personal_center.mvvm.viewmodel.SettingListFragmentViewModel;
import com.garterio.lib_common.di.AppComponent;
import com.google.common.collect.ImmutableMap;

import java.util.Map;
import javax.inject.Provider;

/**
 * Static entry point only; components are obtained through builder.
 */
public final class SettingListFragmentComponent {
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            // A null argument throws NullPointerException immediately; calling the setter twice
            // keeps the last value.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Throws IllegalStateException when appComponent was never set; each call returns a new
         * component typed as the SettingListComponent interface.
         */
        public SettingListComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new SettingListComponentImpl(appComponent);
        }
    }

    static final class SettingListComponentImpl implements SettingListComponent {
        /**
         * Kept so injectFragment can read the login repository at injection time.
         */
        private final AppComponent appComponent;

        private final SettingListComponentImpl settingListComponentImpl = this;

        private Provider<DriverLogger> logAppLoggerProvider;
        private Provider<EventSink> sensorTrackerProvider;
        private Provider<DeliveryModeRepository> deliveryPlusRepositoryProvider;
        private Provider<LocationSettingsController> logoutHandlerProvider;
        private Provider<Triple3Holder> coroutineDispatchersProvider;

        private Provider<SettingListFragmentViewModel> settingListViewModelProvider;

        private SettingListComponentImpl(AppComponent appComponentParam) {
            this.appComponent = appComponentParam;
            // 调用 initialize
            initialize(appComponentParam);
        }

        /**
         * The five pass-through providers have to be assigned before
         * SettingListViewModelProvider.create runs, because create receives their current field
         * values, and a null would be passed otherwise.
         */
        private void initialize(AppComponent appComponent) {
            this.logAppLoggerProvider = new LogAppLoggerProvider(appComponent);
            this.sensorTrackerProvider = new SensorTrackerProvider(appComponent);
            this.deliveryPlusRepositoryProvider = new DeliveryPlusRepositoryProvider(appComponent);
            this.logoutHandlerProvider = new LogoutHandlerProvider(appComponent);
            this.coroutineDispatchersProvider = new CoroutineDispatchersProvider(appComponent);
            this.settingListViewModelProvider = SettingListViewModelProvider.create(
                    logAppLoggerProvider, sensorTrackerProvider, deliveryPlusRepositoryProvider,
                    logoutHandlerProvider, coroutineDispatchersProvider);
        }

        /**
         * A single-entry immutable map from the view model class to its provider; the raw cast
         * lets the typed provider sit under Provider<ViewModel>.
         */
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> createKeyedProviderMap() {
            return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(
                    SettingListFragmentViewModel.class, (Provider) settingListViewModelProvider);
        }

        /**
         * Creates a new factory and map on each call, so each inject hands the fragment its own
         * factory instance.
         */
        private MapViewModelFactory createMapViewModelFactory() {
            return new MapViewModelFactory(createKeyedProviderMap());
        }

        @Override
        public void inject(SettingListFragment fragment) {
            injectFragment(fragment);
        }

        /**
         * Sets the view model factory first and the login repository second; if the repository
         * getter returns null, checkNotNullFromComponent throws after the factory field is already
         * set.
         */
        private SettingListFragment injectFragment(SettingListFragment instance) {

            SettingListFragmentMembersInjector.injectViewModelFactory(instance, createMapViewModelFactory());

            SettingListFragmentMembersInjector.injectLoginRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.loginRepository()));
            return instance;
        }

    }

    // 这些 Provider 只需要拥有接收 appComponent 的构造函数

    static final class LogAppLoggerProvider implements Provider {
        /**
         * Each provider below holds the app component and, on get, returns one getter's result
         * with a null check and no caching.
         */
        private final AppComponent appComponent;
        LogAppLoggerProvider(AppComponent appComponent) { this.appComponent = appComponent; }
        @Override
        public Object get() { return appLogger(); }
        public DriverLogger appLogger() { return Preconditions.checkNotNullFromComponent(appComponent.appLogger()); }
    }

    static final class SensorTrackerProvider implements Provider {
        private final AppComponent appComponent;
        SensorTrackerProvider(AppComponent appComponent) { this.appComponent = appComponent; }
        @Override
        public Object get() { return sensorTrackerHandler(); }
        public EventSink sensorTrackerHandler() { return Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()); }
    }

    static final class DeliveryPlusRepositoryProvider implements Provider {
        private final AppComponent appComponent;
        DeliveryPlusRepositoryProvider(AppComponent appComponent) { this.appComponent = appComponent; }
        @Override
        public Object get() { return deliveryPlusRepository(); }
        public DeliveryModeRepository deliveryPlusRepository() { return Preconditions.checkNotNullFromComponent(appComponent.deliveryPlusRepository()); }
    }

    static final class LogoutHandlerProvider implements Provider {
        private final AppComponent appComponent;
        LogoutHandlerProvider(AppComponent appComponent) { this.appComponent = appComponent; }
        @Override
        public Object get() { return logoutHandler(); }
        /**
         * Supplies the value that SettingListViewModelProvider.create receives in its fourth
         * position.
         */
        public LocationSettingsController logoutHandler() { return Preconditions.checkNotNullFromComponent(appComponent.logoutHandler()); }
    }

    static final class CoroutineDispatchersProvider implements Provider {
        private final AppComponent appComponent;
        CoroutineDispatchersProvider(AppComponent appComponent) { this.appComponent = appComponent; }

        @Override
        public Object get() { return appCoroutineDispatchers(); }
        /**
         * Supplies the last argument to SettingListViewModelProvider.create; a null from the
         * component throws NullPointerException.
         */
        public Triple3Holder appCoroutineDispatchers() { return Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers()); }
    }
}
