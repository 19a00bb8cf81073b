/*
 * Empty final class with no members, state or behavior of its own.
 */
package app.driver;

public final class DependencyScope {}
