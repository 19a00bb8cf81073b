/*
 * Single-method callback that hands an int index to its implementer.
 */
package app.driver;

public interface ActivityContract {
    void onValue(int index);
}
