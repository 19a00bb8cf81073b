/*
 * Declares an empty final class that has no fields or methods.
 */
package app.driver;

public final class LoginBindingConstants {
}
