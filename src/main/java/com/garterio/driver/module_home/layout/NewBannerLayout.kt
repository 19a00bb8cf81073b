/*
 * Renders a banner whose look is chosen from the banner's type. showBanner first resets the shared
 * title, message, icon, arrow and background views to a plain white default. A when over
 * BannerType then overrides only what that type needs, and GRACE_PERIOD is handed to
 * applyGracePeriodStyle, which picks one of three style helpers from the grace-period and action
 * statuses. The isColorBanner flag set during that pass decides afterwards whether the card gets
 * elevation and margins. The view starts hidden, becomes visible only at the end of showBanner,
 * and hideBanner hides it again, while taps on the layout go to whichever click listener was last
 * set.
 */
package com.garterio.driver.module_home.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import app.driver.NewBannerBinding
import androidx.core.widget.TextViewCompat
import app.driver.dpToPx
import app.driver.dpToPxFloat
import app.driver.setVisible
import com.garterio.driver.module_home.R
import com.garterio.global.driver.domain.home.BannerResult.BannerType
import com.garterio.utils.setMargin

class NewBannerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), BannerLayoutContract {

    /**
     * Inflated with this view as parent and attachToParent set to true, so the bound views become
     * children of this ConstraintLayout during construction; every other method reaches the child
     * views only through this binding.
     */
    private val binding: NewBannerBinding =
        NewBannerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Single listener slot shared by both setters: a later call replaces the earlier listener, and
     * while it is null taps do nothing.
     */
    private var bannerClickListener: BannerLayoutContract.BannerClickListener? = null

    /**
     * Recomputed on every showBanner: it is reset to false first and set to true only by
     * GRACE_PERIOD, STATUS_AT_RISK, DEPOSIT_WITHDRAWAL_IN_PROGRESS and COMPLETE_ACCOUNT_SETUP. It
     * is publicly settable, but showBanner overwrites any outside value before reading it.
     */
    var isColorBanner: Boolean = false

    init {
        // Starts hidden so the unstyled layout is not shown before showBanner has filled it in.
        setVisible(false)
        // The listener field is read at tap time rather than captured here, so a listener set
        // after construction still receives clicks; the view passed on is this layout itself.
        setOnClickListener { 
            bannerClickListener?.onBannerClick(this)
        }
    }

    /**
     * Lambda overload for Kotlin callers: it wraps the function in a BannerClickListener object
     * and stores it in the same slot as the interface overload, replacing any previous listener.
     */
    fun setOnBannerClickListener(listener: (View) -> Unit) {
        this.bannerClickListener = object : BannerLayoutContract.BannerClickListener {
            override fun onBannerClick(view: View) {
                listener.invoke(view)
            }
        }
    }

    /**
     * Passing null clears the listener, after which taps on the banner are ignored.
     */
    override fun setOnBannerClickListener(listener: BannerLayoutContract.BannerClickListener?) {
        this.bannerClickListener = listener
    }

    override fun showBanner(bannerInfo: BannerLayoutContract.BannerInfo) {
        // Everything from here up to the when restores defaults, because the same views are reused
        // across calls. Without this reset, a title, a tinted background or a hidden arrow left by
        // an earlier banner type would carry over into the next one.
        isColorBanner = false
        binding.tvBannerTitle.visibility = View.GONE
        // The description is set as plain text by default; only LOCATION_INSIGHT re-sets it below
        // as parsed HTML.
        binding.tvBannerMessage.text = bannerInfo.bannerDescription
        // Clearing the filter is needed because most branches tint the icon, and branches that
        // apply no tint must not inherit the previous one.
        binding.ivBannerIcon.clearColorFilter()
        binding.ivBannerIcon.visibility = View.VISIBLE
        binding.ivBannerArrow.visibility = View.VISIBLE
        TextViewCompat.setTextAppearance(binding.tvBannerMessage, R.style.Common_UI_Text_Body2_regular)
        binding.bannerLayout.setBackgroundColor(
            ContextCompat.getColor(context, R.color.white)
        )

        // Each branch only overrides the defaults above; types not listed fall into else and keep
        // the white background, regular text, icon and arrow.
        when (bannerInfo.bannerType) {
            BannerType.GRACE_PERIOD -> {
                isColorBanner = true
                // Title, icon, arrow and background are all decided inside the helper;
                // isColorBanner is set first, so this banner gets no elevation whichever style is
                // chosen.
                applyGracePeriodStyle(context, binding, bannerInfo)
            }
            BannerType.MEMBERSHIP_ABOUT_TO_EXPIRE,
            BannerType.MEMBER_REWARD,
            BannerType.BECOME_MEMBERSHIP -> {
                // These three types show the message and the arrow without an icon; they keep the
                // plain white style and so receive the shadow and margins below.
                binding.ivBannerIcon.visibility = View.GONE
            }

            BannerType.STATUS_AT_RISK,
            BannerType.DEPOSIT_WITHDRAWAL_IN_PROGRESS -> {
                isColorBanner = true
                TextViewCompat.setTextAppearance(binding.tvBannerMessage, R.style.Common_UI_Text_Body2_medium)
                binding.bannerLayout.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.secondary_050)
                )
                binding.ivBannerIcon.setImageResource(R.drawable.alerts_warning_fill_thick)
                binding.ivBannerIcon.setColorFilter(
                    ContextCompat.getColor(context, R.color.secondary_700),
                    android.graphics.PorterDuff.Mode.SRC_IN
                )
            }

            BannerType.LOCATION_INSIGHT -> {
                // The description is parsed as HTML only for this type; flag 0 is
                // HtmlCompat.FROM_HTML_MODE_LEGACY.
                binding.tvBannerMessage.text =
                    HtmlCompat.fromHtml(bannerInfo.bannerDescription, 0)
                binding.ivBannerIcon.setImageResource(R.drawable.maps_bubblepin_fill_thick)
                // The one-argument setColorFilter uses ImageView's default SRC_ATOP mode, unlike
                // the explicit SRC_IN used by most other branches.
                binding.ivBannerIcon.setColorFilter(
                    ContextCompat.getColor(context, R.color.color_main)
                )
            }

            BannerType.ONBOARDING_EXPIRED,
            BannerType.PENDING_DEPOSIT,
            BannerType.DEPOSIT_IN_PROCESS,
            BannerType.PAY_DEPOSIT -> {
                binding.ivBannerIcon.setImageResource(R.drawable.alerts_caution_outline_thick)
                binding.ivBannerIcon.setColorFilter(
                    ContextCompat.getColor(context, R.color.valencia_400)
                )
            }

            BannerType.DRIVER_BAG_BENEFITS,
            BannerType.DRIVER_BAG_PHOTO_REJECTED -> {
                // The title is shown only when present; otherwise it stays GONE from the reset
                // above.
                if (!bannerInfo.bannerTitle.isNullOrEmpty()) {
                    binding.tvBannerTitle.text = bannerInfo.bannerTitle
                    binding.tvBannerTitle.visibility = View.VISIBLE
                }
                binding.ivBannerIcon.setImageResource(R.drawable.content_driverkit_outline_thick)
                binding.ivBannerIcon.setColorFilter(
                    ContextCompat.getColor(context, R.color.color_main),
                    android.graphics.PorterDuff.Mode.SRC_IN
                )
                // The arrow is hidden for driver-bag banners, while the sticker branch below
                // explicitly keeps it visible.
                binding.ivBannerArrow.visibility = View.GONE
                binding.ivBannerIcon.visibility = View.VISIBLE
            }

            BannerType.STICKER_RETENTION,
            BannerType.STICKER_RESUBMIT_PHOTO -> {
                if (!bannerInfo.bannerTitle.isNullOrEmpty()) {
                    binding.tvBannerTitle.text = bannerInfo.bannerTitle
                    binding.tvBannerTitle.visibility = View.VISIBLE
                }
                binding.ivBannerIcon.setImageResource(R.drawable.content_sticker_outline_thick)
                binding.ivBannerIcon.setColorFilter(
                    ContextCompat.getColor(context, R.color.color_main),
                    android.graphics.PorterDuff.Mode.SRC_IN
                )
                binding.ivBannerArrow.visibility = View.VISIBLE
                binding.ivBannerIcon.visibility = View.VISIBLE
            }

            BannerType.BATTERY_SAVE_MODE -> {
                binding.ivBannerIcon.setImageResource(R.drawable.communication_speaker_outline_thick)
                binding.ivBannerIcon.setColorFilter(
                    ContextCompat.getColor(context, R.color.color_main),
                    android.graphics.PorterDuff.Mode.SRC_IN
                )
            }

            // Same styling as STATUS_AT_RISK, but isColorBanner stays false here, so this tinted
            // banner still gets the shadow and margins below.
            BannerType.BANGLADESH_BALANCE_REACHING_THRESHOLD -> {
                TextViewCompat.setTextAppearance(binding.tvBannerMessage, R.style.Common_UI_Text_Body2_medium)
                binding.bannerLayout.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.secondary_050)
                )
                binding.ivBannerIcon.setImageResource(R.drawable.alerts_warning_fill_thick)
                binding.ivBannerIcon.setColorFilter(
                    ContextCompat.getColor(context, R.color.secondary_700),
                    android.graphics.PorterDuff.Mode.SRC_IN
                )
            }

            BannerType.BANGLADESH_BALANCE_BELOW_THRESHOLD -> {
                TextViewCompat.setTextAppearance(binding.tvBannerMessage, R.style.Common_UI_Text_Body2_medium)
                binding.bannerLayout.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.valencia_050)
                )
                binding.ivBannerIcon.setImageResource(R.drawable.alerts_warning_fill_thick)
                binding.ivBannerIcon.setColorFilter(
                    ContextCompat.getColor(context, R.color.valencia_400),
                    android.graphics.PorterDuff.Mode.SRC_IN
                )
            }

            BannerType.COMPLETE_ACCOUNT_SETUP -> {
                isColorBanner = true
                TextViewCompat.setTextAppearance(binding.tvBannerMessage, R.style.Common_UI_Text_Body2_medium)
                binding.bannerLayout.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.picton_blue_050)
                )
                binding.ivBannerIcon.setImageResource(R.drawable.content_bulb_outline_thick)
                binding.ivBannerIcon.setColorFilter(
                    ContextCompat.getColor(context, R.color.picton_blue_400),
                    android.graphics.PorterDuff.Mode.SRC_IN
                )
            }

            BannerType.BECOME_RIDE_ORDER_DRIVER -> {
                binding.tvBannerTitle.visibility = View.VISIBLE
                // Unlike the other titled branches, the title is made visible without an emptiness
                // check, so an empty title still occupies a visible text view.
                binding.tvBannerTitle.text = bannerInfo.bannerTitle
                binding.ivBannerIcon.setImageResource(R.drawable.content_vehicle_outline_thick)
                binding.ivBannerIcon.setColorFilter(
                    ContextCompat.getColor(context, R.color.global_primary_500),
                    android.graphics.PorterDuff.Mode.SRC_IN
                )
            }

            BannerType.REGISTRATION_RIDE_ORDERS_FAILED -> {
                if (bannerInfo.bannerTitle.isNotEmpty()) {
                    binding.tvBannerTitle.text = bannerInfo.bannerTitle
                    binding.tvBannerTitle.visibility = View.VISIBLE
                }
                binding.bannerLayout.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.valencia_050)
                )
                binding.ivBannerIcon.setImageResource(R.drawable.alerts_warning_fill_thick)
                binding.ivBannerIcon.setColorFilter(
                    ContextCompat.getColor(context, R.color.valencia_400),
                    android.graphics.PorterDuff.Mode.SRC_IN
                )
            }

            BannerType.RH_VIRTUAL_TRAINING_REQUIRED -> {
                if (bannerInfo.bannerTitle.isNotEmpty()) {
                    binding.tvBannerTitle.text = bannerInfo.bannerTitle
                    binding.tvBannerTitle.visibility = View.VISIBLE
                }
                binding.bannerLayout.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.valencia_050)
                )
                binding.ivBannerIcon.setImageResource(R.drawable.alerts_warning_fill_thick)
                binding.ivBannerIcon.setColorFilter(
                    ContextCompat.getColor(context, R.color.valencia_400),
                    android.graphics.PorterDuff.Mode.SRC_IN
                )
            }

            BannerType.INSUFFICIENT_FLEET_WALLET_CAUTION -> {
                binding.bannerLayout.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.secondary_050)
                )
                // Both fleet-wallet types drop the arrow; they differ only in background, icon and
                // tint, drawn from the secondary and the valencia colors respectively.
                binding.ivBannerArrow.visibility = View.GONE
                binding.ivBannerIcon.visibility = View.VISIBLE
                binding.ivBannerIcon.setImageResource(R.drawable.alerts_warning_fill_thick)
                binding.ivBannerIcon.setColorFilter(
                    ContextCompat.getColor(context, R.color.secondary_700),
                    android.graphics.PorterDuff.Mode.SRC_IN
                )
            }

            BannerType.INSUFFICIENT_FLEET_WALLET_WARNING -> {
                binding.bannerLayout.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.valencia_050)
                )
                binding.ivBannerArrow.visibility = View.GONE
                binding.ivBannerIcon.visibility = View.VISIBLE
                binding.ivBannerIcon.setImageResource(R.drawable.alerts_caution_outline_thick)
                binding.ivBannerIcon.setColorFilter(
                    ContextCompat.getColor(context, R.color.valencia_400),
                    android.graphics.PorterDuff.Mode.SRC_IN
                )
            }

            BannerType.RH_VIRTUAL_TRAINING_PENDING -> {
                if (bannerInfo.bannerTitle.isNotEmpty()) {
                    binding.tvBannerTitle.text = bannerInfo.bannerTitle
                    binding.tvBannerTitle.visibility = View.VISIBLE
                }
                // This branch uses a drawable background instead of a flat color; the next
                // showBanner call replaces it with the white color set at the top.
                binding.bannerLayout.setBackgroundResource(R.drawable.bg_common_banner_primary_informative_border)
                binding.ivBannerIcon.setImageResource(R.drawable.content_toolkit_outline_thick)
                binding.ivBannerIcon.setColorFilter(
                    ContextCompat.getColor(context, R.color.picton_blue_400),
                    android.graphics.PorterDuff.Mode.SRC_IN
                )
            }

            else -> {}
        }

        // Plain banners get a shadow and outer margins; colored banners lie flat.
        if (!isColorBanner) {
            // Values are given in dp and converted with dpToPxFloat and dpToPx: the card gets 4 dp
            // of elevation, and the root gets 2 dp left and right, 0 on top and 10 dp below.
            binding.cardView.elevation = 4f.dpToPxFloat(context)
            val layoutMargin = 10.dpToPx(context)
            val horizontalMargin = 2.dpToPx(context)
            binding.root.setMargin(
                horizontalMargin,
                0,
                horizontalMargin,
                layoutMargin
            )
        } else {
            // Zero dp converts to zero px, so colored banners lie flat. Their margins are not
            // touched here, so margins applied by an earlier plain banner remain on the root.
            binding.cardView.elevation = 0f.dpToPxFloat(context)
        }

        // The banner is made visible only after all styling is done, so it does not appear
        // half-styled.
        setVisible(true)
    }

    /**
     * Called only for GRACE_PERIOD. For example, status EXPIRED with isClosable false and action
     * PENDING_REVIEW leads to setPendingReviewStyle, while the same input with isClosable true
     * leads to setErrorStyle.
     */
    private fun applyGracePeriodStyle(
        context: Context,
        binding: NewBannerBinding,
        bannerInfo: BannerLayoutContract.BannerInfo
    ) {
        // A title appears only on closable banners with a non-empty title; otherwise the message
        // alone is emphasized with the medium text style.
        if (bannerInfo.bannerTitle.isNotEmpty() && bannerInfo.isClosable) {
            binding.tvBannerTitle.apply {
                visibility = View.VISIBLE
                text = bannerInfo.bannerTitle
            }
        } else {
            TextViewCompat.setTextAppearance(binding.tvBannerMessage, R.style.Common_UI_Text_Body2_medium)
        }

        if (bannerInfo.gracePeriodStatus == BannerLayoutContract.BannerInfo.GracePeriodStatus.EXPIRED) {
            if (!bannerInfo.isClosable && bannerInfo.gracePeriodActionStatus == BannerLayoutContract.BannerInfo.GracePeriodActionStatus.PENDING_REVIEW) {
                setPendingReviewStyle(binding, context)
            } else {
                setErrorStyle(binding, context)
            }
        } else {
            // When not expired: REJECTED gives the error style, NOT_SUBMITTED the warning style,
            // and PENDING_REVIEW gives warning if closable and pending review if not. Any other
            // action status keeps the white defaults from showBanner, with no shadow because
            // isColorBanner is already true.
            when (bannerInfo.gracePeriodActionStatus) {
                BannerLayoutContract.BannerInfo.GracePeriodActionStatus.REJECTED -> setErrorStyle(
                    binding,
                    context
                )

                BannerLayoutContract.BannerInfo.GracePeriodActionStatus.NOT_SUBMITTED -> setWarningStyle(
                    binding,
                    context
                )

                BannerLayoutContract.BannerInfo.GracePeriodActionStatus.PENDING_REVIEW -> {
                    if (bannerInfo.isClosable) {
                        setWarningStyle(binding, context)
                    } else {
                        setPendingReviewStyle(binding, context)
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * The pending-review style uses the blue palette and hides the arrow, whereas the warning and
     * error styles both force the arrow visible.
     */
    private fun setPendingReviewStyle(binding: NewBannerBinding, context: Context) {
        binding.ivBannerArrow.visibility = View.GONE
        binding.ivBannerIcon.setImageResource(R.drawable.alerts_caution_fill_thick)
        binding.ivBannerIcon.setColorFilter(
            ContextCompat.getColor(context, R.color.picton_blue_400),
            android.graphics.PorterDuff.Mode.SRC_IN
        )
        binding.bannerLayout.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.picton_blue_050
            )
        )
    }

    /**
     * Warning and error share the filled warning icon and the visible arrow; they differ only in
     * using the secondary or the valencia colors for tint and background.
     */
    private fun setWarningStyle(binding: NewBannerBinding, context: Context) {
        binding.ivBannerArrow.visibility = View.VISIBLE
        binding.ivBannerIcon.setImageResource(R.drawable.alerts_warning_fill_thick)
        binding.ivBannerIcon.setColorFilter(
            ContextCompat.getColor(context, R.color.secondary_700),
            android.graphics.PorterDuff.Mode.SRC_IN
        )
        binding.bannerLayout.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.secondary_050
            )
        )
    }

    private fun setErrorStyle(binding: NewBannerBinding, context: Context) {
        binding.ivBannerArrow.visibility = View.VISIBLE
        binding.ivBannerIcon.setImageResource(R.drawable.alerts_warning_fill_thick)
        binding.ivBannerIcon.setColorFilter(
            ContextCompat.getColor(context, R.color.valencia_400),
            android.graphics.PorterDuff.Mode.SRC_IN
        )
        binding.bannerLayout.setBackgroundColor(
            ContextCompat.getColor(context, R.color.valencia_050)
        )
    }

    /**
     * Only hides the view: the styling and the listener stay, and the next showBanner resets and
     * re-styles everything before showing it again.
     */
    override fun hideBanner() {
        setVisible(false)
    }
}
