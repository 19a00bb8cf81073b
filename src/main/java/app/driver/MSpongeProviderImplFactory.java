package app.driver;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for MSpongeInitializer; it wires context, logger, key-value store, coroutine
 * context and event sink.
 */
public final class MSpongeProviderImplFactory implements Factory {

    private final Provider<Context> contextProvider;
    private final Provider<DriverLogger> driverLoggerProvider;
    private final Provider<KeyValueStore> keyValueStoreProvider;
    private final Provider<Triple3Holder> coroutineContextProviderProvider;
    private final Provider<EventSink> eventSinkProvider;

    public MSpongeProviderImplFactory(Provider<Context> contextProvider, Provider<DriverLogger> driverLoggerProvider, Provider<KeyValueStore> keyValueStoreProvider, Provider<Triple3Holder> coroutineContextProviderProvider, Provider<EventSink> eventSinkProvider) {
        this.contextProvider = contextProvider;
        this.driverLoggerProvider = driverLoggerProvider;
        this.keyValueStoreProvider = keyValueStoreProvider;
        this.coroutineContextProviderProvider = coroutineContextProviderProvider;
        this.eventSinkProvider = eventSinkProvider;
    }

    /**
     * All five providers are read on each call, so each initializer gets whatever instances those
     * bindings hand out at that moment.
     */
    public MSpongeInitializer provide() {
        return newInstance(this.contextProvider.get(), this.driverLoggerProvider.get(), this.keyValueStoreProvider.get(), this.coroutineContextProviderProvider.get(), this.eventSinkProvider.get());
    }

    /**
     * Static creator used by generated components; keep it in step with the constructor and
     * newInstance.
     */
    public static MSpongeProviderImplFactory createFactory(Provider<Context> contextProvider, Provider<DriverLogger> driverLoggerProvider, Provider<KeyValueStore> keyValueStoreProvider, Provider<Triple3Holder> coroutineContextProviderProvider, Provider<EventSink> eventSinkProvider) {
        return new MSpongeProviderImplFactory(contextProvider, driverLoggerProvider, keyValueStoreProvider, coroutineContextProviderProvider, eventSinkProvider);
    }

    /**
     * Direct construction from resolved values, with no provider lookups.
     */
    public static MSpongeInitializer newInstance(Context context, DriverLogger driverLogger, KeyValueStore keyValueStore, Triple3Holder coroutineContextProvider, EventSink eventSink) {
        return new MSpongeInitializer(context, driverLogger, keyValueStore, coroutineContextProvider, eventSink);
    }

    @Override
    public Object get() {
        return provide();
    }
}
