package com.garterio.utils

import android.content.Context
import android.content.Intent
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.garterio.app_common.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.driver.FragmentLifecycleHooks
import com.alibaba.android.arouter.launcher.ARouter
import androidx.core.text.HtmlCompat
import app.driver.dpToPxFloat
import java.util.concurrent.TimeUnit

/**
 * Set a margin to the [View]
 */
fun View.setMargin(
    leftMargin: Int,
    topMargin: Int,
    rightMargin: Int,
    bottomMargin: Int
) {
    val params = layoutParams
    if (params is ViewGroup.MarginLayoutParams) {
        params.setMargins(leftMargin, topMargin, rightMargin, bottomMargin)
    }
    // Layout params are assigned back so the view sees the changed margins.
    layoutParams = params
    requestLayout()
}

/**
 * Function that accept a HTML string containing one or more hyperlinks in <a href=" ">text</a> format
 * and highlights the text in the link with the specified color
 *
 * @param textWithUrlLinkInHtmlFormat Text with URL link
 * @param clickableHighlightColor Color resource of highlighted text
 */
@JvmOverloads fun TextView.setTextWithUrlLinkInHtmlFormat(
    textWithUrlLinkInHtmlFormat: String,
    clickableHighlightColor: Int,
    closeWebView: Boolean = true
) {
    val tag = "<a"
    var remainingText = textWithUrlLinkInHtmlFormat
    val urlDataList = ArrayList<Pair<String, String>>()

    // Each pass takes the first anchor, records its href and link text, and replaces the anchor
    // with its bare text.
    while (remainingText.isNotEmpty()) {
        val textIndex = remainingText.indexOf(tag)
        // This finds the first "a>" in the text, which for a normal anchor is the end of its
        // closing tag.
        val textLastIndex = remainingText.indexOf("a>")

        if (textIndex == -1 || textLastIndex == -1) {
            break
        }

        val text = remainingText.substring(textIndex, textLastIndex + 2)
        var value = ""
        var url = ""
        val indexOfHref = text.indexOf("href=\"")
        val indexOfUrl = text.indexOf("\">")
        if (indexOfHref != -1 && indexOfUrl != -1) {
            // Skips the 6 characters of href=" and ends at the quote before the tag closes.
            url = text.substring(
                (indexOfHref + 6), indexOfUrl
            )
        }
        val indexOfOpenTag = text.indexOf(">")
        val indexOfCloseTag = text.indexOf("</")
        value = text.substring((indexOfOpenTag + 1), indexOfCloseTag)
        // Anchors without an href lose their markup but get no click span.
        if (url.isNotBlank()) {
            urlDataList.add(Pair(url, value))
        }
        // Replaces every copy of this exact anchor, so duplicate anchors become plain text in one
        // pass.
        remainingText = remainingText.replace(text, value)
    }

    // 63: compact HTML mode
    val substituteText: CharSequence = HtmlCompat.fromHtml(remainingText, 63)

    val span = SpannableString(substituteText)

    for (urlData in urlDataList) {
        val clickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(context, clickableHighlightColor)
                ds.isUnderlineText = false
            }

            override fun onClick(view: View) {
                // Moves the selection to the start so the link text is not left highlighted after
                // a tap.
                Selection.setSelection(
                    (view as TextView).text as Spannable, /* start = */0
                )
                view.invalidate()
                val link = urlData.first
                if (link != "") {
                    // The view is untracked before the web view opens, because the new activity is
                    // launched from this view's context.
                    FragmentLifecycleHooks.untrackView(view)
                    ARouter.getInstance().build("/appcommon/WebViewActivity")
                        .withString(
                            "url", link
                        ).withString(
                            "title", ""
                        ).withBoolean(
                            "close_button", closeWebView
                        ).withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .withTransition(
                            R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_bottom
                        ).navigation(context)
                }
            }
        }
        // The span goes on the first occurrence of the link text, so repeated link text marks only
        // that first occurrence.
        val urlStartIndex = span.indexOf(urlData.second)
        if (urlStartIndex == -1) continue
        span.setSpan(
            clickableSpan, urlStartIndex, urlStartIndex + urlData.second.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    setText(span, TextView.BufferType.SPANNABLE)
    // Without LinkMovementMethod, taps never reach the ClickableSpan.
    movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Extension function to listen for scrolling on [View]
 *
 * @param scrollingDelayMillis Delay before reporting that scrolling is in progress
 * @param idleDelayMillis Delay before reporting that scrolling is over
 * @param onScrollingChanged Trigger a `true` when is scrolling, a `false` when is idle and scrolling is over.
 */
fun View.onScrollStateChange(
    scrollingDelayMillis: Long = 300,
    idleDelayMillis: Long = 300,
    onScrollingChanged: (Boolean) -> Unit
) {
    // Pending callbacks are never cancelled, so a late true can arrive after a false.
    setOnTouchListener { _, motionEvent ->
        when (motionEvent.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                handler.postDelayed(
                    {
                        onScrollingChanged.invoke(false)
                    },
                    idleDelayMillis
                )
            }

            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_SCROLL -> {
                handler.postDelayed(
                    {
                        onScrollingChanged.invoke(true)
                    },
                    scrollingDelayMillis
                )
            }
        }
        // Returns false so the view still handles the touch itself and scrolls normally.
        false
    }
}

/**
 * A helper method that allows us to switch state from collapsed to expanded with some time area of
 * delay applied, in this case [delay][delay] of time with [unit of time][unit].
 * Only works when lifecycleOwner is currently in at least [started][Lifecycle.State.STARTED] state.
 *
 * @param behavior Target bottom sheet behavior
 * @param view Bottom sheet layout view
 * @param delay Amount of time to delay
 * @param unit Unit of delay time
 */
fun bottomSheetCollapseToExpand(
    lifecycleOwner: LifecycleOwner,
    view: ConstraintLayout,
    behavior: BottomSheetBehavior<ConstraintLayout>?,
    delay: Long,
    unit: TimeUnit
) {
    // A null behavior makes the whole call do nothing.
    if (behavior == null) return
    if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
        // Hides the sheet and collapses it first, so it can later appear and expand after the
        // delay.
        view.visibility = View.GONE
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        view.postDelayed(
            {
                // The lifecycle is checked again because it may have dropped below STARTED during
                // the delay.
                if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    view.visibility = View.VISIBLE
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            },
            unit.toMillis(delay)
        )
    }
}

/**
 * Utility function for measuring view height.
 *
 * @param widthView A view where [targetView][this@measureViewHeight] width come.
 * @return [targetView][this@measureViewHeight] height measured.
 */
fun View.measureViewHeight(widthView: View): Int {
    // The exact width is taken from widthView and the height is left unspecified, so this returns
    // the height the content wants; widthView must already be laid out, or its width is 0.
    measure(
        View.MeasureSpec.makeMeasureSpec(
            widthView.width,
            View.MeasureSpec.EXACTLY
        ),
        View.MeasureSpec.makeMeasureSpec(
            0/*height*/,
            View.MeasureSpec.UNSPECIFIED
        )
    )
    return measuredHeight
}

/**
 * A helper method that allows us to call a block after layout configuration.
 *
 * @param block The block of code to call after layout configuration.
 */
fun View.afterLayoutConfiguration(block: () -> Unit) {
    viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The listener is removed before block runs, so block runs only once per call.
            viewTreeObserver?.removeOnGlobalLayoutListener(this)
            block()
        }
    })
}

/**
 * Returns true when the last line of this Layout has ellipsized text.
 */
fun TextView.hasEllipsize(): Boolean {
    // This needs a laid-out TextView; before layout, layout is null and this throws.
    return layout.getEllipsisCount(lineCount - 1) > 0
}

/**
 * @return the current status bar height in pixels.
 */
fun Context.getStatusBarHeight(): Int {
    val statusBarHeightId = resources.getIdentifier(
        "status_bar_height",
        "dimen",
        "android"
    )

    // getIdentifier returns 0 when the resource is missing; the code then falls back to 25dp.
    return if (statusBarHeightId > 0) {
        resources.getDimensionPixelSize(statusBarHeightId)
    } else {
        dpToPxFloat(25f, this).toInt()
    }
}
