/*
 * Shows a message as a snackbar-style dialog pinned near the top of the screen, with no title, a
 * transparent window background and no dim. The caller sets message, style and dismissListener
 * before showing it. onCreateView applies the text and background, and onStart then sizes and
 * places the window. Each lifecycle callback reports its name to FragmentLifecycleHooks.
 */
package app.driver

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.garterio.app_common.R
import kotlin.math.roundToInt
import androidx.fragment.app.DialogFragment

@TrackFragmentLifecycle(enabled = true)
internal class SnackbarDialogFragment : DialogFragment() {
    /**
     * These are plain public fields set by the caller and are not written into the fragment's
     * arguments.
     */
    @JvmField
    var message: CharSequence? = null

    @JvmField
    var style: SnackbarStyle? = null

    @JvmField
    var dismissListener: DismissListener? = null

    sealed class SnackbarStyle {
        object DefaultSnackbarStyle : SnackbarStyle()
    }

    override fun onStart() {
        FragmentLifecycleHooks.onLifecycleEvent(this, "onStart")
        super.onStart()
        // The dialog window exists once super.onStart has run. For example, at density 3 the
        // window sits 63 px from the top, and on a 1080 px wide screen it is 1080 − 102 = 978 px
        // wide. The height wraps the content.
        dialog!!.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            view.run {
                with(attributes) {
                    y = 21f.dpToPxFloat(requireContext()).roundToInt()
                    width = getScreenWidth(requireContext()) - 34f.dpToPxFloat(requireContext()).roundToInt()
                    height = WindowManager.LayoutParams.WRAP_CONTENT
                    dimAmount = 0f
                    gravity = Gravity.TOP
                    // The edited params are assigned back so that the window applies them.
                    attributes = this
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        FragmentLifecycleHooks.onLifecycleEvent(this, "onCreateView")
        // requestWindowFeature has to run before the dialog's content is set, which is why it
        // happens here and not in onStart.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window?.setWindowAnimations(R.style.GlobalTopSnackbarAnimation)
        val binding =
            GlobalSnackbarBinding.inflate(inflater, container, false)

        binding.apply {
            globalSnackText.text = message
            // Only DefaultSnackbarStyle replaces the background. A null style keeps the background
            // from the layout.
            if (style is SnackbarStyle.DefaultSnackbarStyle) {
                root.setBackgroundResource(R.drawable.app_common_global_snackbar_bg_degault)
            }
        }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The listener runs before super.onDismiss, so on each dismissal it fires before the
        // fragment's own dismissal handling.
        dismissListener?.onDismiss()
        super.onDismiss(dialog)
    }

    interface DismissListener {
        fun onDismiss()

    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        FragmentLifecycleHooks.onLifecycleEvent(this, "onViewStateRestored")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentLifecycleHooks.onLifecycleEvent(this, "onViewCreated")
    }

    override fun onStop() {
        super.onStop()
        FragmentLifecycleHooks.onLifecycleEvent(this, "onStop")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        FragmentLifecycleHooks.onLifecycleEvent(this, "onSaveInstanceState")
    }

    override fun onResume() {
        super.onResume()
        FragmentLifecycleHooks.onLifecycleEvent(this, "onResume")
    }

    override fun onPause() {
        super.onPause()
        FragmentLifecycleHooks.onLifecycleEvent(this, "onPause")
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentLifecycleHooks.onLifecycleEvent(this, "onHiddenChanged")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        FragmentLifecycleHooks.onLifecycleEvent(this, "onDestroyView")
    }

    override fun onDestroy() {
        super.onDestroy()
        FragmentLifecycleHooks.onLifecycleEvent(this, "onDestroy")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentLifecycleHooks.onLifecycleEvent(this, "onCreate")
    }

    companion object
}
