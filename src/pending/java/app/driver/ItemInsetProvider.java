package app.driver;

public interface ItemInsetProvider {
    int getEndInset(GridInfo recyclerView, DividerInfo viewHolder);

    int getStartInset(GridInfo recyclerView, DividerInfo viewHolder);
}
