/*
 * Declares one activity-scoped injector covering the inbox screen and its news and notifications
 * tabs, reached through the static builder method and its nested builder.
 */
package app.driver;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.driver.module_home.mvvm.inbox.InboxActivity;
import com.garterio.driver.module_home.mvvm.inbox.news.NewsFragment;
import com.garterio.driver.module_home.mvvm.inbox.notifications.NotificationsFragment;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.di.scope.ActivityScope;

@ActivityScope
public interface InboxInjector {

    /**
     * Overloads pick the target by argument type; each fills the given instance's dependencies.
     */
    void inject(InboxActivity ins);
    void inject(NotificationsFragment ins);
    void inject(NewsFragment ins);

    /** The component the inbox screen and its tabs are injected from (NewsFragment asks here). */
    static InboxBuilder builder() {
        // Delegates to InboxComponent, which supplies the InboxBuilder implementation.
        return InboxComponent.builder();
    }

    interface InboxBuilder {
        InboxInjector.InboxBuilder appComponent(AppComponent appComponent);
        InboxInjector.InboxBuilder activityModule(ActivityModule module);
        InboxInjector build();
    }
}
