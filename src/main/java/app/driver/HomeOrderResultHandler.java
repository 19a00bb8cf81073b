/*
 * Kotlin one-argument callback that casts its argument to SnackBarData and hands it, with the
 * bound activity, to HomeOrderDetailActivity's static dispatch; any other non-null argument type
 * throws ClassCastException.
 */
package app.driver;

import com.garterio.driver.module_home.mvp.ui.activity.HomeOrderDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HomeOrderResultHandler implements Function1 {
    public final HomeOrderDetailActivity activity;

    @Override
    public final Object invoke(Object obj) {
        return (Unit) HomeOrderDetailActivity.dispatch(new Object[]{this.activity, (SnackBarData) obj}, 1370428128, -1370428126, (int) System.currentTimeMillis());
    }

    public HomeOrderResultHandler(HomeOrderDetailActivity activity) {
        this.activity = activity;
    }
}
