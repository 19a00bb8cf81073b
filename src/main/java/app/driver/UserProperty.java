package app.driver;

/**
 * Marker interface with no members, used only for typing.
 */
public interface UserProperty {
}
