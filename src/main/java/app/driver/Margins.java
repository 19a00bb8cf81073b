/*
 * Declares four float accessors for top, bottom, left and right margin values.
 */
package app.driver;

public interface Margins {

    float getTop();
    float getBottom();
    float getLeft();
    float getRight();
}
