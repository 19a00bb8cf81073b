/*
 * Generic read-only accessor interface whose single method, getValue, returns a value of type R.
 */
package app.driver;

public interface ValueHolder<R> {
    R getValue();
}
