/*
 * Shows a short-lived snackbar in a PopupWindow near the top of the activity's decor view. show()
 * first tears down any snackbar already showing, waits one posted pass if the window has no token
 * yet, and then showWindow builds the view and popup. showWithAnimation places the popup below the
 * status bar and slides it in. When the slide-in ends, dismissRunnable is queued to run 4000 ms
 * later; it slides the view out and dismisses the popup. The popup, both animations and the
 * handler are shared state, and the lifecycle observer added in init clears all of them when the
 * activity is destroyed.
 */
package app.driver

import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.PopupWindow
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.components.R
import com.components.snackBar.CommonSnackBarView
import app.driver.ClickTracker as UiTracker
import app.driver.dpToPx as dp

@UiComponent(isDialog = false)
class SnackBarManager(
    private val activity: ComponentActivity,
    private val snackBarData: SnackBarData,
) {
    /**
     * Holds the popup currently shown, or null; it is assigned only after showWithAnimation
     * returns.
     */
    private var popupWindow: PopupWindow? = null
    private var showAnimation: Animation? = null
    private var hideAnimation: Animation? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * A single runnable instance lets removeCallbacks cancel exactly the pending hide.
     */
    private val dismissRunnable = Runnable { startHideAnimation() }

    init {
        registerLifecycleObserver()
    }

    fun show() {
        // 优先处理新 Snackbar 显示请求： 直接关闭，新 Snackbar 直接显示。
        //  先清除正在展示或待调度的 Runnable，再立刻关闭当前 PopupWindow，避免旧 Snackbar 继续占位。
        if (popupWindow?.isShowing == true) {
            handler.removeCallbacks(dismissRunnable)
            dismissWindow()
        }
        // With no window the request is dropped without logging.
        val decorView = activity.window?.decorView ?: return
        // A null token means the window is not attached yet; the check runs once more after one
        // post, and if the token is still null the request is logged and abandoned.
        if (decorView.rootView?.windowToken == null) {
            decorView.post {
                if (decorView.rootView?.windowToken == null) {
                    logger.error(TAG, "Window token is null after .post, skipping snackbar show action.")
                    return@post
                }
                showWindow()
            }
        } else {
            showWindow()
        }
    }

    /**
     * On destroy, the animations are cancelled, the popup is dismissed and any pending hide is
     * removed, so no callback touches a destroyed activity; the observer then removes itself.
     */
    private fun registerLifecycleObserver() {
        val lifecycleObserver = object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                showAnimation?.cancel()
                hideAnimation?.cancel()
                dismissWindow()
                handler.removeCallbacks(dismissRunnable)
                activity.lifecycle.removeObserver(this)
            }
        }
        activity.lifecycle.addObserver(lifecycleObserver)
    }

    private fun showWindow() {
        runCatching {
            // Leaves 16 dp on each side; for example, 1080 px minus 32 dp at 3 px per dp gives 984
            // px.
            val width = activity.screenWidth() - dp(32, activity)
            val scbv = CommonSnackBarView(
                context = activity,
                message = snackBarData.message,
                actionText = snackBarData.action?.actionText,
                duration = snackBarData.duration,
                type = snackBarData.type,
                maxWidth = width
            ).apply {
                // The whole snackbar surface is clickable; a tap runs the action listener but does
                // not hide the snackbar.
                binding.root.setOnClickListener {
                    UiTracker.trackClick(it)
                    onActionClick(this@SnackBarManager, it)
                }
            }
            // The popup is non-focusable so the activity keeps input focus; ColorDrawable() with
            // no color is transparent.
            val popupWindow = PopupWindow(scbv, width, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                isFocusable = false
                setBackgroundDrawable(ColorDrawable())
            }
            showWithAnimation(popupWindow)
            // If any step throws, the failure is logged and this field keeps its previous value.
            this@SnackBarManager.popupWindow = popupWindow
        }.onFailure { e ->
            logger.warn(TAG, e, "Failed to show snackbar even rootView windowToken is not null.")
        }
    }

    /**
     * Does nothing when no popup is set; otherwise the popup is dismissed only when the slide-out
     * ends.
     */
    private fun startHideAnimation() {
        popupWindow?.contentView?.run {
            val animation = AnimationUtils.loadAnimation(activity, R.anim.slide_up_fade_out).apply {
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}
                    override fun onAnimationRepeat(animation: Animation) {}

                    override fun onAnimationEnd(animation: Animation) {
                        dismissWindow()
                    }
                })
            }
            startAnimation(animation)
            hideAnimation = animation
        }
    }

    /**
     * The top of the visible display frame is used as the status bar height.
     */
    private fun getStatusBarHeight(window: Window): Int {
        val rect = Rect()
        window.decorView.getWindowVisibleDisplayFrame(rect)
        return rect.top
    }

    private fun showWithAnimation(popupWindow: PopupWindow) {
        val statusBarHeight = getStatusBarHeight(activity.window)
        // For example, a frame top of 72 px plus 16 dp at 3 px per dp places the popup 120 px
        // below the top.
        popupWindow.showAtLocation(activity.window.decorView, Gravity.TOP, 0, statusBarHeight + dp(16, activity))

        val contentView = popupWindow.contentView
        val animation = AnimationUtils.loadAnimation(activity, R.anim.slide_down_fade_in).apply {
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation) {
                    // 动画结束后再安排关闭；若在关闭前有新请求进来，会在 show() 中提前取消此回调。
                    handler.postDelayed(dismissRunnable, 4000L)
                }
            })
        }

        contentView.startAnimation(animation)
        showAnimation = animation
    }

    /**
     * Calling this again after the popup is gone does nothing, so the hide animation's end
     * callback and onDestroy can both call it.
     */
    private fun dismissWindow() {
        popupWindow?.dismiss()
        popupWindow = null
    }

    companion object {
        private const val TAG = "CommonSnackBar"

        /** The argument names BasePaymentActivity builds a snackbar with. */
        operator fun invoke(hostActivity: ComponentActivity, snackbarData: SnackBarData) =
            SnackBarManager(hostActivity, snackbarData)

        /**
         * Does nothing when the data has no action or the action has no listener.
         */
        private fun onActionClick(manager: SnackBarManager, v: View) {
            manager.snackBarData.action?.listener?.invoke()
        }
    }
}
