/*
 * Creates empty EnumMaps keyed by Side, with values of any type.
 */
package app.driver;

import com.fondesa.recyclerviewdivider.Side;

import java.util.EnumMap;

public final class SideEnumMaps {

    public static final <T> EnumMap<Side, T> createMap() {
        return new EnumMap<>(Side.class);
    }
}
