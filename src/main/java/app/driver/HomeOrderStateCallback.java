/*
 * Kotlin one-argument callback that casts its argument to
 * HomeOrderDetailViewModel.OrderStatusResult and passes it, with the bound activity, to
 * HomeOrderDetailActivity's static dispatch, along with two fixed integers and the low 32 bits of
 * the current time.
 */
package app.driver;

import com.garterio.driver.module_home.mvp.ui.activity.HomeOrderDetailActivity;
import com.garterio.driver.module_home.mvvm.viewmodel.HomeOrderDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HomeOrderStateCallback implements Function1 {
    public final HomeOrderDetailActivity activity;

    @Override
    public final Object invoke(Object obj) {
        return (Unit) HomeOrderDetailActivity.dispatch(new Object[]{this.activity, (HomeOrderDetailViewModel.OrderStatusResult) obj}, 1308912887, -1308912887, (int) System.currentTimeMillis());
    }

    public HomeOrderStateCallback(HomeOrderDetailActivity activity) {
        this.activity = activity;
    }
}
