/*
 * Declares a final class with no fields, constructors or methods of its own.
 */
package app.driver;

public final class EmptyStub5 {
}
