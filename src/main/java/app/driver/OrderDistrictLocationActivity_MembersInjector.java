package app.driver;

import com.garterio.driver.module_home.mvvm.filter.OrderDistrictLocationActivity;

/**
 * Single static setter that writes a view-model factory into an OrderDistrictLocationActivity
 * field, with no null check.
 */
public final class OrderDistrictLocationActivity_MembersInjector implements InstanceInjector<OrderDistrictLocationActivity> {

    public static void setViewModelFactory(OrderDistrictLocationActivity orderDistrictLocationActivity, androidx.lifecycle.ViewModelProvider.Factory viewModelFactory) {
        orderDistrictLocationActivity.viewModelFactory = viewModelFactory;
    }
}
