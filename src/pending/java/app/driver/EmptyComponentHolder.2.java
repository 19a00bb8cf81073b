package app.driver;

/**
 * Holds no members and cannot be used to create a component.
 */
public final class EmptyComponentHolder {

}
