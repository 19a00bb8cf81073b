package app.driver;

/**
 * Base type for property updates.
 */
public class PropertyValue {}
