/*
 * Touch listener bound to one HomeOrderDetailActivity that passes the view and the event, with two
 * fixed integers and the current time cast to int, into the activity's static dispatch.
 */
package app.driver;

import android.view.MotionEvent;
import android.view.View;

import com.garterio.driver.module_home.mvp.ui.activity.HomeOrderDetailActivity;

// Forwards touch events to the activity's dispatcher
public final class HomeOrderTouchListener implements View.OnTouchListener {
    public final HomeOrderDetailActivity activity;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The result is cast to Boolean and unboxed, so dispatch must return a non-null Boolean or
        // this throws.
        return ((Boolean) HomeOrderDetailActivity.dispatch(new Object[]{this.activity, view, motionEvent}, -178498908, 178498909, (int) System.currentTimeMillis())).booleanValue();
    }

    public HomeOrderTouchListener(HomeOrderDetailActivity activity) {
        this.activity = activity;
    }
}
