/*
 * Runs a full-screen document camera that shows a live back-camera preview under a mask with a
 * hollow frame, takes one photo, and returns its URI to the caller. onCreate injects dependencies,
 * wires the buttons, subscribes to the view model and starts the camera. Once the camera reports
 * success, the view model is asked for a frame configuration, and applyState sizes the views and
 * cuts the mask hole. Capture results flow into the view model, and its capture state switches the
 * screen between preview and review. Confirm and back end the activity with a result.
 */
package com.garterio.driver.login.registration

import android.content.Intent
import android.graphics.RectF
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import app.driver.ClickTracker
import app.driver.DocumentAiCameraBinding
import androidx.core.content.ContextCompat
import javax.inject.Inject
import app.driver.DriverLogger
import app.driver.DeviceInfoHelper as ReminderFlags
import app.driver.RegistrationComponent
import app.driver.SavedStateProviderFactory
import app.driver.ScreenTracking
import app.driver.SnackBarData
import app.driver.SnackBarManager
import app.driver.observe
import com.bumptech.glide.Glide
import com.components.snackBar.CommonSnackBarType
import com.garterio.app_common.R
import com.garterio.app_common.customview.CameraFloatingButton
import com.garterio.app_common.customview.CameraFrameView
import com.garterio.common_android.di.ActivityModule
import com.garterio.common_android.helper.CameraXHelper
import com.garterio.lib_common.base.BaseMvvmActivity
import com.garterio.lib_common.utils.GlobalUtils

@ScreenTracking(enabled = false)
class DocumentAiCameraActivity : BaseMvvmActivity(), CameraXHelper.CameraStateCallback {

    @Inject lateinit var appLogger: DriverLogger
    @Inject
    lateinit var cameraXFactory: CameraXHelper.CameraXHelperFactory
    @Inject
    lateinit var viewModelFactory: DocumentAiCameraViewModel.Factory

    /**
     * Built lazily, so cameraXFactory must already be injected; the first use is in startCamera,
     * after injection in onCreate.
     */
    private val cameraXHelper by lazy { cameraXFactory.create( CameraXHelper.CameraRatio.RATIO_4_3, false) }

    /**
     * The factory gets the launching intent's extras, so the view model can read its start
     * arguments from the saved state.
     */
    private val viewModel: DocumentAiCameraViewModel by viewModels {
        SavedStateProviderFactory(viewModelFactory, this, intent.extras)
    }


    private lateinit var binding: DocumentAiCameraBinding
    /**
     * Guards onStateChanged so the config-loading layout listener is added only once, even if the
     * camera reports Success repeatedly.
     */
    private var layoutListenerAdded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = GlobalUtils.obtainAppComponentFromContext(this)
        // Injection must come before any access to viewModel or cameraXHelper, since both lazily
        // read injected fields.
        RegistrationComponent.builder()
            .appComponent(component)
            .activityModule(ActivityModule(this))
            .build()
            .inject(this)
        binding = DocumentAiCameraBinding.inflate(layoutInflater)
        setContentView(binding.rootLayout)
        // The shutter starts dimmed and is only set back to full opacity in updateHollowOutRect,
        // once the mask has been placed.
        binding.takePhotoButton.updateIconAlphas(false)

        setupClickListeners()

        setupObservers()
        startCamera()
    }

    private fun setupObservers() {
        // An event on this flow only shows the generic error snack bar; the event value is not
        // used.
        viewModel.captureRequestFlow.observe(this, block = { event ->
            showErrorSnackBar()
        })

        viewModel.cameraConfig.observe(this, block = { state -> applyState(state) })

        // The torch follows the view model's state, and the button icon is switched to match it.
        viewModel.torchEnabled.observe(this, block = { enabled ->
            cameraXHelper.enableTorch(enable = enabled)
            if (enabled) {
                binding.flashlightButton.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.content_flashon_fill_thick)
                )
            } else {
                binding.flashlightButton.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.content_flashoff_fill_thick)
                )
            }
        })

        // Idle shows the live preview and shutter. PhotoCaptured hides the preview, loads the
        // cached file into the image view, and shows confirm and retake instead.
        viewModel.captureState.observe(this, block = { event ->
            when (event) {
                is DocumentAiCameraViewModel.CameraEvent.Idle -> {
                    binding.cameraPreview.visibility = View.VISIBLE
                    binding.takenPhotoImage.visibility = View.INVISIBLE
                    binding.takePhotoButton.visibility = View.VISIBLE
                    binding.confirmLayout.visibility = View.INVISIBLE
                    binding.retakeText.visibility = View.INVISIBLE
                }

                is DocumentAiCameraViewModel.CameraEvent.PhotoCaptured -> {
                    binding.cameraPreview.visibility = View.INVISIBLE
                    binding.takenPhotoImage.visibility = View.VISIBLE
                    Glide.with(this)
                        .load(event.file)
                        .into(binding.takenPhotoImage)
                    binding.takePhotoButton.visibility = View.INVISIBLE
                    binding.confirmLayout.visibility = View.VISIBLE
                    binding.retakeText.visibility = View.VISIBLE
                }
            }
        })
    }

    private fun setupClickListeners() {
        binding.takePhotoButton.setOnCameraButtonClickListener(object : CameraFloatingButton.OnCameraButtonClickListener {
            override fun onClick() {
                binding.takePhotoButton.updateIconAlphas(false)
                // The shutter is dimmed while the capture runs and restored once the file has been
                // handed to the view model.
                cameraXHelper.takePhoto { file ->
                    viewModel.cachePhoto(file)
                    binding.takePhotoButton.updateIconAlphas(true)
                }
            }

            override fun onDisabledClick() {
            }
        })
        binding.confirmButton.setOnClickListener { Internal.onConfirmButtonClick(this, it) }
        binding.retakeText.setOnClickListener { Internal.onRetakeButtonClick(this, it) }
        binding.flashlightButton.setOnClickListener { Internal.onFlashButtonClick(this, it) }
        binding.backButton.setOnClickListener { Internal.onCloseButtonClick(this, it) }
    }

    /**
     * In landscape, the preview, mask and both labels are widened to 4/3 of the screen width so
     * they fill the screen once rotated 90°. For example, a 1080 px wide screen gives 1440 px.
     */
    private fun applyState(state: DocumentAiCameraViewModel.CameraConfig) {
        val isLandscape = state.landscape

        if (isLandscape) {
            val ratio = 4 / 3f
            val width = ReminderFlags.getScreenWidth(this@DocumentAiCameraActivity)

            // Update preview layout params
            (binding.previewLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
                this.width = (width * ratio).toInt()
                binding.previewLayout.layoutParams = this
            }

            // Update mask layout params
            (binding.maskView.layoutParams as ConstraintLayout.LayoutParams).apply {
                this.width = (width * ratio).toInt()
                binding.maskView.layoutParams = this
            }

            binding.frameBottomText.setWidth((width * ratio).toInt())
            binding.documentTopText.setWidth((width * ratio).toInt())
        }

        // The frame is fitted into a container as wide as the screen and 4/3 as tall, matching the
        // 4:3 camera ratio. The space reserved above it is both label heights plus 24dp, so it
        // relies on the labels already having been measured.
        val ratioRect = binding.cameraFrame.calculatePosition(
            CameraFrameView.RatioParams(
                imageWidth = state.widthRatio,
                imageHeight = state.heightRatio,
                heightOffsetTotalAboveItsHeight = (binding.documentTopText.height + binding.frameBottomText.height).toFloat() + ReminderFlags.dpToPx(this@DocumentAiCameraActivity, 24f),
                containerWidth = ReminderFlags.getScreenWidth(this@DocumentAiCameraActivity),
                containerHeight = ReminderFlags.getScreenWidth(this@DocumentAiCameraActivity) * (4 / 3f),
                bottomPadding = ReminderFlags.dpToPx(this@DocumentAiCameraActivity, 16f),
                isLandscape = isLandscape,
                topPadding = ReminderFlags.dpToPx(this@DocumentAiCameraActivity, 8f),
            )
        )

        binding.frameBottomText.text = state.frameText
        // The label text is prefixed with an up-arrow glyph.
        binding.documentTopText.text = "▲ ${getString(R.string.vehicle_document_camera_document_top)}"

        updateHollowOutRect(ratioRect, isLandscape)
    }

    /**
     * Called again on each applyState, adding a new one-shot layout listener each time. The
     * listener removes itself after its first run.
     */
    private fun updateHollowOutRect(rect: RectF, shouldRotate: Boolean) {
        val rootView = window.decorView
        rootView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val constLocation = IntArray(2)
                val camLocation = IntArray(2)
                binding.previewLayout.getLocationOnScreen(constLocation)
                binding.cameraPreview.getLocationOnScreen(camLocation)

                // The vertical gap between the preview container and the camera preview on screen.
                // Adding the top label's height and 8dp moves the hole just below that label.
                val previewTop = (constLocation[1] - camLocation[1]).toFloat()
                val previewTop2 = previewTop + binding.documentTopText.height + ReminderFlags.dpToPx(this@DocumentAiCameraActivity, 8f)
                // The rectangle is moved vertically but keeps its size. For example, top 100 and
                // bottom 500 with previewTop2 of 60 become top 60 and bottom 460, still 400 px
                // tall.
                val updatedRect = RectF(
                    rect.left,
                    previewTop2,
                    rect.right,
                    rect.bottom + previewTop2 - rect.top
                )


                binding.maskView.setHollowOutRect(updatedRect)
                // Rotation is applied only after the hole is set, so in landscape the preview,
                // mask and buttons turn together around their already-sized bounds.
                if (shouldRotate) {
                    rotateViews()
                }
                binding.takePhotoButton.updateIconAlphas(true)
                rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    private fun rotateViews() {
        binding.previewLayout.rotation = 90f
        binding.maskView.rotation = 90f
        binding.flashlightButton.rotation = 90f
        binding.confirmButton.rotation = 90f
    }

    private fun startCamera() {
        cameraXHelper.start(
            previewView = binding.cameraPreview,
            lifecycleOwner = this,
            lensOrientation = CameraXHelper.LensOrientation.BACK,
            stateCallback = this
        )
    }

    /**
     * A new SnackBarManager is created for each error and shown at once.
     */
    private fun showErrorSnackBar() {
        val snackBarData = SnackBarData(
            snackBarType = CommonSnackBarType.WARNING,
            title = getString(R.string.app_common_generic_error_message),
            customImage = R.drawable.alerts_warning_outline_thick
        )
        SnackBarManager(this, snackBarData)
            .show()
    }


    override fun onStateIdle() {
    }

    /**
     * On success, the config load is deferred to the next global layout, so label heights are
     * measured before applyState uses them. On error, the failure is logged and requestCapture is
     * called on the view model, whose events show the error snack bar.
     */
    override fun onStateChanged(state: CameraXHelper.CameraState) {
        if(state is CameraXHelper.CameraState.Success){
            if (!layoutListenerAdded) {
                val rootView = window.decorView
                rootView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        viewModel.loadCameraConfig()

                        rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })
                layoutListenerAdded = true
            }
        }else if (state is CameraXHelper.CameraState.Error) {
            appLogger.wtf("document ai camera open failed")
            viewModel.requestCapture()
        }
    }

    /**
     * Click handlers receive the activity explicitly. Each one calls ClickTracker.untrackView on
     * the clicked view before running its action.
     */
    private object Internal {
        fun onCloseButtonClick(activity: DocumentAiCameraActivity, view: View) {
            ClickTracker.untrackView(view)
            cancelAndFinish(activity, view)
        }

        fun onFlashButtonClick(activity: DocumentAiCameraActivity, view: View) {
            ClickTracker.untrackView(view)
            toggleFlash(activity, view)
        }

        fun onRetakeButtonClick(activity: DocumentAiCameraActivity, view: View) {
            ClickTracker.untrackView(view)
            retakeDocument(activity, view)
        }

        fun onConfirmButtonClick(activity: DocumentAiCameraActivity, view: View) {
            ClickTracker.untrackView(view)
            confirmDocument(activity, view)
        }

        fun cancelAndFinish(activity: DocumentAiCameraActivity, view: View) {
            // RESULT_CANCELED carries no intent, so the caller gets no document extra.
            activity.setResult(RESULT_CANCELED)
            activity.finish()
        }

        fun toggleFlash(activity: DocumentAiCameraActivity, view: View) {
            activity.viewModel.toggleTorch()
        }

        fun retakeDocument(activity: DocumentAiCameraActivity, view: View) {
            // Clearing the cached photo is what returns the screen to preview mode, through the
            // captureState observer.
            activity.viewModel.clearPhotoCache()
        }

        fun confirmDocument(activity: DocumentAiCameraActivity, view: View) {
            val resultIntent = Intent()
            // The URI is stored as a string under "document_uri". If no photo is cached, the safe
            // call yields null and the template writes the text "null".
            resultIntent.putExtra("document_uri", "${activity.viewModel.photoCache?.toURI()}")
            activity.setResult(RESULT_OK, resultIntent)
            activity.finish()
        }
    }

    companion object
}
