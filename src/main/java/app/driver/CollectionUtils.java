package app.driver;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Null-safe checks on collections used by the map and order-tracking code.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /** Null and size zero both count as empty. */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    /**
     * True when both hold the same elements the same number of times, in any order; two empty or
     * null collections count as equal.
     */
    public static boolean countOccurrences(Collection<?> first, Collection<?> second) {
        if (isEmpty(first) || isEmpty(second)) {
            return isEmpty(first) && isEmpty(second);
        }
        if (first.size() != second.size()) {
            return false;
        }
        Map<Object, Integer> counts = new HashMap<>();
        for (Object item : first) {
            counts.merge(item, 1, Integer::sum);
        }
        for (Object item : second) {
            Integer count = counts.get(item);
            if (count == null) {
                return false;
            }
            if (count == 1) {
                counts.remove(item);
            } else {
                counts.put(item, count - 1);
            }
        }
        return counts.isEmpty();
    }
}
