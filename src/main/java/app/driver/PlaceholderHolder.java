/*
 * Declares an empty, final class with no fields, methods or behavior.
 */
package app.driver;

public final class PlaceholderHolder {

}
