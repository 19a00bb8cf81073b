/*
 * Single-method callback that receives an int position; it can be written as a lambda.
 */
package app.driver;

public interface OnPositionChanged {
    void onPosition(int position);
}
