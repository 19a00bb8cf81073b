/*
 * Runs a full-screen photo capture flow. On attach it injects its dependencies; once the view
 * exists it asks for the camera permission, and only after a grant does it build a
 * CameraController bound to the preview view. Button taps and the back key go to
 * TakePhotoViewModel or to the controller, and the controller's callbacks report capture progress
 * and saved files back to the view model. The fragment observes the view model's flash, preview,
 * saved-path and capture-event streams to redraw the controls and to end the flow with a
 * TakePhotoStatus posted under the caller's request key.
 */
package com.garterio.common_android.camera.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.garterio.app_common.R
import com.garterio.common_android.camera.launcher.Constants
import com.garterio.common_android.camera.viewModel.TakePhotoViewModel
import com.garterio.common_android.di.ActivityModule
import com.garterio.lib_common.camera.CameraDirection
import com.garterio.lib_common.camera.FlashLightState
import com.garterio.lib_common.dialog.GeneralDialogFragment
import com.garterio.lib_common.utils.GlobalUtils
import app.driver.CameraCallback
import app.driver.CameraContainerBinding
import app.driver.CameraController
import app.driver.ActivityComponentFactory as DaggerActivityComponent
import app.driver.DriverLogger
import app.driver.ScreenTracking
import app.driver.ViewController
import app.driver.observe
import java.io.File
import java.io.Serializable
import javax.inject.Inject

@ScreenTracking(enabled = true)
class TakePhotoFragment : Fragment() {

    /**
     * This is the result posted to the caller under the key "TakePhotoState". It is Serializable
     * so it can travel inside the result Bundle.
     */
    sealed class TakePhotoStatus : Serializable {
        data class Success(val filePath: String) : TakePhotoStatus()

        companion object {
            private const val serialVersionUID: Long = 1L
        }

        object Cancel : TakePhotoStatus() {

            /**
             * Java deserialization would otherwise create a second Cancel instance. Returning the
             * singleton keeps equality and when checks against Cancel working for the receiver.
             */
            private fun readResolve(): Any = Cancel
        }
    }

    @Inject
    lateinit var appLogger: DriverLogger

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: TakePhotoViewModel by viewModels { viewModelFactory }

    /**
     * This is read on each access from the arguments set by newInstance. With no arguments or no
     * key it falls back to an empty string, and results are then posted under that key.
     */
    private val requestKey: String
        get() = arguments?.getString("TakePhotoFragmentRequestKey") ?: ""

    private var backPressedCallback: OnBackPressedCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must finish before anything touches viewModel, because the viewModels delegate
        // reads viewModelFactory on first access.
        DaggerActivityComponent.builder()
            .appComponent(GlobalUtils.obtainAppComponentFromContext(context))
            .activityModule(ActivityModule(requireActivity()))
            .build()
            .injectTakePhotoFragment(this)

        // When the host is not a ViewController, listener stays null. Every use below is
        // null-safe, so messages and dismissal are skipped but results are still sent.
        if (context is ViewController) {
            listener = context
        }

        // While the fragment is started, back presses go to captureImage instead of popping the
        // fragment. This is the same call made by the close button and the preview back button.
        val backPressCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.captureImage()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressCallback)
        // The callback is kept so onDetach can remove it.
        backPressedCallback = backPressCallback
    }

    private lateinit var binding: CameraContainerBinding

    /**
     * This is null until the permission grant runs startCamera, and null again after
     * onDestroyView, so every use goes through ?.
     */
    private var cameraController: CameraController? = null

    private var listener: ViewController? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = CameraContainerBinding.inflate(inflater, container, false)
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The camera is not started here, only in the permission callback. The observers below may
        // therefore fire while cameraController is still null.
        viewModel.pauseCamera()
        requestCameraPermission()
        bindClickListeners()
        observeViewModel()

    }

    /**
     * Each button's effect comes from the call its handler makes, not from the handler's name.
     * Switch camera flips the lens and flash toggles flash. Close and preview back call
     * captureImage. Shutter takes the photo, retake calls retakePhoto and confirm calls savePhoto.
     */
    private fun bindClickListeners() {
        binding.cameraControls.switchCameraButton.setOnClickListener { view ->
            onCaptureClick(view)
        }
        binding.cameraControls.flashButton.setOnClickListener { view ->
            onToggleClick(view)
        }
        binding.cameraControls.closeButton.setOnClickListener { view ->
            onCloseClick(view)
        }
        binding.cameraControls.shutterButton.setOnClickListener { view ->
            onSwitchCameraClick(view)
        }
        binding.previewContainer.backButton.setOnClickListener { view ->
            onDismissClick(view)
        }
        binding.previewContainer.retakeButton.setOnClickListener { view ->
            onRatioClick(view)
        }
        binding.previewContainer.confirmButton.setOnClickListener { view ->
            onFlashClick(view)
        }
    }

    private fun onCaptureClick(view: View) {
        cameraController?.let {
            // The controller flips its lens first, so getDirection returns the new side for the
            // view model to record.
            it.switchCamera()
            viewModel.switchCamera(it.getDirection())
        }
    }

    private fun onToggleClick(v: View) {
        viewModel.toggleFlash()
    }

    private fun onCloseClick(v: View) {
        viewModel.captureImage()
    }

    private fun onSwitchCameraClick(v: View) {
        cameraController?.takePhoto()
    }

    private fun onDismissClick(v: View) {
        viewModel.captureImage()
    }

    private fun onRatioClick(v: View) {
        viewModel.retakePhoto()
    }

    private fun onFlashClick(v: View) {
        viewModel.savePhoto()
    }

    private fun observeViewModel() {
        viewModel.flashState.observe(viewLifecycleOwner) { flashLightState ->
            when (flashLightState) {
                // Each known state gets its own icon. Any other value leaves the icon unchanged
                // but is still forwarded to the controller.
                FlashLightState.OFF -> binding.cameraControls.flashButton.setImageResource(R.drawable.content_flashoff_fill_thick)
                FlashLightState.ON -> binding.cameraControls.flashButton.setImageResource(R.drawable.content_flashon_outline_thick)
                FlashLightState.AUTO -> binding.cameraControls.flashButton.setImageResource(R.drawable.content_flashauto_outline_thick)
                else -> {}
            }
            // This does nothing until startCamera has assigned a controller.
            cameraController?.setFlashMode(flashLightState)
        }

        viewModel.previewState.observe(viewLifecycleOwner) { photoState ->
            renderState(photoState)
        }

        viewModel.savedPathFlow.observe(viewLifecycleOwner) { imagePath ->
            listener?.showMessage(imagePath)
            // A saved photo shows its path through the host and ends the flow with Success
            // carrying that path.
            sendResult(TakePhotoStatus.Success(imagePath))
        }

        viewModel.showFlashIcon.observe(viewLifecycleOwner) { showFlashIcon ->
            if (showFlashIcon) {
                binding.cameraControls.flashButton.visibility = View.VISIBLE
            } else {
                binding.cameraControls.flashButton.visibility = View.GONE
            }
        }

        viewModel.captureEventFlow.observe(viewLifecycleOwner) {
            // A capture event ends the flow as a cancel: the host is asked to dismiss and Cancel
            // is posted.
            listener?.dismiss()
            sendResult(TakePhotoStatus.Cancel)
        }
    }

    private fun renderState(state: TakePhotoViewModel.PhotoState) {
        // Idle returns to live capture. The still image is hidden and cleared both from the
        // ImageView and through Glide, which also cancels any pending load into it.
        if (state is TakePhotoViewModel.PhotoState.Idle) {
            binding.previewContainer.photoLayout.visibility = View.GONE
            cameraController?.refreshCamera()
            binding.previewContainer.photoImage.setImageResource(android.R.color.transparent)
            binding.cameraControls.captureLayout.visibility = View.VISIBLE
            Glide.with(this).clear(binding.previewContainer.photoImage)
            // Set text field to the requested text in the intent, if any
            val tvTxt = binding.cameraControls.hintText
            // The hint comes from the hosting activity's intent extra "data", not from this
            // fragment's arguments. A null or empty value hides the hint.
            val text = activity?.intent?.extras?.getString("data")
            if (!text.isNullOrEmpty()) {
                tvTxt.visibility = View.VISIBLE
                tvTxt.text = text
            } else {
                tvTxt.visibility = View.GONE
            }
        } else if (state is TakePhotoViewModel.PhotoState.Preview) {
            // Preview swaps live capture for the still image: the capture controls are hidden and
            // the camera is unbound before Glide loads previewImage.
            binding.cameraControls.captureLayout.visibility = View.GONE
            cameraController?.unbindCamera()
            binding.previewContainer.photoLayout.visibility = View.VISIBLE
            Glide.with(this).load(state.previewImage).into(binding.previewContainer.photoImage)
        }
    }

    private fun requestCameraPermission() {
        // A new launcher is registered on each view creation and launched straight away.
        val cameraPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                try {
                    // This skips starting the camera if the result arrives after the fragment has
                    // been destroyed. Any exception from startCamera is logged rather than thrown.
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                        startCamera()
                    } else {
                        appLogger.info("TakePhotoFragment camera not inited due to the lifecycle is ${lifecycle.currentState.name}")
                    }
                } catch (e: Exception) {
                    appLogger.error("cannot open the camera", e)
                }
            } else {
                appLogger.warn("cameraPermissionLauncher is not granted")
                // On denial the user is offered the app settings screen. The dialog tag doubles as
                // the result key that listenForPermissionDialog waits on.
                val permissionSettingDialog = GeneralDialogFragment.Builder()
                    .setMessage(getString(R.string.app_common_camera_permission))
                    .setPositiveButton(getString(R.string.app_common_start_setting))
                    .setNegativeButton(getString(R.string.app_common_cancel))
                    .build()
                permissionSettingDialog.show(childFragmentManager, GRAND_CAMERA_PERMISSION_DIALOG_TAG)
                listenForPermissionDialog()
            }
        }

        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The orientation listener is stopped and the camera unbound with the view, and the
        // controller is dropped because it holds the preview view.
        cameraController?.disableOrientationListener()
        cameraController?.unbindCamera()
        cameraController = null
    }

    private fun listenForPermissionDialog() {
        // The listener is scoped to viewLifecycleOwner, so it goes away with the view. Only
        // POSITIVE acts; any other action leaves the camera off.
        childFragmentManager.setFragmentResultListener(GRAND_CAMERA_PERMISSION_DIALOG_TAG, viewLifecycleOwner) { requestKey, result ->
            val action = result.getParcelable<GeneralDialogFragment.Action>("action")
            if (action == GeneralDialogFragment.Action.POSITIVE) {
                val intent = Intent().apply {
                    setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    // The package URI opens this app's own details page.
                    setData(Uri.fromParts("package", requireContext().packageName, null))
                }
                startActivity(intent)
            }
        }
    }

    private fun startCamera() {
        // Both values come from newInstance; a missing aspectRatio becomes 0.
        var aspectRatio = arguments?.getInt("aspectRatio", 0) ?: 0
        // Only a false result selects FRONT. Bundle.getBoolean returns false for a missing key, so
        // arguments without isBackLens give FRONT. Null arguments give null == false, which is
        // false, so they give BACK.
        val cameraDirection = if (arguments?.getBoolean("isBackLens") == false) {
            CameraDirection.FRONT
        } else {
            CameraDirection.BACK
        }
        // The controller is tied to the fragment's lifecycle, not the view's, so onDestroyView
        // unbinds it and drops it explicitly.
        val controller = CameraController(
            logger = appLogger,
            context = requireContext(),
            aspectRatio = aspectRatio,
            previewView = binding.cameraControls.previewView,
            lifecycleOwner = this,
            callback = object : CameraCallback {
                override fun onCaptureStarted() {
                    viewModel.startCapture()
                }

                override fun onPhotoTakenFailed(e: Throwable) {
                    appLogger.error("photoTakenFailed", e)
                }

                override fun onCameraInitFailed(e: Throwable) {
                    appLogger.error("cameraInitFailed", e)
                }

                override fun onImageSaved(file: File) {
                    // Orientation and direction are read from the current controller. If the view
                    // was destroyed meanwhile, the controller is null and the saved file is not
                    // passed on.
                    cameraController?.run {
                        viewModel.onPhotoCaptured(
                            path = file.absolutePath,
                            lastOrientation = orientation,
                            targetDirection = getDirection()
                        )
                    }
                }

                override fun onCaptureEnded() {
                    viewModel.resetCapture()
                }
            }
        )
        controller.bindCamera(cameraDirection)
        controller.enableOrientationListener()
        // The field is assigned last, so onImageSaved forwards files only once binding and the
        // orientation listener have been set up.
        cameraController = controller
    }

    private fun sendResult(takePhotoStatus: TakePhotoStatus) {
        // The result is posted through the parent fragment manager under requestKey, and the
        // caller reads the status from "TakePhotoState".
        setFragmentResult(
            requestKey,
            bundleOf("TakePhotoState" to takePhotoStatus)
        )
    }

    companion object {
        private const val GRAND_CAMERA_PERMISSION_DIALOG_TAG = "grant_camera_permission"
        /**
         * These argument keys must match the ones read by requestKey and startCamera. aspectRatio
         * is stored as the ratio's value and read back with getInt.
         */
        fun newInstance(aspectRatio: Constants.CameraRatio, isBackLens: Boolean, requestKey: String) =
            TakePhotoFragment().apply {
                arguments = bundleOf(
                    "TakePhotoFragmentRequestKey" to requestKey,
                    "aspectRatio" to aspectRatio.ratio,
                    "isBackLens" to isBackLens
                )
            }
    }
    override fun onDetach() {
        super.onDetach()
        // This pairs with the registration in onAttach, so a detached fragment leaves no callback
        // in the activity's dispatcher.
        backPressedCallback?.remove()
        backPressedCallback = null
    }

}
