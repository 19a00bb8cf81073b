package app.driver;

/**
 * Mutable name, size, index and priority settings (set through setLabel and setCount); the shown
 * code puts no range on them.
 */
public interface CounterSettings {

    String getName();

    int getSize();

    int getIndex();

    int getPriority();

    void setSize(int size);

    void setLabel(String label);

    void setCount(int count);

    void setPriority(int priority);
}
