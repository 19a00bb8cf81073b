package com.garterio.driver.module_record.mvvm.sameday.bundleorderview.ui

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.driver.BundleOrderViewBinding
import app.driver.RecordOrderClientInfoBinding
import app.driver.RecordOrderDetailOrderLabelBinding
import com.garterio.common_android.view.AutoPositionInlineTooltipView
import com.garterio.common_android.view.BadgeView
import com.garterio.common_android.view.IconButton
import com.google.android.material.textview.MaterialTextView

// The bundle order screen's names for the views of its binding (record_bundle_order_view) and the two layouts it includes.
internal val BundleOrderViewBinding.orderLabel: RecordOrderDetailOrderLabelBinding get() = orderLabelLayout
internal val BundleOrderViewBinding.addressList: RecyclerView get() = rvAddress
internal val BundleOrderViewBinding.inlineTooltip: AutoPositionInlineTooltipView get() = warningToolTip
internal val BundleOrderViewBinding.podTopBanner: ConstraintLayout get() = llPodTopBanner
internal val BundleOrderViewBinding.itemDetail: AppCompatTextView get() = textDeliveryItemDetail
internal val BundleOrderViewBinding.itemDetailLabel: AppCompatTextView get() = textDeliveryItemDetailLabel
internal val BundleOrderViewBinding.arrowItemDetail: AppCompatImageView get() = imageArrowItemDetail
internal val BundleOrderViewBinding.deliveryItemLayout: ConstraintLayout get() = constraintLayoutDeliveryItem
internal val BundleOrderViewBinding.remarksLayout: ConstraintLayout get() = clRemarks
internal val BundleOrderViewBinding.remarksDescription: TextView get() = tvRemarksDescription
internal val BundleOrderViewBinding.remarkText: TextView get() = tvRemark
internal val BundleOrderViewBinding.arrowRemark: AppCompatImageView get() = imageArrowRemark
internal val BundleOrderViewBinding.imageDescription: MaterialTextView get() = textImageDescription
internal val BundleOrderViewBinding.contactDetailsCard: CardView get() = cvContactDetails
internal val BundleOrderViewBinding.contactDetails: RecordOrderClientInfoBinding get() = clContactDetails
internal val RecordOrderDetailOrderLabelBinding.title: MaterialTextView get() = tvDate
internal val RecordOrderDetailOrderLabelBinding.orderId: MaterialTextView get() = orderDisplayId
internal val RecordOrderDetailOrderLabelBinding.firstBadge: BadgeView get() = badgeOrderType
internal val RecordOrderDetailOrderLabelBinding.secondBadge: BadgeView get() = badgeOrderPlanTypeMembership
internal val RecordOrderDetailOrderLabelBinding.thirdBadge: BadgeView get() = badgeRecordOrderLabel
internal val RecordOrderClientInfoBinding.contactLabel: MaterialTextView get() = tvClient
internal val RecordOrderClientInfoBinding.contactButton: IconButton get() = ibCallPhone
internal val RecordOrderClientInfoBinding.contactActionButton: IconButton get() = ibChat
