/*
 * Dagger factory that builds a CompletedDetailPriceViewStateMapper from a Context, a
 * PriceTransformer and a CommonConfigStore. get() delegates to provideCompletedDetailPriceMapper,
 * which takes one instance from each provider on every call and hands them to the static create
 * method. That method obtains the mapper from RecordOrderDetailNewModule and passes it through
 * Preconditions.checkNotNull before returning it.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

import com.garterio.driver.module_record.customview.price.completed.CompletedDetailPriceViewStateMapper;
import com.garterio.driver.module_record.di.module.RecordOrderDetailNewModule;

public final class CompletedDetailPriceFactory implements Factory {
    private final Provider<Context> contextProvider;
    private final Provider<CommonConfigStore> settingsStoreProvider;
    private final Provider<PriceTransformer> dataSourceProvider;

    /**
     * The parameter order (context, transformer, store) differs from the field order, so callers
     * must pass the providers in this parameter order.
     */
    public CompletedDetailPriceFactory(Provider<Context> contextProvider, Provider<PriceTransformer> dataSourceProvider, Provider<CommonConfigStore> settingsStoreProvider) {
        this.contextProvider = contextProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.settingsStoreProvider = settingsStoreProvider;
    }

    @Override
    public Object get() {
        return provideCompletedDetailPriceMapper();
    }

    public CompletedDetailPriceViewStateMapper provideCompletedDetailPriceMapper() {
        return createCompletedDetailPriceMapper(contextProvider.get(), dataSourceProvider.get(), settingsStoreProvider.get());
    }

    public static CompletedDetailPriceViewStateMapper createCompletedDetailPriceMapper(Context context, PriceTransformer PriceTransformer, CommonConfigStore CommonConfigStore) {
        return Preconditions.checkNotNull(
                RecordOrderDetailNewModule.Companion.provideCompletedDetailPriceViewStateMapper(
                        context,
                        PriceTransformer,
                        CommonConfigStore
                )
        );
    }
}
