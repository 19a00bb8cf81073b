/*
 * Declares an empty final class in this package with no members.
 */
package app.driver;

public final class PlaceholderComponentB {

}
