package app.driver;

import android.content.Intent;
import android.os.Process;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Restarts the app at the main screen, as DeviceInfoHelper.restartApp does, and tells the new main
 * screen which screen asked for the restart (extra "restart_screen"). The forms differ only in name.
 */
public final class AnalyticsLogger {

    private AnalyticsLogger() {
    }

    public static void track(String screenName) {
        ARouter.getInstance().build("/main/MainActivity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .withString("restart_screen", screenName)
                .navigation();
        Process.killProcess(Process.myPid());
    }

    public static void logEvent(String screenName) {
        track(screenName);
    }

    public static void logScreen(String screenName) {
        track(screenName);
    }
}
