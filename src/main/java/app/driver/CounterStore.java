/*
 * Read-write holder for a single int count, through a getter and a setter.
 */
package app.driver;

public interface CounterStore {
    int getCount();
    void setCount(int value);
}
