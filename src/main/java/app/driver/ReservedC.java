/*
 * Declares ReservedC, an empty final class with no declared members.
 */
package app.driver;

public final class ReservedC {
}
