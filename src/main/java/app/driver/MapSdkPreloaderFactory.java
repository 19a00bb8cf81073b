/*
 * Creates MapSdkPreloader instances for Dagger from a context, a Triple3Holder, a key-value store
 * and an event sink. create stores the four providers in a new factory, provide() resolves them,
 * and newInstance passes them to the MapSdkPreloader constructor in the same order. get() forwards
 * to provide().
 */
package app.driver;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapSdkPreloaderFactory implements Factory {

    private final Provider<Context> contextProvider;
    private final Provider<Triple3Holder> coroutineContextProviderProvider;
    private final Provider<KeyValueStore> keyValueStoreProvider;
    private final Provider<EventSink> eventSinkProvider;

    public MapSdkPreloaderFactory(Provider<Context> contextProvider, Provider<Triple3Holder> coroutineContextProviderProvider, Provider<KeyValueStore> keyValueStoreProvider, Provider<EventSink> eventSinkProvider) {
        this.contextProvider = contextProvider;
        this.coroutineContextProviderProvider = coroutineContextProviderProvider;
        this.keyValueStoreProvider = keyValueStoreProvider;
        this.eventSinkProvider = eventSinkProvider;
    }

    /**
     * A new MapSdkPreloader is made on every call; the factory holds nothing but the providers.
     */
    public MapSdkPreloader provide() {
        return newInstance(this.contextProvider.get(), this.coroutineContextProviderProvider.get(), this.keyValueStoreProvider.get(), this.eventSinkProvider.get());
    }

    public static MapSdkPreloaderFactory create(Provider<Context> contextProvider, Provider<Triple3Holder> coroutineContextProviderProvider, Provider<KeyValueStore> keyValueStoreProvider, Provider<EventSink> eventSinkProvider) {
        return new MapSdkPreloaderFactory(contextProvider, coroutineContextProviderProvider, keyValueStoreProvider, eventSinkProvider);
    }

    /**
     * Callers that already hold the four dependencies can build the object directly, without any
     * providers.
     */
    public static MapSdkPreloader newInstance(Context context, Triple3Holder coroutineContextProvider, KeyValueStore keyValueStore, EventSink eventSink) {
        return new MapSdkPreloader(context, coroutineContextProvider, keyValueStore, eventSink);
    }

    @Override
    public Object get() {
        return provide();
    }
}
