/*
 * Gates an operation on three conditions: an on/off flag set by enable and disable, a call depth
 * of exactly zero, and whether the Quirks given at construction contain an ObservableBase entry.
 */
package app.driver;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.Quirks;

public class AnnotationGate {
    private boolean enabled = false;
    private final boolean annotated;

    public AnnotationGate(@NonNull Quirks annotationHost) {
        // Evaluated once, so later changes to the Quirks object do not affect canApply.
        annotated = annotationHost.get(ObservableBase.class) != null;
    }

    public void enable() {
        this.enabled = true;
    }

    public void disable() {
        this.enabled = false;
    }

    public boolean canApply(int depth) {
        return enabled && depth == 0 && annotated;
    }
}
