/*
 * Marker extending Quirk; it declares no members of its own.
 */
package app.driver;

import androidx.camera.core.impl.Quirk;

public interface ModuleContract extends Quirk {
}
