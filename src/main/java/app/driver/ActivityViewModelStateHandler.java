/*
 * Kotlin one-argument callback that forwards each MainActivityViewModel.ViewState, along with the
 * captured MainActivity, to MainActivity.dispatchCall.
 */
package app.driver;

import com.garterio.driver.main.viewmodel.MainActivityViewModel;
import com.garterio.driver.splash.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActivityViewModelStateHandler implements Function1 {

    public final MainActivity activity;

    public ActivityViewModelStateHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a ViewState and the dispatch result a Unit, or null, otherwise one
        // of the two casts throws.
        return (Unit) MainActivity.dispatchCall(new Object[]{activity, (MainActivityViewModel.ViewState) obj}, -1146704863, 1146704901, (int) System.currentTimeMillis());
    }
}
