/*
 * Declares an empty final class with no fields or methods.
 */
package app.driver;

public final class NoOpHolder2 {}
