/*
 * Keeps one process-wide list of distinct, non-empty strings in the order they were first
 * registered.
 */
package app.driver;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class UniqueStringRegistry {
    private static List<String> registry;

    /**
     * Returns null until the first non-empty register call; after that it returns the live list
     * itself, not a copy.
     */
    public static List<String> getRegistry() {
        return registry;
    }

    public static void register(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        if (registry == null) {
            registry = new ArrayList<>();
        }
        // Duplicates are skipped by a linear contains scan, so each call costs time in proportion
        // to the list size.
        if (!registry.contains(str)) {
            registry.add(str);
        }
    }
}
