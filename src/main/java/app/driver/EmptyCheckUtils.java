package app.driver;

import com.ellenia.post.map.common.model.LatLng;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * Null and emptiness checks of the map code. A value is empty when it is null, or an empty text,
 * collection, map or array; any other object counts as present.
 */
public final class EmptyCheckUtils {

    private EmptyCheckUtils() {
    }

    public static boolean isNull(Object value) {
        return value == null;
    }

    public static boolean isNotNull(Object value) {
        return value != null;
    }

    public static boolean isValid(Object value) {
        return value != null;
    }

    public static boolean isNullOrEmpty(Object value) {
        if (value == null) {
            return true;
        }
        if (value instanceof CharSequence) {
            return ((CharSequence) value).length() == 0;
        }
        if (value instanceof Collection) {
            return ((Collection<?>) value).isEmpty();
        }
        if (value instanceof Map) {
            return ((Map<?, ?>) value).isEmpty();
        }
        if (value.getClass().isArray()) {
            return Array.getLength(value) == 0;
        }
        return false;
    }

    public static boolean isNotEmpty(Object value) {
        return !isNullOrEmpty(value);
    }

    public static boolean isEmpty(Object value) {
        return isNullOrEmpty(value);
    }

    public static boolean nonNull(Object value) {
        return value != null;
    }

    public static boolean isNotEmptyString(String value) {
        return !isNullOrEmpty(value);
    }

    /** Blank: null, empty or only whitespace. */
    public static boolean isBlank(CharSequence value) {
        return value == null || value.toString().trim().isEmpty();
    }

    public static boolean isNotBlank(CharSequence value) {
        return !isBlank(value);
    }

    public static boolean hasElements(Object value) {
        return !isNullOrEmpty(value);
    }

    public static boolean hasItems(Object value) {
        return !isNullOrEmpty(value);
    }

    public static boolean hasText(CharSequence value) {
        return !isNullOrEmpty(value);
    }

    /** A point is valid when it is present and both coordinates lie in their degree ranges. */
    public static boolean isValidLatLng(LatLng point) {
        return point != null
                && point.getLatitude() >= -90 && point.getLatitude() <= 90
                && point.getLongitude() >= -180 && point.getLongitude() <= 180;
    }
}
