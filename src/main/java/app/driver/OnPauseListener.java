/*
 * Single-method callback interface; implementers supply onPause2, which takes no arguments and
 * returns nothing.
 */
package app.driver;

public interface OnPauseListener {
    void onPause2();
}
