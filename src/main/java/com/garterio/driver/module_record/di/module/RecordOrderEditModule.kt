/*
 * The three abstract functions each take one order edit view model and declare the base ViewModel
 * type as their result. The companion's single provider supplies the PriceStateMapper, built from
 * the same inputs the order detail module uses.
 */
package com.garterio.driver.module_record.di.module

import android.content.Context
import androidx.lifecycle.ViewModel
import app.driver.PriceTransformer
import app.driver.PriceStateMapper
import com.garterio.driver.module_record.mvvm.orderedit.OrderEditDetailViewModel
import com.garterio.driver.module_record.mvvm.orderedit.OrderEditOngoingOrderListPageViewModel
import com.garterio.driver.module_record.mvvm.orderedit.OrderEditSummaryViewModel

/**
 * Binds the order edit view models as ViewModel and supplies their PriceStateMapper.
 */
internal abstract class RecordOrderEditModule {

    abstract fun bindOrderEditDetailViewModel(orderEditDetailViewModel: OrderEditDetailViewModel): ViewModel

    abstract fun bindOngoingOrderListPageViewModel(ongoingOrderListPageViewModel: OrderEditOngoingOrderListPageViewModel): ViewModel

    abstract fun bindOrderEditSummaryViewModel(orderEditSummaryViewModel: OrderEditSummaryViewModel): ViewModel

    companion object {
        /**
         * Each call builds a separate mapper, so two callers never share one instance through this
         * method.
         */
        fun provideOrderEditHelper(context: Context, viewDataConverter: PriceTransformer): PriceStateMapper {
            return PriceStateMapper(context, viewDataConverter)
        }
    }

}
