/*
 * Empty final class with no fields, methods or constructors declared.
 */
package app.driver;

public final class ComponentKeys {}
