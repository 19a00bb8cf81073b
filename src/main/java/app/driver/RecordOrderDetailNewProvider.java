package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

import com.garterio.driver.module_record.di.module.RecordOrderDetailNewModule;

/**
 * Factory for CancelFeeStateMapper, built from a Context and a price formatter.
 */
public final class RecordOrderDetailNewProvider implements Factory<CancelFeeStateMapper> {
    private Provider<Context> contextProvider;
    private Provider<PriceTransformer> priceFormatterProvider;

    public RecordOrderDetailNewProvider(Provider<Context> contextProvider, Provider<PriceTransformer> priceFormatterProvider) {
        this.contextProvider = contextProvider;
        this.priceFormatterProvider = priceFormatterProvider;
    }

    public static CancelFeeStateMapper provideDetailNew(final Context context, final PriceTransformer priceFormatter2) {
        // Throws if the module returns null, so callers never receive a null mapper.
        return Preconditions.checkNotNullFromProvides(RecordOrderDetailNewModule.Companion.provideOrderDetailHelper(context, priceFormatter2));
    }
    
    @Override
    public CancelFeeStateMapper get() {
        return this.provide();
    }

    public CancelFeeStateMapper provide() {
        // Pulls fresh dependencies from both providers on every call. Nothing is cached.
        return provideDetailNew(this.contextProvider.get(), this.priceFormatterProvider.get());
    }
}
