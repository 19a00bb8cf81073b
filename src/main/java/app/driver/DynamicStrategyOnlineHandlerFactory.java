/*
 * Builds DynamicStrategyOnlineHandler objects for Dagger from an Android Context provider and an
 * EventSink provider. get() runs createInstance(), which resolves both providers and calls
 * newInstance(), the one place that calls the handler's constructor.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

public final class DynamicStrategyOnlineHandlerFactory implements Factory {
    private final Provider<Context> contextProvider;
    private final Provider<EventSink> eventSinkProvider;

    public DynamicStrategyOnlineHandlerFactory(Provider<Context> contextProvider, Provider<EventSink> eventSinkProvider) {
        this.contextProvider = contextProvider;
        this.eventSinkProvider = eventSinkProvider;
    }

    @Override
    public Object get() {
        return createInstance();
    }

    public static DynamicStrategyOnlineHandlerFactory create(Provider<Context> contextProvider, Provider<EventSink> eventSinkProvider) {
        return new DynamicStrategyOnlineHandlerFactory(contextProvider, eventSinkProvider);
    }

    public DynamicStrategyOnlineHandler createInstance() {
        // Context comes first, matching newInstance() and the handler constructor, and both
        // providers are queried afresh on every call.
        return newInstance(this.contextProvider.get(), this.eventSinkProvider.get());
    }

    public static DynamicStrategyOnlineHandler newInstance(Context context, EventSink eventSink) {
        return new DynamicStrategyOnlineHandler(context, eventSink);
    }
}
