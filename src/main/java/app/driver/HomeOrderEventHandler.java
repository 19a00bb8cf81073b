/*
 * Kotlin one-argument callback that casts its argument to LocationDialogResult and passes it, with
 * the bound activity, to HomeOrderDetailActivity's static dispatch, along with two fixed integers
 * and the current time cast to int.
 */
package app.driver;

import com.garterio.driver.module_home.mvp.ui.activity.HomeOrderDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HomeOrderEventHandler implements Function1 {
    public final HomeOrderDetailActivity activity;

    @Override
    public final Object invoke(Object obj) {
        return (Unit) HomeOrderDetailActivity.dispatch(new Object[]{this.activity, (LocationDialogResult) obj}, 676598282, -676598279, (int) System.currentTimeMillis());
    }

    public HomeOrderEventHandler(HomeOrderDetailActivity activity) {
        this.activity = activity;
    }
}
