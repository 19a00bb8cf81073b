/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package app.driver;

public final class UnusedMarkerA {
}
