/*
 * Writes six dependencies into fields of a TaskWebListFragment. injectMembers takes one value from
 * each stored provider and hands it to the matching static setter.
 * WebTaskComponent.injectFragmentMembers calls those setters directly with values from its own
 * graph and does not go through this class's providers.
 */
package app.driver;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

import com.garterio.driver.module_task.mvp.ui.TaskWebListFragment;

public final class TaskWebListFragmentMembersInjector implements MembersInjector<TaskWebListFragment> {
    /**
     * Each provider is held, not its value, so every injectMembers call asks for fresh values
     * rather than reusing earlier ones.
     */
    private final javax.inject.Provider<DriverLogger> appLoggerProvider;
    private final javax.inject.Provider<LocationStore> locationTempStoreRepositoryProvider;
    private final javax.inject.Provider<DriverAccountService> driverAccountRepositoryProvider;
    private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    private final javax.inject.Provider<EventSink> sensorTrackHandlerProvider;
    private final javax.inject.Provider<WebViewTracker> webViewTrackHandlerProvider;

    public TaskWebListFragmentMembersInjector(javax.inject.Provider<DriverLogger> appLoggerProvider,
            javax.inject.Provider<LocationStore> locationTempStoreRepositoryProvider,
            javax.inject.Provider<DriverAccountService> driverAccountRepositoryProvider,
            javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            javax.inject.Provider<EventSink> sensorTrackHandlerProvider,
            javax.inject.Provider<WebViewTracker> webViewTrackHandlerProvider) {
        this.appLoggerProvider = appLoggerProvider;
        this.locationTempStoreRepositoryProvider = locationTempStoreRepositoryProvider;
        this.driverAccountRepositoryProvider = driverAccountRepositoryProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.sensorTrackHandlerProvider = sensorTrackHandlerProvider;
        this.webViewTrackHandlerProvider = webViewTrackHandlerProvider;
    }

    /**
     * Each provider's get() is called exactly once per call, in the same order as the setters
     * below. If a provider throws, the fields after it are left unset.
     */
    @Override
    public void injectMembers(TaskWebListFragment instance) {
        injectAppLogger(instance, appLoggerProvider.get());
        injectLocationTempStoreRepository(instance, locationTempStoreRepositoryProvider.get());
        injectDriverAccountRepository(instance, driverAccountRepositoryProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectSensorTrackHandler(instance, sensorTrackHandlerProvider.get());
        injectWebViewTrackHandler(instance, webViewTrackHandlerProvider.get());
    }

    /**
     * The value is written straight into the fragment's field with no check, so a null argument is
     * stored as null.
     */
    public static void injectAppLogger(TaskWebListFragment instance, DriverLogger appLogger) {
        instance.appLogger = appLogger;
    }

    public static void injectLocationTempStoreRepository(TaskWebListFragment instance, LocationStore locationTempStoreRepository) {
        instance.locationTempStoreRepository = locationTempStoreRepository;
    }

    public static void injectDriverAccountRepository(TaskWebListFragment instance, DriverAccountService driverAccountRepository) {
        instance.driverAccountRepository = driverAccountRepository;
    }

    /**
     * WebTaskComponent passes a MapViewModelFactory built fresh for each injection, so each
     * fragment gets its own factory object.
     */
    public static void injectViewModelFactory(TaskWebListFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectSensorTrackHandler(TaskWebListFragment instance, EventSink sensorTrackHandler) {
        instance.sensorTrackHandler = sensorTrackHandler;
    }

    /**
     * WebTaskComponent passes a newly built WebViewTracker here, each wrapping its own new
     * WebViewMonitor.
     */
    public static void injectWebViewTrackHandler(TaskWebListFragment instance, WebViewTracker webViewTrackHandler) {
        instance.webViewTrackHandler = webViewTrackHandler;
    }
}
