/*
 * Declares a final class with no members or behavior of its own.
 */
package app.driver;

public final class EmptyHolderC {}
