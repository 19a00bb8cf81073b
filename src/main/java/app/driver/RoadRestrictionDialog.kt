/*
 * Shows a bottom-anchored, non-modal sheet describing a road or area restriction for an order. The
 * Builder packs a web link, an order time in seconds and the restriction bean into the fragment
 * arguments. onViewCreated reads them back through bindArguments, which fills the title, subtitle,
 * time line and optional link text. The sheet cannot be cancelled by back or outside taps; the
 * close icon dismisses it and sends an empty fragment result keyed by the tag.
 */
package app.driver

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import com.ellenia.post.mb.global_order.model.RestrictRegionDataResultItemBean
import com.garterio.app_common.R
import com.garterio.lib_common.tracking.getAppLogger
import com.garterio.utils.setTextWithUrlLinkInHtmlFormat
import java.io.Serializable
import java.util.Calendar
import java.util.Date
import androidx.fragment.app.DialogFragment
import app.driver.FragmentLifecycleHooks as PageTracker

@PageTracked(enabled = true)
class RoadRestrictionDialog : DialogFragment() {


    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through a safe call, so
     * late callbacks do nothing.
     */
    private var binding: RoadRestrictionBinding? = null

    private var isShowing = false


    /**
     * Needs the binding to exist, which is why onViewCreated calls it. Missing arguments skip the
     * text fields, but the close listener is still attached.
     */
    private fun bindArguments() {
        binding?.let { binding ->
            arguments?.let { args ->
                showWebLinkText(args.getString(KEY_WEBLINK))
                bindRestrictionInfo(
                    args.getSerializable(KEY_RESTRICTION_ENTITY) as RestrictRegionDataResultItemBean?,
                    args.getLong(KEY_ORDER_TIME)
                )
            }
            binding.closeIcon.setOnClickListener { onCloseClicked(this, it) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        PageTracker.trackFragment(this, "onCreateView")
        // DialogFragment has already created its dialog when onCreateView runs, so these settings
        // apply to the shown window. It ignores back and outside taps, lets touches outside reach
        // the screen behind, takes no input focus and draws no dim.
        dialog?.let { dialog ->
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.window?.let { window ->
                window.setWindowAnimations(R.style.BottomSheetDialogSlideAnimation)
                window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
                window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
        }

        binding = RoadRestrictionBinding.inflate(inflater, container, false)
        return binding?.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        PageTracker.trackFragment(this, "onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        bindArguments()
    }

    override fun onStart() {
        PageTracker.trackFragment(this, "onStart")
        super.onStart()
        // Sizes the window to the screen width with content height and pins it to the bottom;
        // dimAmount 0 backs up the cleared dim flag.
        dialog?.let { dialog ->
            dialog.window?.let { window ->
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val params = window.attributes
                params.width = getScreenWidth(requireContext())
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                params.dimAmount = 0f
                params.gravity = Gravity.BOTTOM
                window.attributes = params
            }
        }
    }

    /**
     * A plain commit throws IllegalStateException after the manager has saved state; that case is
     * logged and the sheet is not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            if (!isShowing) {
                isShowing = true
                val ft = manager.beginTransaction()
                ft.add(this, tag)
                ft.commit()
            }
        } catch (e: IllegalStateException) {
            getAppLogger().log("Can not perform this action after onSaveInstanceState")
        }
    }

    /**
     * Resets the guard so the same instance can be shown again.
     */
    override fun dismiss() {
        super.dismiss()
        isShowing = false
    }

    override fun onDestroyView() {
        PageTracker.trackFragment(this, "onDestroyView")
        super.onDestroyView()
        // Drops the view reference so the fragment does not keep the destroyed hierarchy;
        // getContentHeight then returns 0.
        binding = null
    }

    private fun showWebLinkText(webLink: String?) {
        if (webLink.isNullOrEmpty()) {
            return
        }

        // The mark view is nullable in the binding, so a layout without it skips the link. The
        // string resource is a format template that receives the link, which is then rendered as
        // an HTML link in the main color.
        binding?.let { binding ->
            binding.mark?.let { textView ->
                val template = getString(R.string.record_vehicle_road_restrictions_dialog_content)
                val htmlTemplate = String.format(template, webLink)
                textView.setTextWithUrlLinkInHtmlFormat(htmlTemplate, R.color.color_main, false)
                textView.visibility = View.VISIBLE
            }
        }
    }

    private fun bindRestrictionInfo(
        restriction: RestrictRegionDataResultItemBean?,
        orderTime: Long
    ) {
        if (null == restriction) {
            return
        }
        binding?.let { binding ->
            try {
                // Type 2 selects the restricted-area title; any other value shows the
                // restricted-road title.
                if (restriction.driverRestrictType == 2) {
                    binding.title.text = getString(R.string.record_vehicle_road_restrictions_dialog_title_restricted_area)
                } else {
                    binding.title.text = getString(R.string.record_vehicle_road_restrictions_dialog_title_restricted_road)
                }
                binding.subtitle.text = restriction.name

                // orderTime is in seconds, so it is scaled to milliseconds for Date.
                val date = Date(orderTime * 1000)
                val currentDate =
                    date.formatRelativeDate(requireContext())
                // Keeps the relative date up to its last comma. A result with no comma makes
                // substring(0, -1) throw, and the catch below absorbs it, leaving the time line
                // unchanged while the title and subtitle are already set.
                var constraintDateTime =
                    currentDate.substring(0, currentDate.lastIndexOf(","))
                var constraintTime = ""
                // restrictTime holds comma-separated start~end ranges. For example,
                // "07:00~09:00,17:00~19:00" yields two ranges and the text "<date>, A - B, C - D",
                // where A to D are the formatted times. An entry without exactly one tilde is
                // skipped.
                val restrictTimeList = restriction.restrictTime?.split(",")
                restrictTimeList?.forEach { time ->
                    val split = time.split("~")
                    if (split.size != 2) {
                        return@forEach
                    }
                    val startTime = split[0]
                    val endTime = split[1]
                    val formatStartTime = formatTime(startTime)
                    val formatEndTime = formatTime(endTime)
                    val displayTime = if (constraintTime.isNotEmpty()) {
                        ", $formatStartTime - $formatEndTime"
                    } else {
                        "$formatStartTime - $formatEndTime"
                    }
                    constraintTime += displayTime
                }
                // A null restrictTime shows only the date part; a non-null one appends the joined
                // ranges after a comma even if every entry was skipped.
                if (restrictTimeList != null) {
                    constraintDateTime = "$constraintDateTime, $constraintTime"
                }
                binding.time.text = constraintDateTime
            } catch (e: Throwable) {
                // Malformed restriction data leaves the remaining fields unchanged
            }
        }
    }


    /**
     * Splits an H:mm or HH:mm string at its first colon, applies the hour and minute to the
     * current calendar date and formats the result, returning null when the ZonedDateTime
     * conversion yields null. A missing colon or a non-numeric part throws into the catch in
     * bindRestrictionInfo.
     */
    private fun formatTime(time: String): String? {
        val hourStr = time.substring(0, time.indexOf(":"))
        val hour = hourStr.toInt()
        val minuteStr = time.substring(time.indexOf(":") + 1, time.length)
        val minute = minuteStr.toInt()

        val calendar = getCurrentTimeProvider().calendar
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        val date = calendar.time

        val zonedDateTime = date.toZonedDateTime()
        return zonedDateTime?.formatShortDate(requireContext())
    }

    /**
     * Returns 0 before layout has measured the root or after onDestroyView has cleared the
     * binding.
     */
    fun getContentHeight(): Int {
        val contentLayout = binding?.rootView
        return contentLayout?.height ?: 0
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        PageTracker.trackFragment(this, "onViewStateRestored")
    }

    override fun onStop() {
        super.onStop()
        PageTracker.trackFragment(this, "onStop")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        PageTracker.trackFragment(this, "onSaveInstanceState")
    }

    override fun onResume() {
        super.onResume()
        PageTracker.trackFragment(this, "onResume")
    }

    override fun onPause() {
        super.onPause()
        PageTracker.trackFragment(this, "onPause")
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        PageTracker.trackFragment(this, "onHiddenChanged")
    }

    override fun onDestroy() {
        super.onDestroy()
        PageTracker.trackFragment(this, "onDestroy")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PageTracker.trackFragment(this, "onCreate")
    }

    /**
     * Collects the values that build() stores as fragment arguments, so they survive recreation of
     * the fragment.
     */
    class Builder {

        private var webLink: String? = null
        /**
         * Defaults to 0 seconds if setOrderTime is never called.
         */
        private var orderTime: Long = 0
        private var restriction: RestrictRegionDataResultItemBean? = null


        fun setWebLink(webLink: String?): Builder {
            this.webLink = webLink
            return this
        }

        fun setOrderTime(orderTime: Long): Builder {
            this.orderTime = orderTime
            return this
        }

        fun setRestriction(restriction: RestrictRegionDataResultItemBean?): Builder {
            this.restriction = restriction
            return this
        }

        fun build(): RoadRestrictionDialog {
            val dialog = RoadRestrictionDialog()
            val args = Bundle()
            args.putString(KEY_WEBLINK, webLink)
            args.putLong(KEY_ORDER_TIME, orderTime)
            // A non-null restriction must implement Serializable, or this cast throws
            // ClassCastException.
            args.putSerializable(KEY_RESTRICTION_ENTITY, restriction as Serializable?)
            dialog.arguments = args
            return dialog
        }
    }

    companion object {

        private const val KEY_WEBLINK = "KEY_WEBLINK"
        private const val KEY_ORDER_TIME = "KEY_ORDER_TIME"
        private const val KEY_RESTRICTION_ENTITY = "KEY_RESTRICTION_ENTITY"

        private fun onCloseClicked(dialog: RoadRestrictionDialog, v: View) {
            PageTracker.trackClick(v)
            dismissAndReturnResult(dialog, v)
        }

        /**
         * Dismisses first, then sends an empty Bundle under the fragment's tag, or
         * "road_restriction_dialog" when it has no tag. A listener must use that same key to learn
         * the sheet was closed.
         */
        private fun dismissAndReturnResult(dialog: RoadRestrictionDialog, v: View) {
            dialog.dismiss()
            val result = Bundle()
            FragmentResultSender.sendResult(
                dialog,
                dialog.tag ?: "road_restriction_dialog",
                result
            )
        }
    }
}
