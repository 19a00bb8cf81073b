/*
 * Kotlin callback that takes a PickUpFooterMapper.FooterState and forwards it with the activity to
 * HomeOrderDetailActivity.dispatch, returning dispatch's result as Unit.
 */
package app.driver;

import com.garterio.driver.module_home.mvp.ui.activity.HomeOrderDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HomeOrderDetailResultFunction implements Function1 {
    public final HomeOrderDetailActivity activity;

    @Override
    public final Object invoke(Object obj) {
        // Any other argument type fails the cast with ClassCastException before dispatch runs.
        return (Unit) HomeOrderDetailActivity.dispatch(new Object[]{this.activity, (PickUpFooterMapper.FooterState) obj}, -759889222, 759889228, (int) System.currentTimeMillis());
    }

    public HomeOrderDetailResultFunction(HomeOrderDetailActivity homeOrderDetailActivity) {
        this.activity = homeOrderDetailActivity;
    }
}
