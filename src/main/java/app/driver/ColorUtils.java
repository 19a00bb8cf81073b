/*
 * Turns a "#" hex string into a color int, forcing a 7-character "#RRGGBB" value opaque; empty,
 * null or other lengths give white.
 */
package app.driver;

import android.graphics.Color;
import android.text.TextUtils;

public class ColorUtils {

    public static int parseColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return Color.WHITE;
        }
        if (color.startsWith("#") && color.length() == 9) {
            return Color.parseColor(color);
        }
        if (color.startsWith("#") && color.length() == 7) {
            return Color.parseColor("#FF" + color.substring(1));
        }
        return Color.WHITE;
    }

}
