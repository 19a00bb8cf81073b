package app.driver;

import android.content.Context;
import android.content.res.Resources;

/**
 * The screen edges that system bars cover, in px, for the Paladin environment's safe area: the
 * status bar at the top, the navigation bar at the bottom (0 where the system has none).
 */
public final class SafeAreaUtils {

    private SafeAreaUtils() {
    }

    public static int getSafeAreaTop(Context context) {
        return systemDimension(context, "status_bar_height");
    }

    public static int getSafeAreaBottom(Context context) {
        return systemDimension(context, "navigation_bar_height");
    }

    private static int systemDimension(Context context, String name) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
