/*
 * Runs a back-camera scan screen that feeds camera frames to DriverKitRecognitionViewModel and
 * mirrors its flows on the layout: the pulsing scan frame, the back and side detection boxes, a
 * missing-item count, a photo confirm panel and a "cannot scan" dialog. onCreate injects
 * dependencies, reads the intent extras, tells the view model the detect type, starts the scan,
 * subscribes to the flows and only then starts the camera. Camera callbacks pass the capture
 * source and a timeout to the view model. The screen closes with result code 11 and the boxes,
 * with result code 10 after the dialog's positive button, or with a plain finish.
 */
package com.garterio.driver.module_record.mvvm.driverbagrecognition

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.garterio.common_android.di.ActivityModule
import com.garterio.common_android.helper.CameraXHelper
import com.garterio.driver.module_record.R
import com.garterio.global.driver.common.enums.DriverKitUiStyle
import com.garterio.lib_common.base.BaseMvvmActivity
import com.garterio.lib_common.dialog.GeneralDialogFragment
import com.garterio.lib_common.utils.GlobalUtils
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.driver.DriverLogger as AppLogger
import app.driver.DaggerDriverKitRecognitionComponent
import app.driver.DriverKitRecognitionBinding
import app.driver.TimeProvider
import app.driver.ZoomPhotoDialogFragment
import app.driver.observeLatest

class DriverKitRecognitionActivity : BaseMvvmActivity(), CameraXHelper.CameraStateCallback {

    /**
     * Lazy, so the factory is first used in startCamera, after onCreate has injected it.
     */
    private val cameraXHelper by lazy {
        cameraXFactory.createWithDefaults(
            ratio = CameraXHelper.CameraRatio.RATIO_16_9
        )
    }

    @Inject lateinit var cameraXFactory: CameraXHelper.CameraXHelperFactory
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var currentTime: TimeProvider
    @Inject lateinit var appLogger: AppLogger
    /**
     * The factory lambda runs on first access to viewModel, which happens at bindViewModel after
     * injection.
     */
    private val viewModel: DriverKitRecognitionViewModel by viewModels { viewModelFactory }
    private lateinit var binding: DriverKitRecognitionBinding
    /**
     * A non-null value marks a fail dialog as showing and stops a second one. It is cleared by the
     * negative action or by an arriving photo.
     */
    private var failDialog: GeneralDialogFragment? = null
    private var sampleDialog: ZoomPhotoDialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything below touches viewModel or cameraXHelper, because their
        // factories are injected here.
        DaggerDriverKitRecognitionComponent.builder()
            .setAppComponent(GlobalUtils.obtainAppComponentFromContext(this))
            .setActivityModule(ActivityModule(this))
            .build()
            .inject(this)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_driverkit_recognition)
        binding.lifecycleOwner = this
        binding.bindViewModel(viewModel)

        // 初始状态：显示扫描框
        binding.frontCameraView.startPulseAnimation()

        // 根据页面样式切换布局显示
        val type = intent?.getSerializableExtra("KEY_DRIVERKIT_AI_PAGE_STYLE")
            // If the extra is missing or is not a DriverKitUiStyle, style A is used. Style A shows
            // the camera container; every other style shows the result container instead.
            as? DriverKitUiStyle ?: DriverKitUiStyle.A

        if (type == DriverKitUiStyle.A) {
            binding.resultContainer.visibility = View.GONE
            binding.cameraContainer.visibility = View.VISIBLE
        } else {
            binding.resultContainer.visibility = View.VISIBLE
            binding.cameraContainer.visibility = View.GONE
        }

        // Glide 加载图片
        val isNeedLicencePlate = intent?.getBooleanExtra("KEY_DRIVERKIT_AI_DETECT_TYPE", true) ?: true
        // A missing sample URL becomes an empty string, which is still handed to Glide.
        val sampleUrl = intent?.getStringExtra("KEY_EXAMPLE_URL") ?: ""

        Glide.with(this)
            .load(sampleUrl)
            .into(binding.flashImage)

        // The detect type defaults to true when the extra is absent. True picks the "both" hint;
        // false picks the driver-bag-only hint.
        if (isNeedLicencePlate) {
            binding.hintText.text = resources.getString(R.string.record_driverbag_check_capture_both_hint)
        } else {
            binding.hintText.text = resources.getString(R.string.record_driverbag_check_capture_driverbag_hint)
        }

        // The detect type is set before startScan, and the observers are attached before the
        // camera starts delivering frames.
        viewModel.setDetectType(isNeedLicencePlate)
        viewModel.startScan()
        observeViewModel(isNeedLicencePlate)
        startCamera()

    }


    private fun observeViewModel(isNeedLicencePlate: Boolean) {
        // A side index of 1 draws on backCameraView; any other value, including 2, draws on
        // sideCameraView. The colour goes back to white, undoing the green set when a photo
        // arrives.
        viewModel.rectFlow.observeLatest(this) { (sideIndex, rectRatio) ->
            val targetView = when (sideIndex) {
                1 -> binding.backCameraView
                else -> binding.sideCameraView
            }
            targetView.visibility = View.VISIBLE
            targetView.setPosition(viewModel.toPosition(this, rectRatio))
            targetView.setColor(ContextCompat.getColor(this, R.color.white))
        }

        // Unlike rectFlow, only indices 1 and 2 hide a box; any other index is ignored.
        viewModel.hideRectFlow.observeLatest(this) { sideIndex ->
            when (sideIndex) {
                1 -> binding.backCameraView.visibility = View.GONE
                2 -> binding.sideCameraView.visibility = View.GONE
            }
        }

        // Restores the initial scanning look. The pulse restarts only if the front frame was
        // hidden, so a pulse that is already running is not restarted.
        viewModel.resetFlow.observeLatest(this) {
            binding.countText.visibility = View.GONE
            binding.backCameraView.visibility = View.GONE
            binding.sideCameraView.visibility = View.GONE
            if (binding.frontCameraView.visibility == View.GONE) {
                binding.frontCameraView.visibility = View.VISIBLE
                binding.frontCameraView.startPulseAnimation()
            }
            binding.hintText.visibility = View.VISIBLE
        }

        viewModel.analyzingFlow.observeLatest(this) {
            binding.frontCameraView.visibility = View.GONE
            binding.frontCameraView.stopAnimation()
            binding.hintText.visibility = View.GONE
        }

        viewModel.missingFlow.observeLatest(this) { missing ->
            binding.countText.visibility = View.VISIBLE
            // missing is a string resource id. Its text is shown followed by the "missing" suffix.
            binding.countText.text = resources.getString(missing) +  resources.getString(R.string.record_driverbag_check_capture_missing)
        }

        viewModel.photoFlow.observeLatest(this) { photo ->
            if (failDialog != null) {
                failDialog?.dismiss()
                failDialog = null
                binding.titleText.visibility = View.VISIBLE
            }
            // Both boxes turn green to mark the capture.
            binding.backCameraView.setColor(ContextCompat.getColor(this, R.color.mountain_meadows_300))
            binding.sideCameraView.setColor(ContextCompat.getColor(this, R.color.mountain_meadows_300))
            // The camera stops here; tryAgain calls resendState to resume it.
            cameraXHelper.shutdown()
            lifecycleScope.launch(Dispatchers.Main) {
                // The confirm panel appears 500 ms after the photo arrives. A null photo leaves
                // the panel hidden, but the count text still disappears.
                delay(500L)
                binding.countText.visibility = View.GONE
                photo?.let { bindPhotoConfirm(isNeedLicencePlate, it) }
            }
        }

        viewModel.timeoutFlow.observeLatest(this) {
            // A timeout shows the dialog only when none is already showing.
            if (failDialog == null) {
                showCannotScanDialog()
            }
        }

        viewModel.resultFlow.observeLatest(this) { rects ->
            val intent = Intent().apply {
                putExtra("data_car_plate_rectf", rects)
            }
            // Result code 11 returns the boxes under "data_car_plate_rectf".
            setResult(11, intent)
            finish()
        }

        viewModel.torchFlow.observeLatest(this) { on ->
            if (on) {
                cameraXHelper.enableTorch(true)
                binding.torchImage.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.content_flashon_fill_thick))
            } else {
                cameraXHelper.enableTorch(false)
                binding.torchImage.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.content_flashoff_fill_thick))
            }
        }

    }

    private fun bindPhotoConfirm(isNeedLicencePlate: Boolean, photo: Bitmap) {
        binding?.photoConfirmView?.setPanelVisible(true)
        // When the detect type is false, the walker variant of the text is used.
        var msg =  if (isNeedLicencePlate)  resources.getString(R.string.record_driverbag_check_confirm_content) else  resources.getString(R.string.record_driverbag_check_confirm_content_walker)
        binding?.photoConfirmView?.setDialogContent(msg)
        binding?.photoConfirmView?.setResultPhoto(photo)
    }

    fun goBack(view: View) {
        finish()
    }

    fun flashLight(view: View) {
        // The torch is not switched here; the new state comes back through torchFlow.
        viewModel.toggleTorch()
        viewModel.onFlashTapped()
    }

    fun expandSample(view: View) {
        // The tap is reported first. Any earlier sample dialog is dismissed, so only one is kept
        // in sampleDialog.
        viewModel.onSampleClick()

        sampleDialog?.dismiss()
        sampleDialog = null

        val url = intent?.getStringExtra("KEY_EXAMPLE_URL").orEmpty()

        sampleDialog = ZoomPhotoDialogFragment.newInstance(
            url,
            "request_key_driver_kit_sample"
        ).also {
            it.show(supportFragmentManager, "tag_zoom_dialog")
        }

        // Uses the same request key that was passed to newInstance, so a result from the zoom
        // dialog reaches onSampleResult.
        sampleDialog?.setFragmentResultListener("request_key_driver_kit_sample") { _, _ ->
            viewModel.onSampleResult()
        }
    }

    fun cannotScan(view: View) {
        // Every tap is reported to the view model, but a dialog opens only when none is showing.
        viewModel.onCannotScan()
        if (failDialog == null) {
            showCannotScanDialog()
        }
    }

    private fun showCannotScanDialog() {
        // The listener is registered under "SCAN_FAILED", the same string used as the dialog tag,
        // before the dialog is shown. It is tied to this activity's lifecycle.
        supportFragmentManager.setFragmentResultListener(
            "SCAN_FAILED", this
        ) { key, res ->
            onScanFailedResult(key, res)
        }

        val isNeedLicencePlate = intent?.getBooleanExtra("KEY_DRIVERKIT_AI_DETECT_TYPE", true) ?: true
        var content = if (isNeedLicencePlate) {
            resources.getString(R.string.record_driverbag_check_capture_fail_dialog_content)
        } else {
            resources.getString(R.string.record_driverbag_check_capture_fail_dialog_content_walker)
        }

        failDialog = GeneralDialogFragment.Builder()
            .setTitle(getString(R.string.record_driverbag_check_capture_cannot_scan))
            .setMessage(content)
            .setPositiveButton(getString(R.string.record_driverbag_check_capture_fail_dialog_take_photo))
            .setNegativeButton(getString(R.string.record_driverbag_check_capture_fail_dialog_keep_scanning))
            .build()
        failDialog?.show(supportFragmentManager, "SCAN_FAILED")
    }

    /**
     * On a positive action, the retake is recorded and the screen closes with result code 10. Any
     * other action, including a missing one, shows the title and clears the guard so scanning can
     * raise the dialog again.
     */
    private fun onScanFailedResult(requestKey: String, result: Bundle) {
        val action = result.getParcelable<GeneralDialogFragment.Action>("action")
        if (action == GeneralDialogFragment.Action.POSITIVE) {
            viewModel.onRetakeConfirmed()
            setResult(10)
            finish()
        } else {
            binding.titleText.visibility = View.VISIBLE
            failDialog = null
        }
    }

    fun submit(view: View) {
        // Runs in lifecycleScope, so the work is cancelled if the activity is destroyed. A missing
        // file path becomes an empty string.
        lifecycleScope.launch(Dispatchers.Main) {
            val filePath = intent?.getStringExtra("KEY_DRIVERKIT_AI_FILE").orEmpty()
            viewModel.submitFile(filePath)
        }
    }

    /**
     * Undoes what photoFlow did: hides the confirm panel and the boxes, restores the pulse and
     * hint, and restarts the camera.
     */
    fun tryAgain(view: View) {
        binding.photoConfirmView.setPanelVisible(false)
        binding.sideCameraView.visibility = View.GONE
        binding.backCameraView.visibility = View.GONE
        binding.frontCameraView.visibility = View.VISIBLE
        binding.frontCameraView.startPulseAnimation()
        binding.hintText.visibility = View.VISIBLE
        cameraXHelper.resendState()

    }

    private fun startCamera() {
        // Uses the back lens, shows the preview in cameraPreview, and passes this activity as both
        // the lifecycle owner and the state callback.
        cameraXHelper.start(binding.cameraPreview, this,
            CameraXHelper.LensOrientation.BACK, this)
    }

    override fun onStateChanged(state: CameraXHelper.CameraState) {
        when (state) {
            is CameraXHelper.CameraState.Success -> {
                val source = state.captureSource
                // Each Success state passes the capture source with a timeout that defaults to
                // 5000 when the extra is absent.
                val timeout = intent?.getLongExtra("KEY_DRIVERKIT_AI_TIMEOUT", 5000L) ?: 5000L
                viewModel.onCaptureSource(source, timeout)
            }
            is CameraXHelper.CameraState.Error -> {
                // Every error is reported as a stack trace, but only an IllegalArgumentException
                // closes the screen.
                viewModel.onError(state.throwable.stackTraceToString())

                if (state.throwable is IllegalArgumentException) {
                    finish()
                }
            }
            else -> Unit
        }
    }

    /**
     * Shuts the camera down when the helper reports idle.
     */
    override fun onStateIdle() {
        cameraXHelper.shutdown()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the preview's child views after the base class has torn down.
        binding.cameraPreview.removeAllViews()
        binding.cameraPreview.removeCallbacks(null)
    }


    companion object {

    }
}
