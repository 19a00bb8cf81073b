/*
 * Packs capture stages into an immutable CaptureBundle. The bundle holds either one default stage
 * or the stages from a caller's array or list. Null or empty input is rejected.
 */
package app.driver;

import androidx.camera.core.impl.CaptureBundle;
import androidx.camera.core.impl.CaptureStage;

import java.util.Collections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CaptureStageList
{
    /**
     * Yields a bundle with exactly one DefaultCaptureStage, so this call always passes the
     * constructor's non-empty check.
     */
    public static CaptureBundle create() {
        return createFrom(new CaptureStage.DefaultCaptureStage());
    }
    
    static CaptureBundle createFrom(final CaptureStage... array) {
        return new CaptureStageListImpl(Arrays.asList(array));
    }
    
    static CaptureBundle createFrom(final List<CaptureStage> list) {
        return new CaptureStageListImpl(list);
    }
    
    static final class CaptureStageListImpl implements CaptureBundle
    {
        final List<CaptureStage> stages;
        
        CaptureStageListImpl(final List<CaptureStage> list) {
            // Null and empty lists both throw here, so calling createFrom() with no varargs fails
            // as well.
            if (list == null || list.isEmpty()) {
                throw new IllegalArgumentException("Cannot set an empty CaptureStage list.");
            }
            // The list is copied before it is wrapped. Later edits to the caller's list, or to the
            // varargs array that Arrays.asList only views, therefore leave the bundle's stages
            // unchanged.
            this.stages = Collections.unmodifiableList(new ArrayList<>(list));
        }
        
        @Override
        public List<CaptureStage> getCaptureStages() {
            return this.stages;
        }
    }
}
