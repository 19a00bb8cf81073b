package app.driver;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.driver.module_record.mvvm.deliverycode.DeliveryCodeFragment;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.di.scope.ActivityScope;

/**
 * Component scoped to the activity. It injects the delivery code fragment.
 */
@ActivityScope
public interface DeliveryCodeFragmentComponent {
    void inject(final DeliveryCodeFragment fragment);

    /**
     * Both the ActivityModule and the AppComponent are bound before build().
     */
    interface DeliveryCodeComponentBuilder {
        DeliveryCodeComponentBuilder bindActivityModule(final ActivityModule p0);

        DeliveryCodeComponentBuilder bindAppComponent(final AppComponent p0);

        DeliveryCodeFragmentComponent build();
    }
}
