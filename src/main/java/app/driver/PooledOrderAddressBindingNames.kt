package app.driver

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.garterio.app_common.ui.util.DashedDividerView
import com.garterio.common_android.view.PillButton
import com.google.android.material.textview.MaterialTextView

// The address row's views under the names AddressAdapter's view holder reads them by.

val PooledOrderAddressBinding.titleText: TextView get() = tvTitle
val PooledOrderAddressBinding.primaryDetailsText: TextView get() = tvPrimaryDetails
val PooledOrderAddressBinding.secondaryDetailsText: TextView get() = tvSecondaryDetails
val PooledOrderAddressBinding.imageIcon: AppCompatImageView get() = ivImageIcon
val PooledOrderAddressBinding.dashedDivider: DashedDividerView get() = dashBelowIcon
val PooledOrderAddressBinding.detailsLayout: ConstraintLayout get() = clDetails
val PooledOrderAddressBinding.labelText: TextView get() = tvLabel
val PooledOrderAddressBinding.badgeText: TextView get() = tvBadge
val PooledOrderAddressBinding.arrowIcon: AppCompatImageView get() = ivArrow
val PooledOrderAddressBinding.bannerLayout: ConstraintLayout get() = clBanner
val PooledOrderAddressBinding.bannerIcon: AppCompatImageView get() = ivBannerIcon
val PooledOrderAddressBinding.hintLayout: ConstraintLayout get() = clHint
val PooledOrderAddressBinding.secondaryBannerText: TextView get() = tvSecondaryBannerContent
val PooledOrderAddressBinding.actionButton: PillButton get() = pbAction
val PooledOrderAddressBinding.labelBadgeLayout: ConstraintLayout get() = clLabelBadge
val PooledOrderAddressBinding.badgeLayout: ConstraintLayout get() = clBadge
val PooledOrderAddressBinding.parcelGroup: Group get() = groupParcel
val PooledOrderAddressBinding.parcelCountText: MaterialTextView get() = textParcelCount
