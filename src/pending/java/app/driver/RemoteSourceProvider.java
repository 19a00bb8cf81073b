package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a DistanceCalculator2 with the CoroutineContextProvider resolved on each get() call.
 */
public final class RemoteSourceProvider implements Factory {
    private final Provider<CoroutineContextProvider> client;

    public RemoteSourceProvider(Provider<CoroutineContextProvider> client) {
        this.client = client;
    }

    @Override
    public Object get() {
        return createSource();
    }

    public DistanceCalculator2 createSource() {
        return createSourceFrom(client.get());
    }

    public static RemoteSourceProvider of(Provider<CoroutineContextProvider> client) {
        return new RemoteSourceProvider(client);
    }

    /**
     * Static path for callers holding the context provider directly.
     */
    public static DistanceCalculator2 createSourceFrom(CoroutineContextProvider coroutineContextProvider) {
        return new DistanceCalculator2(coroutineContextProvider);
    }
}
