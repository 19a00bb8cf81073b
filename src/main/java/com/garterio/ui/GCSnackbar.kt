/*
 * Shows a banner view that slides down from the top of a container and back up. show() calls
 * attachToWindow(), which sets the low-profile system UI flag on the container, adds the banner
 * invisibly and posts slideIn() to run after layout. slideIn() animates the banner into place,
 * drops an older banner and may schedule auto-dismiss. slideOut() animates it up, removes it,
 * clears the flag and runs the dismiss callbacks. container is lateinit and must be assigned
 * before show(), or the first access throws.
 */
package com.garterio.ui

import android.animation.Animator
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.garterio.globalui.R

class GCSnackbar protected constructor(

) : LinearLayout(null) {

    /**
     * Each style pairs a background color resource with an optional icon; Inform has no icon.
     */
    enum class Type(@ColorRes val color: Int, @DrawableRes val icon: Int?) {
        Success(R.color.global_montain_medows_500, R.drawable.ic_vector_tick_white),
        Error(R.color.global_valencia_600, R.drawable.ic_vector_warning_white),
        Inform(R.color.global_nobel_800, null),
        Warning(R.color.global_nobel_800, R.drawable.ic_vector_caution_white)
    }

    /**
     * The banner is added to and removed from this parent. Its system UI flags are toggled, and
     * its children are searched for other banners.
     */
    private lateinit var container: ViewGroup

    var type: Type? = null
        private set
    var message: String? = null
        private set
    var actionText: String? = null
        private set

    var activity: Activity? = null
        private set

    /**
     * slideIn() posts this with a 4000 ms delay, but only when autoDismiss is true; it is
     * cancelled and cleared in onDetachedFromWindow().
     */
    private var autoDismissRunnable: Runnable? = null

    private var autoDismiss = false
    private var onDismiss: Runnable? = null

    private fun attachToWindow() {
        var systemUiFlags = container.systemUiVisibility

        systemUiFlags = systemUiFlags or View.SYSTEM_UI_FLAG_LOW_PROFILE

        container.systemUiVisibility = systemUiFlags
        container.setOnSystemUiVisibilityChangeListener { newVisibility ->
            restoreSystemUi(systemUiFlags, newVisibility)
        }

        // An INVISIBLE view still takes part in layout, so the posted slideIn() sees a measured
        // height while nothing is drawn yet.
        visibility = View.INVISIBLE
        container.addView(this)
        container.post {
            slideIn()
        }
    }

    /**
     * Writes the flags captured in attachToWindow onto this banner's own system UI flags;
     * newVisibility is not read.
     */
    private fun restoreSystemUi(oldVisibility: Int, newVisibility: Int) {
        systemUiVisibility = oldVisibility
    }

    private fun slideIn() {
        visibility = View.VISIBLE
        // Starts exactly one height above its resting place, then animates to 0 over 200 ms; for
        // example, a height of 120 px starts at -120.
        translationY = -height.toFloat()

        animate()
            .translationY(0f)
            .setDuration(200L)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setListener(object : Animator.AnimatorListener {

                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {
                    // When two snackbars are shown, remove the previous one from the UI
                    val views = ArrayList<View>()
                    // Matches every view under container whose content description contains
                    // GCSnackbar; a banner without that description is not found.
                    container.findViewsWithText(
                        views,
                        "GCSnackbar",
                        View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION
                    )
                    val snackbars = views.filterIsInstance<GCSnackbar>()
                    // Exactly two matches removes the first one, which is the earlier child in
                    // traversal order; with three or more matches nothing is removed.
                    if (snackbars.size == 2) {
                        container.removeView(snackbars.first())
                    }
                }
            })
            .start()

        // The timer starts when the slide-in begins, so the 4000 ms includes the 200 ms animation.
        if (autoDismiss)
            postDelayed(autoDismissRunnable, 4000L)
    }

    /**
     * Animates the given view up by its own height, so it can dismiss a view other than this one.
     * Cleanup runs only on animation end, not on cancel.
     */
    fun slideOut(snackbar: View, onEnd: (() -> Unit)? = null) {
        snackbar
            .animate()
            ?.translationY(-snackbar.height.toFloat())
            ?.setDuration(200L)
            ?.setInterpolator(AccelerateDecelerateInterpolator())
            ?.setListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator?) {
                    container.removeView(snackbar)

                    var visibility = container.systemUiVisibility
                    // AND with the inverse clears only the low-profile bit and leaves all other
                    // flags as they were.
                    visibility = visibility and View.SYSTEM_UI_FLAG_LOW_PROFILE.inv()

                    container.systemUiVisibility = visibility

                    onDismiss?.run()

                    onEnd?.invoke()
                }

                override fun onAnimationRepeat(animation: Animator?) {
                }

                override fun onAnimationCancel(animation: Animator?) {
                }

                override fun onAnimationStart(animation: Animator?) {
                }
            })
            ?.start()
    }

    /**
     * Removing the pending runnable stops a scheduled dismiss from firing after the view has left
     * the window.
     */
    override fun onDetachedFromWindow() {
        autoDismissRunnable?.let {
            removeCallbacks(autoDismissRunnable)
        }
        autoDismissRunnable = null
        (context as Activity).window.decorView.setOnSystemUiVisibilityChangeListener(null)

        super.onDetachedFromWindow()
    }

    companion object {
        /**
         * Public entry point for displaying a banner; it delegates to attachToWindow().
         */
        fun show(snackbar: GCSnackbar) {
            snackbar.attachToWindow()
        }
    }
}
