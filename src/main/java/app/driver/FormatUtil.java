package app.driver;

import java.util.Locale;

/**
 * Formats messages the same way on every device locale.
 */
final class FormatUtil {

    private FormatUtil() {
    }

    static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
