package com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.scrollview.currentstopcard.ui

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.driver.PooledOrderOngoingScrollContentCurrentStopCardBinding

// The current stop card's names for two views of its binding: the card's heading and the arrow that opens a long remark.
internal val PooledOrderOngoingScrollContentCurrentStopCardBinding.stopTitle: AppCompatTextView get() = currentStopLabel
internal val PooledOrderOngoingScrollContentCurrentStopCardBinding.retryAction: AppCompatImageView get() = imageArrowRemark
