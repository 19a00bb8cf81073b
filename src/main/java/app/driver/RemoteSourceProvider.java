/*
 * Adapts SphericalDistanceCalculator construction to Dagger's Factory interface. The untyped get()
 * delegates to createSource(). The static of() and createSourceFrom() let callers build the
 * factory or the calculator directly without going through get().
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a SphericalDistanceCalculator with the CoroutineContextProvider resolved on each get() call.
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

    public SphericalDistanceCalculator createSource() {
        // The factory caches nothing, so repeated calls yield separate calculators.
        return createSourceFrom(client.get());
    }

    public static RemoteSourceProvider of(Provider<CoroutineContextProvider> client) {
        return new RemoteSourceProvider(client);
    }

    public static SphericalDistanceCalculator createSourceFrom(CoroutineContextProvider coroutineContextProvider) {
        return new SphericalDistanceCalculator(coroutineContextProvider);
    }
}
