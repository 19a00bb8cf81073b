package app.driver;

/**
 * The route handler the bridging component hands to the Paladin engine's initializer. Nothing in
 * the app asks it for a route yet, so it carries no members.
 */
public class PaladinRouteHandler {
}
