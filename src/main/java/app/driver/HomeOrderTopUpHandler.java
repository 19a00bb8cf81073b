/*
 * Kotlin one-argument callback that casts its argument to TopUpResult and passes it, with the
 * bound activity, to HomeOrderDetailActivity's static dispatch, returning the result cast to Unit.
 */
package app.driver;

import com.garterio.common_android.data.TopUpResult;
import com.garterio.driver.module_home.mvp.ui.activity.HomeOrderDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HomeOrderTopUpHandler implements Function1 {
    public final HomeOrderDetailActivity activity;

    @Override
    public final Object invoke(Object obj) {
        return (Unit) HomeOrderDetailActivity.dispatch(new Object[]{this.activity, (TopUpResult) obj}, 495795768, -495795741, (int) System.currentTimeMillis());
    }

    public HomeOrderTopUpHandler(HomeOrderDetailActivity activity) {
        this.activity = activity;
    }
}
