package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

import com.garterio.driver.module_record.di.module.RecordOrderEditModule;

public final class RecordOrderEditFactory implements Factory {
    private Provider<Context> contextProvider;
    private Provider<PriceFormatter2> dataSourceProvider;

    @Override
    public Object get() {
        return provideRecordOrderEdit();
    }

    public PriceStateMapper provideRecordOrderEdit() {
        return createRecordOrderEdit(contextProvider.get(), dataSourceProvider.get());
    }

    public static PriceStateMapper createRecordOrderEdit(Context context, PriceFormatter2 PriceFormatter2) {
        return Preconditions.checkNotNull(
                RecordOrderEditModule.Companion.provideOrderEditHelper(
                        context,
                        PriceFormatter2
                )
        );
    }
}
