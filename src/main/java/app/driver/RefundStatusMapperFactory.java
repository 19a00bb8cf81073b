/*
 * Supplies RefundStatusMapper objects, each built from a TimeProvider obtained from the stored
 * provider at the time provide runs.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class RefundStatusMapperFactory implements Factory {
    private final Provider<TimeProvider> timeProviderProvider;

    public RefundStatusMapperFactory(Provider<TimeProvider> timeProviderProvider) {
        this.timeProviderProvider = timeProviderProvider;
    }

    @Override
    public Object get() {
        return provide();
    }

    public RefundStatusMapper provide() {
        return newInstance(this.timeProviderProvider.get());
    }

    /**
     * Only wraps the provider; the time provider is not requested until provide or get runs.
     */
    public static RefundStatusMapperFactory create(Provider<TimeProvider> timeProviderProvider) {
        return new RefundStatusMapperFactory(timeProviderProvider);
    }

    /**
     * Direct construction path for an already resolved time provider.
     */
    public static RefundStatusMapper newInstance(TimeProvider timeProvider) {
        return new RefundStatusMapper(timeProvider);
    }
}
