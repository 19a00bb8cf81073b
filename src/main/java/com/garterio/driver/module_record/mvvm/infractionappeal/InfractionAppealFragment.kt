/*
 * Runs the infraction appeal form: the user types a reason, attaches photos from the camera or the
 * gallery, and submits them with the violation number taken from the fragment arguments. Each
 * photo is compressed to a JPEG file and handed to the ViewModel's uploadPhoto; the ViewModel owns
 * the form state and pushes form, loading, message, preview and navigation flows that this
 * fragment renders. pendingFilePath carries the camera output path across the activity-result
 * round trip, and tempImageUri holds the gallery JPEG copy until the next compression finishes or
 * the fragment is destroyed. Injection in onAttach must happen before anything touches viewModel,
 * because its factory is an injected field.
 */
package com.garterio.driver.module_record.mvvm.infractionappeal

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.garterio.app_common.entity.LoadingState
import com.garterio.common_android.camera.launcher.Constants
import com.garterio.common_android.camera.ui.TakePhotoFragment
import com.garterio.common_android.di.ActivityModule
import com.garterio.common_android.view.snackbar.CommonSnackBarDialogFragment
import com.garterio.driver.module_record.R
import com.garterio.lib_common.base.BaseBindingFragment
import com.garterio.lib_common.utils.GlobalUtils
import com.garterio.lib_common.utils.img.Compress
import com.garterio.lib_common.utils.img.CompressListener
import com.garterio.lib_common.utils.img.TakePhoto
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.driver.DriverLogger as AppLogger
import app.driver.CameraPermissionDialogHelper
import app.driver.ContentHolder
import app.driver.CoroutineContextProvider
import app.driver.DaggerInfractionAppealComponent
import app.driver.FileNameHelper
import app.driver.FileUtils
import app.driver.InfractionAppealBinding
import app.driver.InfractionPhotoAdapter
import app.driver.KeyValueStore
import app.driver.DeviceInfoHelper as RuntimeDispatcher
import app.driver.TimeProvider
import app.driver.getUptimeMillis
import app.driver.FragmentLifecycleHooks as UiTracker
import app.driver.ZoomPhotoDialogFragment
import app.driver.addSpacing
import app.driver.observe
import app.driver.setImageTint
import app.driver.TrackLifecycle
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * Create it through newInstance so that ARGS_VIOLATION_NO is set; without it the appeal is
 * submitted with an empty violation number.
 */
@TrackLifecycle(enabled = true)
class InfractionAppealFragment : BaseBindingFragment<InfractionAppealBinding>(
    InfractionAppealBinding::inflate
) {

    /**
     * Supplies the ioDispatcher on which a picked gallery image is converted to JPEG before
     * compression.
     */
    @Inject
    lateinit var appCoroutineDispatchers: CoroutineContextProvider

    /**
     * Its uptime millis become the file name of each compressed output, so two compressions in the
     * same millisecond would write the same path.
     */
    @Inject
    lateinit var currentTime: TimeProvider

    @Inject
    lateinit var appLogger: AppLogger

    /**
     * Path returned when the full-size system camera is launched with request 10001. The camera
     * result carries no path, so onActivityResult reads this field back.
     */
    private var pendingFilePath: String? = null

    /**
     * Only contains() is called on it: the presence of the in-app camera key chooses
     * TakePhotoFragment over the system camera. The stored value is never read.
     */
    @Inject
    lateinit var firebaseRemoteConfigProvider: KeyValueStore

    /**
     * JPEG copy of a gallery pick. It is deleted and cleared when a compression completes, and
     * again in onDestroy.
     */
    private var tempImageUri: Uri? = null

    /**
     * Rebuilt in every onViewCreated; onDestroyView only detaches it from the RecyclerView.
     */
    private var adapter: InfractionPhotoAdapter? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy, so the first access must come after onAttach has injected viewModelFactory.
     */
    private val viewModel: InfractionAppealViewModel by viewModels { viewModelFactory }

    /**
     * Built as a property initializer, so it is attached when the fragment is constructed, before
     * any lifecycle callback runs. It asks only for CAMERA.
     */
    private val permissionRequester = ContentHolder.Builder(
        arrayOf(Manifest.permission.CAMERA)
    ).attachTo(this)

    /**
     * The preview dialog currently shown; showZoomDialogFromViewModel dismisses it before showing
     * another.
     */
    private var zoomDialog: ZoomPhotoDialogFragment? = null

    companion object {
        /**
         * The violation number is stored under ARGS_VIOLATION_NO and read back only when the
         * appeal is submitted.
         */
        fun newInstance(violationNo: String): InfractionAppealFragment {
            return InfractionAppealFragment().apply {
                arguments = Bundle().apply {
                    putString(ARGS_VIOLATION_NO, violationNo)
                }
            }
        }

        private const val ARGS_VIOLATION_NO = "ARGS_VIOLATION_NO"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        DaggerInfractionAppealComponent.builder()
            .setAppComponent(
                GlobalUtils.obtainAppComponentFromContext(requireContext())
            )
            .setActivityModule(
                ActivityModule(requireActivity())
            )
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        UiTracker.trackLifecycle(this, "onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        // Photo taps and remove taps go straight to the ViewModel, which answers through
        // previewFlow or a new formStateFlow list.
        adapter = InfractionPhotoAdapter().apply {
            setOnPhotoClick(viewModel::previewEvidence)
            setOnRemoveClick(viewModel::removeEvidence)
        }
        with(binding) {
            toolbar.setLeftButtonOnClickListener {
                UiTracker.trackClick(it)
                onCloseClick(it)
            }
            btnSend.setButtonOnClickListener {
                UiTracker.trackClick(it)
                onAppealButtonClick()
            }
            photoSubmissionBtn.setOnClickListener {
                UiTracker.trackClick(it)
                onAddPhotoClick()
            }

            // Each edit pushes the whole current text to the ViewModel; the counter is then
            // redrawn from formStateFlow, not from here.
            reasonTextArea.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.setDescription(s.toString())
                }
                override fun afterTextChanged(s: Editable?) {}
            })

            photoList.apply {
                addSpacing(8, null, null, null)
                adapter = this@InfractionAppealFragment.adapter
            }
        }

        // Every path emitted by previewFlow opens a fresh zoom dialog.
        viewModel.previewFlow.observe(viewLifecycleOwner) { path ->
            showZoomDialogFromViewModel(path)
        }

        // The counter shows 300 minus the length of state.name; for example 120 characters gives
        // 180. When state.selected is false the add-photo button is disabled and its text, text
        // colour and icon tint switch to the max-photos look. toList() hands the adapter a new
        // list instance to diff against.
        viewModel.formStateFlow.observe(viewLifecycleOwner) { state ->
            binding.characterLeft.text = "${getString(R.string.appeal_form_character_hint)} ${300 - state.name.length}"
            adapter?.submitList(state.images.toList())
            val isSelected = state.selected
            val photoSubmissionText = if (isSelected) R.string.appeal_form_photo_submission_btn else R.string.appeal_form_max_photo_submitted_text
            with(binding) {
                photoSubmissionBtn.isEnabled = isSelected
                arrowBtnBg.isEnabled = isSelected
                btnText.text = getString(photoSubmissionText)
                btnText.setTextColor(ContextCompat.getColor(requireContext(),
                    if (isSelected) R.color.color_main else R.color.mine_shaft_500))
                btnIcon.setImageTint(ContextCompat.getColor(requireContext(),
                    if (isSelected) R.color.color_main else R.color.nobel_400))
            }
        }

        // Only LOADING and IDLE toggle the dialog; any other state leaves it as it is.
        viewModel.loadingStateFlow.observe(viewLifecycleOwner) { state ->
            when (state) {
                LoadingState.LOADING -> showLoadingDialog()
                LoadingState.IDLE -> hideLoadingDialog()
                else -> Unit
            }
        }

        viewModel.messageEventsFlow.observe(viewLifecycleOwner) { event ->
            val builder = CommonSnackBarDialogFragment.Builder()
            when (event) {
                is InfractionAppealViewModel.MessageEvent.ErrorType -> builder.setError()
                is InfractionAppealViewModel.MessageEvent.WarningType -> builder.setWarning()
            }
            // An event with an empty msg falls back to the generic error text.
            builder.setDescription(event.msg.ifEmpty { getString(R.string.app_common_generic_error_message) })
                .build()
                .show(parentFragmentManager)
        }

        viewModel.navigationEventsFlow.observe(viewLifecycleOwner) { event ->
            when (event) {
                is InfractionAppealViewModel.NavigationEvent.ShowSuccessPage -> {
                    // On success this only publishes KEY_APPEAL_PAGE with the review days; whoever
                    // listens for that key decides what happens next.
                    setFragmentResult(
                        "KEY_APPEAL_PAGE",
                        bundleOf(
                            "EXTRA_REVIEW_DAY" to event.reviewDays
                        )
                    )
                }
            }
        }

        bindReasonFocusListeners()

        // Registered on parentFragmentManager because TakePhotoFragment is added there and reports
        // under this same request key. Scoping it to viewLifecycleOwner drops the listener with
        // the view.
        parentFragmentManager.setFragmentResultListener(
            "appeal_take_photo_request_key",
            viewLifecycleOwner
        ) { _, bundle -> onTakePhotoResult(bundle) }
    }

    /**
     * Marks the host activity's result as cancelled before dispatching back, so a caller waiting
     * on the activity result sees a cancel.
     */
    private fun onCloseClick(view: View) {
        requireActivity().setResult(Activity.RESULT_CANCELED)
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onAppealButtonClick() {
        loadViolationNumber()
    }

    private fun onAddPhotoClick() {
        onAddPhotoRequested()
    }

    /**
     * The status is read with the typed getSerializable on API 33 and later, and with a cast below
     * that. Only Success starts compression, but any result pops the "TakePhotoFragment" entry
     * inclusively, removing the camera fragment that openCameraOrTakePhoto added.
     */
    private fun onTakePhotoResult(bundle: Bundle) {
        val state = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable("TakePhotoState", TakePhotoFragment.TakePhotoStatus::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getSerializable("TakePhotoState") as? TakePhotoFragment.TakePhotoStatus
        }
        if (state is TakePhotoFragment.TakePhotoStatus.Success) {
            compressImageFile(state.filePath)
        }
        parentFragmentManager.popBackStack(
            "TakePhotoFragment",
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
    }

    override fun onDestroyView() {
        UiTracker.trackLifecycle(this, "onDestroyView")
        // Detaches the adapter before the view goes away; the next onViewCreated builds a new
        // adapter.
        binding.photoList.adapter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        UiTracker.trackLifecycle(this, "onDestroy")
        super.onDestroy()
        // Removes a gallery JPEG that no compression has cleaned up yet; a failed delete is logged
        // and not thrown.
        runCatching { tempImageUri?.let(FileUtils::deleteUri) }
            .onFailure { appLogger.warn("InfractionAppealFragment", it, "Fail to delete temp image") }
        tempImageUri = null
    }

    private fun bindReasonFocusListeners() {
        binding.reasonTextArea.apply {
            setOnTouchListener { view, _ ->
                view.performClick()
                // Stops the parent from intercepting the gesture so the text area can scroll its
                // own content. Returning false lets the EditText still handle the touch.
                view.parent.requestDisallowInterceptTouchEvent(true)
                false
            }

            setOnClickListener {
                UiTracker.trackClick(it)
                focusReasonInput()
            }

            // Swaps reasonBox between the focused and unfocused backgrounds whenever the text area
            // gains or loses focus.
            setOnFocusChangeListener { _, hasFocus ->
                listOf(
                    binding.reasonBox to hasFocus
                ).forEach { (box, focused) ->
                    box.background = ContextCompat.getDrawable(
                        requireContext(),
                        if (focused) R.drawable.record_infraction_appeal_reason_focused_bg
                        else R.drawable.record_infraction_appeal_reason_not_focused_bg
                    )
                }
            }
        }
    }

    private fun focusReasonInput() {
        binding.reasonTextArea.requestFocus()
        showKeyboard()
    }

    /**
     * Camera goes through the CAMERA permission request, and a denial shows the rationale dialog.
     * The delete option is hidden. Gallery is opened with request 10002 only while the view is at
     * least STARTED. The lookups are null-safe, so a layout without one of these ids leaves that
     * option without a listener.
     */
    private fun showPhotoSourceDialog() {
        val dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(R.layout.record_dialog_upload_receipt)
        dialog.show()

        dialog.findViewById<TextView>(R.id.tv_camera)?.setOnClickListener {
            UiTracker.trackClick(it)
            dialog.dismiss()
            permissionRequester.requestPermissions(
                onPermissionDenied = { CameraPermissionDialogHelper.showCameraPermissionRationale(requireActivity()) },
                onGranted = { openCameraOrTakePhoto() }
            )
        }
        dialog.findViewById<TextView>(R.id.tv_delete)?.visibility = View.GONE
        dialog.findViewById<TextView>(R.id.tv_photo_library)?.setOnClickListener {
            UiTracker.trackClick(it)
            dialog.dismiss()
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                TakePhoto.openPhotoGallery(this, 10002)
            }
        }
        dialog.findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener {
            UiTracker.trackClick(it)
            dialog.dismiss()
        }
    }

    /**
     * When the key is present, TakePhotoFragment is added over android.R.id.content. Its
     * back-stack name matches the popBackStack in onTakePhotoResult, and its request key matches
     * the listener set in onViewCreated. Otherwise the system camera is launched with request
     * 10001, and the path it returns is kept for onActivityResult.
     */
    private fun openCameraOrTakePhoto() {
        if (firebaseRemoteConfigProvider.contains("GLOBAL_DRIVER_ORDER_FLOW_INAPP_CAMERA")) {
            val fragment = TakePhotoFragment.newInstance(
                Constants.CameraRatio.RATIO_4_3,
                true,
                "appeal_take_photo_request_key"
            )
            parentFragmentManager
                .beginTransaction()
                .add(android.R.id.content, fragment)
                .addToBackStack("TakePhotoFragment")
                .commit()
        } else {
            // The file name is resolved through an indirect runtime call
            pendingFilePath = TakePhoto.openCameraWithFullSize(
                this,
                10001,
                RuntimeDispatcher.dispatch(
                    arrayOf<Any?>(), 274798972, -274798968, System.currentTimeMillis().toInt()
                ) as String,
                null
            )
        }
    }

    private fun onAddPhotoRequested() {
        showPhotoSourceDialog()
    }

    /**
     * A missing argument leaves the initial empty string, so submitAppeal always receives a
     * non-null value.
     */
    private fun loadViolationNumber() {
        var violationNumber: String? = ""
        arguments?.getString(ARGS_VIOLATION_NO)?.let { violationNumber = it }
        viewModel.submitAppeal(violationNumber.orEmpty())
    }

    /**
     * Flag 0 asks for the keyboard without forcing it; a null service lookup is skipped.
     */
    private fun showKeyboard() {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.showSoftInput(binding.reasonTextArea, 0)
    }

    /**
     * Camera files are compressed by path and gallery picks by URI; both build a new Compress that
     * reports through the same listener.
     */
    private fun compressImageFile(filePath: String) {
        createCompressor().compressWithFile(File(filePath))
    }

    private fun compressImageUri(currentUri: Uri) {
        createCompressor().compressWithUri(requireContext(), currentUri)
    }

    /**
     * The output directory is the external cache or the internal files directory, chosen by the
     * Boolean from the dispatch call. The file is named by uptime millis; for example, uptime
     * 123456 gives "<dir>/123456.jpg". onComplete deletes the gallery temp copy, then uploads the
     * file under a generated name if a bitmap came back, or shows a load-failure snackbar if it
     * did not.
     */
    private fun createCompressor(): Compress {
        // Whether to use the external cache dir is resolved through an indirect runtime call
        val filePrePath = if (RuntimeDispatcher.dispatch(
                arrayOf<Any?>(), -2101008905, 2101008906, System.currentTimeMillis().toInt()
            ) as Boolean)
            requireActivity().externalCacheDir.toString()
        else
            requireActivity().filesDir.toString()
        val outputFile = "$filePrePath/${currentTime.getUptimeMillis()}.jpg"
        return Compress.Builder()
            .setmCompressListener(object : CompressListener {
                // Pairs with the hideLoadingDialog in onComplete.
                override fun onCompressPrepare() {
                    showLoadingDialog()
                }

                override fun onComplete(bitmap: Bitmap?, filePath: String) {
                    hideLoadingDialog()
                    runCatching { tempImageUri?.let(FileUtils::deleteUri) }
                        .onFailure { appLogger.warn("InfractionAppealFragment", it, "Fail to delete temp image") }
                    tempImageUri = null
                    if (bitmap != null) {
                        val fileName = FileNameHelper.generateName(filePath)
                        viewModel.uploadPhoto(filePath, fileName)
                    } else {
                        CommonSnackBarDialogFragment.Builder()
                            .setError()
                            .setDescription(getString(R.string.app_common_load_imgage_fail))
                            .build()
                            .show(parentFragmentManager)
                    }
                }
            })
            .setFilePath(outputFile)
            .build()
    }

    /**
     * Only one preview dialog is kept. The old one is dismissed before a new one is shown, and
     * newInstance may return null, in which case nothing is shown.
     */
    private fun showZoomDialogFromViewModel(previewFilePath: String) {
        zoomDialog?.dismiss()
        zoomDialog = null

        val dialog = ZoomPhotoDialogFragment.newInstance(previewFilePath, "request_key_zoom_dialog")
        zoomDialog = dialog
        dialog?.show(parentFragmentManager, "tag_zoom_dialog")
    }

    /**
     * Only RESULT_OK is handled. For 10001 the stored camera path is compressed directly. For
     * 10002 the picked URI is first converted to a JPEG on the IO dispatcher inside the view's
     * lifecycle scope, so the work stops with the view. Any exception goes to the handler, which
     * logs it, hides the loading dialog and shows a warning through childFragmentManager.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                10001 -> pendingFilePath?.let(::compressImageFile)
                10002 -> data?.data?.let { uri ->
                    val handler = CoroutineExceptionHandler { _, throwable ->
                        appLogger.warn("InfractionAppealFragment", throwable, "Compression failed")
                        hideLoadingDialog()
                        CommonSnackBarDialogFragment.Builder()
                            .setWarning()
                            .setDescription(getString(R.string.app_common_load_imgage_fail))
                            .build()
                            .show(childFragmentManager)
                    }
                    viewLifecycleOwner.lifecycleScope.launch(handler) {
                        val currentUri = FileUtils.compressImageToJpeg(appCoroutineDispatchers.ioDispatcher, uri)
                        compressImageUri(currentUri)
                        // Recorded so that the completed compression, or onDestroy, deletes this
                        // converted copy.
                        tempImageUri = currentUri
                    }
                }
            }
        }
    }

    /**
     * This and the following overrides only add tracking: each calls super first and then records
     * the callback name. onViewCreated, onDestroyView and onDestroy record before calling super.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        UiTracker.trackLifecycle(this, "onViewStateRestored")
    }

    override fun onStop() {
        super.onStop()
        UiTracker.trackLifecycle(this, "onStop")
    }

    override fun onStart() {
        super.onStart()
        UiTracker.trackLifecycle(this, "onStart")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        UiTracker.trackLifecycle(this, "onSaveInstanceState")
    }

    override fun onResume() {
        super.onResume()
        UiTracker.trackLifecycle(this, "onResume")
    }

    override fun onPause() {
        super.onPause()
        UiTracker.trackLifecycle(this, "onPause")
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        UiTracker.trackLifecycle(this, "onHiddenChanged")
    }

    /**
     * The base class inflates the binding; the view is returned unchanged after tracking.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        UiTracker.trackLifecycle(this, "onCreateView")
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UiTracker.trackLifecycle(this, "onCreate")
    }
}
