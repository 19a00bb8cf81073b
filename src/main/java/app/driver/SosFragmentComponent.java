/*
 * Activity-scoped contract for injecting a SosFragment. Its builder interface is implemented by
 * SosComponent.SosComponentBuilder.
 */
package app.driver;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.driver.module_record.mvvm.ridehailingemergency.SosFragment;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.di.scope.ActivityScope;

@ActivityScope
public interface SosFragmentComponent {
    void inject(final SosFragment instance);

    public interface SosFragmentComponentBuilder {
        SosFragmentComponentBuilder bindAppComponent(final AppComponent p0);

        SosFragmentComponent build();

        /**
         * SosComponent's builder passes this module through a null check but keeps no reference to
         * it; only the AppComponent is stored.
         */
        SosFragmentComponentBuilder bindActivityModule(final ActivityModule p0);
    }
}
