/*
 * Builds EncryptionFailureReporter objects from an EventSink provider for Dagger's Factory
 * interface. get() and createStore() resolve the sink on every call and pass it to the static
 * createStoreFrom().
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class StoreProvider implements Factory {
    private final Provider<EventSink> configProvider;

    public StoreProvider(Provider<EventSink> configProvider) {
        this.configProvider = configProvider;
    }

    @Override
    public Object get() {
        return createStore();
    }

    public EncryptionFailureReporter createStore() {
        // Resolving per call leaves the sink's lifetime to its binding.
        return createStoreFrom(configProvider.get());
    }

    public static StoreProvider of(Provider<EventSink> configProvider) {
        return new StoreProvider(configProvider);
    }

    public static EncryptionFailureReporter createStoreFrom(EventSink eventSink) {
        return new EncryptionFailureReporter(eventSink);
    }
}
