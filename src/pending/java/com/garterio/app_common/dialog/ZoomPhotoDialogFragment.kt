/*
 * Shows one photo full screen with zoom, loaded by Glide from either a bitmap or a URL. A
 * companion factory stores the source under key_source as a parcelable SourceType, along with a
 * request key. onViewCreated reads the source back and loads it into the image view, whose gesture
 * callbacks dismiss the dialog or toggle the controls. On dismissal, an empty fragment result is
 * posted under the request key. The binding exists only between onCreateView and onDestroyView,
 * and each lifecycle callback reports itself to LifecycleTracker.
 */
package com.garterio.app_common.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.bumptech.glide.Glide
import com.garterio.app_common.R
import com.garterio.app_common.customview.ZoomImageView
import common.LifecycleTracker
import common.ZoomPhotoDialogBinding
import kotlinx.parcelize.Parcelize
import androidx.fragment.app.DialogFragment

class ZoomPhotoDialogFragment : DialogFragment() {

    /**
     * It is sealed so the when in onViewCreated covers every case, and Parcelable so either source
     * can be stored in the arguments Bundle.
     */
    sealed class SourceType : Parcelable {
        @Parcelize data class ImageType(val bmp: Bitmap) : SourceType()
        @Parcelize data class UrlType(val url: String) : SourceType()
    }

    companion object {

        /**
         * The source goes into arguments rather than constructor parameters because the framework
         * recreates fragments through the no-arg constructor, keeping their arguments.
         */
        @JvmStatic
        fun newUrlInstance(url: String, requestKey: String): ZoomPhotoDialogFragment {
            val fragment = ZoomPhotoDialogFragment()
            val args = Bundle().apply {
                putParcelable("key_source", SourceType.UrlType(url))
                putString("request_key", requestKey)
            }
            fragment.arguments = args
            return fragment
        }

        /**
         * This uses the same argument keys as newUrlInstance, with the bitmap wrapped as
         * ImageType.
         */
        @JvmStatic
        fun newImageInstance(bitmap: Bitmap, requestKey: String): ZoomPhotoDialogFragment {
            val fragment = ZoomPhotoDialogFragment()
            val args = Bundle().apply {
                putParcelable("key_source", SourceType.ImageType(bitmap))
                putString("request_key", requestKey)
            }
            fragment.arguments = args
            return fragment
        }
    }

    private var _binding: ZoomPhotoDialogBinding? = null
    /**
     * Drag-dismiss uses dismissAllowingStateLoss, which does not throw if the state is already
     * saved; the plain dismiss request uses dismiss.
     */
    private val gestureListener = object : ZoomImageView.OnGestureListener {
        override fun onDismissRequest() {
            dismiss()
        }

        override fun onTap() {
            toggleControls()
        }

        override fun onDragDismiss() {
            dismissAllowingStateLoss()
        }
    }

    /**
     * This throws if read before onCreateView or after onDestroyView, because _binding is null
     * outside that window.
     */
    private val binding get() = _binding!!

    override fun onStart() {
        LifecycleTracker.track(this, "onStart")
        super.onStart()
        // This is done in onStart because the dialog window exists by then; the match-parent size
        // and transparent background let the photo layout fill the screen.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Notify the caller through the fragment result API under the given request key
        val requestKey = arguments?.getString("request_key")
        // With no request key, no result is sent.
        if (requestKey != null) {
            parentFragmentManager.setFragmentResult(requestKey, Bundle())
        }
    }

    /**
     * The animation style is applied to the window right after the base class builds the dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?) = super.onCreateDialog(savedInstanceState).also {
        it.window?.attributes?.windowAnimations = R.style.ZoomPhotoDialogAnimationStyle
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        LifecycleTracker.track(this, "onCreateView")
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        _binding = ZoomPhotoDialogBinding.inflate(inflater, container, false)
        binding.setHostFragment(this)
        return binding.root
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        LifecycleTracker.track(this, "onViewCreated")
        super.onViewCreated(view, savedInstanceState)

        val source = arguments?.run {
            // API 33 added the typed getParcelable overload. Older versions use the deprecated
            // call with a safe cast, so a stored value of another type becomes null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable("key_source", SourceType::class.java)
            } else {
                getParcelable<Parcelable>("key_source") as? SourceType
            }
        }

        // A null source leaves this null, and Glide is still called with it.
        var glideContent: Any? = null
        when (source) {
            is SourceType.ImageType -> glideContent = source.bmp
            is SourceType.UrlType -> glideContent = source.url
            null -> {}
        }
        with(binding) {
            // The listener is attached to each newly inflated view, because a recreated view
            // starts without one.
            imgPhotoParcel.setZoomEnabled(true)
            imgPhotoParcel.setOnGestureListener(gestureListener)
            Glide.with(requireContext())
                .load(glideContent)
                .placeholder(R.drawable.app_common_photo_placeholder_large)
                .into(imgPhotoParcel)
        }
    }

    override fun onDestroyView() {
        LifecycleTracker.track(this, "onDestroyView")
        // Release runs before super and before _binding is cleared, while the view is still
        // reachable.
        binding.imgPhotoParcel.release()
        super.onDestroyView()
        // Clearing this drops the fragment's reference to the destroyed view hierarchy.
        _binding = null
    }

    fun toggleControls() {
        // Any state other than VISIBLE, including INVISIBLE, is treated as hidden, so the toggle
        // makes it VISIBLE.
        val isVisible = binding.layoutContainer.visibility == View.VISIBLE
        binding.layoutContainer.visibility = if (isVisible) View.GONE else View.VISIBLE
    }

    /**
     * From here on, each callback calls super first and tracks afterwards, unlike onStart,
     * onCreateView, onViewCreated and onDestroyView, which track first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LifecycleTracker.track(this, "onCreate")
    }

    override fun onDestroy() {
        super.onDestroy()
        LifecycleTracker.track(this, "onDestroy")
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        LifecycleTracker.track(this, "onHiddenChanged")
    }

    override fun onPause() {
        super.onPause()
        LifecycleTracker.track(this, "onPause")
    }

    override fun onResume() {
        super.onResume()
        LifecycleTracker.track(this, "onResume")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        LifecycleTracker.track(this, "onSaveInstanceState")
    }

    override fun onStop() {
        super.onStop()
        LifecycleTracker.track(this, "onStop")
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        LifecycleTracker.track(this, "onViewStateRestored")
    }
}
