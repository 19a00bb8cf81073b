/*
 * Null-tolerant collection helpers built around a multiset comparison. countOccurrences maps each
 * element to how many times it appears, using equals and hashCode. containsSameElements compares
 * two such maps, so order is ignored but duplicates must match in number, e.g. [a,b,a] and [b,a,a]
 * both give {a=2,b=1} and compare true.
 */
package app.driver;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * List/Collection相关操作
 */
public final class ListUtils {

    /**
     * A key missing from the map counts as 0.
     */
    private static int getCount(Object object, Map counters) {
        Integer count = (Integer) counters.get(object);
        return count != null ? count : 0;
    }


    public static boolean isEmpty(Collection collection) {
        // A null collection counts as empty.
        return (collection == null) || (collection.size() == 0);
    }

    public static boolean isNotEmpty(Collection collection) {
        return !isEmpty(collection);
    }


    public static Map<Object, Integer> countOccurrences(Collection collection) {
        Map countMap = new HashMap();

        if (collection == null) {
            // Null input gives an empty, mutable map rather than null.
            return countMap;
        }
        for (Object element : collection) {
            Integer count = (Integer) countMap.get(element);
            if (count == null) {
                countMap.put(element, Integer.valueOf(1));
            } else {
                countMap.put(element, Integer.valueOf(count.intValue() + 1));
            }
        }
        return countMap;
    }


    public static boolean containsSameElements(Collection collection1, Collection collection2) {
        if ((collection1 == null) || (collection2 == null)) {
            return false;
        }
        // Cheap size check first; equal sizes are needed but not enough, e.g. [a,a,b] and [a,b,b].
        if (collection1.size() != collection2.size()) {
            return false;
        }
        Map leftMap = countOccurrences(collection1);
        Map rightMap = countOccurrences(collection2);
        // With equal totals and equal key counts, checking every left key against the right map is
        // enough; a left key missing on the right reads as 0 and fails.
        if (leftMap.size() != rightMap.size()) {
            return false;
        }
        for (Object key : leftMap.keySet()) {
            int leftCount = getCount(key, leftMap);
            int rightCount = getCount(key, rightMap);
            if (leftCount != rightCount) {
                return false;
            }
        }
        return true;
    }


}
