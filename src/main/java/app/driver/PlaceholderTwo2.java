/*
 * Defines an empty final class in app.driver, carrying no state and no behavior.
 */
package app.driver;

public final class PlaceholderTwo2 {
}
