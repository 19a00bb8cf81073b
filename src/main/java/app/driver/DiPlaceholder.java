/*
 * An empty final class that declares no fields, methods or constructors.
 */
package app.driver;

public final class DiPlaceholder {
}
