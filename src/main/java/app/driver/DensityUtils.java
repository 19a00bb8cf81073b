package app.driver;

import android.content.Context;
import android.content.res.Resources;

public final class DensityUtils {
    /**
     * Adding 0.5 before truncating rounds to nearest, e.g. 10dp at density 2.625 gives 26.75 and
     * returns 27.
     */
    public static int dpToPx(float dp) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5F);
    }

    /** The same rounding, at the density of the given context's display. */
    public static int dpToPx(int dp, Context context) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5F);
    }

    /** The same, with the context first (EmptyViewManager's form). */
    public static int dpToPx(Context context, int dp) {
        return dpToPx(dp, context);
    }

    /** Width of the context's display in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Uses scaledDensity so the user's font size setting is applied.
     */
    public static int spToPx(float sp) {
        float fontScale = Resources.getSystem().getDisplayMetrics().scaledDensity;
        return (int) (sp * fontScale + 0.5F);
    }
}
