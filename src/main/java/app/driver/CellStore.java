/*
 * Stores Grid values under a pair of int keys, with a clear-all operation.
 */
package app.driver;

import com.fondesa.recyclerviewdivider.Grid;

public interface CellStore {
    void put(int i, int i2, Grid view);

    Grid get(int i, int i2);

    void clear();
}
