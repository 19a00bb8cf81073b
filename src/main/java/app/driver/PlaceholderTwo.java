/*
 * Declares another empty final class with no members in the same package.
 */
package app.driver;

public final class PlaceholderTwo {}
