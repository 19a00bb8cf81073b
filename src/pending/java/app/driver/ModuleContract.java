package app.driver;

/**
 * Adds no members to CameraQuirk; it only gives it another name.
 */
public interface ModuleContract extends CameraQuirk {
}
