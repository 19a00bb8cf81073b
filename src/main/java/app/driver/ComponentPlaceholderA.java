/*
 * Declares an empty final class in package app.driver, with no fields or methods.
 */
package app.driver;

public final class ComponentPlaceholderA {}
