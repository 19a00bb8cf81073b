package app.driver;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The app's coroutine contexts: main for the UI thread, io for background work. The app component
 * hands out one instance ({@code appCoroutineDispatchers()}, a {@link Triple3Holder}); its callers
 * name the io context in several ways, and each of those names gives the same dispatcher.
 */
public abstract class CoroutineContextProvider {
    public final CoroutineDispatcher IO;
    public final CoroutineDispatcher iO;
    public final CoroutineDispatcher Main;

    protected CoroutineContextProvider(CoroutineDispatcher main, CoroutineDispatcher io) {
        this.Main = main;
        this.IO = io;
        this.iO = io;
    }

    public final CoroutineDispatcher io() {
        return IO;
    }

    public final CoroutineDispatcher getIo() {
        return IO;
    }

    public final CoroutineDispatcher getIoContext() {
        return IO;
    }

    public final CoroutineDispatcher ioContext() {
        return IO;
    }

    public final CoroutineDispatcher getIoDispatcher() {
        return IO;
    }

    public final CoroutineDispatcher getContext() {
        return IO;
    }

    public final CoroutineDispatcher context() {
        return IO;
    }

    public final CoroutineDispatcher getCoroutineContext() {
        return IO;
    }

    public final CoroutineDispatcher coroutineContext() {
        return IO;
    }

    public final CoroutineDispatcher getDispatcher() {
        return IO;
    }

    public final CoroutineDispatcher dispatcher() {
        return IO;
    }

    public final CoroutineDispatcher getDispatcherContext() {
        return IO;
    }

    public final CoroutineDispatcher dispatcherContext() {
        return IO;
    }

    public final CoroutineDispatcher getCurrent() {
        return IO;
    }

    public final CoroutineDispatcher get() {
        return IO;
    }

    /** The main context: VehicleDetailViewModel, its one caller, sets its LiveData values in it. */
    public final CoroutineDispatcher provide() {
        return Main;
    }

    public final CoroutineDispatcher provideContext() {
        return IO;
    }

    public final CoroutineDispatcher getMain() {
        return Main;
    }

    public final CoroutineDispatcher main() {
        return Main;
    }

    public final CoroutineDispatcher getMainContext() {
        return Main;
    }

    public final CoroutineDispatcher mainContext() {
        return Main;
    }

    /** The one-thread context: work that must not interleave runs on the main thread. */
    public final CoroutineDispatcher getSingleThread() {
        return Main;
    }

    public final CoroutineDispatcher getCalibrationDispatcher() {
        return IO;
    }

    /** The context for writing to storage: io. */
    public final CoroutineDispatcher getStorage() {
        return IO;
    }

    /** The background context that reflection and other off-main work runs on: io. */
    public final CoroutineDispatcher getBackground() {
        return IO;
    }
}
