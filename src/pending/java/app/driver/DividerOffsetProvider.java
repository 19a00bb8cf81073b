/*
 * Supplies a divider's offset for one Side, given an int value.
 */
package app.driver;

import com.fondesa.recyclerviewdivider.Side;

public interface DividerOffsetProvider {
    int getDividerOffset(GridInfo recyclerView, DividerInfo viewHolder, Side side, int i);
}
