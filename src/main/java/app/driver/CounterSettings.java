package app.driver;

/**
 * Mutable label, size, count and priority settings; the shown code puts no range on them.
 */
public interface CounterSettings {

    String getLabel();

    int getSize();

    int getCount();

    int getPriority();

    void setSize(int size);

    void setLabel(String label);

    void setCount(int count);

    void setPriority(int priority);
}
