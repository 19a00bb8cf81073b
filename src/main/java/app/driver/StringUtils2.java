package app.driver;

import android.app.Application;
import android.content.res.Resources;

import java.util.IllegalFormatException;

public class StringUtils2 {
    /**
     * Returns true if the string is null or 0-length.
     *
     * @param str the string to be examined
     * @return true if str is null or zero length
     */
    public static boolean isEmpty(CharSequence str) {
        return (str == null || str.length() == 0);
    }

    /**
     * Returns {@code true} if the string is null, empty or is composed only by whitespace.
     *
     * @return {@code true} if the string is null, empty or is composed only by whitespace.
     */
    public static boolean isBlank(String str) {
        // Null counts as blank, so callers need no separate null check.
        if (str == null) return true;

        int length = str.length();
        for (int i = 0; i < length; i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static String getString2(int strResId) {
        return getString3(strResId, (Object[]) null);
    }

    /**
     * Requires an Application to be set; a missing resource returns the id as text instead of
     * throwing.
     */
    public static String getString3(int strResId, Object... objs) {
        Application context = AppContextHolder.getApplication();
        String text;
        try {
            text = format(context.getString(strResId), objs);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            text = String.valueOf(strResId);
        }

        return text;
    }

    /**
     * Formatting is skipped when there are no arguments, so a template containing "%" comes back
     * unchanged.
     */
    public static String format(String template, Object... objs) {
        if (template != null && objs != null && objs.length > 0) {
            try {
                return String.format(template, objs);
            } catch (IllegalFormatException e) {
                e.printStackTrace();
                return template;
            }
        } else {
            return template;
        }
    }
}
