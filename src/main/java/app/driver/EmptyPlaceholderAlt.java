/*
 * Declares a final class with no members or behavior.
 */
package app.driver;

public final class EmptyPlaceholderAlt {}
