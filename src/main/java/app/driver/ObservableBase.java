/*
 * Empty class implementing the CameraX Quirk interface, with no members of its own.
 */
package app.driver;

import androidx.camera.core.impl.Quirk;

public class ObservableBase implements Quirk {
}
