package app.driver;

/**
 * Anything that exposes a string label.
 */
public interface Labeled2 {
    String getLabel();
}
