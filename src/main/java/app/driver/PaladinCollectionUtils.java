package app.driver;

import java.util.List;

public final class PaladinCollectionUtils {

    /**
     * Null and size zero both count as empty.
     */
    public static <V> boolean isEmpty(List<V> list) {
        return list == null || list.size() == 0;
    }

    public static <T> boolean isEmpty(T[] array) {
        return array == null || array.length <= 0;
    }

}
