package app.driver;

import com.garterio.driver.module_home.mvvm.filter.OrderDistrictFilterActivity;

/**
 * Single static setter that writes a view-model factory into an OrderDistrictFilterActivity field,
 * with no null check.
 */
public final class OrderDistrictFilterActivity_MembersInjector implements InstanceInjector<OrderDistrictFilterActivity> {

    public static void setViewModelFactory(OrderDistrictFilterActivity orderDistrictFilterActivity, androidx.lifecycle.ViewModelProvider.Factory viewModelFactory) {
        orderDistrictFilterActivity.viewModelFactory = viewModelFactory;
    }
}
