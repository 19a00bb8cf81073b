/*
 * Shows a short message in a transparent, top-anchored dialog window that does not dim or block
 * the screen behind it, styled by a type and with an optional action label. It dismisses itself
 * four seconds after show or on an upward fling. Builder collects the values, build stores them as
 * a Parcelable Data in the arguments under "data" and passes the click listener straight to the
 * fragment. onCreateView reads Data to pick the background and icon and to bind the texts. onStart
 * then sizes the window and uses that width to choose which action view is shown. Each overridden
 * lifecycle callback reports its name to FragmentLifecycleHooks.trackLifecycle.
 */
package com.garterio.common_android.view.snackbar

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.WindowManager.LayoutParams
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.fragment.app.DialogFragment
import app.driver.FragmentLifecycleHooks
import app.driver.FragmentTracking
import app.driver.ToastDialogBinding
import app.driver.dpToPxFloat
import app.driver.screenWidth
import app.driver.setPaddingDp
import com.garterio.app_common.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import kotlin.math.roundToInt

@Deprecated("")
@FragmentTracking(enabled = true)
class CommonSnackBarDialogFragment : DialogFragment() {

    /**
     * Assigned in onCreateView and read in onStart by updateActionVisibility; before the view
     * exists it is null, so the safe calls there do nothing.
     */
    private var binding: ToastDialogBinding? = null

    /**
     * Held only in memory, not in the arguments, so a fragment rebuilt from saved state has no
     * listener; it must be set before onCreateView copies it into the binding.
     */
    private var clickListener: View.OnClickListener? = null

    fun setClickListener(listener: View.OnClickListener?) {
        this.clickListener = listener
    }

    /**
     * Read from the arguments on each access; requireNotNull throws IllegalArgumentException when
     * the arguments or the "data" entry are missing, so instances need the bundle that
     * Builder.build writes.
     */
    val data: Data
        get() = requireNotNull(arguments?.getParcelable<Data>("data"))

    /**
     * A null manager shows nothing; otherwise one transaction removes any fragment under the
     * shared tag and adds this one, so a new message replaces the one on screen. The timer starts
     * here rather than when the window appears.
     */
    fun show(fragmentManager: FragmentManager?) {
        if (fragmentManager == null) return
        val fm = fragmentManager.beginTransaction()
        val prev = fragmentManager.findFragmentByTag("CommonSnackBarDialog")
        if (prev != null) {
            fm.remove(prev)
        }
        fm.add(this, "CommonSnackBarDialog")
        fm.commit()
        scheduleAutoDismiss()
    }

    private fun scheduleAutoDismiss() {
        // The coroutine lives in the fragment's lifecycleScope, so it is cancelled if the fragment
        // is destroyed before the delay ends; dismissAllowingStateLoss still dismisses after state
        // has been saved instead of throwing.
        this.lifecycleScope.launch {
            delay(4000)
            dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        FragmentLifecycleHooks.trackLifecycle(this, "onStart")
        super.onStart()
        dialog?.window?.apply {
            // A transparent window background lets the layout's own rounded drawable show.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val layoutParams = attributes

            // Set the margin from the top
            val topMarginDp = 16f
            // With top gravity, y is the offset from the top edge. The width below subtracts 32dp:
            // a 1080 px screen at density 3 gives 1080 − 96 = 984 px.
            layoutParams.y = topMarginDp.dpToPxFloat(requireContext()).roundToInt()

            // Set the width
            layoutParams.width = requireContext().screenWidth - 32f.dpToPxFloat(requireContext()).roundToInt()
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams.dimAmount = 0f
            layoutParams.gravity = Gravity.TOP  // Set gravity to top
            setAttributes(layoutParams)
            // Runs after onCreateView has set binding and needs the final window width computed
            // above.
            updateActionVisibility(layoutParams.width)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        FragmentLifecycleHooks.trackLifecycle(this, "onCreateView")
        // Window setup happens here because requestWindowFeature must come before content is
        // added. NOT_TOUCH_MODAL passes outside touches to windows behind, NOT_FOCUSABLE leaves
        // focus and the keyboard with them, and setCancelable(false) makes back presses and
        // outside taps leave the dialog open.
        dialog?.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.apply {
                setWindowAnimations(R.style.Common_ToolTips_DialogFragmentAnimationStyle)
                addFlags(LayoutParams.FLAG_NOT_TOUCH_MODAL)
                addFlags(LayoutParams.FLAG_NOT_FOCUSABLE)
                clearFlags(LayoutParams.FLAG_DIM_BEHIND)
            }
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }

        binding = ToastDialogBinding.inflate(inflater, container, false).also {
            // INFORM and WARNING_WITHOUT_ICON get the same warning background with no icon; the
            // other types show a type-specific icon.
            when (data.type) {
                Type.SUCCESS -> {
                    it.toastContainer.setBackgroundResource(R.drawable.app_common_toast_tooltips_success_bg)
                    it.iconIv.isVisible = true
                    it.iconIv.setImageResource(R.drawable.status_tick_outline_thick)
                }

                Type.WARNING -> {
                    it.toastContainer.setBackgroundResource(R.drawable.app_common_toast_tooltips_warning_bg)
                    it.iconIv.isVisible = true
                    it.iconIv.setImageResource(R.drawable.alerts_warning_outline_thick)
                }

                Type.WARNING_WITHOUT_ICON -> {
                    it.toastContainer.setBackgroundResource(R.drawable.app_common_toast_tooltips_warning_bg)
                    it.iconIv.isVisible = false
                }

                Type.INFORM -> {
                    it.toastContainer.setBackgroundResource(R.drawable.app_common_toast_tooltips_warning_bg)
                    it.iconIv.isVisible = false
                }

                Type.ERROR -> {
                    it.toastContainer.setBackgroundResource(R.drawable.app_common_toast_tooltips_error_bg)
                    it.iconIv.isVisible = true
                    it.iconIv.setImageResource(R.drawable.alerts_caution_outline_thick)
                }
            }
            it.toastTxt.text = data.description
            // Message text gets 2dp vertical padding only when an action label exists; an empty
            // string counts as no action.
            if (!data.action.isNullOrEmpty()) {
                it.toastTxt.setPaddingDp(0, 2, 0, 2)
            } else {
                it.toastTxt.setPaddingDp(0, 0, 0, 0)
            }
            // Both action views get the same text; updateActionVisibility later decides which of
            // them is shown.
            it.textPrimary.text = data.action
            it.textSecondary.text = data.action
            // These binding variables are what the layout reads for its lifecycle-aware bindings
            // and click handling.
            it.lifecycleOwner = viewLifecycleOwner
            it.clickListener = this.clickListener
        }
        return binding?.root!!
    }

    enum class Type {
        SUCCESS, WARNING, WARNING_WITHOUT_ICON, INFORM, ERROR
    }

    /**
     * Parcelable so it fits in the arguments bundle and survives recreation; a null action means
     * no action label.
     */
    @Parcelize
    data class Data(
        val description: String,
        val action: String? = null,
        val type: Type
    ) : Parcelable

    /**
     * The touch listener calls performClick on every touch event, not just on release, and then
     * returns what the gesture detector reports.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FragmentLifecycleHooks.trackLifecycle(this, "onViewCreated")
        super.onViewCreated(view, savedInstanceState)

        // Swiping up dismisses the dialog
        val gestureListener = object : GestureDetector.OnGestureListener {
            override fun onDown(e: MotionEvent): Boolean = false
            override fun onShowPress(e: MotionEvent) {}
            override fun onSingleTapUp(e: MotionEvent): Boolean = false
            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, dx: Float, dy: Float): Boolean = false
            override fun onLongPress(e: MotionEvent) {}
            override fun onFling(e1: MotionEvent?, e2: MotionEvent, dx: Float, dy: Float): Boolean {
                // Screen y grows downward, so a fling that ends above its start dismisses: start
                // 300, end 120 gives −180. Any fling is reported as handled.
                if (e1 != null && e2.y - e1.y < 0) dialog?.dismiss()
                return true
            }
        }

        val gestureDetector = GestureDetector(requireContext(), gestureListener)

        // Each click is tracked, then passed to consumeClick, whose body is empty.
        view.setOnClickListener {
            FragmentLifecycleHooks.trackClick(it)
            consumeClick(it)
        }
        view.setOnTouchListener { v, ev ->
            v.performClick()
            gestureDetector.onTouchEvent(ev)
        }
    }

    private fun consumeClick(v: View?) {}

    // Long action text moves to the secondary action view and hides the icon
    private fun updateActionVisibility(dialogWidth: Int) {
        // With no action nothing changes. With a 984 px window the limit is 328 px: a label
        // measuring 350 px hides the icon and shows textSecondary, and a 200 px label shows
        // textPrimary.
        val actionText = data.action
        if (actionText != null) {
            val maxWidth = dialogWidth / 3.0f
            val textPrimaryWidth = binding?.textPrimary?.paint?.measureText(actionText) ?: 0.0f

            if (textPrimaryWidth >= maxWidth) {
                binding?.iconIv?.isVisible = false
                binding?.textSecondary?.isVisible = true

            } else {
                binding?.textPrimary?.isVisible = true
            }
        }
    }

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

    companion object

    class Builder {

        /**
         * Defaults: empty description, no action, INFORM type.
         */
        private var description: String = ""
        private var action: String? = null
        private var type: Type = Type.INFORM
        private var clickListener: View.OnClickListener? = null

        fun setType(type: Type): Builder {
            this.type = type
            return this
        }

        fun setSuccess(): Builder {
            this.type = Type.SUCCESS
            return this
        }

        fun setWarning(): Builder {
            this.type = Type.WARNING
            return this
        }

        fun setWarningWithoutIcon(): Builder {
            this.type = Type.WARNING_WITHOUT_ICON
            return this
        }

        fun setInform(): Builder {
            this.type = Type.INFORM
            return this
        }

        fun setError(): Builder {
            this.type = Type.ERROR
            return this
        }

        /**
         * A null description keeps the value set before.
         */
        fun setDescription(description: String?): Builder {
            if (description != null) this.description = description
            return this
        }

        fun setAction(action: String): Builder {
            this.action = action
            return this
        }

        fun setClickListener(clickListener: View.OnClickListener): Builder {
            this.clickListener = clickListener
            return this
        }

        /**
         * Description, action and type go into the arguments and survive recreation; the click
         * listener is set only on this instance.
         */
        fun build(): CommonSnackBarDialogFragment {
            return CommonSnackBarDialogFragment().apply {
                arguments = bundleOf("data" to Data(description, this@Builder.action, type))
                this.setClickListener(this@Builder.clickListener)
            }
        }
    }
}
