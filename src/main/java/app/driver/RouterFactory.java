/*
 * Wraps a provider of the LoadedStatusHandler that CoordinatorFactory builds. On each get() call
 * it resolves the provider and builds a new OrderInfoUpdater around the handler.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RouterFactory implements Factory {
    private final Provider<LoadedStatusHandler> coordinatorProvider;

    public RouterFactory(Provider<LoadedStatusHandler> coordinatorProvider) {
        this.coordinatorProvider = coordinatorProvider;
    }

    @Override
    public OrderInfoUpdater get() {
        // The handler is fetched on each call, not when the factory is built.
        return newInstance(coordinatorProvider.get());
    }

    public static RouterFactory create(Provider<LoadedStatusHandler> coordinatorProvider) {
        return new RouterFactory(coordinatorProvider);
    }

    public static OrderInfoUpdater newInstance(LoadedStatusHandler loadedCoordinator) {
        return new OrderInfoUpdater(loadedCoordinator);
    }
}
