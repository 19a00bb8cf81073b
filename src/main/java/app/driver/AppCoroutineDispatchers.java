package app.driver;

import kotlinx.coroutines.CoroutineDispatcher;

/** The app-wide dispatchers as the app component provides them; see {@link Triple3Holder}. */
public abstract class AppCoroutineDispatchers extends CoroutineContextProvider {
    protected AppCoroutineDispatchers(CoroutineDispatcher main, CoroutineDispatcher io) {
        super(main, io);
    }
}
