/*
 * Declares the activity-scoped injector contract: a builder that takes an AppComponent before
 * build, and two methods that fill the dependencies of the delivery fragment and the delivery
 * settings fragment.
 */
package app.driver;

import com.ellenia.module_plus.deliveryPlusSetting.ui.DeliveryPlusSettingFragment;
import com.ellenia.module_plus.deliveryPlusWebView.ui.DeliveryPlusFragment;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.di.scope.ActivityScope;

@ActivityScope
public interface ActivityComponent {

    public interface ComponentBuilder {
        ActivityComponent build();

        ComponentBuilder setAppComponent(AppComponent appComponent);
    }

    void injectDeliveryPlusFragment(DeliveryPlusFragment deliveryPlusFragment);

    void injectDeliveryPlusSettingFragment(DeliveryPlusSettingFragment deliveryPlusSettingFragment);
}
