package app.driver;

import android.app.Activity;
import android.graphics.Color;

/**
 * Colours the status bar of a screen.
 */
public final class StatusBarUtil {

    private StatusBarUtil() {
    }

    /** The colour is a "#RRGGBB" or "#AARRGGBB" string. */
    public static void setStatusBarColor(Activity activity, String color) {
        activity.getWindow().setStatusBarColor(Color.parseColor(color));
    }
}
