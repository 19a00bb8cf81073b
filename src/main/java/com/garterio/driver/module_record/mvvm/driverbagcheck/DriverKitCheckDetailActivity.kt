/*
 * Drives a driver kit check screen: clicks and activity results go to
 * DriverKitCheckDetailViewModel, and this activity renders the view model's loading, screen and
 * result state and acts on its camera, view, action and cancel events. A scan request first goes
 * through a camera permission check. After that, the captured file is either handed to the
 * recognition activity or written by the system camera through a FileProvider URI, and both
 * outcomes return to the view model. Injection has to run in onCreate before the view model is
 * first used, because its factory is an injected lateinit field. Each path that finishes the
 * activity sets RESULT_OK, usually with snackbar type and message extras for the caller.
 */
package com.garterio.driver.module_record.mvvm.driverbagcheck

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toFile
import androidx.core.view.updateLayoutParams
import app.driver.CancelOrigin
import app.driver.ClickTracker
import app.driver.ContentHolder
import app.driver.DriverKitCheckDetailComponent
import app.driver.DriverKitNativeViewBinding
import app.driver.Logger
import app.driver.SavedStateProviderFactory
import app.driver.Tracked
import app.driver.dpToPx
import app.driver.FileUtils.getFileProviderUri
import app.driver.observeLatest
import com.garterio.app_common.entity.LoadingState
import com.garterio.common_android.di.ActivityModule
import com.garterio.common_android.view.snackbar.CommonSnackBarDialogFragment
import com.garterio.driver.module_record.R
import com.garterio.driver.module_record.mvvm.driverbagcheck.DriverKitCheckDetailViewModel.SkipOption
import com.garterio.driver.module_record.mvvm.driverbagrecognition.DriverKitRecognitionActivity
import com.garterio.global.driver.common.enums.DriverKitUiStyle
import com.garterio.lib_common.base.BaseMvvmActivity
import com.garterio.lib_common.dialog.GeneralDialogFragment
import com.garterio.lib_common.dialog.GeneralDialogFragment.Action
import com.garterio.lib_common.utils.GlobalUtils
import com.garterio.lib_common.utils.PermissionPageUtils
import org.simple.eventbus.EventBus
import java.io.Serializable
import javax.inject.Inject

@Tracked(enabled = false)
class DriverKitCheckDetailActivity : BaseMvvmActivity() {

    /**
     * Supplied by the Dagger component in onCreate. Until then it is uninitialized, so nothing may
     * read viewModel before injection.
     */
    @Inject
    lateinit var viewModelFactory: DriverKitCheckDetailViewModel.Factory

    /**
     * Also injected in onCreate. The layout listener and the system camera launch log through it.
     */
    @Inject
    lateinit var appLogger: Logger

    private lateinit var binding: DriverKitNativeViewBinding

    /**
     * Lazy: the factory lambda runs on first access, reading viewModelFactory and this activity's
     * launch extras, so the first access must come after inject(this).
     */
    private val viewModel: DriverKitCheckDetailViewModel by viewModels {
        SavedStateProviderFactory(
            viewModelFactory,
            this,
            intent.extras
        )
    }

    /**
     * Built as a field, at construction time, for the camera permission only. It is used solely
     * when the view model emits a scan request.
     */
    private val permissionHelper: ContentHolder = ContentHolder.Builder(
        arrayOf(
            Manifest.permission.CAMERA
        )
    ).attachTo(this)

    /**
     * Registered as a field, which satisfies the rule that result launchers are registered before
     * the activity starts. The boolean from TakePicture goes straight to onCameraPermissionResult,
     * so the view model decides what a failed capture means.
     */
    private val uriLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { success ->
        viewModel.onCameraPermissionResult(success)
    }

    // Result codes 10 and 11 come back from the recognition screen
    private val intentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            // Any result code other than 10 or 11, including a plain cancel from back, is ignored
            // here.
            10 -> {
                viewModel.onRecognitionCancelled()
            }

            11 -> {
                // A missing data intent or a missing extra becomes an empty string, so the view
                // model never receives null.
                viewModel.onPlateRecognized(
                    result.data?.getStringExtra("data_car_plate_rectf")
                        .orEmpty()
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the binding and bind calls below, since they touch viewModel and
        // appLogger.
        DriverKitCheckDetailComponent.builder()
            .appComponent(GlobalUtils.obtainAppComponentFromContext(this))
            .activityModule(ActivityModule(this))
            .build()
            .inject(this)
        binding = DriverKitNativeViewBinding.inflate(layoutInflater).also { binding ->
            setContentView(binding.root)
        }
        // Listeners are attached before the observers start, so a click arriving right after the
        // first state render already reaches the view model.
        bindEvent()
        bindUiState()
        bindCameraEvent()
        bindEventState()
    }

    private fun bindEvent() {
        setupScrollListener()
        binding.scanPhotoButton.setButtonOnClickListener { view ->
            ClickTracker.trackClick(view)
            onScanClick()
        }
        binding.noDriverBagButton.setButtonOnClickListener { view ->
            ClickTracker.trackClick(view)
            onNoBagButtonClick()
        }
        binding.topNavigation.rightTextButton.setOnClickListener { view ->
            ClickTracker.trackClick(view)
            onRightTextClick()
        }
        binding.topNavigation.leftIconButton.setOnClickListener { view ->
            ClickTracker.trackClick(view)
            onLeftIconClick()
        }
    }

    private fun onScanClick() {
        viewModel.onScanClicked()
    }

    private fun onNoBagButtonClick() {
        // The view model is told about the click before the confirmation dialog appears. The
        // user's actual choice arrives later through onNoBagConfirmed or onNoBagCancelled.
        viewModel.onNoBagClicked()
        showNoDriverBagDialog()
    }

    private fun onRightTextClick() {
        viewModel.onRightTextClicked()
    }

    private fun onLeftIconClick() {
        viewModel.onBackClicked()
    }

    private fun setupScrollListener() {
        val scrollView = binding.scrollView
        val contentView = binding.contentView

        // The listener is never removed, so the elevation is recomputed on every layout pass of
        // the scroll view, for example after new text or previews change the content height.
        scrollView.viewTreeObserver.addOnGlobalLayoutListener {
            updateCardElevation(scrollView, contentView)
        }

    }

    private fun updateCardElevation(scrollView: View, contentView: View) {
        // Negative when the content is taller than its viewport. Example: scroll view 600 px and
        // content 800 px gives -200, so the bottom card gets 8 dp. Equal heights give 0, which
        // counts as not scrollable.
        val isScrollable = scrollView.height - contentView.height < 0
        if (isScrollable) {
            appLogger.error("DriverKitCheckDetailActivity", "View is Scrollable")
            binding.bottomLayout.cardElevation = dpToPx(8, this).toFloat()
        } else {
            appLogger.error("DriverKitCheckDetailActivity", "View is not Scrollable")
            binding.bottomLayout.cardElevation = dpToPx(0, this).toFloat()
        }
    }

    private fun showNoDriverBagDialog() {
        val dialogKey = "NO_DRIVER_BAG_DIALOG"

        // Registered just before showing the dialog, keyed by the same string used as the dialog
        // tag. A later registration for that key replaces this one, so repeated clicks do not
        // stack handlers.
        supportFragmentManager.setFragmentResultListener(
            dialogKey,
            this
        ) { key: String, bundle: Bundle ->
            if (key.equals(dialogKey, ignoreCase = true)) {
                // Reads the button choice from the dialog's result bundle. A null action leaves
                // the view model untouched.
                val action = bundle.getParcelable<Action>("action")
                action?.let {
                    when (it) {
                        Action.POSITIVE -> {
                            viewModel.onNoBagConfirmed()
                        }

                        else -> {
                            // Any action other than POSITIVE, such as the negative button, counts
                            // as cancelling the no-bag choice.
                            viewModel.onNoBagCancelled()
                        }
                    }
                }
            }
        }
        val dialog = GeneralDialogFragment.Builder()
            .setTitle(getString(R.string.driver_kit_check_cancel_confirmation_dialog_title))
            .setMessage(getString(R.string.driver_kit_check_cancel_confirmation_dialog_detail))
            .setPositiveButton(getString(R.string.driver_kit_check_cancel_confirmation_dialog_primary_button))
            .setNegativeButton(getString(R.string.driver_kit_check_cancel_confirmation_dialog_go_back_button))
            .build()
        dialog.show(supportFragmentManager, dialogKey)
    }

    private fun showCameraPermissionDialog() {
        val dialogKey = "CAMERA_PERMISSION_DIALOG_TAG"

        // Same keyed-listener pattern as the no-bag dialog. Only the positive button has an
        // effect, opening the app's permission settings page; any other choice does nothing.
        supportFragmentManager.setFragmentResultListener(
            dialogKey,
            this
        ) { key: String, bundle: Bundle ->
            if (key.equals(dialogKey, ignoreCase = true)) {
                val action = bundle.getParcelable<Action>("action")
                action?.let {
                    when (it) {
                        Action.POSITIVE -> {
                            PermissionPageUtils(this).jumpPermissionPage()
                        }

                        else -> {
                        }
                    }
                }
            }
        }
        val dialog = GeneralDialogFragment.Builder()
            .setMessage(getString(R.string.app_common_camera_permission))
            .setPositiveButton(getString(R.string.app_common_start_setting))
            .setNegativeButton(getString(R.string.app_common_cancel))
            .build()
        dialog.show(supportFragmentManager, dialogKey)
    }

    /**
     * super is not called, so back never finishes the activity directly. The view model decides
     * what happens, exactly as for the top-left icon.
     */
    override fun onBackPressed() {
        viewModel.onBackClicked()
    }

    private fun bindCameraEvent() {
        // Camera events drive the capture flow: a scan request leads to a permission check, a
        // captured-photo event picks the capture route, and a failure shows a snackbar.
        viewModel.cameraEvents.observeLatest(this) { event ->
            when (event) {
                DriverKitCheckDetailViewModel.CameraCapture.ScanRequest -> {
                    // The first callback opens the settings dialog and the second tells the view
                    // model the permission was denied.
                    permissionHelper.request(
                        { showCameraPermissionDialog() },
                        { viewModel.onCameraPermissionDenied() }
                    )
                }

                is DriverKitCheckDetailViewModel.CameraCapture.CapturedPhoto.AiCameraPhoto -> {
                    val recognitionIntent = Intent(this, DriverKitRecognitionActivity::class.java)
                    // Settings for the recognition screen are copied from this activity's own
                    // launch extras. When an extra is absent the defaults are style A, a 5000
                    // timeout and detect type true.
                    val pageStyle = intent.getSerializableExtra("KEY_DRIVERKIT_AI_PAGE_STYLE") as? DriverKitUiStyle
                        ?: DriverKitUiStyle.A
                    val aiTimeout = intent.getLongExtra("KEY_DRIVERKIT_AI_TIMEOUT", 5_000)
                    val detectType = intent.getBooleanExtra("KEY_DRIVERKIT_AI_DETECT_TYPE", true)
                    recognitionIntent.putExtra("KEY_DRIVERKIT_AI_PAGE_STYLE", pageStyle as Serializable)
                    recognitionIntent.putExtra("KEY_DRIVERKIT_AI_TIMEOUT", aiTimeout)
                    recognitionIntent.putExtra("KEY_EXAMPLE_URL", event.exampleUrl)
                    recognitionIntent.putExtra("KEY_DRIVERKIT_AI_DETECT_TYPE", detectType)
                    // toFile only accepts file-scheme URIs and throws otherwise, so the event's
                    // URI must point at a local file.
                    recognitionIntent.putExtra("KEY_DRIVERKIT_AI_FILE", event.uri.toFile().path)
                    intentLauncher.launch(recognitionIntent)
                }

                is DriverKitCheckDetailViewModel.CameraCapture.CapturedPhoto.SystemCameraPhoto -> {
                    try {
                        // The camera writes into the file behind a FileProvider URI built from the
                        // event's file, not the raw file URI.
                        uriLauncher.launch(getFileProviderUri(event.uri.toFile()))
                    } catch (e: ActivityNotFoundException) {
                        // With no camera app installed the failure is only logged. The user sees
                        // no message and the view model receives no callback.
                        appLogger.error("DriverKitCheckDetailActivity", e)
                    }
                }

                is DriverKitCheckDetailViewModel.CameraCapture.CameraFailure -> {
                    // A camera failure is reported as UserCancel, which shows the warning snackbar
                    // with the server error text.
                    showNetworkOrServerError(CancelOrigin.UserCancel)
                }
            }
        }
    }

    private fun bindEventState() {
        // Error events either finish the screen or show a snackbar. Preview events update the
        // image or complete the upload.
        viewModel.viewEvents.observeLatest(this) { event ->
            when (event) {
                is DriverKitCheckDetailViewModel.ViewEvent.ErrorEvent.RetryRequired -> {
                    // A retry-required error does not stay on screen: it finishes with an error
                    // snackbar for the caller.
                    finishWithError()
                }

                is DriverKitCheckDetailViewModel.ViewEvent.ErrorEvent.UnknownError -> {
                    showNetworkOrServerError(CancelOrigin.UserCancel)
                }

                is DriverKitCheckDetailViewModel.ViewEvent.ErrorEvent.NetworkError -> {
                    showNetworkOrServerError(CancelOrigin.SystemCancel)
                }

                is DriverKitCheckDetailViewModel.ViewEvent.PreviewEvent -> {
                    handleUploadResult(event)
                }
            }
        }
        // Action events carry the outcome of the no-bag and skip flows. Failures map to the same
        // two snackbars as view errors.
        viewModel.actionEvents.observeLatest(this) { action ->
            when (action) {
                is DriverKitCheckDetailViewModel.ActionEvent.FailureAction.OtherFailure -> {
                    showNetworkOrServerError(CancelOrigin.UserCancel)
                }

                is DriverKitCheckDetailViewModel.ActionEvent.FailureAction.NetworkFailure -> {
                    showNetworkOrServerError(CancelOrigin.SystemCancel)
                }

                is DriverKitCheckDetailViewModel.ActionEvent.ResultAction -> {
                    finishWithSubmitResult(action)
                }
            }
        }
        // The view model supplies the cancel origin itself, and it is passed through unchanged.
        viewModel.cancelEvents.observeLatest(this) { type ->
            showNetworkOrServerError(type)
        }
    }

    private fun bindUiState() {
        // Only IDLE and LOADING toggle the loading dialog. Any other state leaves the dialog as it
        // is.
        viewModel.loadingState.observeLatest(this) { loadingState ->
            when (loadingState) {
                LoadingState.IDLE -> hideLoadingDialog()
                LoadingState.LOADING -> showLoadingDialog()
                else -> Unit
            }
        }

        // Each camera-mode screen sets the title margin, texts, preview kind and button rows
        // together. EmptyScreen only hides views and keeps whatever text was shown before.
        viewModel.screenState.observeLatest(this) { screenState ->
            when (screenState) {
                is DriverKitCheckDetailViewModel.ScreenState.EmptyScreen -> {
                    binding.animatedPreview.visibility = View.GONE
                    binding.imagePreview.visibility = View.GONE
                    binding.scanPhotoButton.btnIcon.visibility = View.GONE
                    binding.actionButtons.visibility = View.GONE
                }

                is DriverKitCheckDetailViewModel.ScreenState.AiCameraScreen -> {
                    // The AI camera layout uses a 20 dp top margin, the animated preview and the
                    // scan button icon.
                    binding.title.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        setMargins(0, dpToPx(20, this@DriverKitCheckDetailActivity), 0, 0)
                    }
                    binding.title.text = screenState.content.text.title
                    binding.description.text = screenState.content.text.description
                    binding.animatedPreview.visibility = View.VISIBLE
                    binding.imagePreview.visibility = View.GONE
                    binding.scanPhotoButton.btnIcon.visibility = View.VISIBLE
                    binding.actionButtons.visibility = View.VISIBLE
                    renderButtons(screenState.content)
                }

                is DriverKitCheckDetailViewModel.ScreenState.SystemCameraScreen -> {
                    // The system camera layout uses a 40 dp top margin, the static image preview
                    // and no scan button icon.
                    binding.title.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        setMargins(0, dpToPx(40, this@DriverKitCheckDetailActivity), 0, 0)
                    }
                    binding.title.text = screenState.content.text.title
                    binding.description.text = screenState.content.text.description
                    binding.animatedPreview.visibility = View.GONE
                    binding.imagePreview.visibility = View.VISIBLE
                    binding.scanPhotoButton.btnIcon.visibility = View.GONE
                    binding.actionButtons.visibility = View.VISIBLE
                    renderButtons(screenState.content)
                }
            }
        }

        // The back icon is visible only while the result is Pending. Any other result hides it,
        // though hardware back still reaches the view model.
        viewModel.resultState.observeLatest(this) { result ->
            binding.topNavigation.leftIconButton.visibility =
                if (result == DriverKitCheckDetailViewModel.ResultState.Pending) View.VISIBLE else View.GONE
        }
    }

    /**
     * Maps each optional button message to visibility and text. ShowText shows the view with the
     * given text. For the scan button only, HiddenText still shows the button with the default
     * scan label, and any other message hides it.
     */
    private fun renderButtons(content: DriverKitCheckDetailViewModel.ScreenState.DetailContent) {
        // SCAN BUTTON
        when (val scanButton = content.scanButton) {
            is DriverKitCheckDetailViewModel.UiMessage.ShowText -> {
                binding.scanPhotoButton.visibility = View.VISIBLE
                binding.scanPhotoButton.btnText.text = scanButton.text
            }

            is DriverKitCheckDetailViewModel.UiMessage.HiddenText -> {
                binding.scanPhotoButton.visibility = View.VISIBLE
                binding.scanPhotoButton.btnText.text = getString(R.string.driver_kit_check_scan_button)
            }

            else -> {
                binding.scanPhotoButton.visibility = View.GONE
            }
        }

        //NO BAG
        when (val noBagButton = content.noBagButton) {
            is DriverKitCheckDetailViewModel.UiMessage.ShowText -> {
                binding.noDriverBagButton.visibility = View.VISIBLE
                binding.noDriverBagButton.btnText.text = noBagButton.text
            }

            else -> {
                binding.noDriverBagButton.visibility = View.GONE
            }
        }

        //RIGHT NAVIGATION
        when (val rightButton = content.rightButton) {
            is DriverKitCheckDetailViewModel.UiMessage.ShowText -> {
                binding.topNavigation.rightTextButton.visibility = View.VISIBLE
                binding.topNavigation.rightTextButton.text = rightButton.text
            }

            else -> {
                binding.topNavigation.rightTextButton.visibility = View.GONE
            }
        }

        //REJECT REASON
        when (val rejectButton = content.rejectButton) {
            is DriverKitCheckDetailViewModel.UiMessage.ShowText -> {
                binding.rejectReason.visibility = View.VISIBLE
                binding.rejectReason.text = rejectButton.text
            }

            else -> {
                binding.rejectReason.visibility = View.GONE
            }
        }
    }

    /**
     * Finishes with RESULT_OK even on error. The caller tells success from failure by the "error"
     * snackbar type extra.
     */
    private fun finishWithError() {
        val resultIntent = Intent().apply {
            putExtra("KEY_SNACK_BAR_TYPE", "error")
            putExtra("KEY_SNACK_BAR_MESSAGE",
                getString(R.string.driver_kit_check_upload_fail_snackbar))
        }
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    /**
     * SystemCancel shows an error snackbar with the network text, and UserCancel shows a warning
     * with the server text. Any other origin value shows nothing.
     */
    private fun showNetworkOrServerError(cancelType: CancelOrigin) {
        if (cancelType == CancelOrigin.SystemCancel) {
            CommonSnackBarDialogFragment.Builder()
                .setError()
                .setDescription(getString(R.string.app_common_network_error_dialog_description))
                .build()
                .show(supportFragmentManager)
        } else if (cancelType == CancelOrigin.UserCancel) {
            CommonSnackBarDialogFragment.Builder()
                .setWarning()
                .setDescription(getString(R.string.app_common_server_error_dialog_description))
                .build()
                .show(supportFragmentManager)
        }
    }

    private fun handleUploadResult(result: DriverKitCheckDetailViewModel.ViewEvent.PreviewEvent) {
        when (result) {
            is DriverKitCheckDetailViewModel.ViewEvent.PreviewEvent.ShowPreview -> {
                // The captured bitmap replaces the animated preview.
                binding.imagePreview.setImageBitmap(result.bitmap)
                binding.imagePreview.visibility = View.VISIBLE
                binding.animatedPreview.visibility = View.GONE
            }

            DriverKitCheckDetailViewModel.ViewEvent.PreviewEvent.UploadComplete -> {
                // Broadcasts on the default EventBus under the submitted-success tag with an empty
                // payload, before the success result is returned and the screen closes.
                EventBus.getDefault().post("", "event_driverbag_submitted_success")
                val resultIntent = Intent().apply {
                    putExtra("KEY_SNACK_BAR_TYPE", "success")
                    putExtra("KEY_SNACK_BAR_MESSAGE",
                        getString(R.string.driver_kit_check_photo_submitted_snackbar))
                }
                setResult(RESULT_OK, resultIntent)
                finish()
            }

        }

    }

    /**
     * Each result variant finishes the screen with RESULT_OK. NoResponse sends an intent with no
     * extras, so the caller has nothing to show.
     */
    private fun finishWithSubmitResult(result: DriverKitCheckDetailViewModel.ActionEvent.ResultAction) {
        val resultIntent = Intent().apply {
            when (result) {
                DriverKitCheckDetailViewModel.ActionEvent.ResultAction.DidNotUse -> {
                    putExtra("KEY_SNACK_BAR_TYPE", "success")
                    putExtra("KEY_SNACK_BAR_MESSAGE",
                        getString(R.string.driver_kit_check_submitted_snackbar))
                }

                DriverKitCheckDetailViewModel.ActionEvent.ResultAction.NoResponse -> {}

                is DriverKitCheckDetailViewModel.ActionEvent.ResultAction.SuccessWithSkip -> {
                    // Inside apply, this is the result Intent, so the skip extras land on the
                    // intent that is returned.
                    putSkipSnackBarExtras(this, result.skip)
                }
            }
        }
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    /**
     * Chooses the skip snackbar text by skip option. OneSkip formats its string with a fixed "1",
     * and FewSkips formats with its count, for example count 3 becomes "3". ManySkips adds no
     * extras, so the caller gets no snackbar.
     */
    private fun putSkipSnackBarExtras(intent: Intent, skip: SkipOption) {
        when (skip) {
            is SkipOption.NoSkips -> {
                intent.putExtra("KEY_SNACK_BAR_TYPE", "default")
                intent.putExtra("KEY_SNACK_BAR_MESSAGE",
                    getString(R.string.driver_kit_check_zero_skip_snackbar))
            }

            is SkipOption.OneSkip -> {
                intent.putExtra("KEY_SNACK_BAR_TYPE", "default")
                intent.putExtra("KEY_SNACK_BAR_MESSAGE",
                    getString(R.string.driver_kit_check_one_skip_snackbar, "1"))
            }

            is SkipOption.FewSkips -> {
                intent.putExtra("KEY_SNACK_BAR_TYPE", "default")
                intent.putExtra("KEY_SNACK_BAR_MESSAGE",
                    getString(R.string.driver_kit_check_general_skip_snackbar,
                        skip.count.toString()))
            }

            is SkipOption.ManySkips -> {
            }
        }
    }

    companion object
}
