/*
 * Declares an empty final class; it holds no state and defines no methods.
 */
package app.driver;

public final class OrderSignMarker {}
