/*
 * Defines a memberless final class, so instances carry no state and no subclass can extend it.
 */
package app.driver;

public final class PlaceholderTypeC {
}
