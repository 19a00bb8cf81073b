package app.driver;

/**
 * Has no members, so it holds no state and no behavior.
 */
public final class EmptyPlaceholder {
}
