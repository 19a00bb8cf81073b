package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Builds OrderInfoUpdater around a LoadedStatusHandler made by CoordinatorFactory.
 */
public final class RouterFactory implements lqh {
    private final lty<LoadedStatusHandler> coordinatorProvider;

    public RouterFactory(lty<LoadedStatusHandler> coordinatorProvider) {
        this.coordinatorProvider = coordinatorProvider;
    }

    @Override
    public OrderInfoUpdater get() {
        // The handler is fetched on each call, not captured once.
        return newInstance(coordinatorProvider.get());
    }

    public static RouterFactory create(lty<LoadedStatusHandler> coordinatorProvider) {
        return new RouterFactory(coordinatorProvider);
    }

    public static OrderInfoUpdater newInstance(LoadedStatusHandler loadedCoordinator) {
        return new OrderInfoUpdater(loadedCoordinator);
    }
}
