/*
 * Renders a one-row proof-of-delivery label whose icon, icon tint, title and background depend on
 * the delivery status. Each constructor inflates the same layout into this LinearLayout. setData
 * then fills the row for the DELIVERED, SIGNED or FAILED status and hides the view for any other
 * status. The caller supplies the time text ready to display; the signer name is used only for
 * SIGNED.
 */
package com.garterio.driver.module_record.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.garterio.driver.module_record.R
import com.garterio.global.driver.common.entity.AddressInfo
import app.driver.PodLabelBaseBinding
import app.driver.setImageTint

class GlobalPodLabelView : LinearLayout {
    /**
     * Every constructor assigns this, and inflating with attachToRoot set to true adds the layout
     * as a child of this view.
     */
    private lateinit var binding: PodLabelBaseBinding

    constructor(context: Context) : super(context) {
        binding = PodLabelBaseBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = PodLabelBaseBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        binding = PodLabelBaseBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setData(
        status: AddressInfo.ProofOfDelivery.Status,
        signerName: String?,
        time: String?
    ) {
        // Made visible first so that a view hidden by an earlier unknown status shows again when
        // it is reused with a known one.
        visibility = VISIBLE
        // Written before the branch, so the time is updated even when the status ends up hiding
        // the view.
        binding.timeText.text = time
        when (status) {
            // DELIVERED and SIGNED share the same tint and background and differ only in icon and
            // title.
            AddressInfo.ProofOfDelivery.Status.DELIVERED -> {
                binding.iconImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.media_gallerya_outline_thick
                    )
                )
                binding.iconImage.setImageTint(
                    ContextCompat.getColor(
                        context,
                        R.color.mountain_meadows_300
                    )
                )
                binding.titleText.text =
                    resources.getString(R.string.pod_label_photo_title)
                binding.rootLayout.setBackgroundResource(
                    R.drawable.app_common_bg_eef9f7
                )
            }
            AddressInfo.ProofOfDelivery.Status.SIGNED -> {
                binding.iconImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.content_signature_outline_thick
                    )
                )
                binding.iconImage.setImageTint(
                    ContextCompat.getColor(
                        context,
                        R.color.mountain_meadows_300
                    )
                )
                // The signer name is put into the localized format string; a null name becomes an
                // empty string, so the title still shows without a name.
                binding.titleText.text =
                    String.format(
                        resources.getString(R.string.pod_label_signature_title),
                        signerName.orEmpty()
                    )
                binding.rootLayout.setBackgroundResource(
                    R.drawable.app_common_bg_eef9f7
                )
            }
            // FAILED alone uses the warning icon, the valencia_400 tint and the
            // app_common_bg_fbeaed background.
            AddressInfo.ProofOfDelivery.Status.FAILED -> {
                binding.iconImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.alerts_warning_fill_thick
                    )
                )
                binding.iconImage.setImageTint(
                    ContextCompat.getColor(
                        context,
                        R.color.valencia_400
                    )
                )
                binding.titleText.text =
                    resources.getString(R.string.pod_label_fail_title)
                binding.rootLayout.setBackgroundResource(
                    R.drawable.app_common_bg_fbeaed
                )
            }
            else -> {
                // Nothing is cleared here, so the previous icon and title stay in place under the
                // hidden view.
                visibility = GONE
            }
        }
    }
}
