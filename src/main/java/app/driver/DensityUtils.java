package app.driver;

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

    /**
     * Uses scaledDensity so the user's font size setting is applied.
     */
    public static int spToPx(float sp) {
        float fontScale = Resources.getSystem().getDisplayMetrics().scaledDensity;
        return (int) (sp * fontScale + 0.5F);
    }
}
