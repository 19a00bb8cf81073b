/*
 * Measures a divider's size from the Drawable it will use.
 */
package app.driver;

import android.graphics.drawable.Drawable;

public interface DividerSizeProvider {
    int measureDivider(GridInfo recyclerView, DividerInfo viewHolder, Drawable drawable);
}
