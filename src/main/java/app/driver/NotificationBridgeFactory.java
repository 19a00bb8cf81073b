/*
 * Dagger factory for BundleOrderCancelHandler that pairs the bundle-cancel push use case with the
 * order-detail launcher. Each get() resolves both providers and constructs a new handler, and the
 * factory itself holds only the providers.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class NotificationBridgeFactory implements Factory {
    /**
     * Provider of the use case, passed first to the handler.
     */
    private final Provider<ConsumeBundleOrderCancelPushUseCase> context;
    /**
     * Provider of the launcher, passed second.
     */
    private final Provider<OrderDetailLauncher> manager;

    public NotificationBridgeFactory(Provider<ConsumeBundleOrderCancelPushUseCase> provider,
            Provider<OrderDetailLauncher> provider2) {
        this.context = provider;
        this.manager = provider2;
    }


    public BundleOrderCancelHandler newInstance() {
        // Both providers are read on each call, so their own scoping decides whether the handler
        // gets shared or new dependencies.
        return createInstance(this.context.get(), this.manager.get());
    }

    public static NotificationBridgeFactory createInstance(Provider<ConsumeBundleOrderCancelPushUseCase> provider,
            Provider<OrderDetailLauncher> provider2) {
        return new NotificationBridgeFactory(provider, provider2);
    }

    /** The name the screens' components call; the same as createInstance. */
    @SuppressWarnings("unchecked")
    public static NotificationBridgeFactory create(Provider<? extends ConsumeBundleOrderCancelPushUseCase> provider, Provider<? extends OrderDetailLauncher> provider2) {
        return createInstance((Provider<ConsumeBundleOrderCancelPushUseCase>) provider, (Provider<OrderDetailLauncher>) provider2);
    }

    public static BundleOrderCancelHandler createInstance(ConsumeBundleOrderCancelPushUseCase context,
            OrderDetailLauncher manager) {
        return new BundleOrderCancelHandler(context, manager);
    }

    @Override
    public Object get() {
        return newInstance();
    }
}
