package app.driver;

/**
 * Bounds of an integer range; the code shown here does not say whether they are inclusive.
 */
public interface ViewBoundsProvider {

    int getMin();

    int getMax();
}
