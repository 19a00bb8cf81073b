/*
 * Renders AddressItem rows in a RecyclerView and reports taps on them to optional listeners. A
 * submitted list is diffed through DiffCallback, and onCreateViewHolder inflates a
 * PooledOrderAddressBinding and wraps it in an ItemViewHolder that caches its views.
 * onBindViewHolder passes each holder to bindItem, which maps every sealed variant of the item
 * (icon, label, badge, action, banner, texts) to visibility, text and colours. Row and button taps
 * read the holder's position at tap time, go to ClickTracker first, then reach the ClickListener.
 * Tooltips are requested from the TooltipListener during binding.
 */
package app.driver

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garterio.app_common.R
import com.garterio.app_common.entity.AddressItem
import com.garterio.app_common.ui.util.DashedDividerView
import com.garterio.common_android.view.PillButton
import com.google.android.material.textview.MaterialTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

@ScreenTracking(
    enabled = false
)
/**
 * The holder type is the base RecyclerView.ViewHolder, so onBindViewHolder has to cast it back to
 * ItemViewHolder.
 */
class AddressAdapter : ListAdapter<AddressItem, RecyclerView.ViewHolder>(DiffCallback()) {
    /**
     * Null until setClickListener is called; until then taps are tracked but not forwarded
     * anywhere.
     */
    private var clickListener: ClickListener? = null
    /**
     * Null until setTooltipListener is called; until then bindItem requests no tooltips.
     */
    private var tooltipListener: TooltipListener? = null
    /**
     * Reassigned on every createItemViewHolder call, so it holds the binding of the most recently
     * inflated row, not any particular row; reading it before the first inflation throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PooledOrderAddressBinding

    interface TooltipListener {
        /**
         * position is the adapter position given to bindItem at bind time, not a position read
         * later.
         */
        fun showTooltip(anchor: View, text: String, position: Int)
    }

    interface ClickListener {
        fun onItemClick(position: Int)
        /**
         * action is the item's whole action, passed through as it is; in practice it is the Button
         * variant, since only that variant wires the button.
         */
        fun onActionClick(position: Int, action: AddressItem.Action)
    }

    fun setClickListener(listener: ClickListener) {
        clickListener = listener
    }

    fun setTooltipListener(listener: TooltipListener) {
        tooltipListener = listener
    }

    /**
     * Delegates unchanged to ListAdapter, which diffs the new list against the current one off the
     * main thread; passing null clears the list.
     */
    override fun submitList(list: List<AddressItem>?) {
        super.submitList(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because createItemViewHolder is the only factory and it ignores viewType,
        // so every row uses the same layout and holder.
        bindItem(holder as ItemViewHolder, position)
    }

    fun createItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        binding = PooledOrderAddressBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemViewHolder(binding)
    }

    fun bindItem(holder: ItemViewHolder, position: Int) {
        getItem(position)?.let { item ->
            holder.dividerView.visibility = when (item.shouldShowDash) {
                true -> View.VISIBLE
                else -> View.GONE
            }

            with(holder.iconView) {
                val icon = item.icon
                when (icon) {
                    is AddressItem.Icon.ColorNeeded -> {
                        setImageResource(icon.drawableId)
                        val colorInt = ContextCompat.getColor(context, icon.colorId)
                        setImageTint(colorInt)
                    }

                    is AddressItem.Icon.NoColorNeeded -> {
                        // An explicit transparent tint replaces whatever tint a recycled view got
                        // from an earlier ColorNeeded item.
                        setImageResource(icon.drawableId)
                        val colorInt = ContextCompat.getColor(
                            context,
                            R.color.app_common_transparent
                        )
                        setImageTint(colorInt)
                    }
                }
            }

            // The shared label/badge container collapses only when both are hidden; for example,
            // Label.Show with Badge.Hide keeps the container and hides just badgeLayout below.
            val shouldHideBtnLayout =
                item.label == AddressItem.Label.Hide && item.badge == AddressItem.Badge.Hide
            holder.buttonLayout.visibility = when (shouldHideBtnLayout) {
                true -> View.GONE
                else -> View.VISIBLE
            }


            when (item.label) {
                is AddressItem.Label.Show -> {
                    val label = item.label
                    with(holder.labelView) {
                        visibility = View.VISIBLE
                        text = label.labelText
                        // labelTint is a colour resource id, resolved against the view's context
                        // before it is applied.
                        val color = ContextCompat.getColor(context, label.labelTint)
                        setTextColor(color)
                    }
                }

                is AddressItem.Label.Hide -> {
                    holder.labelView.visibility = View.GONE
                }
            }

            when (item.badge) {
                is AddressItem.Badge.Hide -> with(holder) {
                    badgeLayout.visibility = View.GONE
                }

                is AddressItem.Badge.Show -> with(holder) {
                    badgeLayout.visibility = View.VISIBLE
                    badgeView.text = item.badge.text
                    // Text colour and background colour are both resource ids, each resolved
                    // through ContextCompat.
                    val textColor = ContextCompat.getColor(badgeView.context, item.badge.textColor)
                    badgeView.setTextColor(textColor)
                    val bgColor = ContextCompat.getColor(
                        badgeLayout.context, item.badge.backgroundColor
                    )
                    badgeLayout.setBackgroundColor(bgColor)
                }
            }

            with(holder) {
                // The position is read when the click happens, so callbacks report the row's
                // current index even if the list shifts after binding.
                rowLayout.setOnClickListener {
                    val currentPosition = holder.bindingAdapterPosition
                    if (currentPosition != RecyclerView.NO_POSITION) {
                        onRowClick(item, currentPosition, it)
                    }
                }
                // Button shows the pill and hides the arrow, Arrow does the reverse, and None
                // hides both, so exactly one or neither is visible.
                when (val action = item.action) {
                    is AddressItem.Action.Button -> {
                        button.setButtonOnClickListener {
                            val currentPosition = holder.bindingAdapterPosition
                            if (currentPosition != RecyclerView.NO_POSITION) {
                                onButtonClick(currentPosition, item, it)
                            }
                        }
                        button.visibility = View.VISIBLE
                        button.btnText.text = action.text
                        arrowIconView.visibility = View.GONE

                        when (val toolTip = item.toolTip) {
                            is AddressItem.Tooltip.ShowToolTip -> {
                                // The tooltip's tag is stored on the button before the listener is
                                // called, so the listener can find the anchor by that tag.
                                button.tag = toolTip.tag

                                // This runs on every bind of a row with ShowToolTip, so one row
                                // can request the same tooltip more than once as it scrolls back
                                // into view.
                                tooltipListener?.showTooltip(
                                    anchor = button,
                                    text = toolTip.text,
                                    position = position
                                )
                            }

                            AddressItem.Tooltip.NoToolTip -> {
                            }
                        }
                    }

                    AddressItem.Action.Arrow -> {
                        arrowIconView.visibility = View.VISIBLE
                        button.visibility = View.GONE

                    }

                    AddressItem.Action.None -> {
                        button.visibility = View.GONE
                        arrowIconView.visibility = View.GONE
                    }
                }
                // The naming is crossed: labelLayout is the binding's bannerLayout and
                // bannerLayout is the binding's hintLayout (see ItemViewHolder), so the coloured
                // banner lives in labelLayout and the grey one in bannerLayout.
                when (val banner = item.banner) {
                    is AddressItem.Banner.ShowColoredBanner -> with(holder) {
                        bannerLayout.visibility = View.GONE
                        labelLayout.visibility = View.VISIBLE
                        val bgColor = ContextCompat.getColor(labelLayout.context, banner.backgroundColor)
                        labelLayout.setBackgroundColor(bgColor)
                        // The banner icon is always tinted from its colorId, whatever the row
                        // icon's variant.
                        with(holder.badgeIconView) {
                            setImageResource(banner.icon.drawableId)
                            val colorInt = ContextCompat.getColor(context, banner.icon.colorId)
                            setImageTint(colorInt)
                        }
                        bannerTitleView.text = banner.title
                        bannerContentView.text = banner.content
                    }

                    is AddressItem.Banner.ShowGreyBanner -> with(holder) {
                        labelLayout.visibility = View.GONE
                        bannerLayout.visibility = View.VISIBLE
                        greyBannerContentView.text = banner.content
                    }

                    AddressItem.Banner.Hide -> with(holder) {
                        labelLayout.visibility = View.GONE
                        bannerLayout.visibility = View.GONE
                    }
                }

                // Primary and secondary details toggle independently; each Hide removes its view
                // from layout with GONE.
                when (val primaryDetails = item.primaryDetails) {
                    AddressItem.Text.Hide -> {
                        primaryDetailsView.visibility = View.GONE
                    }

                    is AddressItem.Text.Show -> {
                        primaryDetailsView.visibility = View.VISIBLE
                        primaryDetailsView.text = primaryDetails.content
                    }
                }

                when (val secondaryDetails = item.secondaryDetails) {
                    AddressItem.Text.Hide -> {
                        secondaryDetailsView.visibility = View.GONE
                    }

                    is AddressItem.Text.Show -> {
                        secondaryDetailsView.visibility =
                            View.VISIBLE
                        secondaryDetailsView.text = secondaryDetails.content
                    }
                }

                titleView.text = item.title
                // titleTint is a colour resource id, unlike the Text variants, which carry their
                // content directly.
                val titleColor = ContextCompat.getColor(titleView.context, item.titleTint)
                titleView.setTextColor(titleColor)

                when (val parcelText = item.parcelText) {
                    is AddressItem.Text.Show -> {
                        // parcelGroup is a ConstraintLayout Group, so this visibility applies to
                        // every view the group references, not just parcelTextView.
                        parcelGroup.visibility = View.VISIBLE
                        parcelTextView.text = parcelText.content
                    }

                    AddressItem.Text.Hide -> {
                        parcelGroup.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Both checks use ==. An item with any changed field therefore counts as a different item, and
     * DiffUtil removes and reinserts it rather than rebinding it in place.
     */
    class DiffCallback : DiffUtil.ItemCallback<AddressItem>() {
        override fun areItemsTheSame(
            oldItem: AddressItem,
            newItem: AddressItem
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: AddressItem,
            newItem: AddressItem
        ): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Copies views from the binding once, so bindItem reads plain fields and never searches the
     * view tree.
     */
    class ItemViewHolder(
        binding: PooledOrderAddressBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        val titleView: TextView
        val primaryDetailsView: TextView
        val secondaryDetailsView: TextView
        val iconView: AppCompatImageView
        val dividerView: DashedDividerView
        val rowLayout: ConstraintLayout
        val labelView: TextView
        val badgeView: TextView
        /**
         * Assigned the same arrowIcon view as arrowIconView.
         */
        private val extraIconView: AppCompatImageView
        val labelLayout: ConstraintLayout
        val badgeIconView: AppCompatImageView
        val bannerTitleView: TextView
        val bannerContentView: TextView
        val bannerLayout: ConstraintLayout
        val greyBannerContentView: TextView
        val button: PillButton
        val buttonLayout: ConstraintLayout
        val badgeLayout: ConstraintLayout
        val arrowIconView: AppCompatImageView
        val parcelGroup: Group
        val parcelTextView: MaterialTextView

        init {
            with(binding) {
                titleView = titleText
                primaryDetailsView = primaryDetailsText
                secondaryDetailsView = secondaryDetailsText
                iconView = imageIcon
                dividerView = dashedDivider
                rowLayout = detailsLayout
                labelView = labelText
                badgeView = badgeText
                extraIconView = arrowIcon
                // Inside with(binding), an unqualified bannerLayout, badgeLayout or parcelGroup
                // resolves to the binding's own property. The this@ItemViewHolder qualifiers below
                // are what make those lines assign the holder's fields.
                labelLayout = bannerLayout
                badgeIconView = bannerIcon
                bannerTitleView = bannerTitle
                bannerContentView = bannerContent
                this@ItemViewHolder.bannerLayout = hintLayout
                greyBannerContentView = secondaryBannerText
                button = actionButton
                buttonLayout = labelBadgeLayout
                this@ItemViewHolder.badgeLayout = binding.badgeLayout
                arrowIconView = arrowIcon
                this@ItemViewHolder.parcelGroup = binding.parcelGroup
                parcelTextView = binding.parcelCountText
            }
        }
    }

    /**
     * Reads the listener from the adapter it is given and forwards position and item.action; when
     * no listener is set, nothing happens.
     */
    private fun dispatchButtonAction(
        addressAdapter: AddressAdapter,
        position: Int,
        item: AddressItem,
        view: View
    ) {
        addressAdapter.clickListener.let { listener ->
            listener?.onActionClick(position, item.action)
        }
    }

    private fun onButtonClick(position: Int, item: AddressItem, view: View) {
        // Tracking runs before dispatch, so taps are recorded even when no listener is set.
        ClickTracker.trackClick(view)
        dispatchButtonAction(this@AddressAdapter, position, item, view)
    }

    private fun handleRowClick(
        adapterClss: AddressAdapter,
        item: AddressItem,
        position: Int,
        view: View
    ) {
        // Taps on rows whose isClickable is false are still tracked by onRowClick but never reach
        // onItemClick.
        if (item.isClickable) {
            adapterClss.clickListener?.onItemClick(position)
        }
    }

    private fun onRowClick(item: AddressItem, position: Int, view: View) {
        // position is the bindingAdapterPosition read by the row's tap listener, so it reflects
        // list changes made after binding.
        ClickTracker.trackClick(view)
        handleRowClick(this@AddressAdapter, item, position, view)
    }
}
