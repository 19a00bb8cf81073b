package o;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

/**
 * Output configuration wrapper that can also set a stream use case.
 */
public class da extends cz {

    /**
     * Creates an instance wrapping a new {@link OutputConfiguration}.
     *
     * @param streamId Surface group ID.
     * @param surface Surface.
     */
    da(int streamId, Surface surface) {
        this(new OutputConfiguration(streamId, surface));
    }

    /**
     * Wraps the given {@link OutputConfiguration} instance.
     *
     * @param outputConfiguration the {@link OutputConfiguration} instance.
     * @return the wrapping instance.
     */
    static da qy_(OutputConfiguration outputConfiguration)  {
        return new da(outputConfiguration);
    }

    da(Object object) {
        super(object);
    }

    /**
     * The cast depends on the type check in the inherited OOoO().
     */
    @Override
    public void OOO0(long streamUseCase) {
        // -1 leaves the stream use case unset
        if (streamUseCase == -1L) {
            // Returns before touching the configuration, so a sentinel of -1 never reaches
            // setStreamUseCase.
            return;
        }
        ((OutputConfiguration) OOoO()).setStreamUseCase(streamUseCase);
    }
}
