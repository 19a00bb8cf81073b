/*
 * Declares an empty final class in app.driver, with no fields or methods.
 */
package app.driver;

public final class ComponentHelper {
}
