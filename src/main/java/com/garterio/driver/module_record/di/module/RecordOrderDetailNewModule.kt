/*
 * Each companion provider builds a new mapper from the given Context and PriceTransformer on every
 * call, so nothing is cached here. The completed-price mapper also takes the CommonConfigStore,
 * which the other two do not need.
 */
package com.garterio.driver.module_record.di.module

import android.content.Context
import androidx.lifecycle.ViewModel
import app.driver.CancelFeeStateMapper
import app.driver.PriceTransformer
import app.driver.PriceStateMapper
import app.driver.CommonConfigStore
import com.garterio.driver.module_record.customview.price.completed.CompletedDetailPriceViewStateMapper
import com.garterio.driver.module_record.mvvm.orderdetails.RecordOrderDetailNewViewModel

/**
 * Binds view models as ViewModel and builds the price and cancel-fee mappers for the order
 * detail screen.
 */
abstract class RecordOrderDetailNewModule {

    /**
     * Has no body: it takes the concrete detail view model and declares the base ViewModel type as
     * its result.
     */
    abstract fun bindOrderDetailViewModel(recordOrderDetailViewModel: RecordOrderDetailNewViewModel): ViewModel

    companion object {
        /**
         * Builds a PriceStateMapper from the same two inputs that provideOrderDetailHelper uses
         * for its mapper.
         */
        fun provideOrderDetailAdapter(context: Context, viewDataConverter: PriceTransformer): PriceStateMapper {
            return PriceStateMapper(context, viewDataConverter)
        }

        fun provideCompletedDetailPriceViewStateMapper(context: Context, viewDataConverter: PriceTransformer, settingsStore: CommonConfigStore): CompletedDetailPriceViewStateMapper {
            return CompletedDetailPriceViewStateMapper(context, viewDataConverter, settingsStore)
        }

        /**
         * Kotlin mangles the JVM name of internal members, so without this annotation callers
         * would not find the method under its plain name.
         */
        @JvmName("provideOrderDetailHelper") // the name RecordOrderDetailNewProvider calls; the mapper is internal
        internal fun provideOrderDetailHelper(context: Context, viewDataConverter: PriceTransformer): CancelFeeStateMapper {
            return CancelFeeStateMapper(context, viewDataConverter)
        }
    }

}
