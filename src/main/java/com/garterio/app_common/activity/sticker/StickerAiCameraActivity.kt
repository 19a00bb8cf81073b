/*
 * Runs a back-camera preview, hands every frame to the view model for sticker detection, and
 * redraws the screen from the view model's result stream. That stream drives the scan overlay, the
 * detection frame, the capture button, the confirm panel, dialogs and snack bars, and finally
 * sends a SubmissionResult back to the caller. Dependencies are injected at the start of onCreate,
 * and the lazy camera helper and view model are first read only after that. Camera events come
 * back through onStateChanged and onStateIdle. Opening the sample sheet or the scan-failed dialog
 * shuts the camera down, and cameraHelper.resendState is called again when the user returns.
 */
package com.garterio.app_common.activity.sticker

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.RectF
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.components.dialog.CommonDialogFragment
import com.components.dialog.DialogData
import com.components.snackBar.CommonSnackBarType
import com.ellenia.wp.ai.wrapper.output.AiRect
import com.garterio.app_common.R
import com.garterio.app_common.activity.sticker.data.FailType
import com.garterio.app_common.activity.sticker.data.SubmissionResult
import com.garterio.app_common.customview.CameraFloatingButton
import com.garterio.common_android.di.ActivityModule
import com.garterio.common_android.helper.CameraXHelper
import com.garterio.common_android.utils.ImgHelper
import com.garterio.lib_common.base.BaseMvvmActivity
import com.garterio.lib_common.utils.GlobalUtils
import app.driver.ActivityComponents
import app.driver.ActivityStickerAiCameraBinding
import app.driver.CoroutineContextProvider
import app.driver.DetectionResult
import app.driver.DeviceInfoHelper
import app.driver.DialogActionParser
import app.driver.Logger
import app.driver.SampleBottomSheetFragment
import app.driver.SavedStateProviderFactory
import app.driver.SnackBarData
import app.driver.SnackBarManager
import app.driver.StickerCheckAnalytics
import app.driver.TrackFragment
import app.driver.observe
import javax.inject.Inject
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@TrackFragment(
    enabled = false
)
/**
 * The activity passes itself to cameraHelper.start as the CameraStateCallback, so the camera
 * helper reports its states to onStateChanged and onStateIdle below.
 */
class StickerAiCameraActivity : BaseMvvmActivity(), CameraXHelper.CameraStateCallback {

    private lateinit var binding: ActivityStickerAiCameraBinding

    @Inject
    lateinit var cameraXFactory: CameraXHelper.CameraXHelperFactory

    @Inject
    lateinit var viewModelFactory: StickerAiCameraViewModel.Factory

    @Inject
    lateinit var appContext: Context

    @Inject
    lateinit var appLogger: Logger

    @Inject
    lateinit var appCoroutineDispatchers: CoroutineContextProvider

    @Inject
    lateinit var stickerAiTrackEventsHandler: StickerCheckAnalytics

    /**
     * Built lazily through SavedStateProviderFactory with the intent extras, so viewModelFactory
     * must be injected before the first read of viewModel.
     */
    private val viewModel: StickerAiCameraViewModel by viewModels { SavedStateProviderFactory(viewModelFactory, this, intent.extras) }

    /**
     * Lazy, so the helper is created on first use in startCamera, after injection. The 4:3 ratio
     * here is the same ratio that toScreenRect uses to map detection boxes.
     */
    private val cameraHelper by lazy {
        cameraXFactory.createWithDefaults(CameraXHelper.CameraRatio.RATIO_4_3)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must run before startCamera and observeViewModel, because both read injected
        // fields.
        ActivityComponents.builder()
            .bindComponent(GlobalUtils.obtainAppComponentFromContext(this))
            .bindModule(ActivityModule(this))
            .build().inject(this)

        binding = ActivityStickerAiCameraBinding.inflate(layoutInflater)
        setContentView(binding.root)

        startCamera()

        setupListeners()

        observeViewModel()

        viewModel.trackCameraMode()

        // Clicking the example image shuts the camera down before opening the sample sheet; when
        // the sheet reports back under this key, resendState is called.
        supportFragmentManager.setFragmentResultListener(SAMPLE_BOTTOM_SHEET_REQUEST_KEY, this) { _, _ ->
            cameraHelper.resendState()
        }

        loadSamplePhoto()
    }

    private fun loadSamplePhoto() {
        // The same exampleUrl fills both the thumbnail and the confirm panel's sample photo.
        Glide.with(this).load(viewModel.exampleUrl).into(binding.exampleImage)
        binding.confirmView.setSamplePhoto(viewModel.exampleUrl)
    }

    private fun startCamera() {
        cameraHelper.start(binding.cameraPreview, this, CameraXHelper.LensOrientation.BACK, this)
    }

    private fun observeViewModel() {
        viewModel.loading.observe(this) {
            if (it) {
                showLoadingDialog()
            } else {
                hideLoadingDialog()
            }
        }
        // The angle string is formatted into the guide text through resolveAngleLabel, so an
        // unknown angle leaves an empty label in the sentence.
        viewModel.angle.observe(this) {
            binding.cameraFrameHint.text = String.format(
                resources.getString(R.string.sticker_detection_new_guide_label), resolveAngleLabel(it)
            )
        }
        viewModel.flag.observe(this) { flag ->
            cameraHelper.enableTorch(flag)
            if (flag) {
                binding.flashlightButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.content_flashon_fill_thick))
            } else {
                binding.flashlightButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.content_flashoff_fill_thick))
            }
        }
        // Results fall into four groups: Readiness and DetectionOutcome drive the scanning UI,
        // PhotoState drives capture and confirmation, and SubmissionOutcome ends the activity.
        viewModel.result.observe(this) { state ->
            when (state) {
                is DetectionResult.Readiness -> {
                    // Any Readiness state hides the detection frame. NotReady shows the pulsing
                    // overlay and disables capture, while Ready does the reverse.
                    binding.cameraFrameResult.visibility = View.GONE
                    when (state) {
                        is DetectionResult.Readiness.NotReady -> {
                            setScanOverlayVisible(true)
                            binding.takePhotoButton.setEnabledAnimated(false)
                        }
                        is DetectionResult.Readiness.Ready -> {
                            setScanOverlayVisible(false)
                            binding.takePhotoButton.setEnabledAnimated(true)
                        }
                    }
                }
                is DetectionResult.DetectionOutcome -> handleCaptureState(state)
                is DetectionResult.PhotoState -> {
                    when (state) {
                        is DetectionResult.PhotoState.Loaded -> {
                            binding.confirmView.setResultPhoto(state.bitmap)
                            showConfirmState()
                            val confirmContent = String.format(
                                resources.getString(R.string.sticker_detection_confirm_page_text), resolveAngleLabel(viewModel.angle.value as String)
                            )
                            binding.confirmView.setDialogContent(confirmContent)
                        }
                        is DetectionResult.PhotoState.Errored -> {
                            // When the photo state is Errored, a photo is taken through the camera
                            // helper. A non-null path shuts the camera down and a null path is
                            // logged. In both cases the path, possibly null, is passed to
                            // onImageCaptured.
                            cameraHelper.takePhoto { photoPath ->
                                if (photoPath != null) {
                                    cameraHelper.shutdown()
                                } else {
                                    appLogger.wtf("sticker photo error")
                                }
                                viewModel.onImageCaptured(photoPath)
                            }
                        }
                        is DetectionResult.PhotoState.Empty -> {
                            // An Empty photo state only shows the generic warning snack bar.
                            showErrorSnackBar()
                        }
                    }
                }
                is DetectionResult.SubmissionOutcome -> finishWithResult(state.result)
            }
        }
    }

    private fun setupListeners() {
        binding.exampleImage.setOnClickListener {
            cameraHelper.shutdown()
            stickerAiTrackEventsHandler.trackSamplePhotoClicked()
            showBottomSheet(viewModel.exampleUrl)
        }
        // Unlike the example image above, this path does not shut the camera down before showing
        // the sheet.
        binding.confirmView.setSamplePhotoClickListener {
            stickerAiTrackEventsHandler.trackSamplePhotoClicked()
            showBottomSheet(viewModel.exampleUrl)
        }

        // Fades the take-photo hint in or out as the button is enabled or disabled.
        binding.takePhotoButton.setStatusChangeListener(ButtonAlphaAnimator())
        binding.closeButton.setOnClickListener {
            viewModel.onSubmissionCancelled()
        }

        binding.flashlightButton.setOnClickListener {
            viewModel.toggleFlag()
        }

        binding.confirmView.setSubmitClickListener {
            viewModel.uploadImage()
        }
        // Hides the confirm panel, returns the view model to camera mode and asks the camera
        // helper to resend its state.
        binding.confirmView.setTryAgainClickListener {
            binding.confirmView.setPanelVisible(false)
            viewModel.postCameraMode()
            stickerAiTrackEventsHandler.trackTryAgainClicked()
            cameraHelper.resendState()
        }
        // Shuts the camera down before the scan-failed dialog opens.
        binding.cannotScanText.setOnClickListener {
            stickerAiTrackEventsHandler.trackDetectFabClicked()
            cameraHelper.shutdown()
            showScanFailedDialog()
        }

        // A click on the enabled button dismisses the current result through the view model. A
        // click on the disabled button is only tracked.
        binding.takePhotoButton.setOnCameraButtonClickListener(object : CameraFloatingButton.OnCameraButtonClickListener {
            override fun onClick() {
                viewModel.dismissResult()
            }

            override fun onDisabledClick() {
                stickerAiTrackEventsHandler.trackDisabledCameraTapped()
            }
        })
    }

    private fun showBottomSheet(exampleUrl: String) {
        // An existing sheet is reused if one is found under the tag. Otherwise a new one is
        // created with the request key, so its result reaches the listener registered in onCreate.
        val fragment = supportFragmentManager.findFragmentByTag(SAMPLE_PHOTO_BOTTOM_SHEET_DIALOG_TAG) as? SampleBottomSheetFragment
            ?: SampleBottomSheetFragment.newInstance(exampleUrl, requestKey = SAMPLE_BOTTOM_SHEET_REQUEST_KEY)
        fragment.show(supportFragmentManager, SAMPLE_PHOTO_BOTTOM_SHEET_DIALOG_TAG)
    }

    private fun handleCaptureState(state: DetectionResult.DetectionOutcome) {
        when (state) {
            is DetectionResult.DetectionOutcome.Success -> {
                // On success the frame is coloured and placed at the detected box, converted from
                // fractions to screen pixels by toScreenRect.
                binding.cameraFrameResult.apply {
                    visibility = View.VISIBLE
                    setColor(ContextCompat.getColor(appContext, R.color.mountain_meadows_300))
                    setPosition(state.rect.toScreenRect())
                }
                setScanOverlayVisible(false)
                binding.takePhotoButton.setEnabledAnimated(true)
            }

            is DetectionResult.DetectionOutcome.Failure -> {
                binding.takePhotoButton.setEnabledAnimated(false)
                // SYSTEM_ERROR shows a snack bar. TIME_OUT hides the frame, stops the camera and
                // opens the failure dialog. NOTHING_DETECTED only hides the frame. Any other type
                // only leaves the capture button disabled.
                when (state.failType) {
                    FailType.SYSTEM_ERROR -> showErrorSnackBar()
                    FailType.TIME_OUT -> {
                        hideScanFrame()
                        cameraHelper.shutdown()
                        showScanFailedDialog()
                    }
                    FailType.NOTHING_DETECTED -> {
                        hideScanFrame()
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Besides hiding the frame, this puts the view model back into camera mode.
     */
    private fun hideScanFrame() {
        binding.cameraFrameResult.visibility = View.GONE
        viewModel.postCameraMode()
    }

    /**
     * The visibility checks ensure the pulse animation is started only when the frame was hidden
     * and stopped only when it was shown, so repeated calls neither restart nor re-stop it.
     */
    private fun setScanOverlayVisible(visible: Boolean) {
        if (visible) {
            binding.cameraFrameHint.visibility = View.VISIBLE
            binding.cameraFrameDefault.apply {
                if (visibility != View.VISIBLE) {
                    visibility = View.VISIBLE
                    startPulseAnimation()
                }
            }
        } else {
            binding.cameraFrameHint.visibility = View.GONE
            binding.cameraFrameDefault.apply {
                if (visibility == View.VISIBLE) {
                    stopAnimation()
                    visibility = View.GONE
                }
            }
        }
    }

    private fun showConfirmState() {
        binding.confirmView.setPanelVisible(true)
        binding.confirmView.setSubmitButtonText(getString(R.string.sticker_detection_confirm_page_upload_button_title))
        binding.confirmView.setSamplePhotoVisible(true)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // A repeatCount of 0 means only the first event of a held back key cancels the submission.
        // The event still goes to super for default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.repeatCount == 0) {
            viewModel.onSubmissionCancelled()
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun showScanFailedDialog() {
        val eventKey = "SCAN_FAILED"
        // The listener is registered before the dialog is shown with the same key, so the dialog's
        // button result reaches it.
        supportFragmentManager.setFragmentResultListener(eventKey, this) { _, bundle ->
            when (DialogActionParser.parseAction(bundle)) {
                // SECONDARY retries and resets the screen: the button is re-enabled, the hint text
                // is hidden, camera mode is restored and the overlay is hidden. A null action does
                // nothing. Any other action restarts analysis, and both non-null branches resend
                // the camera state.
                CommonDialogFragment.Action.SECONDARY -> {
                    viewModel.onRetry()
                    binding.takePhotoButton.setEnabledAnimated(true)
                    binding.cannotScanText.visibility = View.GONE
                    viewModel.postCameraMode()
                    setScanOverlayVisible(false)
                    cameraHelper.resendState()
                }

                null -> {}

                else -> {
                    viewModel.startAnalysis()
                    cameraHelper.resendState()
                }
            }
        }
        val dialogContent = resources.getString(R.string.sticker_detection_unhappy_flow_new_dialog_text)
        val title = getString(R.string.sticker_detection_cannot_detect_button_title)
        val negButton = getString(R.string.sticker_detection_confirm_page_try_again_button_title)
        val positiveButton = getString(R.string.sticker_detection_unhappy_flow_dialog_positive_title)

        // showNow commits the dialog immediately. The cannot-scan text is then made visible each
        // time the dialog opens.
        CommonDialogFragment.newInstance(
            data = DialogData(title, dialogContent, negButton, positiveButton, cancellable = true),
            requestKey = eventKey,
        ).showNow(supportFragmentManager, eventKey)
        binding.cannotScanText.visibility = View.VISIBLE
    }

    private fun showErrorSnackBar() {
        SnackBarManager(
            this, SnackBarData(
                CommonSnackBarType.WARNING, getString(R.string.app_common_generic_error_message), R.drawable.alerts_warning_outline_thick
            )
        ).show()
    }

    /**
     * On Success each frame is converted to a bitmap on the io dispatcher. It is analysed only if
     * the coroutine is still active, and the ImageProxy is then closed in every case, because
     * CameraX delivers no further frames until it is closed.
     */
    override fun onStateChanged(state: CameraXHelper.CameraState) {
        when (state) {
            is CameraXHelper.CameraState.Success -> {
                viewModel.postCameraMode()
                viewModel.updateTimeout()
                state.captureSource.addListener { imageProxy ->
                    lifecycleScope.launch(appCoroutineDispatchers.io) {
                        val bitmap = with(ImgHelper) { imageProxy.getBitmapFromYuvImg(isFront = false) }
                        if (isActive) {
                            viewModel.analyzePhoto(bitmap, imageProxy.imageInfo.rotationDegrees.toFloat())
                        }
                        imageProxy.close()
                    }
                }
            }
            is CameraXHelper.CameraState.Error -> {
                // A camera error only resets the view model's result.
                viewModel.resetResult()
            }
        }
    }

    /**
     * When the helper reports idle, the camera is shut down.
     */
    override fun onStateIdle() {
        cameraHelper.shutdown()
    }

    /**
     * The percent fields are fractions of the preview. For example, with a screen width of 1080,
     * the preview height is 1440, so leftPercent 0.25 maps to x = 270 and topPercent 0.5 maps to y
     * = 720.
     */
    private fun AiRect.toScreenRect(): RectF {
        val screenWidth = DeviceInfoHelper.getScreenWidth(appContext)
        // The preview has a 4:3 ratio, so its height is 4/3 of the screen width
        val screenHeight = 4f / 3f * screenWidth
        return RectF(
            screenWidth * leftPercent,
            screenHeight * topPercent,
            screenWidth * rightPercent,
            screenHeight * bottomPercent
        )
    }

    /**
     * Every submission outcome is returned with the same result code, AI_CAMERA_CHECK_SUCCESS, and
     * with the result stored under KEY_CALLBACK; the activity then finishes.
     */
    private fun finishWithResult(result: SubmissionResult) {
        val intent = Intent()
        intent.putExtra(KEY_CALLBACK, result)
        setResult(AI_CAMERA_CHECK_SUCCESS, intent)
        finish()
    }

    /**
     * Any angle other than the three constants resolves to an empty string.
     */
    private fun resolveAngleLabel(angle: String) = when (angle) {
        ANGLE_LEFT -> resources.getString(R.string.sticker_detection_angle_left)
        ANGLE_BACK -> resources.getString(R.string.sticker_detection_angle_back)
        ANGLE_RIGHT -> resources.getString(R.string.sticker_detection_angle_right)
        else -> ""
    }

    companion object {
        const val KEY_CALLBACK = "sticker_check_callback_key"
        const val SAMPLE_BOTTOM_SHEET_REQUEST_KEY = "sample_bottom_sheet"
        const val AI_CAMERA_CHECK_SUCCESS = 1000

        /**
         * The view model's angle value is matched against these strings in resolveAngleLabel.
         */
        const val ANGLE_LEFT = "left"
        const val ANGLE_RIGHT = "right"
        const val ANGLE_BACK = "back"

        private const val SAMPLE_PHOTO_BOTTOM_SHEET_DIALOG_TAG = "sticker_bottom_sheet"
    }

    /**
     * An inner class because it reads binding, so it must be created after binding is set in
     * onCreate, which setupListeners does.
     */
    inner class ButtonAlphaAnimator : CameraFloatingButton.StatusChangeListener {
        /**
         * One animator is reused for every fade-in, animating the hint's alpha from 0 to 1.
         */
        private val alphaAnimator = ObjectAnimator.ofFloat(binding.takePhotoHint, View.ALPHA, 0f, 1f)

        override fun onDisabled() {
            // The animator is cancelled first, so a running fade-in cannot raise the alpha again
            // after it is set to 0.
            alphaAnimator.cancel()
            binding.takePhotoHint.alpha = 0f
        }

        override fun onEnabled() {
            alphaAnimator.duration = 300
            alphaAnimator.interpolator = AccelerateDecelerateInterpolator()
            // Starting the animator again restarts the fade from 0, taking 300 ms with ease-in and
            // ease-out.
            alphaAnimator.start()
        }
    }
}
