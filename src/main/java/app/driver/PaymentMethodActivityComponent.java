package app.driver;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.driver.module_personal_center.mvvm.view.PaymentMethodActivity;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.di.scope.ActivityScope;

/**
 * Activity-scoped graph for the payment method screen; builder setter order does not matter.
 */
@ActivityScope
public interface PaymentMethodActivityComponent {
    interface Builder {
        Builder setActivityModule(ActivityModule activityModule);

        Builder setAppComponent(AppComponent appComponent);

        PaymentMethodActivityComponent build();
    }

    /**
     * Injects the activity's fields before first use.
     */
    void inject(PaymentMethodActivity paymentMethodActivity);

}
