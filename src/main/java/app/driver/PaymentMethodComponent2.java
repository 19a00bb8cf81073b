package app.driver;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.driver.module_personal_center.mvvm.view.PaymentMethodActivity;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.di.scope.ActivityScope;

/**
 * Activity-scoped graph for the payment method screen; builder setter order does not matter.
 */
@ActivityScope
public interface PaymentMethodComponent2 {
    interface Builder {
        Builder setActivityModule(ActivityModule activityModule);

        Builder setAppComponent(AppComponent appComponent);

        PaymentMethodComponent2 build();
    }

    /**
     * Injects the activity's fields before first use.
     */
    void inject(PaymentMethodActivity paymentMethodActivity);

}
