/*
 * Holds a fixed list of four package identifiers for map apps and a browser, returned by a static
 * getter.
 */
package app.driver;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class MapAppPackages {
    private static final List<String> mapPackages = CollectionsKt.listOf(new String[]{"", "ru.yandex.yandexmaps", "com.google.android.apps.maps", "browser"});

    public static final List<String> getMapPackages() {
        return mapPackages;
    }
}
