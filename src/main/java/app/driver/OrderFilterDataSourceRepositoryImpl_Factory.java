package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Factory for DriverFilterManager; fields are declared in a different order than the constructor
 * takes them.
 */
public final class OrderFilterDataSourceRepositoryImpl_Factory implements Factory {
    private final Provider<Triple3Holder> analyticsTracker;
    private final Provider<DriverLogger> ioDispatcher;
    private final Provider<OrderFilterStore> orderFilterStore;
    private final Provider<AppCoroutineScope> sessionStore;

    @Override
    public Object get() {
        return provide();
    }

    /**
     * Constructor order here is store, scope, context provider, logger; create() and newInstance()
     * keep that order.
     */
    public OrderFilterDataSourceRepositoryImpl_Factory(Provider<OrderFilterStore> orderFilterStore, Provider<AppCoroutineScope> sessionStore, Provider<Triple3Holder> analyticsTracker, Provider<DriverLogger> ioDispatcher) {
        this.orderFilterStore = orderFilterStore;
        this.sessionStore = sessionStore;
        this.analyticsTracker = analyticsTracker;
        this.ioDispatcher = ioDispatcher;
    }

    public DriverFilterManager provide() {
        // Each provider is resolved on every call, so a new manager is built each time.
        return newInstance(this.orderFilterStore.get(), this.sessionStore.get(), this.analyticsTracker.get(), this.ioDispatcher.get());
    }

    public static OrderFilterDataSourceRepositoryImpl_Factory create(Provider<OrderFilterStore> orderFilterStore, Provider<AppCoroutineScope> sessionStore, Provider<Triple3Holder> analyticsTracker, Provider<DriverLogger> ioDispatcher) {
        return new OrderFilterDataSourceRepositoryImpl_Factory(orderFilterStore, sessionStore, analyticsTracker, ioDispatcher);
    }

    /**
     * Argument order must match the DriverFilterManager constructor exactly.
     */
    public static DriverFilterManager newInstance(OrderFilterStore orderFilterStore, AppCoroutineScope sessionStore, Triple3Holder analyticsTracker, DriverLogger ioDispatcher) {
        return new DriverFilterManager(orderFilterStore, sessionStore, analyticsTracker, ioDispatcher);
    }
}
