/*
 * Builds CancellationPenaltyChangedHandler objects for Dagger from providers for a Triple3Holder,
 * a kotlinx CoroutineScope and a CancelPenaltyNotifier. The constructor, create(),
 * createDispatcher() and newDispatcher() all take them with Triple3Holder first, although that
 * field is declared last. get() delegates to createDispatcher(), which resolves the three
 * providers and passes the results to newDispatcher(), the one place that constructs the handler.
 */
package app.driver;

import kotlinx.coroutines.CoroutineScope;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class PushDispatcherFactory implements Factory {
    private final Provider<CoroutineScope> coroutineScopeProvider;
    private final Provider<CancelPenaltyNotifier> cancelPenaltyNotifierProvider;
    private final Provider<Triple3Holder> triple3HolderProvider;

    public PushDispatcherFactory(Provider<Triple3Holder> triple3HolderProvider, Provider<CoroutineScope> coroutineScopeProvider, Provider<CancelPenaltyNotifier> cancelPenaltyNotifierProvider) {
        this.triple3HolderProvider = triple3HolderProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
        this.cancelPenaltyNotifierProvider = cancelPenaltyNotifierProvider;
    }

    @Override
    public Object get() {
        return createDispatcher();
    }

    public static PushDispatcherFactory create(Provider<Triple3Holder> triple3HolderProvider, Provider<CoroutineScope> coroutineScopeProvider, Provider<CancelPenaltyNotifier> cancelPenaltyNotifierProvider) {
        return new PushDispatcherFactory(triple3HolderProvider, coroutineScopeProvider, cancelPenaltyNotifierProvider);
    }

    public CancellationPenaltyChangedHandler createDispatcher() {
        // Each call resolves all three providers afresh, and the handler receives them in
        // Triple3Holder, scope, notifier order.
        return newDispatcher(this.triple3HolderProvider.get(), this.coroutineScopeProvider.get(), this.cancelPenaltyNotifierProvider.get());
    }

    public static CancellationPenaltyChangedHandler newDispatcher(Triple3Holder triple3Holder, CoroutineScope coroutineScope, CancelPenaltyNotifier cancelPenaltyNotifier) {
        return new CancellationPenaltyChangedHandler(triple3Holder, coroutineScope, cancelPenaltyNotifier);
    }
}
