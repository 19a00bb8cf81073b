package com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.floatcurrentstopcard.ui

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.appcompat.widget.LinearLayoutCompat
import app.driver.PooledOrderOngoingFloatCurrentStopCardBinding
import app.driver.PooledOrderStopCardBinding
import com.garterio.common_android.view.IconButton

// The floating stop card's names for the views of its binding and of the stop card it includes
// (navigate is the card's confirm button, call its skip button, as in DeliveryItemAdapter).
internal val PooledOrderOngoingFloatCurrentStopCardBinding.currentStopCard: CardView get() = cardCurrentStop
internal val PooledOrderOngoingFloatCurrentStopCardBinding.retryLayout: LinearLayoutCompat get() = layoutRetry
internal val PooledOrderOngoingFloatCurrentStopCardBinding.retryText: AppCompatTextView get() = textRetry
internal val PooledOrderStopCardBinding.layout: ConstraintLayout get() = clBadge
internal val PooledOrderStopCardBinding.divider: View get() = llDashIcon
internal val PooledOrderStopCardBinding.confirmButton: IconButton get() = iconButtonNavigate
internal val PooledOrderStopCardBinding.skipButton: IconButton get() = iconButtonCall
internal val PooledOrderStopCardBinding.messageView: AppCompatTextView get() = textStopAddress
internal val PooledOrderStopCardBinding.iconView: AppCompatImageView get() = ivImageIcon
internal val PooledOrderStopCardBinding.titleView: AppCompatTextView get() = tvLabel
