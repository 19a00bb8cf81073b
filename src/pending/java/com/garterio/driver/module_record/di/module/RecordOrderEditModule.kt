package com.garterio.driver.module_record.di.module

import android.content.Context
import app.driver.BaseViewModel
import app.driver.PriceFormatter2
import app.driver.PriceStateMapper
import com.garterio.driver.module_record.mvvm.orderedit.OrderEditDetailViewModel
import com.garterio.driver.module_record.mvvm.orderedit.OrderEditOngoingOrderListPageViewModel
import com.garterio.driver.module_record.mvvm.orderedit.OrderEditSummaryViewModel

/**
 * Binds the order edit view models as BaseViewModel and supplies their PriceStateMapper.
 */
abstract class RecordOrderEditModule {

    abstract fun bindOrderEditDetailViewModel(orderEditDetailViewModel: OrderEditDetailViewModel): BaseViewModel

    abstract fun bindOngoingOrderListPageViewModel(ongoingOrderListPageViewModel: OrderEditOngoingOrderListPageViewModel): BaseViewModel

    abstract fun bindOrderEditSummaryViewModel(orderEditSummaryViewModel: OrderEditSummaryViewModel): BaseViewModel

    companion object {
        /**
         * Same construction as the detail screen's PriceStateMapper, but provided separately for
         * this module.
         */
        fun provideOrderEditHelper(context: Context, viewDataConverter: PriceFormatter2): PriceStateMapper {
            return PriceStateMapper(context, viewDataConverter)
        }
    }

}
