/*
 * An empty final class; it declares no members at all.
 */
package app.driver;

public final class ReservedFour {
}
