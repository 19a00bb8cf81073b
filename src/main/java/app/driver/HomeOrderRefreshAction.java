/*
 * Kotlin no-argument callback that calls HomeOrderDetailActivity's static dispatch with only the
 * bound activity, two fixed integers and the current time cast to int, and returns the result as
 * Unit.
 */
package app.driver;

import com.garterio.driver.module_home.mvp.ui.activity.HomeOrderDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HomeOrderRefreshAction implements Function0 {
    public final HomeOrderDetailActivity activity;

    @Override
    public final Object invoke() {
        return (Unit) HomeOrderDetailActivity.dispatch(new Object[]{this.activity}, 1781155184, -1781155167, (int) System.currentTimeMillis());
    }

    public HomeOrderRefreshAction(HomeOrderDetailActivity activity) {
        this.activity = activity;
    }
}
