/*
 * Final subclass of LocationCheckDialogHandler that adds nothing and only inherits its behaviour.
 */
package app.driver;

public final class PlaceholderModule extends LocationCheckDialogHandler {
}
