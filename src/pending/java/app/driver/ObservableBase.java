package app.driver;

/**
 * Declares no members of its own and only marks the type as a CameraQuirk.
 */
public class ObservableBase implements CameraQuirk {
}
