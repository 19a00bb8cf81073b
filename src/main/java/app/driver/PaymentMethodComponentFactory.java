/*
 * Declares an empty final class in app.driver, with no members.
 */
package app.driver;

public final class PaymentMethodComponentFactory {}
