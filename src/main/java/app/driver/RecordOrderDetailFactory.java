/*
 * Dagger factory producing a PriceStateMapper. get() calls provideRecordOrderDetail, which takes a
 * Context and a PriceTransformer from the providers on each call and passes them to the static
 * createRecordOrderDetail. That method obtains the instance from
 * RecordOrderDetailNewModule.provideOrderDetailAdapter and returns it after
 * Preconditions.checkNotNull.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

import com.garterio.driver.module_record.di.module.RecordOrderDetailNewModule;

public final class RecordOrderDetailFactory implements Factory {
    private final Provider<Context> contextProvider;
    private final Provider<PriceTransformer> dataSourceProvider;

    public RecordOrderDetailFactory(Provider<Context> contextProvider, Provider<PriceTransformer> dataSourceProvider) {
        this.contextProvider = contextProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public Object get() {
        return provideRecordOrderDetail();
    }

    /**
     * Each call asks both providers again, so whether instances are shared depends on the
     * providers.
     */
    public PriceStateMapper provideRecordOrderDetail() {
        return createRecordOrderDetail(contextProvider.get(), dataSourceProvider.get());
    }

    public static PriceStateMapper createRecordOrderDetail(Context context, PriceTransformer PriceTransformer) {
        return Preconditions.checkNotNull(
                RecordOrderDetailNewModule.Companion.provideOrderDetailAdapter(
                        context,
                        PriceTransformer
                )
        );
    }
}
