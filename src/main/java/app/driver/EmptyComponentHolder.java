/*
 * Declares an empty final class that has no declared members at all.
 */
package app.driver;

public final class EmptyComponentHolder {
}
