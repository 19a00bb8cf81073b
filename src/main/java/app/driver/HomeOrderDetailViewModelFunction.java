/*
 * Kotlin callback that takes a HomeOrderDetailViewModel.AppealResult and hands it, with the
 * activity, to HomeOrderDetailActivity.dispatch, returning the result cast to Unit.
 */
package app.driver;

import com.garterio.driver.module_home.mvp.ui.activity.HomeOrderDetailActivity;
import com.garterio.driver.module_home.mvvm.viewmodel.HomeOrderDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HomeOrderDetailViewModelFunction implements Function1 {
    public final HomeOrderDetailActivity activity;

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast before dispatch runs, so a wrong type throws ClassCastException
        // here; a non-null result that is not Unit also fails its cast.
        return (Unit) HomeOrderDetailActivity.dispatch(new Object[]{this.activity, (HomeOrderDetailViewModel.AppealResult) obj}, 1371092643, -1371092618, (int) System.currentTimeMillis());
    }

    public HomeOrderDetailViewModelFunction(HomeOrderDetailActivity homeOrderDetailActivity) {
        this.activity = homeOrderDetailActivity;
    }
}
