package app.driver;

import com.garterio.global.driver.loggingimpl.di.internal.TrackingInternalModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Shared stateless factory that returns the IO dispatcher from TrackingInternalModule, typed as
 * CoroutineDispatcher.
 */
public final class TrackingModuleFactory implements Factory {

    static final class TrackingHolder {
        private static final TrackingModuleFactory INSTANCE = new TrackingModuleFactory();

        static TrackingModuleFactory getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public Object get() {
        return createTrackingModule();
    }

    public CoroutineDispatcher createTrackingModule() {
        return newTrackingModule();
    }

    public static TrackingModuleFactory create() {
        return TrackingHolder.getInstance();
    }

    /**
     * The module's dispatcher is passed through Preconditions.checkNotNullFromProvides before being returned.
     */
    public static CoroutineDispatcher newTrackingModule() {
        return Preconditions.checkNotNullFromProvides(TrackingInternalModule.Companion.provideIoDispatcher());
    }
}
