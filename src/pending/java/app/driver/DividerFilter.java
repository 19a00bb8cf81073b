/*
 * Decides whether a given divider in a grid should be drawn.
 */
package app.driver;

public interface DividerFilter {
    boolean isDividerVisible(GridInfo recyclerView, DividerInfo viewHolder);
}
