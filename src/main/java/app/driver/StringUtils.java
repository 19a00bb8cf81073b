package app.driver;

/**
 * Null and zero length both count as empty; whitespace-only text does not.
 */
public class StringUtils {
    /**
     * Returns true if the string is null or 0-length.
     * @param str the string to be examined
     * @return true if str is null or zero length
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /** The opposite of {@link #isEmpty(CharSequence)}. */
    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }
}
