/*
 * Hands Dagger StatsMapper objects whose single dependency is drawn from a PriceTransformer
 * provider each time get() runs, by way of createHandler() and newHandler().
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a StatsMapper around a PriceTransformer.
 */
public final class StatsMapperFactory implements Factory {
    private final Provider<PriceTransformer> priceFormatterProvider;

    public StatsMapperFactory(Provider<PriceTransformer> priceFormatterProvider) {
        this.priceFormatterProvider = priceFormatterProvider;
    }

    @Override
    public Object get() {
        return createHandler();
    }

    public static StatsMapperFactory create(Provider<PriceTransformer> priceFormatterProvider) {
        return new StatsMapperFactory(priceFormatterProvider);
    }

    /**
     * A new mapper is built per call; whether the mappers share one PriceTransformer depends on
     * what the provider returns.
     */
    public StatsMapper createHandler() {
        return newHandler(this.priceFormatterProvider.get());
    }

    public static StatsMapper newHandler(PriceTransformer priceFormatter2) {
        return new StatsMapper(priceFormatter2);
    }
}
