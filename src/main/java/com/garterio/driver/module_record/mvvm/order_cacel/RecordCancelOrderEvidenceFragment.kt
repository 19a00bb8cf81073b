package com.garterio.driver.module_record.mvvm.order_cacel

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.PickVisualMediaContracts as ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.garterio.app_common.entity.LoadingState
import com.garterio.common_android.view.TopAppBar
import com.garterio.common_android.view.snackbar.CommonSnackBarDialogFragment
import com.garterio.driver.module_record.R
import com.garterio.driver.module_record.mvvm.order_cacel.vm.RecordCancelOrderEvidenceFragmentViewModel
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.lib_common.widget.GlobalLibProgressDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.driver.DriverLogger as AppLogger
import app.driver.CameraPermissionDialogHelper
import app.driver.CancelOrderSubmitImageBottomSheetBinding
import app.driver.CommonConfigStore
import app.driver.DebouncedClickListener
import app.driver.DeviceInfoHelper
import app.driver.EvidenceFragmentInjector
import app.driver.EvidenceImageAdapter
import app.driver.EvidenceViewModelFactory
import app.driver.MessageProgressDialog
import app.driver.OrderCancelEvidenceBinding
import app.driver.OrderCancelState
import app.driver.SavedStateProviderFactory
import app.driver.TakePhotoState
import app.driver.TrackFragment
import app.driver.WebNavigator
import app.driver.ZoomPhotoDialogFragment
import app.driver.observe
import app.driver.setImageTint
import javax.inject.Inject

/**
 * A Fragment that displays the cancel order evidence page, allowing the driver to take or upload photos,
 * enter text input, and submit their cancellation reason.
 */
@TrackFragment(enabled = true)
class RecordCancelOrderEvidenceFragment : Fragment() {

    /** ViewBinding for managing the fragment's layout. */
    private var binding: OrderCancelEvidenceBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; calling it outside that window throws.
     */
    private val requireBinding: OrderCancelEvidenceBinding
        get() = binding!!

    /** Assisted ViewModel factory for creating the ViewModel instance. */
    @Inject
    lateinit var viewModelAssistedFactory: EvidenceViewModelFactory

    /** A [CommonConfigStore] object to retrieve the help url*/
    @Inject
    lateinit var commonConfigProvider: CommonConfigStore

    @Inject
    lateinit var appLogger: AppLogger

    /** Lazy initialization of the ViewModel for this Fragment. */
    private val viewModel: RecordCancelOrderEvidenceFragmentViewModel by viewModels {
        // The factory gets the fragment as its saved-state owner and gets the arguments from
        // newInstance, so the ViewModel survives recreation together with its saved state.
        SavedStateProviderFactory(viewModelAssistedFactory, this, arguments)
    }

    private var progressDialog: GlobalLibProgressDialog? = null

    private var loadingDialog: MessageProgressDialog? = null

    private var bottomSheetDialog: BottomSheetDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // All three dialogs are created per view and released in onDestroyView, so none of them
        // keeps a stale activity context after recreation.
        progressDialog = GlobalLibProgressDialog(requireActivity())
        loadingDialog = MessageProgressDialog(
            message = getString(R.string.cancellation_submit_loading_text),
            context = requireContext()
        )
        // The sheet label lets the click handlers pass this dialog, not the fragment, to the
        // handlers that dismiss it.
        bottomSheetDialog = BottomSheetDialog(requireContext()).apply sheet@{
            val dialogBinding = CancelOrderSubmitImageBottomSheetBinding.inflate(LayoutInflater.from(requireContext()))
            dialogBinding.apply {
                // Set listeners
                cameraText.setOnClickListener {
                    onCameraOptionClick(
                        this@sheet,
                        this@RecordCancelOrderEvidenceFragment,
                        it
                    )
                }
                photoLibraryText.setOnClickListener {
                    onGalleryOptionClick(
                        this@sheet,
                        this@RecordCancelOrderEvidenceFragment,
                        it
                    )
                }
                cancelText.setOnClickListener {
                    onDismissClick(
                        this@sheet,
                        it
                    )
                }
            }
            setContentView(dialogBinding.getRoot())
        }
        // Inflate the layout using ViewBinding
        binding = OrderCancelEvidenceBinding.inflate(inflater, container, false)
        return requireBinding.getRoot()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity must implement EvidenceFragmentInjector. Otherwise the page is finished and
        // injection is skipped, so the lateinit fields stay unset.
        val provider = activity as? EvidenceFragmentInjector
        if(provider == null) {
            // appLogger is only assigned by inject, which has not run at this point, so the
            // platform log is used.
            Log.e("LOG_CANCEL_ORDER_EVIDENCE_PAGE", "activity is not ICancelOrderEvidencePage")
            activity?.finish()
        }
        // inject has to run here, before onCreateView, because the ViewModel factory and the
        // config provider are both needed once the view exists.
        provider?.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(requireBinding) {
            // Set up top app bar
            topAppBar.apply {
                // Set right button icon color
                (rightIconButton as ImageView).setImageTint(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_main
                    )
                )

                // Set listeners
                setLeftButtonOnClickListener {
                    onBackClick(
                        this@RecordCancelOrderEvidenceFragment,
                        it
                    )
                }
                setRightButtonOnClickListener {
                    onHelpClick(
                        this@apply,
                        this@RecordCancelOrderEvidenceFragment,
                        it
                    )
                }
            }

            // Setup photo list
            photoList.apply {
                val divider: Drawable? = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.record_cancel_order_evidence_photo_list_divider
                )
                divider?.let {
                    val dividerItemDecoration = DividerItemDecoration(
                        requireContext(),
                        DividerItemDecoration.HORIZONTAL
                    )
                    dividerItemDecoration.setDrawable(it)
                    // add divider
                    addItemDecoration(dividerItemDecoration)
                }

                layoutManager = LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                adapter = photoAdapter
            }

            // Text input listener
            reasonTextArea.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // The ViewModel gets the raw length on every change and derives the remaining
                    // count; a null sequence counts as 0 characters.
                    viewModel.updateRemainingCharacters(s?.length ?: 0)
                }

                override fun afterTextChanged(s: Editable?) {}
            })

            // Set submit button listener
            btnSubmit.setButtonOnClickListener(object : DebouncedClickListener() {
                override fun onDebouncedClick(v: View) {
                    // The debounced listener keeps a quick double tap from sending two
                    // submissions.
                    viewModel.submit(reasonTextArea.getText().toString())
                }
            })
        }

        // Setup text input behaviour
        setupEditTextListeners()

        // Observe ViewModel state changes
        setUpObservers()
    }

    /**
     * Any dialog still showing is closed before its reference is dropped; a dialog left open here
     * would leak its window when the activity is torn down.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        // Ensure any visible [progressDialog] is dismissed
        progressDialog?.takeIf { it.isShowing }?.dismiss()
        progressDialog = null

        // Ensure that the [loadingDialog] is dismissed if it’s currently showing
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
        loadingDialog = null

        // Ensure any visible [bottomSheetDialog] is dismissed;
        bottomSheetDialog?.takeIf { it.isShowing }?.dismiss()
        bottomSheetDialog = null

        // Dismiss the zoom photo dialog if it is present
        val zoomDialogFragment = parentFragmentManager
            .findFragmentByTag("TAG_ZOOM_PHOTO") as? ZoomPhotoDialogFragment
        zoomDialogFragment?.dismiss()

        // Binding is cleared last, after the dialogs are closed, so nothing above touches a null
        // binding; requireBinding throws from here until the next onCreateView.
        binding = null
    }

    /**
     * Sets up observers for LiveData objects in the ViewModel.
     */
    private fun setUpObservers() {
        // Observe upload loading status
        viewModel.uploadLoadingFlow.observe(viewLifecycleOwner) { isUploadLoading ->
            when (isUploadLoading) {
                // States other than IDLE and LOADING leave the dialog as it is.
                LoadingState.IDLE -> {
                    // Dismiss progress dialog (if exists)
                    progressDialog?.dismiss()
                }

                LoadingState.LOADING -> {
                    // Show progress dialog
                    progressDialog?.show()
                }

                else -> {}
            }
        }

        // Observe submission loading status
        viewModel.submitLoadingFlow.observe(viewLifecycleOwner) { isSubmitLoading ->
            // Show or dismiss the loading dialog if it exists
            when (isSubmitLoading) {
                LoadingState.IDLE -> {
                    loadingDialog?.dismiss()
                }

                LoadingState.LOADING -> {
                    loadingDialog?.show()
                }

                else -> {}
            }
        }

        // Observe remaining characters
        viewModel.remainingCharactersFlow.observe(viewLifecycleOwner) { remainingCharacters ->
            // Update character left text
            requireBinding.characterLeft.text =
                String.format(
                    getString(R.string.cancel_evidence_page_character_left),
                    remainingCharacters
                )
        }

        // Observe photo items
        viewModel.photoItemsFlow.observe(viewLifecycleOwner) { items ->
            photoAdapter.submitList(items)
        }

        // Observe errors
        viewModel.errorEventsFlow.observe(viewLifecycleOwner) { errorData ->
            showError(this, errorData)
        }

        // Observe UI state changes
        viewModel.uiEventsFlow.observe(viewLifecycleOwner) { state ->
            when (state) {
                is OrderCancelState.Dismissed -> {
                    // Finish the page with RESULT_OK
                    requireActivity().setResult(Activity.RESULT_OK)
                    requireActivity().finish()
                }

                is OrderCancelState.Loading -> {
                    val errorData = ErrorState(
                        message = getString(
                            R.string.cancel_evidence_page_snackbar_invalid_info
                        ),
                        type = ErrorState.ErrorType.ERROR
                    )
                    showError(this, errorData)
                }

                is OrderCancelState.CommonError -> {
                    showError(this, state.errorState)
                }

                is OrderCancelState.Cancelled -> {
                    // Finish the page with result code 2
                    requireActivity().setResult(2)
                    requireActivity().finish()
                }

                // Show required information error UI
                is OrderCancelState.Success -> {
                    requireBinding.reasonBox.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.record_cancel_order_evidence_text_error_bg
                    )
                    requireBinding.reasonError.visibility = View.VISIBLE
                }

                else -> {}
            }
        }
    }

    /**
     * Displays an error Snack bar based on the provided error data.
     *
     * @param errorData The error state containing the error message and type.
     */
    private fun showErrorSnackBar(errorData: ErrorState) {
        val builder = CommonSnackBarDialogFragment.Builder()
        when (errorData.type) {
            // Any type other than ERROR or WARNING keeps the builder's default style.
            ErrorState.ErrorType.ERROR -> builder.setError()
            ErrorState.ErrorType.WARNING -> builder.setWarning()
            else -> {
                // No operation for other error types
            }
        }
        val snackbar = builder.setDescription(description = errorData.message).build()
        snackbar.show(parentFragmentManager)
    }

    /**
     * Handles focus changes of the reason EditText.
     * Switches the input background and manages keyboard visibility.
     *
     * @param editText The EditText view to handle the focus change.
     * @param view The view that triggered the focus change.
     * @param hasFocus Indicates whether the view has focus.
     */
    private fun onEditTextFocusChangeListener(editText: EditText, view: View, hasFocus: Boolean) {
        // Focus lost: reset background and hide the keyboard
        if (!hasFocus) {
            // Set background
            requireBinding.reasonBox.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.record_cancel_order_evidence_text_not_focused_bg
            )

            // Hide the keyboard
            val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(editText.windowToken, 0)
        } else {
            // Hide the error message
            requireBinding.reasonError.visibility = View.GONE

            // Set active input field background
            requireBinding.reasonBox.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.record_cancel_order_evidence_text_focused_bg
            )

            // Show the keyboard
            DeviceInfoHelper.toggleKeyboard(requireContext(), requireBinding.reasonTextArea)
        }
    }

    /**
     * Sets up listeners for the text input EditText.
     * Handles touch and focus change events.
     */
    private fun setupEditTextListeners() {
        val editText = requireBinding.reasonTextArea

        // 1. Handle touch event
        editText.setOnTouchListener { v, event ->
            v.performClick()
            // Stops the parent scroll container from taking over the touch, so the multi-line
            // reason box can scroll its own text.
            v.parent.requestDisallowInterceptTouchEvent(true)

            // Don't consume the event
            false
        }

        // 2. Handle focus change event
        editText.setOnFocusChangeListener { v, hasFocus ->
            this@RecordCancelOrderEvidenceFragment.onEditTextFocusChangeListener(
                editText,
                v,
                hasFocus
            )
        }
    }

    /**
     * Shows an error Snack bar based on the provided error data.
     *
     * @param errorData The error state containing the error message and type.
     */
    private fun showError(fragment: RecordCancelOrderEvidenceFragment, errorData: ErrorState) {
        fragment.showErrorSnackBar(errorData)
    }

    /**
     * Handles the result from the camera launcher.
     *
     * @param success A boolean indicating whether the photo was captured successfully.
     */
    private fun onPermissionResult(fragment: RecordCancelOrderEvidenceFragment, success: Boolean) =
        fragment.viewModel.photoTaken(success)

    /**
     * Handles the selection of an image from the gallery, processing the URI of the selected image.
     *
     * @param imageUri The URI of the selected image.
     */
    private fun onImageSelected(fragment: RecordCancelOrderEvidenceFragment, imageUri: Uri?) {
        imageUri?.let { fragment.viewModel.imageTakenFromGallery(it) }
    }

    /**
     * Adapter for the photo list.
     */
    private val photoAdapter by lazy {
        EvidenceImageAdapter { action ->
            when (action) {
                // Handle the action for the placeholder item:
                // Open the image selection BottomSheetDialog with 3 options:
                // 1. Camera
                // 2. Photos
                // 3. Cancel
                EvidenceImageAdapter.Action.Placeholder -> {
                    // Focus is cleared first so the focus listener hides the keyboard before the
                    // sheet opens.
                    requireBinding.reasonTextArea.clearFocus()
                    bottomSheetDialog?.run {
                        // Guarded so a repeated tap on the placeholder does not show the sheet
                        // twice.
                        if (isShowing.not()) show()
                    }
                }

                // Handle the action for a preview item:
                // Show the selected photo in the zoom dialog
                is EvidenceImageAdapter.Action.Preview -> {
                    // The zoom dialog is looked up in childFragmentManager because that is where
                    // it is shown; showNow commits at once, so a second tap finds it and does not
                    // open a duplicate.
                    val zoomDialogFragment: ZoomPhotoDialogFragment? = childFragmentManager
                        .findFragmentByTag("TAG_ZOOM_PHOTO") as? ZoomPhotoDialogFragment

                    // Prevent reopening same dialog
                    zoomDialogFragment ?: run {
                        ZoomPhotoDialogFragment.newInstance(
                            action.uri,
                            "REQUEST_KEY_ZOOM_DIALOG"
                        ).showNow(
                            childFragmentManager,
                            "TAG_ZOOM_PHOTO"
                        )
                    }
                }

                // Handle the action for removing a photo item:
                // Remove the selected photo from the photos list.
                is EvidenceImageAdapter.Action.Remove -> viewModel.removePhoto(action.key)
            }
        }
    }

    /**
     * Both launchers are registered as property initializers, before the fragment is created;
     * registering them later from a click handler would throw because the lifecycle is already
     * past CREATED.
     */
    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) {
            // The camera contract only reports success as a Boolean; the photo itself is written
            // to the Uri that prepareCapture handed to the launcher, so the ViewModel has to keep
            // that Uri until this call.
            onPermissionResult(this, it)
        }

    private val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) {
            // A null Uri means the picker was closed without choosing anything and is ignored.
            onImageSelected(this, it)
        }

    /**
     * Handles the click action for the camera option in the image selection BottomSheetDialog.
     * @param bottomSheetDialog BottomSheetDialog used to host the dialog.
     * @param view The clicked view.
     */
    private fun onCameraOptionClick(
        bottomSheetDialog: BottomSheetDialog,
        fragment: RecordCancelOrderEvidenceFragment,
        view: View
    ) {
        // Dismiss the dialog
        bottomSheetDialog.dismiss()

        // Get the current state of the ViewModel and initiate photo capture
        when (val state = fragment.viewModel.prepareCapture()) {
            // Capture is decided by the ViewModel: Unavailable leads to the permission rationale,
            // TakePhotoAllowed carries the target Uri, and EmptyUrlError carries a message to
            // show.
            TakePhotoState.Unavailable -> {
                // Show permission rationale
                if (fragment.viewLifecycleOwner.lifecycle.currentState
                        .isAtLeast(Lifecycle.State.STARTED)) {
                    CameraPermissionDialogHelper.showCameraPermissionRationale(
                        fragment.requireActivity()
                    )
                }
            }

            is TakePhotoState.TakePhotoAllowed -> fragment.cameraLauncher.launch(state.uri)
            is TakePhotoState.EmptyUrlError -> {
                val errorSnackBar = CommonSnackBarDialogFragment.Builder()
                    .setError()
                    .setDescription(state.msg)
                    .build()

                errorSnackBar.show(fragment.parentFragmentManager)
            }
        }
    }

    /**
     * Handles the click action for the gallery option in the image selection BottomSheetDialog.
     * @param bottomSheetDialog BottomSheetDialog used to host the dialog.
     * @param view The clicked view.
     */
    private fun onGalleryOptionClick(
        bottomSheetDialog: BottomSheetDialog,
        fragment: RecordCancelOrderEvidenceFragment,
        view: View
    ) {
        // Dismiss the dialog
        bottomSheetDialog.dismiss()

        // Launch the gallery picker
        fragment.galleryLauncher.launch(
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
        )
    }

    /**
     * Handles the click action for the dismiss option in the image selection BottomSheetDialog.
     * @param bottomSheetDialog BottomSheetDialog used to host the dialog.
     * @param view The clicked view.
     */
    private fun onDismissClick(bottomSheetDialog: BottomSheetDialog, view: View) =
        bottomSheetDialog.dismiss()

    /**
     * Handles the click event for the help button in the evidence page.
     *
     * This method opens the help URL in a web view, allowing the user to access
     * additional information related to the evidence page.
     *
     * @param topAppBar The TopAppBar containing the help button.
     * @param view The view that was clicked to trigger this method.
     */
    private fun onHelpClick(topAppBar: TopAppBar, fragment: RecordCancelOrderEvidenceFragment, view: View) =
        WebNavigator.openWebView(topAppBar.context, fragment.commonConfigProvider.helpUrl, "")

    /**
     * Handles the back button click event in the fragment.
     * Triggers the navigation to the previous screen.
     *
     * @param view The view that was clicked.
     */
    private fun onBackClick(fragment: RecordCancelOrderEvidenceFragment, view: View) =
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()

    companion object {
        /**
         * Creates a new instance of [RecordCancelOrderEvidenceFragment] for a specific order.
         *
         * @param orderInfo The information about the order being processed.
         * @param cancelReasonId The id of the selected cancel reason.
         * @return A new instance of [RecordCancelOrderEvidenceFragment].
         */
        fun newInstance(orderInfo: OrderInfo, cancelReasonId: Int): RecordCancelOrderEvidenceFragment =
            RecordCancelOrderEvidenceFragment().apply {
                // The keys "order_info" and "CANCEL_REASON_ID" are read back through the factory
                // built from these same arguments, so renaming either one breaks the ViewModel's
                // input.
                arguments = bundleOf("order_info" to orderInfo, "CANCEL_REASON_ID" to cancelReasonId)
            }
    }
}
