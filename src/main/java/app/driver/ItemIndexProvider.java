/*
 * Supplies a boxed Integer item index for a Grid and Divider.
 */
package app.driver;

import com.fondesa.recyclerviewdivider.Divider;
import com.fondesa.recyclerviewdivider.Grid;

public interface ItemIndexProvider {
    Integer getItemIndex(Grid recyclerView, Divider viewHolder);
}
