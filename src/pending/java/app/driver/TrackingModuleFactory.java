package app.driver;

import com.garterio.global.driver.loggingimpl.di.internal.TrackingInternalModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.driver.mbl;

/**
 * Shared stateless factory that returns the IO dispatcher from TrackingInternalModule, typed as
 * mbl.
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

    public mbl createTrackingModule() {
        return newTrackingModule();
    }

    public static TrackingModuleFactory create() {
        return TrackingHolder.getInstance();
    }

    /**
     * The module's dispatcher is passed through Preconditions.checkNotNullFromProvides before being returned.
     */
    public static mbl newTrackingModule() {
        return Preconditions.checkNotNullFromProvides(TrackingInternalModule.Companion.provideIoDispatcher());
    }
}
