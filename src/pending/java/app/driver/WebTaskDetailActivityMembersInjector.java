package app.driver;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

import com.garterio.driver.module_task.mvp.ui.WebTaskDetailActivity;

/**
 * Sets only the fields declared on this activity. Parent class fields are set by separate
 * injectors.
 */
public final class WebTaskDetailActivityMembersInjector implements MembersInjector<WebTaskDetailActivity> {
    /**
     * The factory resolves only WebTaskDetailViewModel.
     */
    public static void setViewModelFactory(WebTaskDetailActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void setDriverAccountRepository(WebTaskDetailActivity instance, AnalyticsTracker driverAccountRepository) {
        instance.driverAccountRepository = driverAccountRepository;
    }

    public static void setAppLogger(WebTaskDetailActivity instance, AppLogger appLogger) {
        instance.appLogger = appLogger;
    }
}
