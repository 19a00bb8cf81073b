package app.driver;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

import com.garterio.driver.module_task.mvp.ui.TaskWebListFragment;

/**
 * Assigns fields on the fragment directly. The fields must stay non-private and keep these names.
 */
public final class TaskWebListFragmentMembersInjector implements MembersInjector<TaskWebListFragment> {
    public static void injectAppLogger(TaskWebListFragment instance, AppLogger appLogger) {
        instance.appLogger = appLogger;
    }

    public static void injectLocationTempStoreRepository(TaskWebListFragment instance, LocationStore locationTempStoreRepository) {
        instance.locationTempStoreRepository = locationTempStoreRepository;
    }

    /**
     * The type is AnalyticsTracker, even though the field is named driverAccountRepository.
     */
    public static void injectDriverAccountRepository(TaskWebListFragment instance, AnalyticsTracker driverAccountRepository) {
        instance.driverAccountRepository = driverAccountRepository;
    }

    /**
     * Must be set before the fragment builds its view models, or there is no factory to create
     * them.
     */
    public static void injectViewModelFactory(TaskWebListFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectSensorTrackHandler(TaskWebListFragment instance, EventTracker sensorTrackHandler) {
        instance.sensorTrackHandler = sensorTrackHandler;
    }

    /**
     * Each fragment receives its own WebContext instance from the component.
     */
    public static void injectWebViewTrackHandler(TaskWebListFragment instance, WebContext webViewTrackHandler) {
        instance.webViewTrackHandler = webViewTrackHandler;
    }
}
