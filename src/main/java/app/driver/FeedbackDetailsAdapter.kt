/*
 * Shows a driver's feedback details as a list with a quality header, divider/title rows and one
 * row per infraction, using a ListAdapter whose DiffUtil callback decides which rows are kept
 * across list updates. getItemViewType maps each item class to a layout id, onCreateViewHolder
 * picks the matching holder from that id, and onBindViewHolder casts the holder back on the same
 * item class, so these three mappings must stay in step. Click callbacks are stored in the adapter
 * and handed to each holder only when it is created, so the setters must run before rows are first
 * laid out.
 */
package app.driver

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garterio.driver.module_personal_center.R
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverProfileFeedBackDetailsViewModel.FeedBackItem
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverProfileFeedBackDetailsViewModel.FeedBackItem.Divider as ProgressItem
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverProfileFeedBackDetailsViewModel.FeedBackItem.VehicleItem as ReviewItem
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverProfileFeedBackDetailsViewModel.FeedBackItem.QualityItem
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverProfileFeedBackDetailsViewModel.FeedBackItem.QualityItem.QualityLevel.Level4 as AdvancedLevel
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverProfileFeedBackDetailsViewModel.FeedBackItem.QualityItem.QualityLevel.Level1 as BeginnerLevel
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverProfileFeedBackDetailsViewModel.FeedBackItem.QualityItem.QualityLevel.Level3 as DevelopingLevel
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverProfileFeedBackDetailsViewModel.FeedBackItem.QualityItem.QualityLevel.Level5 as ExpertLevel
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverProfileFeedBackDetailsViewModel.FeedBackItem.QualityItem.QualityLevel.Level0 as NoviceLevel
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverProfileFeedBackDetailsViewModel.FeedBackItem.QualityItem.QualityLevel.Level2 as ProficientLevel
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverProfileFeedBackDetailsViewModel.FeedBackItem.QualityItem.QualityLevel.Restricted as RestrictedLevel
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverProfileFeedBackDetailsViewModel.FeedBackItem.QualityItem.AccountStatusDetail as StatusDetail
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverProfileFeedBackDetailsViewModel.FeedBackItem.QualityItem.AccountStatusDetail.NoDetail as EmptyStatusDetail
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverProfileFeedBackDetailsViewModel.FeedBackItem.QualityItem.AccountStatusDetail.AccountStatus as TimedStatusDetail
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverProfileFeedBackDetailsViewModel.FeedBackItem.QualityItem.AccountStatusText.AccountStatus as MessageStatus
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverProfileFeedBackDetailsViewModel.FeedBackItem.QualityItem.AccountStatusText.NoStatus
import com.garterio.utils.setTextWithUrlLinkInHtmlFormat
import androidx.recyclerview.widget.RecyclerView
import java.util.Date
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class FeedbackDetailsAdapter : ListAdapter<FeedBackItem, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<FeedBackItem>() {
        override fun areItemsTheSame(oldItem: FeedBackItem, newItem: FeedBackItem): Boolean {
            // A divider matches another divider only when isVisible is equal, and infraction rows
            // match by id. A QualityItem never matches anything, so each submitted list makes
            // DiffUtil treat the header as removed and inserted rather than updated.
            return oldItem is ProgressItem && newItem is ProgressItem && oldItem.isVisible == newItem.isVisible
                    || oldItem is ReviewItem && newItem is ReviewItem && (oldItem.id == newItem.id)
        }

        /**
         * DiffUtil only calls this for pairs that areItemsTheSame accepted, so it compares by
         * equality to decide whether a matched row is rebound.
         */
        override fun areContentsTheSame(oldItem: FeedBackItem, newItem: FeedBackItem) =
            oldItem == newItem
    }
) {

    // Each no-op default keeps a click harmless when no listener was set before the holder was
    // created.
    private var onInfractionClick: (item: ReviewItem) -> Unit = { _ -> }
    private var onButtonClick: () -> Unit = {}
    private var onLinkClick: () -> Unit = {}

    // The new lambda is read only in onCreateViewHolder, so holders already created keep the
    // lambda that was set when they were built.
    fun setOnInfractionClickListener(onClick: (item: ReviewItem) -> Unit) {
        onInfractionClick = onClick
    }

    fun setOnButtonClickListener(onClick: () -> Unit) {
        onButtonClick = onClick
    }

    fun setOnLinkClickListener(onClick: () -> Unit) {
        onLinkClick = onClick
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold only while getItemViewType returns the layout id that onCreateViewHolder
        // turns into the same holder class.
        when (val item = getItem(position)) {
            is QualityItem -> (holder as HeadViewHolder).bindHead(item)
            is ProgressItem -> (holder as TitleViewHolder).bind(item)
            is ReviewItem -> (holder as InfractionViewHolder).bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Each view type is a layout id from getItemViewType, and the current listener values
            // are captured into the new holder here.
            R.layout.personal_item_feedback_details_head_layout -> HeadViewHolder.create(
                parent,
                onButtonClick,
                onLinkClick
            )

            R.layout.personal_item_feedback_infraction_title -> TitleViewHolder.create(parent)
            else -> InfractionViewHolder.create(parent, onInfractionClick)
        }
    }

    // The layout id of each item doubles as its view type
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is QualityItem -> R.layout.personal_item_feedback_details_head_layout
            is ProgressItem -> R.layout.personal_item_feedback_infraction_title
            is ReviewItem -> R.layout.personal_item_feedback_details_infraction_layout
            // A null item from getItem fails here instead of reaching onCreateViewHolder with an
            // unknown type.
            null -> throw UnsupportedOperationException("Unknown view")
        }
    }

    class HeadViewHolder(private val binding: FeedbackDetailsHeadBinding) :
        RecyclerView.ViewHolder(binding.rootLayout) {

        fun bindHead(item: QualityItem) {
            // Every view state is set in each call because a recycled holder still shows the
            // previous header's values.
            setLayoutMatchHeight(binding.contentLayout, item.isEmpty)
            // Levels 1 to 4 map to the excellent, good, fair and poor labels and Level5 to the
            // at-risk label. Level0, Restricted and any other level fall through to the account
            // status, which is its message or an empty string.
            binding.statusText.text = when (item.level) {
                BeginnerLevel -> binding.rootLayout.context.getString(R.string.profile_status_label_excellent)
                ProficientLevel -> binding.rootLayout.context.getString(R.string.profile_status_label_good)
                DevelopingLevel -> binding.rootLayout.context.getString(R.string.profile_status_label_fair)
                AdvancedLevel -> binding.rootLayout.context.getString(R.string.profile_status_label_poor)
                ExpertLevel -> binding.rootLayout.context.getString(R.string.service_quality_status_label_at_risk)
                else -> {
                    when (item.accountStatus) {
                        is NoStatus -> ""
                        is MessageStatus -> (item.accountStatus as MessageStatus).message
                    }
                }
            }
            // Only the Restricted level left-aligns the header text, since that branch can show a
            // longer status detail with links; all other levels are centred.
            binding.qualityHeaderText.gravity = if (item.level == RestrictedLevel) {
                Gravity.START
            } else {
                Gravity.CENTER
            }

            binding.qualityHeaderText.run {
                // Each branch sets visibility as well as text, so a holder reused from an item
                // that hid the text shows it again.
                when (item.level) {
                    BeginnerLevel,
                    ProficientLevel -> {
                        text =
                            context.getString(R.string.service_quality_description_generic)
                        visibility = View.VISIBLE
                    }

                    DevelopingLevel -> {
                        text = context.getString(R.string.service_quality_description_fair)
                        visibility = View.VISIBLE
                    }

                    AdvancedLevel -> {
                        text = context.getString(R.string.service_quality_description_poor)
                        visibility = View.VISIBLE
                    }

                    ExpertLevel -> {
                        text = context.getString(R.string.service_quality_description_at_risk)
                        visibility = View.VISIBLE
                    }

                    else -> {
                        // For Level0 and Restricted the text comes from the account status detail;
                        // a blank result hides the view instead of leaving an empty gap.
                        val statusText = resolveDetailText(item.accountStatusDetail)
                        if (statusText.isNotBlank()) {
                            visibility = View.VISIBLE
                            // Formats the text as HTML with links coloured with color_main, so a
                            // detail that contains a link stays tappable.
                            setTextWithUrlLinkInHtmlFormat(
                                statusText,
                                R.color.color_main
                            )
                        } else {
                            visibility = View.GONE
                        }
                    }
                }
            }

            binding.qualityIcon.run {
                // Level0, Restricted and any unlisted level share the stop icon in valencia_400,
                // the same tint used for the poor and at-risk icons.
                when (item.level) {
                    BeginnerLevel -> setTintedImage(
                        this, R.color.mountain_meadows_300, R.drawable.feedback_excellent_outline_thick
                    )

                    ProficientLevel -> setTintedImage(
                        this, R.color.global_primary_500, R.drawable.feedback_good_outline_thick
                    )

                    DevelopingLevel -> setTintedImage(
                        this, R.color.secondary_700, R.drawable.feedback_fair_outline_thick
                    )

                    AdvancedLevel -> setTintedImage(
                        this, R.color.valencia_400, R.drawable.feedback_poor_outline_thick
                    )

                    ExpertLevel -> setTintedImage(
                        this, R.color.valencia_400, R.drawable.alerts_warning_fill_thick
                    )

                    else -> setTintedImage(
                        this, R.color.valencia_400, R.drawable.content_stop_outline_thick
                    )
                }
            }

            binding.qualityProgress.run {
                // Both branches pass the same scores and score; only the last flag differs, and it
                // is false just for the Restricted level.
                if (item.level == RestrictedLevel) {
                    setProgressBarValues(this, item.scores, item.score, false)
                } else {
                    setProgressBarValues(this, item.scores, item.score, true)
                }
            }

            binding.faqLink.run {
                // Level5 shows the at-risk link text and Restricted the FAQ text. Level0 hides the
                // link, and every other level shows the normal-status link text.
                when (item.level) {
                    ExpertLevel -> {
                        visibility = View.VISIBLE
                        text = context.getString(R.string.service_quality_at_risk_status_link_text)
                    }

                    RestrictedLevel -> {
                        visibility = View.VISIBLE
                        text = context.getString(R.string.personal_text_faq)
                    }

                    NoviceLevel -> {
                        visibility = View.GONE
                    }

                    else -> {
                        visibility = View.VISIBLE
                        text =
                            context.getString(R.string.service_quality_normal_status_link_text)
                    }
                }
            }

            // The contact button follows item.showDivider, not the level.
            binding.contactButton.visibility =
                if (item.showDivider) View.VISIBLE else View.GONE
        }

        /**
         * Returns an empty string for NoDetail, which bindHead treats as blank and hides the
         * header text.
         */
        private fun resolveDetailText(status: StatusDetail): String = when (status) {
            EmptyStatusDetail -> ""
            is TimedStatusDetail -> {
                status.run {
                    // Fills the %datetime% placeholder when a timestamp is present
                    timestamp?.let {
                        // Every %datetime% in the description is replaced. The timestamp goes
                        // through secondsToMillis before building the Date, because Date takes
                        // milliseconds. With a null timestamp the description is returned
                        // unchanged, placeholder included.
                        description.replace(
                            "%datetime%",
                            Date(it.secondsToMillis()).formatDate()
                        )
                    } ?: description
                }
            }
        }

        @ClickTrackable(enabled = false)
        companion object {
            fun create(
                parent: ViewGroup,
                onButtonClick: () -> Unit,
                onLinkClick: () -> Unit
            ): HeadViewHolder {
                // Listeners are attached once here, at inflation, not in bindHead, so each click
                // runs the callback captured when this holder was created.
                FeedbackDetailsHeadBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ).apply {
                    contactButton.setButtonOnClickListener {
                        // Each click listener passes the clicked view to
                        // FragmentLifecycleHooks.untrackView before it runs the adapter's
                        // callback.
                        FragmentLifecycleHooks.untrackView(it)
                        onButtonClick()
                    }
                    faqLink.setOnClickListener {
                        FragmentLifecycleHooks.untrackView(it)
                        onLinkClick()
                    }
                    return HeadViewHolder(this)
                }
            }
        }

    }

    class InfractionViewHolder(private val binding: FeedbackDetailsInfractionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ReviewItem) {
            // The bound item is stored in the binding, and the row's click listener reads it back
            // from there.
            binding.setInfractionItem(item)
        }

        @ClickTrackable(enabled = false)
        companion object {
            fun create(
                parent: ViewGroup,
                onInfractionClick: (item: ReviewItem) -> Unit
            ): InfractionViewHolder {
                FeedbackDetailsInfractionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ).apply {
                    // Reading infractionItem at click time reports the item bound most recently,
                    // so a recycled row reports its current item, not the one it was created for.
                    // The non-null assertion requires bind to have run before any click.
                    rootLayout.setOnClickListener {
                        FragmentLifecycleHooks.untrackView(it)
                        onInfractionClick(infractionItem!!)
                    }
                    return InfractionViewHolder(this)
                }
            }
        }

    }

    class TitleViewHolder(private val binding: FeedbackInfractionTitleBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ProgressItem) {
            // Title rows get no click listener; they only hand the divider item to the binding.
            binding.setItem(item)
        }

        companion object {
            fun create(parent: ViewGroup): TitleViewHolder {
                // Inflates without attaching to parent, since the RecyclerView adds the row view
                // itself.
                FeedbackInfractionTitleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ).let {
                    return TitleViewHolder(it)
                }
            }
        }

    }

}
