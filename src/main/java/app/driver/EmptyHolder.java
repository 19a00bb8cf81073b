/*
 * Declares a final class with no members, holding no state.
 */
package app.driver;

public final class EmptyHolder {
}
