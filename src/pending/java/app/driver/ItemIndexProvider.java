package app.driver;

public interface ItemIndexProvider {
    Integer getItemIndex(GridInfo recyclerView, DividerInfo viewHolder);
}
