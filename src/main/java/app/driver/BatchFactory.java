/*
 * Dagger factory that builds a CrashlyticsLogger from an AnalyticsTracker and a BatchEncoder.
 * get() delegates to createBatch(), which resolves both providers and hands them to the static
 * newBatch().
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BatchFactory implements Factory {
    private final Provider<AnalyticsTracker> sinkProvider;
    private final Provider<BatchEncoder> encoderProvider;

    @Override
    public Object get() {
        return createBatch();
    }

    public BatchFactory(Provider<AnalyticsTracker> provider, Provider<BatchEncoder> provider2) {
        this.sinkProvider = provider;
        this.encoderProvider = provider2;
    }

    public CrashlyticsLogger createBatch() {
        // Argument order must match the CrashlyticsLogger constructor: tracker first, encoder
        // second. Both providers are resolved again on every call.
        return newBatch(this.sinkProvider.get(), this.encoderProvider.get());
    }

    public static BatchFactory create(Provider<AnalyticsTracker> provider, Provider<BatchEncoder> provider2) {
        return new BatchFactory(provider, provider2);
    }

    public static CrashlyticsLogger newBatch(AnalyticsTracker analyticsTracker, BatchEncoder batchEncoder) {
        return new CrashlyticsLogger(analyticsTracker, batchEncoder);
    }
}
