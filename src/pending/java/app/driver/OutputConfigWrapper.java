/*
 * Wraps a camera2 OutputConfiguration in a State object stored as the inherited value, adding a
 * mutable active flag and a physical camera id. The accessors cast value to State, so a wrapper
 * built with the Object constructor around anything else throws ClassCastException when used.
 */
package app.driver;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

import java.util.Objects;

class OutputConfigWrapper extends ValueWrapper2 {
    OutputConfigWrapper(int surfaceGroupId , Surface surface) {
        this(new State(new OutputConfiguration(surfaceGroupId,surface)));
    }

    OutputConfigWrapper(Object config) {
        super(config);
    }


    static OutputConfigWrapper wrap(OutputConfiguration outputConfiguration){
        return new OutputConfigWrapper(new State(outputConfiguration));
    }

    @Override
    public void setActive() {
        ((State)value).active = true;
    }

    @Override
    boolean isActive() {
        return ((State)value).active;
    }

    @Override
    public void setPhysicalCameraId(String physicalCameraId) {
        ((State)value).physicalCameraId = physicalCameraId;
    }

    @Override
    public String getPhysicalCameraId() {
        return ((State)value).physicalCameraId;
    }

    /**
     * 获取Surface
     */
    @Override
    public Surface getSurface2() {
        return ((OutputConfiguration)getConfiguration()).getSurface();
    }

    @Override
    public Object getConfiguration() {
        CameraCompat.checkState(value instanceof State);
        return ((State)value).configuration;
    }

    static final class State {
        final OutputConfiguration configuration;
        boolean active = false;
        String physicalCameraId;


       State(final OutputConfiguration configuration) {
            this.configuration = configuration;
        }


        @Override
        public boolean equals(final Object other) {
            if (!(other instanceof State)) {
                return false;
            }
            State state = (State)other;
            return Objects.equals(configuration,state.configuration)
                    && active == state.active
                    && Objects.equals(physicalCameraId,state.physicalCameraId);
        }


        @Override
        public int hashCode() {
            // Mixes the same three fields that equals compares. Here (x << 5) - x is 31 * x, and
            // the subtraction binds before ^. Example: a configuration hash of 0 gives 31, then
            // 961 ^ 1 = 960 when active, then 29760, which is returned unchanged when
            // physicalCameraId is null.
            int hash = configuration.hashCode() ^ 31;
            int hashcode = (hash << 5) - hash ^ (active ? 1 : 0);
            hash = (hashcode << 5) - hashcode;
            return (physicalCameraId == null ? 0 : physicalCameraId.hashCode()) ^ hash;
        }
    }
}
