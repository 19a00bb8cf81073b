/*
 * Feeds a RecyclerView with exactly one banner row described by a single BannerInfo.
 * getItemViewType turns the banner type into the view type. onCreateViewHolder uses that type to
 * build a NewBannerLayout for GRACE_PERIOD and an inflated NewBannerBinding for every other type,
 * and onBindViewHolder hands the stored info and listener to the matching holder. setBannerInfo
 * swaps the info and calls notifyDataSetChanged so the row rebinds. setClickListener only stores
 * the listener, which holders read at bind time, so it should be set before the info is pushed.
 */
package app.driver

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.garterio.driver.module_home.R
import com.garterio.driver.module_home.layout.BannerLayoutContract
import com.garterio.driver.module_home.layout.NewBannerLayout
import com.garterio.global.driver.domain.home.BannerResult
import com.garterio.global.driver.domain.home.BannerResult.BannerType
import com.garterio.utils.setMargin

class BannerAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The one banner shown. It stays null until setBannerInfo is called, and while it is null the
     * row is created but left unbound.
     */
    private var bannerInfo: BannerLayoutContract.BannerInfo? = null
    /**
     * Read only inside onBindViewHolder, so a listener set after a bind reaches the views only on
     * the next bind.
     */
    private var clickListener: BannerLayoutContract.BannerClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type is the banner type's value, so a GRACE_PERIOD banner gets the custom
        // layout and every other value, including the 0 used when no banner is set, gets the
        // inflated binding.
        return if (viewType == BannerType.GRACE_PERIOD.value) {
            NewBannerLayout(context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
            }.also {
                // Margins are 8dp left and right, 0 top and 16dp bottom, converted with the new
                // view's context. They are set once here at creation, not on each bind.
                it.setMargin(
                    8.dpToPx(it.context),
                    0,
                    8.dpToPx(it.context),
                    16.dpToPx(it.context)
                )
            }.let(::GracePeriodViewHolder)
        } else {
            // Inflated against the parent so layout params apply, but not attached, since
            // RecyclerView attaches item views itself.
            NewBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .let(::BannerViewHolder)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Falls back to 0 when no banner has been set yet.
        return bannerInfo?.bannerType?.value ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With no banner info nothing is bound, so the single row keeps its layout defaults or
        // whatever the last bind left.
        bannerInfo?.let { banner ->
            when (holder) {
                is BannerViewHolder -> holder.bind(banner, clickListener, context)
                is GracePeriodViewHolder -> holder.bind(banner, clickListener)
            }
        }
    }

    fun setBannerInfo(info: BannerLayoutContract.BannerInfo) {
        bannerInfo = info
        // The whole single-item list is invalidated. A new banner type also means a new view type,
        // so RecyclerView may create the other kind of holder.
        notifyDataSetChanged()
    }

    fun setClickListener(listener: BannerLayoutContract.BannerClickListener) {
        clickListener = listener
    }

    /**
     * Always one row, even before any banner is set.
     */
    override fun getItemCount(): Int = 1

    class BannerViewHolder(private val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Each bind first resets every view a previous banner could have changed, then sets the
         * text style and background, then applies the type-specific icon, colours and title in the
         * when block, and finally sets 4dp elevation and the margins.
         */
        fun bind(info: BannerLayoutContract.BannerInfo, clickListener: BannerLayoutContract.BannerClickListener?, context: Context) {
            // The cast relies on onCreateViewHolder building this holder from NewBannerBinding;
            // any other binding would throw ClassCastException here.
            val itemBinding = binding as NewBannerBinding
            itemBinding.apply {

                // The listener passed in is captured by this lambda, so clicks go to the listener
                // that was current at this bind.
                root.setOnClickListener {
                    onItemClick(clickListener, this@BannerViewHolder, it)
                }

                // Because holders are recycled, resetting the title, colour filter, icon and arrow
                // here keeps a previous banner's state from leaking into this one.
                root.isVisible = true
                tvBannerMessage.text = info.bannerDescription
                tvBannerTitle.visibility = View.GONE
                ivBannerIcon.clearColorFilter()
                ivBannerIcon.visibility = View.VISIBLE
                ivBannerArrow.visibility = View.VISIBLE

                // Text style and background: default, or highlighted for the Bangladesh balance threshold banners
                if (info.bannerType == BannerResult.BannerType.BANGLADESH_BALANCE_REACHING_THRESHOLD) {
                    TextViewCompat.setTextAppearance(tvBannerMessage, R.style.Common_UI_Text_Body2_medium)
                    bannerLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            context, R.color.secondary_050
                        )
                    )
                } else if (info.bannerType == BannerResult.BannerType.BANGLADESH_BALANCE_BELOW_THRESHOLD) {
                    bannerLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            context, R.color.valencia_050
                        )
                    )
                    TextViewCompat.setTextAppearance(tvBannerMessage, R.style.Common_UI_Text_Body2_medium)
                } else {
                    TextViewCompat.setTextAppearance(tvBannerMessage, R.style.Common_UI_Text_Body2_regular)
                    bannerLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            context, R.color.white
                        )
                    )
                }

                when (info.bannerType) {
                    BannerType.LOCATION_INSIGHT -> {
                        // Replaces the plain description set above with HTML-parsed text. The
                        // single-argument setColorFilter tints with SRC_ATOP rather than the
                        // SRC_IN used by most branches.
                        tvBannerMessage.text = HtmlCompat.fromHtml(info.bannerDescription, HtmlCompat.FROM_HTML_MODE_LEGACY)
                        ivBannerIcon.setImageResource(R.drawable.maps_bubblepin_fill_thick)
                        ivBannerIcon.setColorFilter(
                            ContextCompat.getColor(
                                context, R.color.color_main
                            )
                        )
                    }

                    BannerType.ONBOARDING_EXPIRED, BannerType.PAY_DEPOSIT,
                    BannerType.PENDING_DEPOSIT, BannerType.DEPOSIT_IN_PROCESS,
                    -> {
                        ivBannerIcon.setImageResource(R.drawable.alerts_caution_outline_thick)
                        ivBannerIcon.setColorFilter(
                            ContextCompat.getColor(
                                context,
                                R.color.valencia_400
                            )
                        )
                    }

                    BannerType.STATUS_AT_RISK,
                    BannerType.DEPOSIT_WITHDRAWAL_IN_PROGRESS,
                    -> {
                        // These types override the text style and background already chosen by the
                        // if/else above.
                        TextViewCompat.setTextAppearance(tvBannerMessage, R.style.Common_UI_Text_Body2_medium)
                        bannerLayout.setBackgroundColor(
                            ContextCompat.getColor(
                                context, R.color.secondary_050
                            )
                        )
                        ivBannerIcon.setImageResource(R.drawable.alerts_warning_fill_thick)
                        ivBannerIcon.setColorFilter(
                            ContextCompat.getColor(
                                context, R.color.secondary_700
                            ), PorterDuff.Mode.SRC_IN
                        )
                        // Returning here skips the trailing elevation and margin step, so these
                        // banners stay flat at 0dp and keep whatever margins the root already has.
                        cardView.elevation = 0f.dpToPxFloat(context)
                        return
                    }

                    BannerType.COMPLETE_ACCOUNT_SETUP -> {
                        TextViewCompat.setTextAppearance(tvBannerMessage, R.style.Common_UI_Text_Body2_medium)
                        bannerLayout.setBackgroundColor(
                            ContextCompat.getColor(
                                context, R.color.picton_blue_050
                            )
                        )
                        ivBannerIcon.setImageResource(R.drawable.content_bulb_outline_thick)
                        ivBannerIcon.setColorFilter(
                            ContextCompat.getColor(context, R.color.picton_blue_400),
                            PorterDuff.Mode.SRC_IN
                        )
                        // Same early return as the at-risk branch: 0dp elevation and no margin
                        // step.
                        cardView.elevation = 0f.dpToPxFloat(context)
                        return
                    }

                    BannerType.MEMBER_REWARD,
                    BannerType.BECOME_MEMBERSHIP,
                    BannerType.MEMBERSHIP_ABOUT_TO_EXPIRE,
                    -> {
                        // Hides only the icon; the arrow stays visible from the reset.
                        ivBannerIcon.isGone = true
                    }

                    BannerType.DRIVER_BAG_BENEFITS, BannerType.DRIVER_BAG_PHOTO_REJECTED -> {
                        // The title is shown only when it is non-empty; otherwise it stays GONE
                        // from the reset.
                        if (!info.bannerTitle.isNullOrEmpty()) {
                            tvBannerTitle.text = info.bannerTitle
                            tvBannerTitle.visibility = View.VISIBLE
                        }
                        ivBannerIcon.setImageResource(R.drawable.content_driverkit_outline_thick)
                        ivBannerIcon.setColorFilter(
                            ContextCompat.getColor(
                                context, R.color.color_main
                            ), PorterDuff.Mode.SRC_IN
                        )
                        // Unlike most branches, this one hides the arrow.
                        ivBannerArrow.visibility = View.GONE
                        ivBannerIcon.visibility = View.VISIBLE
                    }

                    BannerType.STICKER_RETENTION, BannerType.STICKER_RESUBMIT_PHOTO -> {
                        if (!info.bannerTitle.isNullOrEmpty()) {
                            tvBannerTitle.text = info.bannerTitle
                            tvBannerTitle.visibility = View.VISIBLE
                        }
                        ivBannerIcon.setImageResource(R.drawable.content_sticker_outline_thick)
                        ivBannerIcon.setColorFilter(
                            ContextCompat.getColor(
                                context, R.color.color_main
                            ), PorterDuff.Mode.SRC_IN
                        )
                        ivBannerIcon.visibility = View.VISIBLE
                    }

                    BannerType.BATTERY_SAVE_MODE -> {
                        ivBannerIcon.setImageResource(R.drawable.communication_speaker_outline_thick)
                        ivBannerIcon.setColorFilter(
                            ContextCompat.getColor(context, R.color.color_main),
                            PorterDuff.Mode.SRC_IN
                        )
                    }

                    BannerType.BANGLADESH_BALANCE_REACHING_THRESHOLD -> {
                        // Pairs with the secondary_050 background and medium text style set by the
                        // if/else above.
                        ivBannerIcon.setImageResource(R.drawable.alerts_warning_fill_thick)
                        ivBannerIcon.setColorFilter(
                            ContextCompat.getColor(context, R.color.secondary_700),
                            PorterDuff.Mode.SRC_IN
                        )
                    }

                    BannerType.BANGLADESH_BALANCE_BELOW_THRESHOLD -> {
                        // Pairs with the valencia_050 background and medium text style set by the
                        // if/else above.
                        ivBannerIcon.setImageResource(R.drawable.alerts_warning_fill_thick)
                        ivBannerIcon.setColorFilter(
                            ContextCompat.getColor(context, R.color.valencia_400),
                            PorterDuff.Mode.SRC_IN
                        )
                    }

                    BannerType.BECOME_RIDE_ORDER_DRIVER -> {
                        // The title is made visible without an emptiness check, so a null or empty
                        // bannerTitle shows as a visible empty title.
                        tvBannerTitle.isVisible = true
                        tvBannerTitle.text = info.bannerTitle
                        ivBannerIcon.setImageResource(R.drawable.content_vehicle_outline_thick)
                        ivBannerIcon.setColorFilter(
                            ContextCompat.getColor(context, R.color.global_primary_500),
                            PorterDuff.Mode.SRC_IN)
                    }

                    BannerType.REGISTRATION_RIDE_ORDERS_FAILED -> {
                        // The elvis to "" makes a null title count as empty, so the title appears
                        // only for non-empty text.
                        if ((info.bannerTitle ?: "").isNotEmpty()) {
                            tvBannerTitle.text = info.bannerTitle
                            tvBannerTitle.isVisible = true
                        }
                        bannerLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.valencia_050))
                        ivBannerIcon.setImageResource(R.drawable.alerts_warning_fill_thick)
                        ivBannerIcon.setColorFilter(
                            ContextCompat.getColor(context, R.color.valencia_400),
                            PorterDuff.Mode.SRC_IN
                        )
                    }

                    BannerType.RH_VIRTUAL_TRAINING_REQUIRED -> {
                        if ((info.bannerTitle ?: "").isNotEmpty()) {
                            tvBannerTitle.text = info.bannerTitle
                            tvBannerTitle.isVisible = true
                        }
                        bannerLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.valencia_050))
                        ivBannerIcon.setImageResource(R.drawable.alerts_warning_fill_thick)
                        ivBannerIcon.setColorFilter(
                            ContextCompat.getColor(context, R.color.valencia_400),
                            PorterDuff.Mode.SRC_IN
                        )
                    }

                    BannerType.RH_VIRTUAL_TRAINING_PENDING -> {
                        if ((info.bannerTitle ?: "").isNotEmpty()) {
                            tvBannerTitle.text = info.bannerTitle
                            tvBannerTitle.isVisible = true
                        }
                        // A drawable background replaces the colour background here. The next
                        // bind's setBackgroundColor in the if/else replaces it again.
                        bannerLayout.setBackgroundResource(R.drawable.bg_common_banner_primary_informative_border)
                        ivBannerIcon.setImageResource(R.drawable.content_toolkit_outline_thick)
                        ivBannerIcon.setColorFilter(
                            ContextCompat.getColor(context, R.color.picton_blue_400),
                            PorterDuff.Mode.SRC_IN
                        )
                    }

                    BannerType.INSUFFICIENT_FLEET_WALLET_CAUTION -> {
                        bannerLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.secondary_050))
                        // Both fleet wallet banners hide the arrow and force the icon visible.
                        ivBannerArrow.isVisible = false
                        ivBannerIcon.isVisible = true
                        ivBannerIcon.setImageResource(R.drawable.alerts_warning_fill_thick)
                        ivBannerIcon.setColorFilter(
                            ContextCompat.getColor(context, R.color.secondary_700),
                            PorterDuff.Mode.SRC_IN
                        )
                    }

                    BannerType.INSUFFICIENT_FLEET_WALLET_WARNING -> {
                        bannerLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.valencia_050))
                        ivBannerArrow.isVisible = false
                        ivBannerIcon.isVisible = true
                        ivBannerIcon.setImageResource(R.drawable.alerts_caution_outline_thick)
                        ivBannerIcon.setColorFilter(
                            ContextCompat.getColor(context, R.color.valencia_400),
                            PorterDuff.Mode.SRC_IN
                        )
                    }

                    else -> {
                        //No-op
                    }
                }
                // Reached by every type except the two early-return branches. For example, an 8dp
                // horizontal margin and 10dp bottom margin are each converted to pixels with the
                // bind context.
                cardView.elevation = 4f.dpToPxFloat(context)
                val bottomMargin = 10.dpToPx(context)
                val horizontalMargin = 8.dpToPx(context)
                root.setMargin(horizontalMargin, 0, horizontalMargin, bottomMargin)
            }
        }

        companion object {
            private fun onItemClick(
                clickListener: BannerLayoutContract.BannerClickListener?,
                holder: BannerViewHolder,
                it: View
            ) {
                // The clicked root view is passed to FragmentLifecycleHooks.untrackView before the
                // listener runs.
                FragmentLifecycleHooks.untrackView(it)
                dispatchClick(clickListener, holder, it)
            }

            private fun dispatchClick(
                clickListener: BannerLayoutContract.BannerClickListener?,
                holder: BannerViewHolder,
                it: View?
            ) {
                // The listener receives the holder's itemView, which is the binding root that was
                // clicked. With a null listener the click does nothing beyond the untrack call.
                clickListener?.onBannerClick(holder.itemView)
            }
        }
    }

    class GracePeriodViewHolder(private val layout: NewBannerLayout) :
        RecyclerView.ViewHolder(layout) {

        fun bind(
            info: BannerLayoutContract.BannerInfo,
            clickListener: BannerLayoutContract.BannerClickListener?
        ) {
            // Drawing is delegated to NewBannerLayout.showBanner; this holder only decides which
            // click listener the layout gets.
            layout.showBanner(info)

            // Check if the grace period status is PENDING_REVIEW and if the banner is not closable.
            // In this scenario, remove the click listener from the banner layout if both conditions are met.
            if (info.gracePeriodActionStatus == BannerLayoutContract.BannerInfo.GracePeriodActionStatus.PENDING_REVIEW &&
                !info.isClosable
            ) {
                // Null is handed to the layout only when the banner is both pending review and not
                // closable. Any other combination, such as a closable pending banner, gets the
                // adapter's listener, which may itself be null.
                layout.setOnBannerClickListener(null)
            } else {
                layout.setOnBannerClickListener(clickListener)
            }
        }
    }

}
