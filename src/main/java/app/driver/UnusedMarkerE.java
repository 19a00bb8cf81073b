/*
 * Declares an empty final class, so instances carry no state or behaviour.
 */
package app.driver;

public final class UnusedMarkerE {
}
