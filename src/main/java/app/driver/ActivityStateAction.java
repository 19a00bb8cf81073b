/*
 * Zero-argument Kotlin callback that, when invoked, passes the captured MainActivity and
 * ViewAction to MainActivity.dispatchCall and returns the result cast to Unit.
 */
package app.driver;

import com.garterio.driver.main.viewmodel.MainActivityViewModel;
import com.garterio.driver.splash.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityStateAction implements Function0 {

    public final MainActivity activity;
    /**
     * Fixed when the object is built, so every invocation dispatches this same action, however
     * often it is called.
     */
    public final MainActivityViewModel.ViewState.ViewAction state;

    public ActivityStateAction(MainActivity mainActivity, MainActivityViewModel.ViewState.ViewAction viewAction) {
        this.activity = mainActivity;
        this.state = viewAction;
    }

    @Override
    public final Object invoke() {
        return (Unit) MainActivity.dispatchCall(new Object[]{activity, state}, 1173492153, -1173492130, (int) System.currentTimeMillis());
    }
}
