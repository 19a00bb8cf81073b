/*
 * Shows a full-height bottom sheet with a privacy policy title and HTML body, and reports
 * acknowledgement when the agree button is tapped. newInstance puts a PrivacyPolicyData into the
 * arguments. onCreateView injects the logger, context provider and screen metrics before
 * inflating, so onViewCreated can use them to set up the sheet and bind content. Content is
 * centred vertically after the first layout pass, and each HTML link opens its URL in an in-app
 * web view. Tapping agree sends a result bundle under TAG and dismisses the sheet; outside taps,
 * back presses and dragging do not close it.
 */
package com.garterio.driver.main.privacy_policy

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.garterio.driver.main.R
import com.garterio.lib_common.utils.GlobalUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.driver.PrivacyPolicyAcknowledgementComponentFactory
import app.driver.FragmentLifecycleHooks
import app.driver.FragmentResultSender
import javax.inject.Inject
import app.driver.Logger
import app.driver.PolicyAcknowledgementBinding
import javax.inject.Provider
import app.driver.ScreenMetrics
import app.driver.TrackedFragment
import app.driver.WebNavigator
import app.driver.dpToPx

@TrackedFragment(enabled = true)
class PrivacyPolicyAcknowledgementDialog : BottomSheetDialogFragment() {

    @Inject
    lateinit var appLogger: Logger

    @Inject
    lateinit var contextProvider: Provider<Context>

    @Inject
    lateinit var deviceScreenHeightUtil: ScreenMetrics

    private lateinit var binding: PolicyAcknowledgementBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        FragmentLifecycleHooks.trackLifecycle(this, "onCreateView")
        // Injection must happen here, before onViewCreated, because bindContent and its layout
        // listener read appLogger, contextProvider and deviceScreenHeightUtil, which are lateinit
        // and would throw if not yet set.
        PrivacyPolicyAcknowledgementComponentFactory
            .builder()
            .setAppComponent(GlobalUtils.obtainAppComponentFromContext(requireContext()))
            .build()
            .inject(this)
        binding = PolicyAcknowledgementBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FragmentLifecycleHooks.trackLifecycle(this, "onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        // Both flags are needed: the first stops taps outside the sheet from closing it, and
        // isCancelable also blocks the back press, so agreeing is the way the user leaves.
        dialog?.setCanceledOnTouchOutside(false)
        isCancelable = false
        configureBottomSheet()
        bindContent()
    }

    private fun bindContent() {
        // Measured heights are zero until the first layout pass, so the margin calculation waits
        // for it; the listener removes itself at once, so it runs only once.
        binding.agreeButton.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.agreeButton.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val statusBarHeight = deviceScreenHeightUtil.getStatusBarHeight(requireContext())
                val screenHeight = deviceScreenHeightUtil.getScreenHeight(requireActivity())
                val buttonHeight = binding.agreeButton.measuredHeight
                val containerHeight = binding.contentLayout.measuredHeight
                val additionalPadding = 41.dpToPx(requireContext())
                // Center the content vertically in the space left over by the status bar and the agree button
                val linearLayoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                // Splits the leftover height evenly above and below the content; for example, a
                // screen of 2000 px, a button of 150, a status bar of 60, padding of 90 and
                // content of 1200 give (2000-150-60-90-1200)/2 = 250 px each.
                linearLayoutParams.topMargin = (
                    screenHeight -
                        buttonHeight -
                        statusBarHeight -
                        additionalPadding -
                        containerHeight
                    ) / 2
                linearLayoutParams.bottomMargin = linearLayoutParams.topMargin
                binding.contentLayout.layoutParams = linearLayoutParams
            }
        })

        // data is null when the fragment has no arguments; the else branch below then only logs,
        // leaving the title and body empty.
        val data = arguments?.let { it.getParcelable<Parcelable>(PRIVACY_POLICY) as PrivacyPolicyData }
        if (data != null) {
            binding.titleText.text = data.title
            // The flagged overload exists only from API 24 (N); older devices use the
            // single-argument form.
            val spanned: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(data.content, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(data.content)
            }
            // The mask is set before the text is assigned because TextView applies autoLink when
            // text is set.
            try {
                // Setting autoLink may fail with a WebView error; log it and continue
                binding.disclaimerText.setAutoLinkMask(
                    Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS
                )
            } catch (e: Throwable) {
                appLogger.warn(TAG, e, "WebView error, cannot set autoLink")
            }
            // LinkMovementMethod is needed for the ClickableSpans added by linkifySpans to receive
            // taps.
            binding.disclaimerText.text = linkifySpans(spanned)
            binding.disclaimerText.movementMethod = LinkMovementMethod.getInstance()
        } else {
            appLogger.error(TAG, "PrivacyPolicyData is null")
        }

        binding.agreeButton.btnText.text =
            contextProvider.get().getString(R.string.policy_update_action_agree)
        binding.agreeButton.setButtonOnClickListener { view ->
            FragmentLifecycleHooks.trackClick(view)
            saveAndDismiss()
        }
    }

    /**
     * Copies the parsed HTML into a mutable builder and adds a ClickableSpan over each URLSpan
     * found in it; text without links comes back unchanged.
     */
    private fun linkifySpans(spanned: Spanned): CharSequence {
        val spannable = SpannableStringBuilder(spanned)
        val urlSpans = spannable.getSpans(0, spanned.length, URLSpan::class.java)
        for (urlSpan: URLSpan in urlSpans) {
            makeLinkClickable(spannable, urlSpan)
        }
        return spannable
    }

    /**
     * The new span reuses the URLSpan's start, end and flags, so it covers exactly the same text
     * and behaves the same when text is inserted at its edges.
     */
    private fun makeLinkClickable(spannable: SpannableStringBuilder, urlSpan: URLSpan) {
        val start = spannable.getSpanStart(urlSpan)
        val end = spannable.getSpanEnd(urlSpan)
        val flags = spannable.getSpanFlags(urlSpan)
        appLogger.info(TAG, "setLinkClickable urlSpan : ${urlSpan.url}")
        val clickable = object : ClickableSpan() {
            override fun onClick(view: View) {
                // Opens the link inside the app through WebNavigator, with an empty title.
                WebNavigator.openWebView(requireContext(), urlSpan.url, "")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Draws the link in the primary colour without an underline.
                ds.color = ContextCompat.getColor(requireContext(), R.color.global_primary_500)
                ds.isUnderlineText = false
            }
        }
        spannable.setSpan(clickable, start, end, flags)
    }

    /**
     * The boolean is true whenever arguments are set, as newInstance does; the bundle is sent
     * under TAG, and dismissAllowingStateLoss still closes the sheet if the state has already been
     * saved.
     */
    private fun saveAndDismiss() {
        val result = Bundle().apply {
            putBoolean(KEY_PRIVACY_POLICY_ACKNOWLEDGEMENT_SAVE, arguments != null)
        }
        FragmentResultSender.sendResult(this, TAG, result)
        dismissAllowingStateLoss()
    }

    override fun onStart() {
        FragmentLifecycleHooks.trackLifecycle(this, "onStart")
        super.onStart()
        // Set in onStart because the dialog window exists by then.
        dialog?.window?.setWindowAnimations(R.style.BottomSheetDialogSlideAnimation)
    }

    /**
     * Makes the sheet fill the screen and fixes it in the expanded state so it cannot be
     * collapsed, dragged or hidden; if the sheet view is not found, the height change is skipped.
     */
    private fun configureBottomSheet() {
        dialog?.run {
            val bottomSheet = findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            // Expand the bottom sheet by default
            bottomSheet?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

            // Prevent Halfway Collapse
            bottomSheetBehavior.skipCollapsed = true
            // Prevent the dialog from being closed by sliding down
            bottomSheetBehavior.isDraggable = false
            bottomSheetBehavior.isHideable = false
        }
    }

    /**
     * Each lifecycle override from here on calls super and then reports the callback name;
     * onCreateView, onViewCreated and onStart report before calling super.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        FragmentLifecycleHooks.trackLifecycle(this, "onViewStateRestored")
    }

    override fun onStop() {
        super.onStop()
        FragmentLifecycleHooks.trackLifecycle(this, "onStop")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        FragmentLifecycleHooks.trackLifecycle(this, "onSaveInstanceState")
    }

    override fun onResume() {
        super.onResume()
        FragmentLifecycleHooks.trackLifecycle(this, "onResume")
    }

    override fun onPause() {
        super.onPause()
        FragmentLifecycleHooks.trackLifecycle(this, "onPause")
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentLifecycleHooks.trackLifecycle(this, "onHiddenChanged")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        FragmentLifecycleHooks.trackLifecycle(this, "onDestroyView")
    }

    override fun onDestroy() {
        super.onDestroy()
        FragmentLifecycleHooks.trackLifecycle(this, "onDestroy")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentLifecycleHooks.trackLifecycle(this, "onCreate")
    }

    companion object {

        /**
         * Argument key that newInstance writes and bindContent reads.
         */
        private const val PRIVACY_POLICY = "PRIVACY_POLICY"
        private const val TAG = "PRIVACY_POLICY_ACKNOWLEDGEMENT_DIALOG"
        private const val KEY_PRIVACY_POLICY_ACKNOWLEDGEMENT_SAVE = "KEY_PRIVACY_POLICY_ACKNOWLEDGEMENT_SAVE"

        /**
         * Callers should create the dialog through this method so the policy reaches bindContent
         * through the arguments.
         */
        @JvmStatic
        fun newInstance(
            data: PrivacyPolicyData,
        ): PrivacyPolicyAcknowledgementDialog {
            val args = Bundle()
            args.putParcelable(PRIVACY_POLICY, data)
            val fragment = PrivacyPolicyAcknowledgementDialog()
            fragment.arguments = args
            return fragment
        }
    }

}
