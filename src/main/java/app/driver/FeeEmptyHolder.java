/*
 * Declares an empty final class with no members or behaviour.
 */
package app.driver;

public final class FeeEmptyHolder {
}
