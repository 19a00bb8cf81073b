package app.driver;

/**
 * @hide
 */
public final class DefaultMarker implements LogProvider2 {
}
