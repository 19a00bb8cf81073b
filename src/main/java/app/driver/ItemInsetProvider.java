/*
 * Supplies start and end inset values for a divider within a Grid.
 */
package app.driver;

import com.fondesa.recyclerviewdivider.Divider;
import com.fondesa.recyclerviewdivider.Grid;

public interface ItemInsetProvider {
    int getEndInset(Grid recyclerView, Divider viewHolder);

    int getStartInset(Grid recyclerView, Divider viewHolder);
}
