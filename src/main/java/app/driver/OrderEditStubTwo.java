/*
 * Declares an empty final class holding no declared fields or methods.
 */
package app.driver;

public final class OrderEditStubTwo {
}
