/*
 * Activity-scoped Dagger component interface that injects dependencies into TaskWebListFragment
 * and WebTaskDetailActivity.
 */
package app.driver;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.driver.module_task.mvp.ui.TaskWebListFragment;
import com.garterio.driver.module_task.mvp.ui.WebTaskDetailActivity;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.di.scope.ActivityScope;

@ActivityScope
public interface MainComponent {
    void injectTaskWebListFragment(TaskWebListFragment targetFragment);

    void injectWebTaskDetailActivity(WebTaskDetailActivity targetActivity);

    /**
     * Takes an AppComponent and an ActivityModule, each setter returning the builder for chaining,
     * before build creates the component.
     */
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder activityModule(ActivityModule activityModule);

        MainComponent build();
    }
}
