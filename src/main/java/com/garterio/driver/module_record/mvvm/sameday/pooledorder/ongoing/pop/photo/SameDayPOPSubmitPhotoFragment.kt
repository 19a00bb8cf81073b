/*
 * Shows the proof-of-pickup photo screen for a pooled same-day order. It renders the view model's
 * header and photo state, forwards clicks and photo-taking results to
 * SameDayPOPSubmitPhotoViewModel, and turns the view model's events into dialogs, web navigation
 * or fragment results. Each dialog is shown on childFragmentManager under a tag that is also the
 * request key its answer comes back on, and onViewCreated registers a listener for each of those
 * keys. Outcomes reach the caller only through setFragmentResult, under the request key given to
 * newInstance, as a POPSubmitPhotoResult. The lateinit @Inject fields must be set before
 * onViewCreated reads takePhoto or viewModel.
 */
package com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pop.photo

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.garterio.common_android.view.snackbar.CommonSnackBarDialogFragment
import com.garterio.driver.module_record.R
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pop.SameDayPOPFlowFragment
import com.garterio.driver.module_record.proof.pop.takephoto.POPSubmitPhotoResult
import com.garterio.driver.module_record.proof.takephoto.TakePhotoResult
import com.garterio.lib_common.dialog.GeneralDialogFragment
import androidx.core.os.bundleOf
import javax.inject.Inject
import app.driver.BottomMenuFragment
import app.driver.FragmentTracking
import app.driver.PhotoAdapter
import app.driver.ProofHeaderState.ProofAction
import app.driver.ProofHeaderState.ProofContent
import app.driver.ProofOfPickupBinding
import app.driver.TakePhotoHelper
import app.driver.WebNavigator
import app.driver.bindTitleState
import app.driver.observe

@FragmentTracking
class SameDayPOPSubmitPhotoFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: ProofOfPickupBinding? = null
    /**
     * Null when the fragment was built without newInstance; sendResult then reports nothing.
     */
    private val requestKey: String?
        get() = arguments?.getString(ARG_REQUEST_KEY)

    @Inject
    lateinit var takePhoto: TakePhotoHelper

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily on first access, which needs viewModelFactory already injected; the first
     * access can come from onViewCreated or the back callback.
     */
    private val viewModel: SameDayPOPSubmitPhotoViewModel by viewModels { viewModelFactory }
    /**
     * Throws if read outside the view lifecycle, for example from a callback that fires after
     * onDestroyView.
     */
    private val binding: ProofOfPickupBinding get() = _binding!!
    /**
     * Created enabled and never disabled, so while the fragment is started a system back press
     * does not pop it. The view model gets the press, and any outcome comes back as an event
     * handled in observePOPSubmitPhotoEvent.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.backIsPressed()
        }
    }

    /**
     * Replaced on every onViewCreated, so it always belongs to the current view's photo list.
     */
    private var adapter: PhotoAdapter? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast, so when the parent is not a SameDayPOPFlowFragment the handler call is
        // skipped.
        val parentFragment = parentFragment as? SameDayPOPFlowFragment
        parentFragment?.pooledOrderHandler?.injectSubmitPhoto(this)
        // The callback is tied to this fragment's lifecycle, so it only catches back presses while
        // the fragment is started; onDetach also removes it from the activity's dispatcher.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            backPressedCallback
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached here because the fragment manager adds the returned root to the container
        // itself.
        _binding = ProofOfPickupBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each listener below is tied to viewLifecycleOwner, so it is dropped in onDestroyView and
        // registered again for the next view. A dialog answer that arrives while the view is not
        // started is held until it starts.
        registerCannotPickupResultListener()
        registerLeaveConfirmationResultListener()
        observeSubmitPhotoScreenData()
        // Results from the photo dialog opened on UploadPhotosRequested come back here.
        takePhoto.registerResultListener(this) { result: TakePhotoResult ->
            viewModel.handleTakePhotoResult(result = result)
        }
        binding.confirmButton.setButtonOnClickListener {
            viewModel.confirmButtonIsClicked()
        }
        binding.cannotPickUpButton.btnText.text = getString(R.string.same_day_pop_secondary_button)
        binding.cannotPickUpButton.setButtonOnClickListener {
            viewModel.cannotPickUpButtonIsClicked()
        }
        binding.uploadButton.setOnClickListener {
            viewModel.uploadButtonIsClicked()
        }
        prepareTopAppBar()
        observePOPSubmitPhotoEvent()
        registerBottomMenuResultListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDetach() {
        // Pairs with the addCallback in onAttach.
        backPressedCallback.remove()
        super.onDetach()
    }

    private fun observePOPSubmitPhotoEvent() {
        // Event types not matched below fall into the else branch and are ignored.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            when (event) {

                SameDayPOPSubmitPhotoViewModel.UploadPhotosRequested -> {
                    takePhoto.showTakePhotoDialog(this)
                }

                SameDayPOPSubmitPhotoViewModel.LeaveConfirmationEvent.ShowLeaveConfirmation -> {
                    // The tag is also the request key watched by
                    // registerLeaveConfirmationResultListener, so the driver's choice goes to
                    // handleLeaveConfirmationResult.
                    GeneralDialogFragment.Builder()
                        .setTitle(getString(R.string.record_order_leave_dialog_title))
                        .setMessage(getString(R.string.record_order_content_dialog_title))
                        .setPositiveButton(getString(R.string.record_order_leave_dialog_positive_button))
                        .setNegativeButton(getString(R.string.record_order_leave_dialog_negative_button))
                        .setIsShowCloseButton(false)
                        .build()
                        .show(childFragmentManager, TAG_POP_LEAVE_CONFIRMATION_DIALOG)
                }

                // The result is sent before the pop so the caller receives StepBack for both a
                // confirmed leave and a direct close.
                SameDayPOPSubmitPhotoViewModel.LeaveConfirmationEvent.LeaveConfirmed,
                SameDayPOPSubmitPhotoViewModel.CloseScreen -> {
                    sendResult(POPSubmitPhotoResult.StepBack)
                    parentFragmentManager.popBackStack()
                }

                SameDayPOPSubmitPhotoViewModel.PickUpEvent.CannotPickUpRequested -> {
                    // The answer comes back on TAG_CANNOT_PICKUP_CONFIRMATION_DIALOG to
                    // handleUnableToPickUpConfirmationResult.
                    GeneralDialogFragment.Builder()
                        .setTitle(getString(R.string.same_day_pop_failed_dialog_title))
                        .setMessage(getString(R.string.same_day_pop_failed_dialog_content))
                        .setPositiveButton(getString(R.string.app_common_confirm))
                        .setNegativeButton(getString(R.string.pod_fail_dropoff_confirmation_dialog_secondary_button_title))
                        .setIsShowCloseButton(true)
                        .build()
                        .show(childFragmentManager, TAG_CANNOT_PICKUP_CONFIRMATION_DIALOG)
                    // Runs as soon as the dialog is queued, not after the driver answers it.
                    viewModel.navigateToOrderDetail()
                }

                SameDayPOPSubmitPhotoViewModel.PickUpEvent.CannotPickUpConfirmed -> {
                    // Only reports the result; unlike the close path, this fragment is not popped
                    // here.
                    sendResult(POPSubmitPhotoResult.ContinueUnableToPickUp)
                }

                is SameDayPOPSubmitPhotoViewModel.NavigationEvent -> {
                    when (event) {
                        is SameDayPOPSubmitPhotoViewModel.NavigationEvent.OpenLiveChat -> {
                            // Opens live chat for the pooled order, identified by its display id.
                            WebNavigator.openGenesysSameDayChat(
                                requireContext(),
                                event.pooledOrderDisplayId
                            )
                        }

                        is SameDayPOPSubmitPhotoViewModel.NavigationEvent.OpenHelpCenter -> {
                            WebNavigator.openHelpCenter(
                                requireContext(),
                                event.helpCenterLink,
                                null,
                                false
                            )
                        }

                        is SameDayPOPSubmitPhotoViewModel.NavigationEvent.ShowHelpMenu -> {
                            // The chosen item returns through registerBottomMenuResultListener,
                            // which listens on the same tag.
                            val dialog = BottomMenuFragment.newInstance(event.menuItemList)
                            dialog.show(childFragmentManager, TAG_BOTTOM_MENU_DIALOG)
                        }
                    }
                }

                is SameDayPOPSubmitPhotoViewModel.UploadResultEvent -> {
                    when (event) {
                        is SameDayPOPSubmitPhotoViewModel.UploadResultEvent.Error -> {
                            // Shows the view model's message as an error-styled snackbar on the
                            // activity's fragment manager.
                            val snackBarDialog = CommonSnackBarDialogFragment.Builder().apply {
                                setDescription(event.errorMessage)
                                setError()
                            }.build()
                            snackBarDialog.show(requireActivity().supportFragmentManager)
                        }

                        // Event names differ from result names: UploadSucceeded becomes
                        // OrderCancelled, UploadRejected becomes OrderNotExist and UploadCompleted
                        // becomes SubmitPhotoSuccess. The caller acts only on the result, so this
                        // mapping decides what it does.
                        SameDayPOPSubmitPhotoViewModel.UploadResultEvent.UploadSucceeded -> {
                            sendResult(result = POPSubmitPhotoResult.OrderCancelled)
                        }

                        SameDayPOPSubmitPhotoViewModel.UploadResultEvent.UploadRejected -> {
                            sendResult(result = POPSubmitPhotoResult.OrderNotExist)
                        }

                        SameDayPOPSubmitPhotoViewModel.UploadResultEvent.UploadCompleted -> {
                            sendResult(result = POPSubmitPhotoResult.SubmitPhotoSuccess)
                        }
                    }
                }

                else -> Unit
            }
        }
    }

    private fun prepareTopAppBar() {
        // Each header emission rebinds the left icon, the right text button and the title, so the
        // bar always matches the latest state.
        viewModel.menuState.observe(viewLifecycleOwner) { header ->
            when (header.action) {
                // The arrow calls viewModel.onBackPressed, while the system back press goes to
                // backIsPressed.
                ProofAction.Dismiss -> {
                    binding.topAppBar.leftIconButton.setImageResource(R.drawable.arrows_directionleft_outline_thick)
                    binding.topAppBar.leftIconButton.setOnClickListener {
                        viewModel.onBackPressed()
                    }
                    binding.topAppBar.leftIconButton.isVisible = true
                }

                ProofAction.Confirm -> {
                    binding.topAppBar.leftIconButton.isVisible = false
                }
            }

            when (val content = header.content) {
                is ProofContent.Help -> {
                    // The click handler captures this emission's content, so the help menu gets
                    // the latest Help item.
                    bindTitleState(content.text, binding.topAppBar.rightTextButton)
                    binding.topAppBar.rightTextButton.setOnClickListener {
                        viewModel.showHelpMenu(content)
                    }
                }

                // Only the Empty case hides the button.
                ProofContent.Empty -> {
                    binding.topAppBar.rightTextButton.isVisible = false
                }
            }
            binding.topAppBar.setTitle(header.title)
        }
    }

    private fun observeSubmitPhotoScreenData() {
        // Both callbacks pass only the list position to the view model and ignore the path.
        adapter = PhotoAdapter().apply {
            setListener(object : PhotoAdapter.OnPhotoActionListener {
                override fun onPreview(
                    position: Int,
                    path: String
                ) {
                    viewModel.photoImageIsClicked(position)
                }

                override fun onDelete(
                    position: Int,
                    path: String
                ) {
                    viewModel.removePhoto(position)
                }
            })
        }

        binding.photoCollection.setAdapter(adapter)

        // items fills the grid, required sets whether confirm is enabled, and enabled sets whether
        // the upload button is shown.
        viewModel.photoState.observe(viewLifecycleOwner) { state ->
            adapter?.submitList(state.items)
            binding.confirmButton.setAvailability(enabled = state.required)
            binding.uploadButton.isVisible = state.enabled
        }

    }

    private fun registerBottomMenuResultListener() {
        childFragmentManager.setFragmentResultListener(
            TAG_BOTTOM_MENU_DIALOG,
            viewLifecycleOwner
        ) { _, result ->
            val menuItemTag = result.getString(KEY_MENU_ITEM_TAG, "")
            viewModel.menuItemIsClicked(menuItemTag)
        }
    }

    private fun registerCannotPickupResultListener() {
        childFragmentManager.setFragmentResultListener(
            TAG_CANNOT_PICKUP_CONFIRMATION_DIALOG,
            viewLifecycleOwner
        ) { _, result ->
            val action = result.getActionSafely<GeneralDialogFragment.Action>()
            // A missing action, or one of another type, is dropped so the view model only gets
            // real choices.
            if (action != null) {
                viewModel.handleUnableToPickUpConfirmationResult(action = action)
            }
        }
    }

    private fun registerLeaveConfirmationResultListener() {
        childFragmentManager.setFragmentResultListener(
            TAG_POP_LEAVE_CONFIRMATION_DIALOG,
            viewLifecycleOwner
        ) { _, result ->
            val action = result.getActionSafely<GeneralDialogFragment.Action>()
            // Same null rule as the pickup listener above.
            if (action != null) {
                viewModel.handleLeaveConfirmationResult(action = action)
            }
        }
    }

    // The typed getParcelable overload only exists from API 33 on.
    private inline fun <reified T : Parcelable> Bundle.getActionSafely(): T? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The Class-typed overload returns null when the stored value is not a T.
            getParcelable(KEY_ACTION, T::class.java)
        } else {
            // On older APIs the untyped read is cast with as?, which gives null instead of
            // throwing on a type mismatch.
            @Suppress("DEPRECATION")
            getParcelable<Parcelable>(KEY_ACTION) as? T
        }

    /**
     * With no request key nothing is sent, and the caller gets no result.
     */
    private fun sendResult(result: POPSubmitPhotoResult) {
        requestKey?.let {
            // Every outcome uses the same bundle key, so the caller reads it from one place and
            // checks its type.
            setFragmentResult(it, bundleOf(RESULT_KEY_POP_SUBMIT_PHOTO to result))
        }
    }

    companion object {
        /**
         * Each dialog tag serves both as the fragment tag and as the fragment-result request key
         * for that dialog's answer.
         */
        private const val TAG_BOTTOM_MENU_DIALOG = "TAG_BOTTOM_MENU_DIALOG"
        private const val TAG_POP_LEAVE_CONFIRMATION_DIALOG =
            "TAG_POP_LEAVE_CONFIRMATION_DIALOG"
        private const val TAG_CANNOT_PICKUP_CONFIRMATION_DIALOG =
            "TAG_CANNOT_PICKUP_CONFIRMATION_DIALOG"
        private const val ARG_REQUEST_KEY = "ARG_REQUEST_KEY"
        private const val RESULT_KEY_POP_SUBMIT_PHOTO = "RESULT_KEY_POP_SUBMIT_PHOTO"
        /**
         * These must match the keys the bottom menu and general dialogs write into their result
         * bundles.
         */
        private const val KEY_MENU_ITEM_TAG = "key_item_tag"
        private const val KEY_ACTION = "action"

        @JvmStatic
        fun newInstance(requestKey: String) =
            SameDayPOPSubmitPhotoFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_REQUEST_KEY, requestKey)
                }
            }
    }
}
