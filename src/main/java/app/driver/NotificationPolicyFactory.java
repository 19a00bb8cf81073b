/*
 * Dagger factory for CancellationPenaltyHandler, from the cancellation penalty use case and an
 * OrderNavigator. Each get() reads both providers and constructs a new handler.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class NotificationPolicyFactory implements Factory {
    /**
     * Use case provider; first handler argument.
     */
    private final Provider<CancellationPenaltyUseCase> policy;
    /**
     * OrderNavigator provider; second handler argument.
     */
    private final Provider<OrderNavigator> host;

    public NotificationPolicyFactory(Provider<CancellationPenaltyUseCase> provider,
            Provider<OrderNavigator> provider2) {
        this.policy = provider;
        this.host = provider2;
    }


    public CancellationPenaltyHandler newInstance() {
        // No caching: every call resolves both providers again.
        return createInstance(this.policy.get(), this.host.get());
    }

    public static NotificationPolicyFactory createInstance(Provider<CancellationPenaltyUseCase> provider,
            Provider<OrderNavigator> provider2) {
        return new NotificationPolicyFactory(provider, provider2);
    }

    /** The name the screens' components call; the same as createInstance. */
    @SuppressWarnings("unchecked")
    public static NotificationPolicyFactory create(Provider<? extends CancellationPenaltyUseCase> provider, Provider<? extends OrderNavigator> provider2) {
        // Unchecked casts narrow wildcard providers; erasure leaves them unverified at run time.
        return createInstance((Provider<CancellationPenaltyUseCase>) provider, (Provider<OrderNavigator>) provider2);
    }

    public static CancellationPenaltyHandler createInstance(CancellationPenaltyUseCase policy,
            OrderNavigator host) {
        // Value overload, usable when both dependencies are already resolved.
        return new CancellationPenaltyHandler(policy, host);
    }

    @Override
    public Object get() {
        return newInstance();
    }
}
