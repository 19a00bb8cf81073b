/*
 * Shows one delivery item card from a prepared ItemInfoPanel: a photo, a category line, and size,
 * weight and quantity rows. Each row's label and value sit in separate views that are shown or
 * hidden together. Tapping the photo runs the panel's primary callback and opens, or reuses, a
 * zoom dialog kept in the activity's fragment manager under a fixed tag. A result under the fixed
 * request key, or a call to dismissPhotoPreview while the dialog is showing, runs the secondary
 * callback. Every detail is a non-null string, and blankness alone hides a row.
 */
package com.garterio.app_common.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.setFragmentResultListener
import com.bumptech.glide.Glide
import com.garterio.app_common.R
import app.driver.DeliveryOrderItemCardBinding
import app.driver.ItemInfoPanel
import app.driver.FragmentTracking
import app.driver.Visibility
import app.driver.ZoomPhotoDialogFragment

@FragmentTracking(enabled = false)
class DeliveryItemCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : CardView(context, attrs) {

    /**
     * The binding is inflated into this card at construction, so every bind method can use it at
     * once.
     */
    private val binding: DeliveryOrderItemCardBinding =
        DeliveryOrderItemCardBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Both callbacks are nullable and invoked with ?., so a tap before setUIData runs no callback.
     */
    private var photoClickAction: (() -> Unit)? = null
    private var closeAction: (() -> Unit)? = null

    fun setUIData(itemUIData: ItemInfoPanel) {
        val itemInfo = itemUIData.itemInfo
        bindPhoto(itemInfo.photoUrl)
        bindDetails(
            itemInfo.orderItemInfoDetail,
            itemInfo.totalSize,
            itemInfo.quantity,
            itemInfo.weight
        )
        // These are assigned after bindPhoto, which still works because the click listener reads
        // them when tapped, not when it is set.
        this.photoClickAction = itemUIData.onPrimaryClick
        this.closeAction = itemUIData.onSecondaryClick
    }

    private fun bindPhoto(photoUrl: app.driver.Visibility<String>) {
        // Only the Visible case carries a URL, and any other Visibility hides the photo wrapper.
        if (photoUrl is Visibility.Visible) {
            binding.deliveryPhotoWrapper.visibility = VISIBLE
            Glide.with(context)
                .load(photoUrl.value)
                .placeholder(R.drawable.app_common_photo_placeholder)
                .into(binding.icDeliveryPhoto)

            binding.icDeliveryPhoto.setOnClickListener {
                photoClickAction?.invoke()

                // photoClickAction has already run by this point, so it fires even when no dialog
                // can be opened.
                val activity = context as? FragmentActivity ?: return@setOnClickListener
                val fm = activity.supportFragmentManager
                val tag = "tag_zoom_dialog"

                // Reusing the dialog found under the tag keeps repeated taps from adding a second
                // instance.
                var dialog = getZoomPhotoDialogFragment()
                if (dialog == null) {
                    dialog =
                        ZoomPhotoDialogFragment.newInstance(photoUrl.value, "request_key_photo")
                    dialog.show(fm, tag)
                }

                // The listener is re-registered on each tap for both new and reused dialogs, and
                // the newest registration for this key replaces older ones.
                dialog.setFragmentResultListener("request_key_photo") { _, _ ->
                    closeAction?.invoke()
                }
            }

        } else {
            binding.deliveryPhotoWrapper.visibility = GONE
        }
    }

    fun dismissPhotoPreview() {
        getZoomPhotoDialogFragment()?.let {
            // This acts only while the dialog window is showing, so closeAction is not fired for a
            // dialog already closed. closeAction runs before the dismiss.
            if (it.dialog?.isShowing == true) {
                closeAction?.invoke()
                it.dialog?.dismiss()
            }
        }
    }

    private fun bindDetails(
        detail: String,
        totalSize: String,
        quantity: String,
        weight: String
    ) {
        if (detail.isNotBlank()) {
            binding.deliveryCategory.visibility = VISIBLE
            binding.deliveryCategory.text = detail
        } else {
            binding.deliveryCategory.visibility = GONE
        }

        // A blank or whitespace-only value hides both the label view and the value view.
        if (totalSize.isNotBlank()) {
            binding.deliveryTotalSize.visibility = VISIBLE
            binding.deliveryTotalSizeValue.visibility = VISIBLE
            binding.deliveryTotalSize.text =
                resources.getString(R.string.home_delivery_info_total_size) + ": "
            binding.deliveryTotalSizeValue.text = totalSize
        } else {
            binding.deliveryTotalSize.visibility = GONE
            binding.deliveryTotalSizeValue.visibility = GONE
        }

        if (weight.isNotBlank()) {
            binding.deliveryWeight.visibility = VISIBLE
            binding.deliveryWeight.text =
                resources.getString(R.string.home_delivery_info_weight) + ": "
            binding.deliveryWeightValue.visibility = VISIBLE
            binding.deliveryWeightValue.text = weight
        } else {
            binding.deliveryWeight.visibility = GONE
            binding.deliveryWeightValue.visibility = GONE
        }

        if (quantity.isNotBlank()) {
            binding.deliveryQuantity.visibility = VISIBLE
            binding.deliveryQuantity.text =
                resources.getString(R.string.home_delivery_info_quantity) + ": "
            binding.deliveryQuantityValue.visibility = VISIBLE
            binding.deliveryQuantityValue.text = quantity
        } else {
            binding.deliveryQuantity.visibility = GONE
            binding.deliveryQuantityValue.visibility = GONE
        }


    }

    private fun getZoomPhotoDialogFragment(): ZoomPhotoDialogFragment? {
        // This uses the same tag as the click handler, so both find the same dialog instance.
        val activity = context as? FragmentActivity ?: return null
        val fm = activity.supportFragmentManager
        return fm.findFragmentByTag("tag_zoom_dialog") as? ZoomPhotoDialogFragment
    }

    companion object
}
