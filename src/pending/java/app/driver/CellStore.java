package app.driver;

public interface CellStore {
    void put(int i, int i2, GridInfo view);

    GridInfo get(int i, int i2);

    void clear();
}
