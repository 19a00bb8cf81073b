/*
 * Dagger factory producing a PriceStateMapper. get() calls provideRecordOrderEdit, which takes a
 * Context and a PriceTransformer from the providers on each call and passes them to the static
 * createRecordOrderEdit. That method obtains the instance from
 * RecordOrderEditModule.provideOrderEditHelper and returns it after Preconditions.checkNotNull.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

import com.garterio.driver.module_record.di.module.RecordOrderEditModule;

public final class RecordOrderEditFactory implements Factory {
    private final Provider<Context> contextProvider;
    private final Provider<PriceTransformer> dataSourceProvider;

    public RecordOrderEditFactory(Provider<Context> contextProvider, Provider<PriceTransformer> dataSourceProvider) {
        this.contextProvider = contextProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public Object get() {
        return provideRecordOrderEdit();
    }

    /**
     * Each call asks both providers again, so whether instances are shared depends on the
     * providers.
     */
    public PriceStateMapper provideRecordOrderEdit() {
        return createRecordOrderEdit(contextProvider.get(), dataSourceProvider.get());
    }

    public static PriceStateMapper createRecordOrderEdit(Context context, PriceTransformer PriceTransformer) {
        return Preconditions.checkNotNull(
                RecordOrderEditModule.Companion.provideOrderEditHelper(
                        context,
                        PriceTransformer
                )
        );
    }
}
