/*
 * Single-method callback interface; implementers supply release, which takes no arguments and
 * returns nothing.
 */
package app.driver;

public interface OnStopListener {
    void release();
}
