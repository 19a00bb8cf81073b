package app.driver;

import java.util.Collection;
import java.util.Map;

/**
 * Null and emptiness checks of the map widgets and presenters.
 */
public final class StyleIdValidator {

    private StyleIdValidator() {
    }

    public static boolean isNull(Object value) {
        return value == null;
    }

    public static boolean isNotNull(Object value) {
        return value != null;
    }

    /** Not null, and for text, collections and maps also not empty. */
    public static boolean isNotEmpty(Object value) {
        if (value instanceof CharSequence) {
            return ((CharSequence) value).length() > 0;
        }
        if (value instanceof Collection) {
            return !((Collection<?>) value).isEmpty();
        }
        if (value instanceof Map) {
            return !((Map<?, ?>) value).isEmpty();
        }
        return value != null;
    }

    /** Text that holds something: not null and not empty (a route's encoded polyline). */
    public static boolean isValid(String text) {
        return text != null && !text.isEmpty();
    }

    public static boolean hasItems(Collection<?> items) {
        return items != null && !items.isEmpty();
    }

    /** A custom map style id: a raw resource id, so non-empty digits only. */
    public static boolean isValidStyleId(String styleId) {
        if (styleId == null || styleId.isEmpty()) {
            return false;
        }
        for (int i = 0; i < styleId.length(); i++) {
            if (!Character.isDigit(styleId.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
