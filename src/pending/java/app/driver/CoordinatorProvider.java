/*
 * Dagger factory that builds a new Coordinator per get() call from an ActionHandler, a StateStore
 * and a TimeoutCheck, asking each provider for its value in that order.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CoordinatorProvider implements Factory {
    /**
     * ActionHandler produces CommonConfigDataResponse values from CommonConfigParams, and
     * StateStore loads and stores that same response type, so both parts handed to Coordinator
     * share it.
     */
    private final Provider<ActionHandler> actionHandlerProvider;
    private final Provider<StateStore> stateStoreProvider;
    private final Provider<TimeoutCheck> timeoutCheckProvider;

    public CoordinatorProvider(Provider<ActionHandler> provider, Provider<StateStore> provider2, Provider<TimeoutCheck> provider3) {
        this.actionHandlerProvider = provider;
        this.stateStoreProvider = provider2;
        this.timeoutCheckProvider = provider3;
    }

    @Override
    public Object get() {
        return provide();
    }

    public Coordinator provide() {
        return newInstance(this.actionHandlerProvider.get(), this.stateStoreProvider.get(), this.timeoutCheckProvider.get());
    }

    public static CoordinatorProvider create(Provider<ActionHandler> provider, Provider<StateStore> provider2, Provider<TimeoutCheck> provider3) {
        return new CoordinatorProvider(provider, provider2, provider3);
    }

    /**
     * Arguments keep the Coordinator constructor order of handler, store, timeout check.
     */
    public static Coordinator newInstance(ActionHandler actionHandler, StateStore stateStore, TimeoutCheck timeoutCheck) {
        return new Coordinator(actionHandler, stateStore, timeoutCheck);
    }
}
