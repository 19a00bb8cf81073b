package app.driver;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;

import com.gyf.immersionbar.OSUtils;
import com.gyf.immersionbar.R;

/**
 * Provides system bar information (status bar, navigation bar, action bar heights).
 *
 */
class SystemBarInfo {
    private final boolean isPortrait;
    private final float smallestWidthDp;
    private final int statusBarHeight;
    private final int navigationBarHeight;
    private final int navigationBarWidth;
    private final boolean hasNavigationBar;
    private final int actionBarHeight;

    /**
     * Construct the entity class for retrieving the bar parameters such as the status bar
     * height and navigation bar height.
     *
     * @param activity Activity
     */
    SystemBarInfo(Activity activity) {
        isPortrait =
                activity.getResources().getConfiguration().orientation
                        == Configuration.ORIENTATION_PORTRAIT;
        smallestWidthDp = measureSmallestWidthDp(activity);
        statusBarHeight = getDimensionByName(activity, "status_bar_height");
        actionBarHeight = measureActionBarHeight(activity);
        navigationBarHeight = measureNavigationBarHeight(activity);
        navigationBarWidth = measureNavigationBarWidth(activity);
        hasNavigationBar = this.navigationBarHeight > 0;
    }

    private int measureActionBarHeight(Activity activity) {
        View actionBarView = activity.getWindow().findViewById(R.id.action_bar_container);
        int height = actionBarView != null ? actionBarView.getMeasuredHeight() : 0;
        if (height == 0) {
            TypedValue typedValue = new TypedValue();
            activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true);

            height =
                    TypedValue.complexToDimensionPixelSize(
                            typedValue.data, activity.getResources().getDisplayMetrics());
        }
        return height;
    }

    private int measureNavigationBarHeight(Context context) {
        if (checkNavigationBar(((Activity) context))) {
            String key;
            if (isPortrait) {
                key = "navigation_bar_height";
            } else {
                key = "navigation_bar_height_landscape";
            }
            return getDimensionByName(context, key);
        }
        return 0;
    }

    private int measureNavigationBarWidth(Context context) {
        if (checkNavigationBar(((Activity) context))) {
            return getDimensionByName(context, "navigation_bar_width");
        }
        return 0;
    }

    /**
     * Check the navigation bar
     *
     * <p>1. No navigation bar when the settings report it forced off or minimized.
     * <p>2. Otherwise: real screen size - available size > 0 indicates a navigation bar
     *
     * @param activity Activity
     * @return boolean
     */
    private boolean checkNavigationBar(Activity activity) {
        ContentResolver resolver = activity.getContentResolver();
        if (Settings.Global.getInt(resolver, "force_fsg_nav_bar", 0) != 0) {
            return false;
        }
        if (OSUtils.isEMUI()) {
            if (OSUtils.isEMUI3_x() || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                int result =
                        Settings.System.getInt(activity.getContentResolver(), "navigationbar_is_min", 0);
                if (result != 0) {
                    return false;
                }
            } else {
                int result =
                        Settings.Global.getInt(activity.getContentResolver(), "navigationbar_is_min", 0);
                if (result != 0) {
                    return false;
                }
            }
        }

        Display display = activity.getWindowManager().getDefaultDisplay();

        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        display.getRealMetrics(realDisplayMetrics);

        int realHeight = realDisplayMetrics.heightPixels;
        int realWidth = realDisplayMetrics.widthPixels;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);

        int displayHeight = displayMetrics.heightPixels;
        int displayWidth = displayMetrics.widthPixels;

        return (realWidth - displayWidth) > 0 || (realHeight - displayHeight) > 0;
    }

    private int getDimensionByName(Context context, String name) {
        int result = 0;
        try {
            int resourceId = Resources.getSystem().getIdentifier(name, "dimen", "android");
            if (resourceId > 0) {
                int heightDpi = context.getResources().getDimensionPixelSize(resourceId);
                int heightDensityDpi = Resources.getSystem().getDimensionPixelSize(resourceId);

                if (heightDensityDpi >= heightDpi) {
                    result = heightDensityDpi;
                } else {
                    //Rescale the context value from the context density to the system density
                    float scaledSize =
                            heightDpi
                                    * Resources.getSystem().getDisplayMetrics().density
                                    / context.getResources().getDisplayMetrics().density;
                    result = (int) (scaledSize >= 0.0f ? scaledSize + 0.5f : scaledSize - 0.5f);
                }
            }
        } catch (Resources.NotFoundException e) {
        }
        return result;
    }

    private float measureSmallestWidthDp(Activity activity) {
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        Display display = activity.getWindowManager().getDefaultDisplay();
        display.getRealMetrics(realDisplayMetrics);

        float realWidth, realHeight, pxWidth, pxHeight;

        realWidth = realDisplayMetrics.widthPixels;
        realHeight = realDisplayMetrics.heightPixels;
        pxWidth = realWidth / realDisplayMetrics.density;
        pxHeight = realHeight / realDisplayMetrics.density;

        return Math.min(pxWidth, pxHeight);
    }

    /**
     * Whether the smallest screen width is at least 600dp or the screen is in portrait.
     *
     * @return the boolean
     */
    boolean isTablet() {
        return smallestWidthDp >= 600 || isPortrait;
    }

    /**
     * Get status bar height int.
     *
     * @return the int
     */
    int getStatusBarHeight() {
        return statusBarHeight;
    }

    /**
     * Gets action bar height.
     *
     * @return the action bar height
     */
    int getActionBarHeight() {
        return actionBarHeight;
    }

    /**
     * Has navigation bar boolean.
     *
     * @return the boolean
     */
    boolean hasNavigationBar() {
        return hasNavigationBar;
    }

    /**
     * Get navigation bar height int.
     *
     * @return the int
     */
    int getNavigationBarHeight() {
        return navigationBarHeight;
    }

    /**
     * Get navigation bar width int.
     *
     * @return the int
     */
    int getNavigationBarWidth() {
        return navigationBarWidth;
    }
}
