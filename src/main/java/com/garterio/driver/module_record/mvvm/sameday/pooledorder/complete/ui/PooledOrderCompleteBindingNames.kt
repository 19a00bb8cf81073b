package com.garterio.driver.module_record.mvvm.sameday.pooledorder.complete.ui

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.driver.PooledOrderCompleteBinding
import app.driver.PriceSummaryContainerBinding
import app.driver.PriceSummaryPrimaryBinding

// The completed-order screen's names for the views of its binding and of the price summary card it includes.
internal val PooledOrderCompleteBinding.addressList: RecyclerView get() = rvAddressList
internal val PooledOrderCompleteBinding.stopListCard: CardView get() = cardStopList
internal val PooledOrderCompleteBinding.completedTimeText: AppCompatTextView get() = textCompletedTime
internal val PooledOrderCompleteBinding.orderDisplayIdText: AppCompatTextView get() = textOrderDisplayId
internal val PriceSummaryContainerBinding.summaryCard: PriceSummaryPrimaryBinding get() = priceSummaryPrimary
internal val PriceSummaryPrimaryBinding.actionButton: AppCompatImageView get() = buttonAction
internal val PriceSummaryPrimaryBinding.priceText: AppCompatTextView get() = textHeading
internal val PriceSummaryPrimaryBinding.paymentMethodText: AppCompatTextView get() = textLabel
internal val PriceSummaryPrimaryBinding.priceIcon: AppCompatImageView get() = iconHeading
internal val PriceSummaryPrimaryBinding.paymentMethodIcon: AppCompatImageView get() = iconLabel
internal val PriceSummaryPrimaryBinding.bannerLayout: ConstraintLayout get() = containerBanner
internal val PriceSummaryPrimaryBinding.bannerTitle: AppCompatTextView get() = textBannerTitle
internal val PriceSummaryPrimaryBinding.bannerDescription: AppCompatTextView get() = textBannerContent
internal val PriceSummaryPrimaryBinding.bannerEndIcon: AppCompatImageView get() = iconBannerAction
internal val PriceSummaryPrimaryBinding.bannerIcon: AppCompatImageView get() = iconBanner
