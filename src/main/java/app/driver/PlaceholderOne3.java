/*
 * An empty final class that declares no members of its own.
 */
package app.driver;

public final class PlaceholderOne3 {
}
