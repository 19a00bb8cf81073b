package com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.scrollview.ongoingprice.ui

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.driver.PriceSummaryBinding
import app.driver.PriceSummaryPrimaryBinding

// The ongoing price screen's names for the views of the price summary and its two cards.
internal val PriceSummaryBinding.group: Group get() = dividerGroup
internal val PriceSummaryBinding.primaryCard: PriceSummaryPrimaryBinding get() = primaryPriceSummary
internal val PriceSummaryBinding.secondaryCard: PriceSummaryPrimaryBinding get() = secondaryPriceSummary
internal val PriceSummaryPrimaryBinding.actionButton: AppCompatImageView get() = buttonAction
internal val PriceSummaryPrimaryBinding.titleView: AppCompatTextView get() = textHeading
internal val PriceSummaryPrimaryBinding.descriptionView: AppCompatTextView get() = textLabel
internal val PriceSummaryPrimaryBinding.priceIconView: AppCompatImageView get() = iconHeading
internal val PriceSummaryPrimaryBinding.paymentMethodIconView: AppCompatImageView get() = iconLabel
internal val PriceSummaryPrimaryBinding.bannerLayout: ConstraintLayout get() = containerBanner
internal val PriceSummaryPrimaryBinding.bannerTitleView: AppCompatTextView get() = textBannerTitle
internal val PriceSummaryPrimaryBinding.bannerContentView: AppCompatTextView get() = textBannerContent
internal val PriceSummaryPrimaryBinding.bannerActionIconView: AppCompatImageView get() = iconBannerAction
internal val PriceSummaryPrimaryBinding.bannerIconView: AppCompatImageView get() = iconBanner
