package app.driver;

/**
 * Has no members. Instances carry no state.
 */
public final class EmptyHolder {
}
