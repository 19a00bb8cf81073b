/*
 * An empty final class that declares no fields or methods.
 */
package app.driver;

public final class Placeholder {}
