package app.driver

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garterio.app_common.R
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

@Tracked(enabled = false)
class SameDayStopListAdapter : ListAdapter<StopItemState, RecyclerView.ViewHolder>(StopDiffCallback()) {

    private var listener: OnStopClickListener? = null

    fun setListener(l: OnStopClickListener) {
        listener = l
    }

    /**
     * View type 2 is the highlighted layout and 1 the default one; onCreateViewHolder relies on
     * these exact numbers, so both places must change together.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is StopItemState.Highlighted -> 2
            is StopItemState.Default -> 1
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than 2 falls through to the default layout, so a new subtype needs
        // its own branch here too.
        return if (viewType == 2) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_sameday_highlighted_stop, parent, false)
            HighlightedStopViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_sameday_default_stop, parent, false)
            DefaultStopViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // A null item is left unbound, so the recycled view keeps whatever the previous row set on
        // it.
        if (item != null) {
            if (item is StopItemState.Highlighted) {
                bindHighlightedStop(holder, item)
            } else if (item is StopItemState.Default) {
                bindDefaultStop(holder, item)
            }
        }
    }

    private fun bindHighlightedStop(holder: RecyclerView.ViewHolder, item: StopItemState.Highlighted) {
        // A holder of the wrong class returns early and leaves the row showing stale content
        // rather than crashing.
        val highlightedHolder = (holder as? HighlightedStopViewHolder) ?: return
        val binding = highlightedHolder.binding

        // Bind stop info
        bindStopDetails(binding.stopItemContent, item)

        binding.stopItemContent.arrowImage.visibility = if (item.data.isSelectable) View.VISIBLE else View.GONE

        // The listener is set on every bind because holders are recycled; both branches assign one
        // so a non-clickable row never keeps a clickable row's handler.
        if (item.data.isSelectable) {
            binding.root.setOnClickListener { view -> trackHighlightedStopClick(this@SameDayStopListAdapter, item, view) }
        } else {
            binding.root.setOnClickListener { view -> trackStopClick(view) }
        }

        when {
            item.data.dashLineUi == IndicatorState.HiddenIndicator -> {
                binding.dashDivider.visibility = View.GONE
            }
            item.data.dashLineUi is IndicatorState.ColorIndicator -> {
                val indicator = item.data.dashLineUi as IndicatorState.ColorIndicator
                binding.dashDivider.setDashColor(ContextCompat.getColor(binding.dashDivider.context, indicator.colorResId))
                binding.dashDivider.visibility = View.VISIBLE
            }
        }

        bindTitleState(item.stopContainer.labelText, binding.stopLabelText)
        // The outer container and the label's outer ring share the outer colour, while the label's
        // inner part uses the inner colour.
        binding.outerContainer.backgroundTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    binding.outerContainer.context,
                    item.stopContainer.borderBackgroundColorResId
                )
            )
        binding.labelOuterContainer.backgroundTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    binding.labelOuterContainer.context,
                    item.stopContainer.borderBackgroundColorResId
                )
            )
        binding.labelInnerContainer.backgroundTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    binding.labelInnerContainer.context,
                    item.stopContainer.labelBackgroundColorResId
                )
            )
    }

    private fun bindDefaultStop(holder: RecyclerView.ViewHolder, item: StopItemState.Default) {
        val defaultHolder = (holder as? DefaultStopViewHolder) ?: return
        val binding = defaultHolder.binding

        bindStopDetails(binding.stopItemContent, item)

        binding.stopItemContent.arrowImage.visibility = if (item.data.isSelectable) View.VISIBLE else View.GONE

        // The same recycling rule as the highlighted row applies: always replace the click
        // handler.
        if (item.data.isSelectable) {
            binding.root.setOnClickListener { view -> trackDefaultStopClick(this@SameDayStopListAdapter, item, view) }
        } else {
            binding.root.setOnClickListener { view -> trackViewClick(view) }
        }

        when {
            item.data.dashLineUi == IndicatorState.HiddenIndicator -> {
                binding.dashDivider.visibility = View.GONE
            }
            item.data.dashLineUi is IndicatorState.ColorIndicator -> {
                val indicator = item.data.dashLineUi as IndicatorState.ColorIndicator
                binding.dashDivider.setDashColor(ContextCompat.getColor(binding.dashDivider.context, indicator.colorResId))
                binding.dashDivider.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The fields shared by both row types are bound here, so each bind method only has to handle
     * its own extras.
     */
    private fun bindStopDetails(stopItemContent: StopItemContentBinding, item: StopItemState) {
        bindIconState(item.data.icon, stopItemContent.stopTypeImage)

        bindTitleState(item.data.title, stopItemContent.stopTypeText)
        bindTitleState(item.data.stopAddressPOI, stopItemContent.poiText)
        bindTitleState(item.data.stopAddressDetail, stopItemContent.addressDetailText)
        bindTextState(item.data.contact, stopItemContent.contactText)
        bindStopStatus(
            item.data.bundleOrderExtra,
            stopItemContent.remarkImage,
            stopItemContent.parcelRemarkConnector,
            stopItemContent.parcelImage,
            stopItemContent.parcelCountText
        )
    }

    private fun bindStopStatus(
        indicatorState: StopItemState.Indicator,
        remarkImageView: ImageView,
        connectorTextView: androidx.appcompat.widget.AppCompatTextView,
        parcelImageView: ImageView,
        parcelCountTextView: TextView
    ) {
        // For any indicator other than Hidden or Show, all four views keep the visibility left by
        // the previous bind.
        when {
            indicatorState == StopItemState.Indicator.Hidden -> {
                remarkImageView.visibility = View.GONE
                connectorTextView.visibility = View.GONE
                parcelImageView.visibility = View.GONE
                parcelCountTextView.visibility = View.GONE
            }
            indicatorState is StopItemState.Indicator.Show -> {
                remarkImageView.visibility = if (indicatorState.hasRemark) View.VISIBLE else View.GONE
                bindTextState(indicatorState.connectorText, connectorTextView)

                // Both parcel views are shown first, then the parcel case below narrows them down.
                parcelImageView.visibility = View.VISIBLE
                parcelCountTextView.visibility = View.VISIBLE

                when (val parcel = indicatorState.parcel) {
                    // Single2 hides both parcel views, and None shows only the icon; the count
                    // text appears only for Multiple.
                    StopItemState.Indicator.ParcelCount.Single2 -> {
                        parcelImageView.visibility = View.GONE
                        parcelCountTextView.visibility = View.GONE
                    }
                    StopItemState.Indicator.ParcelCount.None -> {
                        parcelImageView.visibility = View.VISIBLE
                        parcelCountTextView.visibility = View.GONE
                    }
                    is StopItemState.Indicator.ParcelCount.Multiple -> {
                        parcelImageView.visibility = View.VISIBLE
                        parcelCountTextView.visibility = View.VISIBLE
                        parcelCountTextView.text = parcel.count
                    }
                }
            }
        }
    }

    interface OnStopClickListener {
        fun onStopClick(item: StopItemState)
    }

    class DefaultStopViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: StopInfoBinding = StopInfoBinding.bind(view)
    }

    class HighlightedStopViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: StopInfoInnerBinding = StopInfoInnerBinding.bind(view)
    }

    /**
     * Identity and content checks both use full equality, so any change to a stop counts as a new
     * item rather than an in-place update.
     */
    class StopDiffCallback : DiffUtil.ItemCallback<StopItemState>() {
        override fun areItemsTheSame(o: StopItemState, n: StopItemState): Boolean = isSameItem(o as StopItemState, n as StopItemState)
        override fun areContentsTheSame(o: StopItemState, n: StopItemState): Boolean = isSameContent(o as StopItemState, n as StopItemState)

        fun isSameItem(oldItem: StopItemState, newItem: StopItemState): Boolean = oldItem == newItem

        fun isSameContent(oldItem: StopItemState, newItem: StopItemState): Boolean = oldItem == newItem
    }

    companion object {
        /**
         * The view is untracked before the listener is called; a missing listener makes the tap do
         * nothing.
         */
        private fun trackHighlightedStopClick(adapter: SameDayStopListAdapter, item: StopItemState.Highlighted, view: View) {
            FragmentLifecycleHooks.untrackView(view)
            adapter.listener?.onStopClick(item)
        }

        private fun trackDefaultStopClick(adapter: SameDayStopListAdapter, item: StopItemState.Default, view: View) {
            FragmentLifecycleHooks.untrackView(view)
            adapter.listener?.onStopClick(item)
        }

        /**
         * Non-clickable rows still get a handler, which untracks the view and then ignores the
         * tap.
         */
        private fun trackStopClick(view: android.view.View) {
            FragmentLifecycleHooks.untrackView(view)
            onIgnoredClick(view)
        }

        private fun trackViewClick(view: android.view.View) {
            FragmentLifecycleHooks.untrackView(view)
            onIgnoredTap(view)
        }

        private fun onIgnoredTap(view: android.view.View) {
            // no-op: a non-clickable default stop ignores taps
        }

        private fun onIgnoredClick(view: android.view.View) {
            // no-op: a non-clickable highlighted stop ignores taps
        }
    }
}
