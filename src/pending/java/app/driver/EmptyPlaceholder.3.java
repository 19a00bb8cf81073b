package app.driver;

/**
 * Has no members and so carries no behaviour.
 */
public final class EmptyPlaceholder {}
