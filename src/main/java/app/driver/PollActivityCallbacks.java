package app.driver;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * PollManager's hook on the app's activities: when a page comes to the front, polling whose timers
 * stalled in the background is restarted (PollManager.restartIfNeeded).
 */
public class PollActivityCallbacks implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        PollManager.getInstance().restartIfNeeded();
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
