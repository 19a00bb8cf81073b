/*
 * Dagger factory for PriceBreakdownMapper: get and createInstance obtain a Context, a
 * PriceTransformer, a PriceFormatter and a CommonConfigStore from their providers. They pass them
 * to the static newInstance, which calls the mapper constructor with them in that order. Because
 * get is declared to return Object, its callers receive an untyped value, while createInstance
 * returns the mapper type.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

public final class PriceBreakdownMapperFactory implements Factory {
    private final Provider<Context> contextProvider;
    private final Provider<PriceTransformer> priceFormatter2Provider;
    private final Provider<PriceFormatter> priceFormatterProvider;
    private final Provider<CommonConfigStore> settingsStore2Provider;

    public PriceBreakdownMapperFactory(
            Provider<Context> contextProvider,
            Provider<PriceTransformer> priceFormatter2Provider,
            Provider<PriceFormatter> priceFormatterProvider,
            Provider<CommonConfigStore> settingsStore2Provider
    ) {
        this.contextProvider = contextProvider;
        this.priceFormatter2Provider = priceFormatter2Provider;
        this.priceFormatterProvider = priceFormatterProvider;
        this.settingsStore2Provider = settingsStore2Provider;
    }

    @Override
    public Object get() {
        return createInstance();
    }

    public static PriceBreakdownMapperFactory create(
            Provider<Context> contextProvider,
            Provider<PriceTransformer> priceFormatter2Provider,
            Provider<PriceFormatter> priceFormatterProvider,
            Provider<CommonConfigStore> settingsStore2Provider
    ) {
        return new PriceBreakdownMapperFactory(contextProvider, priceFormatter2Provider, priceFormatterProvider,
                settingsStore2Provider);
    }

    /**
     * The providers are asked on every call and nothing is cached, so each call yields a new
     * mapper. Arguments are evaluated left to right, so if one provider throws, the later ones are
     * never asked.
     */
    public PriceBreakdownMapper createInstance() {
        return newInstance(
                contextProvider.get(),
                priceFormatter2Provider.get(),
                priceFormatterProvider.get(),
                settingsStore2Provider.get()
        );
    }

    public static PriceBreakdownMapper newInstance(
            Context context,
            PriceTransformer priceFormatter2,
            PriceFormatter priceFormatter,
            CommonConfigStore settingsStore2
    ) {
        return new PriceBreakdownMapper(context, priceFormatter2, priceFormatter, settingsStore2);
    }
}
