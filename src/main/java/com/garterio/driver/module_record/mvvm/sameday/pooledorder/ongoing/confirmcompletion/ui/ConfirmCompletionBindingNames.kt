package com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.confirmcompletion.ui

import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.driver.OrderSummaryCardBinding
import app.driver.PooledOrderConfirmCompletionBinding
import com.garterio.common_android.view.CommonButton
import com.garterio.common_android.view.SlideButton

// The confirm-completion screen's names for the views of its binding and of the order summary card it includes.
internal val PooledOrderConfirmCompletionBinding.orderSummaryCard: OrderSummaryCardBinding get() = layoutOrderSummaryCard
internal val PooledOrderConfirmCompletionBinding.ctaButtonLayout: FrameLayout get() = frameLayoutCtaButton
internal val PooledOrderConfirmCompletionBinding.normalButton: CommonButton get() = buttonNormal
internal val PooledOrderConfirmCompletionBinding.slideButton: SlideButton get() = buttonSlide
internal val OrderSummaryCardBinding.summaryTitle: AppCompatTextView get() = textOrderSummaryLabel
internal val OrderSummaryCardBinding.summaryStatus: AppCompatTextView get() = textCompletedStops
internal val OrderSummaryCardBinding.summaryIcon: AppCompatImageView get() = ivIncompleteStops
internal val OrderSummaryCardBinding.summaryPrimary: AppCompatTextView get() = textTimeLabel
internal val OrderSummaryCardBinding.summarySecondary: AppCompatTextView get() = textTime
internal val OrderSummaryCardBinding.summaryIndicator: AppCompatTextView get() = tvRetryDeliveryBanner
internal val OrderSummaryCardBinding.stopsRecyclerView: RecyclerView get() = rvAddressList
