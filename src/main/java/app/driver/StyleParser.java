/*
 * Converts layout values from models into pixels, and color strings into Android color ints.
 */
package app.driver;

import android.graphics.Color;

import androidx.annotation.NonNull;

public class StyleParser {

    /**
     * Numbers and numeric strings are read, and other types give 0. With isDp the value goes
     * through dp2px unless the string ends in "px", so "12px" stays 12. A non-numeric string
     * throws NumberFormatException.
     */
    public static float parseDimension(Object prop, boolean isDp) throws RuntimeException {
        float ret = 0;
        if (prop instanceof Number) {
            ret = isDp ? DisplayUtils.dp2px(AppContext.getContext(), ((Number) prop).floatValue()) : ((Number) prop).floatValue();
        } else if (prop instanceof String) {
            String sTmp = (String) prop;
            boolean isPX = false;
            if (sTmp.endsWith("px") || sTmp.endsWith("PX")) {
                isPX = true;
                sTmp = sTmp.substring(0, sTmp.length() - 2);
            }
            ret = Float.parseFloat(sTmp);
            if (!isPX && isDp) {
                ret = DisplayUtils.dp2px(AppContext.getContext(), ret);
            }
        }
        return ret;
    }

    public static int parseColor(String color) {
        int ret = 0;
        try {
            ret = Color.parseColor(color);
        } catch (Exception e) {

        }
        // "#11223344" is parsed as 0x11223344 and rotated to 0x44112233, so the last two digits
        // are read as alpha.
        if (color.length() == 9) {
            ret = moveAlphaToFront(ret);
        }
        return ret;
    }

    public static int moveAlphaToFront(int color) {
        return (color << 24) | (color >> 8 & 0x00FFFFFF);
    }

}
