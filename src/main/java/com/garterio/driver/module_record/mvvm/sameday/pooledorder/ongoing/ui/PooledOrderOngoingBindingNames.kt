package com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.ui

import android.widget.FrameLayout
import androidx.fragment.app.FragmentContainerView
import app.driver.PooledOrderOngoingBinding
import com.garterio.common_android.view.CommonButton
import com.garterio.common_android.view.SlideButton

// The ongoing screen's names for the views of its binding (record_fragment_pooled_order_ongoing).
internal val PooledOrderOngoingBinding.ctaButtonLayout: FrameLayout get() = frameLayoutCtaButton
internal val PooledOrderOngoingBinding.normalButton: CommonButton get() = buttonNormal
internal val PooledOrderOngoingBinding.slideButton: SlideButton get() = buttonSlide
internal val PooledOrderOngoingBinding.bottomSheetContainer: FragmentContainerView get() = fragmentContainerPooledOrderBottomsheet
