/*
 * Declares an empty final class with no declared fields or methods.
 */
package app.driver;

public final class OnboardingPlaceholderL {
}
