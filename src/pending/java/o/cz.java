package o;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

/**
 * Output configuration wrapper that can set a physical camera id.
 */
class cz extends cy {

    /**
     * Creates an instance wrapping a new {@link OutputConfiguration}.
     *
     * @param streamId Surface group ID.
     * @param surface Surface.
     */
    cz(int streamId, Surface surface) {
        this(new OutputConfiguration(streamId, surface));
    }

    /**
     * Wraps the given {@link OutputConfiguration} instance.
     *
     * @param outputConfiguration the {@link OutputConfiguration} instance.
     * @return the wrapping instance.
     */
    static cz qx_(OutputConfiguration outputConfiguration)  {
        return new cz(outputConfiguration);
    }

    cz(Object object) {
        super(object);
    }

    /**
     * Casting is safe only because OOoO() asserts that the wrapped object is an
     * OutputConfiguration.
     */
    @Override
    public void OOoO(String physicalCameraId) {
        ((OutputConfiguration) OOoO()).setPhysicalCameraId(physicalCameraId);
    }

    /**
     * This level returns null here; OOOO is not taken from the wrapped configuration.
     */
    @Override
    public String OOOO() {
        return null;
    }

    /**
     * Asserts the wrapped object type before returning it, so a wrong type passed to the Object
     * constructor fails here rather than at the cast.
     */
    @Override
    public Object OOoO() {
        abh.OOoO(OOOo instanceof OutputConfiguration);
        return OOOo;
    }
}
