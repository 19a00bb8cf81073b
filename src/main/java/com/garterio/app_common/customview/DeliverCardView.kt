/*
 * Renders one delivery card by inflating a data-binding layout into this CardView, then showing or
 * hiding a photo, a category line and labelled size, weight and quantity rows from nullable
 * inputs. A tap on the photo opens a zoom dialog, reusing one if the activity's fragment manager
 * already holds it under a fixed tag. The caller's two callbacks fire on that tap and when the
 * dialog posts a result under a fixed request key. The listener reads the stored callbacks at tap
 * time, so they can be set at any point before the user taps.
 */
package com.garterio.app_common.customview

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.setFragmentResultListener
import com.bumptech.glide.Glide
import com.garterio.app_common.R
import com.garterio.lib_common.tracking.appLogger
import app.driver.DeliveryInfoBaseBinding
import app.driver.FragmentTracking
import app.driver.ZoomPhotoDialogFragment

@FragmentTracking(enabled = false)
class DeliverCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : CardView(context, attrs) {

    private lateinit var binding: DeliveryInfoBaseBinding
    /**
     * Both callbacks default to no-op lambdas, so the click handler can call them without a null
     * check even if the caller never sets them.
     */
    private var expendingClickAction: (() -> Unit) = {}
    private var exitClickAction: (() -> Unit) = {}

    init {
        // This runs during construction, so binding is initialised before any public method can
        // touch it.
        initBinding(context)
    }

    private fun initBinding(context: Context) {

        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater


        // Passing this with attachToRoot true adds the inflated layout as a child of the card
        // itself.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.app_common_custom_view_delivery_card,
            this,
            true
        )
    }

    fun setExpendingClickAction(action: () -> Unit) {
        this.expendingClickAction = action
    }

    fun setExitClickAction(action: () -> Unit) {
        this.exitClickAction = action
    }

    fun updatePhotoVisibility(photoList: List<String>?) {
        // hidePhotoLayout is shown only when at least one URL exists. The photo wrapper stays
        // hidden until setDeliveryCardPhoto shows it.
        binding.hidePhotoLayout.visibility = if (!photoList.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.photoWrapper.visibility = View.GONE
    }

    fun setDeliveryCardPhoto(photoList: List<String>?) {
        if (!photoList.isNullOrEmpty()) {
            binding.photoWrapper.visibility = View.VISIBLE
            // Only the first URL is loaded, and the placeholder shows until Glide finishes.
            Glide.with(context)
                .load(photoList[0])
                .placeholder(R.drawable.app_common_photo_placeholder)
                .into(binding.deliveryPhoto)

            binding.deliveryPhoto.setOnClickListener {
                // This runs before the activity check, so it fires even when the context is not a
                // FragmentActivity and no dialog opens.
                expendingClickAction()

                val activity = context as? FragmentActivity
                if (activity != null) {
                    val fm = activity.supportFragmentManager
                    val tag = "tag_zoom_dialog"
                    // Looking up the tag first keeps repeated taps from stacking a second dialog
                    // on top of one already added.
                    var dialog = getZoomPhotoDialogFragment()

                    if (dialog == null) {
                        dialog = ZoomPhotoDialogFragment.newInstance(photoList[0], "request_key_photo")
                        dialog.show(fm, tag)
                    }
                    // The listener is registered on every tap, for new and reused dialogs alike. A
                    // newer registration for the same key replaces the older one.
                    dialog.setFragmentResultListener("request_key_photo") { key, bundle ->
                        exitClickAction()
                    }
                }
            }
        }else{
            binding.photoWrapper.visibility = View.GONE
        }
    }

    fun setDetailInfo(
        goodsTypes: List<String>?,
        subGoodsTypes: List<String>?,
        otherType: String?,
        otherSubType: String?,
        totalSize: String?,
        quantity: String?,
        weight: String?
    ) {
        appLogger.log("totalSize: $totalSize, quantity: $quantity, weight: $weight")

        val sb = StringBuilder()
        val transGoodsType = joinWithOther(goodsTypes, otherType)
        val transSubGoodsType = joinWithOther(subGoodsTypes, otherSubType)
        // The separator appears only when both parts are non-empty. For example, goods A and B
        // with sub C gives "A, B · C", while goods alone gives "A, B".
        val showInfo = sb.append(transGoodsType).apply {
            if (!TextUtils.isEmpty(transGoodsType) && !TextUtils.isEmpty(transSubGoodsType)) {
                append(" · ")
            }
            append(transSubGoodsType)
        }.toString()

        // When neither lists nor notes supply anything, the category row is hidden rather than
        // left blank.
        if (TextUtils.isEmpty(showInfo).not()) {
            binding.category.visibility = View.VISIBLE
            binding.category.text = showInfo
        } else {
            binding.category.visibility = View.GONE
        }

        if (!totalSize.isNullOrBlank()) {
            binding.totalSize.visibility = View.VISIBLE
            // The colour span covers only the label and colon. It is set before the value is
            // appended, and SPAN_EXCLUSIVE_EXCLUSIVE keeps it from spreading over the appended
            // text.
            binding.totalSize.text = SpannableStringBuilder(resources.getString(R.string.home_delivery_info_total_size) + ": ").apply {
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.mine_shaft_600)),
                    0,
                    this.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                append(totalSize)
            }
        } else {
            binding.totalSize.visibility = View.GONE
        }

        if (!weight.isNullOrBlank()) {
            binding.weight.visibility = View.VISIBLE
            // Weight uses the same label-colouring pattern as total size, and a blank value hides
            // the row.
            binding.weight.text = SpannableStringBuilder(resources.getString(R.string.home_delivery_info_weight) + ": ").apply {
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.mine_shaft_600)),
                    0,
                    this.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                append(weight)
            }
        } else {
            binding.weight.visibility = View.GONE
        }

        if (!quantity.isNullOrBlank()) {
            binding.quantity.visibility = View.VISIBLE
            // Quantity uses the same label-colouring pattern, and a blank value hides the row.
            binding.quantity.text = SpannableStringBuilder(resources.getString(R.string.home_delivery_info_quantity) + ": ").apply {
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.mine_shaft_600)),
                    0,
                    this.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                append(quantity)
            }
        } else {
            binding.quantity.visibility = View.GONE
        }
    }

    /**
     * 拼接逻辑：如果 otherNote 为 "Others"，則顯示 "...Others"，不顯示 otherNote
     */
    fun joinWithOther(originalList: List<String>?, otherNote: String?): String {
        // With no list, the note alone is the result: null gives an empty string, "Others" gives
        // the localised record_other_fee string, and anything else is returned unchanged.
        if (originalList.isNullOrEmpty()) {
            if (otherNote == null) {
                return ""
            }
            if (otherNote == "Others") {
                return context.resources.getString(R.string.record_other_fee)
            }
            return otherNote
        }

        // 基本拼接
        val first = TextUtils.join(", ", originalList)

        // For example, list A, B with note "Others" gives "A, B, " followed by the
        // record_other_fee string, and with note "Glass" it gives "A, B, Glass".
        if (otherNote == null || otherNote == "") {
            return first
        }
        if (otherNote == "Others") {
            return first + ", " + context.resources.getString(R.string.record_other_fee)
        } else {
            return "$first, $otherNote"
        }
    }

    /**
     * This uses the same tag as the click handler. It returns null when the context is not a
     * FragmentActivity or when the tag holds a different fragment type.
     */
    private fun getZoomPhotoDialogFragment(): ZoomPhotoDialogFragment? {
        val activity = context as? FragmentActivity
        if (activity != null) {
            val fragment = activity.supportFragmentManager.findFragmentByTag("tag_zoom_dialog")
            if (fragment is ZoomPhotoDialogFragment) {
                return fragment
            }
        }
        return null
    }

    companion object
}
