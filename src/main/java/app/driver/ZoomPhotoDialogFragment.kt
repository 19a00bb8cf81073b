/*
 * Shows an image, given as a source string, full screen in a transparent dialog, loaded with Glide
 * into a zoomable view. newInstance stores the source and a request key in the arguments. When the
 * dialog is dismissed, an empty fragment result is posted under that key to the parent fragment
 * manager. The binding exists only between onCreateView and onDestroyView, and tapping the image
 * toggles the visibility of a second image view.
 */
package app.driver

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.bumptech.glide.Glide
import com.garterio.app_common.R
import com.garterio.app_common.customview.ZoomImageView
import androidx.fragment.app.DialogFragment

class ZoomPhotoDialogFragment : DialogFragment() {

    private var binding: ZoomPhotoBinding? = null
    /**
     * Throws if read outside the view lifecycle, while binding is null.
     */
    private val bind get() = binding!!

    companion object {
        private const val KEY_SOURCE = "key_source"
        private const val REQUEST_KEY = "request_key"
        @JvmStatic
        fun newInstance(
            source: String,
            requestKey: String
        ) = ZoomPhotoDialogFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_SOURCE, source)
                putString(REQUEST_KEY, requestKey)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            // This runs once the dialog exists, so the window fills the screen and has a
            // transparent background.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Without a request key nobody is notified. With one, the result bundle is empty, so
        // listeners learn only that the dialog closed.
        arguments?.let { arguments ->
            arguments.getString(REQUEST_KEY)?.let {
                getParentFragmentManager().setFragmentResult(it, Bundle())
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.attributes?.windowAnimations = R.style.ZoomPhotoDialogAnimationStyle }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Removes the title bar, which must happen before content is set on the dialog.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = ZoomPhotoBinding.inflate(inflater, container, false).apply {
            setDialog(this@ZoomPhotoDialogFragment)
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val source = arguments?.getString(KEY_SOURCE)
        bind.zoomImageView.apply {
            setZoomEnabled(true)
            setOnGestureListener(object : ZoomImageView.OnGestureListener {
                override fun onDismissRequest() {
                    this@ZoomPhotoDialogFragment.dismiss()
                }

                override fun onTap() = toggleControls()

                override fun onDragDismiss() {
                    // Drag dismissal tolerates state that has already been saved, unlike the plain
                    // dismiss used for onDismissRequest.
                    this@ZoomPhotoDialogFragment.dismissAllowingStateLoss()
                }
            })
        }
        Glide.with(requireContext())
            .load(source)
            .placeholder(R.drawable.app_common_photo_placeholder_large)
            .into(bind.zoomImageView)
    }

    override fun onDestroyView() {
        // Releases the zoom view while binding is still set, before it is cleared below.
        bind.zoomImageView.release()
        super.onDestroyView()
        binding = null
    }

    fun toggleControls() {
        // Any state other than VISIBLE, including INVISIBLE, becomes VISIBLE.
        val visibility = when (bind.imageView.visibility) {
            View.VISIBLE -> View.GONE
            else -> View.VISIBLE
        }

        bind.imageView.visibility = visibility
    }
}
