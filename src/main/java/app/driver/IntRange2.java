package app.driver;

/**
 * Bounds of an integer range; the code shown here does not say whether they are inclusive.
 */
public interface IntRange2 {

    int getMin();

    int getMax();
}
