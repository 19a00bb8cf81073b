package app.driver;

/**
 * Marker interface with no members; it declares nothing.
 */
public interface ReturnMarker {
}
