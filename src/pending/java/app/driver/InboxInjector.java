package app.driver;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.driver.module_home.mvvm.inbox.InboxActivity;
import com.garterio.driver.module_home.mvvm.inbox.news.NewsFragment;
import com.garterio.driver.module_home.mvvm.inbox.notifications.NotificationsFragment;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.di.scope.ActivityScope;

/**
 * The activity and both of its fragments can be injected from one component. Injecting them from
 * the same instance lets them share scoped objects.
 */
@ActivityScope
public interface InboxInjector {

    void inject(InboxActivity ins);
    void inject(NotificationsFragment ins);
    void inject(NewsFragment ins);

    /**
     * Both the app component and the activity module are required before build().
     */
    interface Builder {
        InboxInjector.Builder appComponent(AppComponent appComponent);
        InboxInjector.Builder activityModule(ActivityModule module);
        InboxInjector build();
    }
}
