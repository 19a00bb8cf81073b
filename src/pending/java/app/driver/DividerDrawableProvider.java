/*
 * Supplies the Drawable to paint for a divider in a grid.
 */
package app.driver;

import android.graphics.drawable.Drawable;

public interface DividerDrawableProvider {
    Drawable getDivider(GridInfo recyclerView, DividerInfo viewHolder);
}
