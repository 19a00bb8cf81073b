/*
 * Declares an empty final class with only the implicit public no-argument constructor, and it
 * cannot be subclassed.
 */
package app.driver;

public final class PlaceholderTypeB {
}
