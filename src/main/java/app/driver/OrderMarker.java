package app.driver;

/**
 * Member-less interface that serves only as a common type tag.
 */
public interface OrderMarker {
}
