/*
 * Declares an activity-scoped injector for the home main fragment, obtained through a nested
 * builder.
 */
package app.driver;

import com.garterio.driver.module_home.HomeMainFragment;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.di.scope.ActivityScope;

@ActivityScope
public interface HomeMainFragmentInjector {

    void inject(HomeMainFragment activity);

    /**
     * Setters return the builder itself so the view and app component calls can be chained before
     * build.
     */
    interface Builder {
        HomeMainFragmentInjector.Builder view(HomeContract.View2 view2);
        HomeMainFragmentInjector.Builder appComponent(AppComponent appComponent);
        HomeMainFragmentInjector build();
    }

}
