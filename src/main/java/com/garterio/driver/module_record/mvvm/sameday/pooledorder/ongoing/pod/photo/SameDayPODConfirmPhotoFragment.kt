/*
 * Shows a single captured photo for confirmation, with an address panel and a remark field, and
 * returns the driver's outcome to whoever opened it. The photo Uri and a request key arrive as
 * arguments from newInstance. Taps, text edits and dialog choices go to the view model. The view
 * model answers with state flows that redraw the top bar, address and remark, and with one-shot
 * events that open dialogs, menus or web pages, or end the screen. Each ending event goes through
 * sendResult, which posts a PODConfirmPhotoResult under the request key and pops this fragment.
 */
package com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod.photo

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.garterio.app_common.R as AppCommonR
import com.garterio.common_android.view.snackbar.CommonSnackBarDialogFragment
import com.garterio.driver.module_record.R
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod.photo.SameDayPODConfirmPhotoViewModel.DeleteAction
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod.photo.SameDayPODConfirmPhotoViewModel.HelpEvent
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod.photo.SameDayPODConfirmPhotoViewModel.LeaveAction
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod.photo.SameDayPODConfirmPhotoViewModel.ProofEvent
import com.garterio.driver.module_record.proof.pod.photo.PODConfirmPhotoResult
import com.garterio.lib_common.dialog.GeneralDialogFragment
import app.driver.BottomMenuFragment
import app.driver.DebouncedClickListener
import app.driver.FragmentPodConfirmPhotoBinding
import app.driver.HelpState as TopAppBarState
import app.driver.WebNavigator
import app.driver.bindTitleState as bindText
import app.driver.observe
import app.driver.observeLatest
import javax.inject.Inject

class SameDayPODConfirmPhotoFragment : Fragment() {

    private var _binding: FragmentPodConfirmPhotoBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the non-null assertion.
     */
    private val binding: FragmentPodConfirmPhotoBinding get() = _binding!!

    /**
     * Lateinit, so the lazy viewModel lookup throws if this is still unset when viewModel is first
     * read.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: SameDayPODConfirmPhotoViewModel by viewModels { viewModelFactory }

    /**
     * Created enabled, so once it is registered every system back press goes to the view model
     * instead of popping the fragment.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.onBackPressed()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (parentFragment as? SameDayPODPhotoOptionFragment)?.flowHandler?.injectConfirmPhoto(this)
        // Registered on the activity dispatcher without a lifecycle owner, so it stays active
        // until onDetach removes it explicitly.
        requireActivity().onBackPressedDispatcher.addCallback(backPressCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPodConfirmPhotoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeConfirmPhotoEvent()
        prepareTopAppBar()
        preparePODAddressInfoView()
        prepareRemarkEditTextView()
        loadPhoto()
        setupDeleteDialogListener()
        setupLeaveDialogListener()
        setupBottomMenuListener()
        setUpUserInteraction()
    }

    override fun onDetach() {
        backPressCallback.remove()
        super.onDetach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs before the binding is cleared, while addressInput can still be reached, so the
        // watcher stops feeding updateRemark from a view that is being torn down.
        binding.addressInput.removeTextChangedListener(remarkWatcher)
        _binding = null
    }

    private fun prepareTopAppBar() {
        // Redrawn on every emission. Stages other than Idle and Active leave the left button as it
        // was, and contents other than Help and Empty leave the right button unchanged.
        viewModel.viewState.observeLatest(viewLifecycleOwner) { state ->
            when (state.stage) {
                TopAppBarState.Stage.Idle -> {
                    binding.topAppBar.leftIconButton.setImageResource(AppCommonR.drawable.arrows_directionleft_outline_thick)
                    // The click handler is reassigned on each Idle emission, so it always calls
                    // the current view model.
                    binding.topAppBar.leftIconButton.setOnClickListener {
                        viewModel.onCloseClicked()
                    }
                    binding.topAppBar.leftIconButton.visibility = View.VISIBLE
                }

                TopAppBarState.Stage.Active -> {
                    binding.topAppBar.leftIconButton.visibility = View.GONE
                }

                else -> Unit
            }

            when (val content = state.content) {
                is TopAppBarState.Content2.Help -> {
                    bindText(content.text, binding.topAppBar.rightTextButton)
                    // Captures this emission's content, so a tap sends the help data that was last
                    // drawn.
                    binding.topAppBar.rightTextButton.setOnClickListener {
                        viewModel.showHelpMenu(content)
                    }
                }

                TopAppBarState.Content2.Empty -> {
                    binding.topAppBar.rightTextButton.visibility = View.GONE
                }

                else -> Unit
            }

            binding.topAppBar.setTitle(state.label)
        }
    }

    private fun preparePODAddressInfoView() {
        viewModel.addressState.observeLatest(viewLifecycleOwner) { address ->
            binding.addressView.setData(address)
        }
        // Expanding the address panel triggers the view model's once-only tracking call.
        binding.addressView.onExpandTapListener = {
            viewModel.trackExitOnce()
        }
    }

    private fun prepareRemarkEditTextView() {
        viewModel.subtitle.observeLatest(viewLifecycleOwner) { title ->
            binding.addressInput.setText(title)
        }
    }

    private fun loadPhoto() {
        // Without a readable photo argument, nothing is loaded and iconView keeps its layout
        // default.
        photoUri?.let { Glide.with(this).load(it).into(binding.iconView) }
    }

    private fun setupDeleteDialogListener() {
        childFragmentManager.setFragmentResultListener(
            DIALOG_DELETE_PHOTO,
            viewLifecycleOwner,
        ) { _, result ->
            when (runCatching { result.getParcelableCompat<GeneralDialogFragment.Action>(RESULT_KEY_DELETE) }.getOrNull()) {
                GeneralDialogFragment.Action.POSITIVE -> viewModel.onDeletePhotoConfirmed()
                GeneralDialogFragment.Action.NEGATIVE -> viewModel.onDeleteDialogNegativeClicked()
                GeneralDialogFragment.Action.CANCEL -> viewModel.onDeletePhotoCancelled()

                else -> Unit
            }
        }
    }

    private fun showDeleteDialog() {
        GeneralDialogFragment.Builder()
            .setTitle(getString(R.string.record_order_pod_change_photo_dialog_title))
            .setMessage(getString(R.string.record_order_pod_change_photo_dialog_sub_title))
            .setPositiveButton(getString(R.string.record_order_pod_change_photo_dialog_positive_button))
            .setNegativeButton(getString(R.string.app_common_cancel))
            .build()
            .show(childFragmentManager, DIALOG_DELETE_PHOTO)
    }

    private fun setUpUserInteraction() = with(binding) {
        photoView.setOnClickListener { viewModel.onDeletePhotoClicked() }
        addressInput.apply {
            addTextChangedListener(remarkWatcher)
            // Fires on both focus gain and focus loss, and leaves deduplication to the once-only
            // tracker.
            setOnFocusChangeListener { _, _ -> viewModel.trackEntryOnce() }
        }
        confirmButton.setButtonOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View) {
                // The list holds either zero or one photo, so the view model is still called with
                // an empty list when the argument is missing.
                val photos = photoUri?.let { listOf(it) } ?: emptyList()
                viewModel.onConfirmPhotoClicked(photos)
            }
        })
    }

    private fun setupBottomMenuListener() {
        childFragmentManager.setFragmentResultListener(
            TAG_BOTTOM_MENU_DIALOG,
            viewLifecycleOwner
        ) { _, result ->
            val tag = result.getString("key_item_tag", "")
            viewModel.onMenuItemClicked(tag)
        }
    }

    private fun setupLeaveDialogListener() {
        childFragmentManager.setFragmentResultListener(
            DIALOG_LEAVE_CONFIRMATION, viewLifecycleOwner
        ) { _, result ->
            when (runCatching { result.getParcelableCompat<GeneralDialogFragment.Action>(RESULT_KEY_LEAVE) }.getOrNull()) {
                GeneralDialogFragment.Action.POSITIVE -> viewModel.onLeaveConfirmed()
                GeneralDialogFragment.Action.NEGATIVE -> viewModel.onHelpMenuDismissed()
                GeneralDialogFragment.Action.CANCEL -> viewModel.onHelpMenuCancelled()

                else -> Unit
            }
        }
    }

    private fun showLeaveDialog() {
        GeneralDialogFragment.Builder()
            .setTitle(getString(R.string.record_order_pod_stop_sign_dialog_title))
            .setMessage(getString(R.string.record_order_pod_stop_photo_dialog_content))
            .setPositiveButton(getString(R.string.record_order_pod_stop_sign_dialog_positive_button))
            .setNegativeButton(getString(R.string.record_order_pod_stop_sign_dialog_negative_button))
            .setIsShowCloseButton(false)
            .build()
            .show(childFragmentManager, DIALOG_LEAVE_CONFIRMATION)
    }

    private fun observeConfirmPhotoEvent() {
        // Uses the view lifecycle with STARTED, so event handling is tied to the visible view
        // rather than to the fragment instance.
        viewModel.events.observe(viewLifecycleOwner, Lifecycle.State.STARTED) { event ->
            when (event) {
                is DeleteAction -> when (event) {
                    DeleteAction.ConfirmDelete -> sendResult(PODConfirmPhotoResult.RetakePhoto)

                    DeleteAction.RequestDelete -> showDeleteDialog()

                    else -> Unit
                }

                is ProofEvent -> when (event) {
                    ProofEvent.ProofUploaded -> sendResult(PODConfirmPhotoResult.OrderCancelled)
                    ProofEvent.ProofRejected -> sendResult(PODConfirmPhotoResult.OrderNotExist)
                    is ProofEvent.ProofError -> {
                        // Shown on the activity's fragment manager, so the snackbar is not
                        // attached to this fragment's child fragment manager.
                        CommonSnackBarDialogFragment.Builder().apply {
                            setDescription(event.errorMessage)
                            setError()
                        }.build()
                            .show(requireActivity().supportFragmentManager)
                    }

                    ProofEvent.ProofCancelled -> sendResult(PODConfirmPhotoResult.ProofSuccess)

                    else -> Unit
                }

                is LeaveAction -> when (event) {
                    LeaveAction.ConfirmLeave -> sendResult(PODConfirmPhotoResult.StepBack)

                    LeaveAction.RequestLeave -> showLeaveDialog()

                    else -> Unit
                }

                is HelpEvent -> when (event) {
                    is HelpEvent.OpenHelpCenter -> event.helpCenterLink.let { link ->
                        WebNavigator.openHelpCenter(
                            requireContext(),
                            link,
                            null,
                            false,
                        )
                    }

                    is HelpEvent.OpenLiveChat -> {
                        WebNavigator.openGenesysSameDayChat(
                            requireContext(),
                            event.pooledOrderDisplayId,
                        )
                    }

                    is HelpEvent.ShowHelpMenu -> {
                        // The menu's choice comes back through setupBottomMenuListener under the
                        // same tag.
                        BottomMenuFragment
                            .newInstance(event.menuItemList)
                            .show(childFragmentManager, TAG_BOTTOM_MENU_DIALOG)
                    }

                    else -> Unit
                }

                else -> Unit
            }
        }
    }

    /**
     * Every ending event comes through here, and the screen is popped even when no request key was
     * given.
     */
    private fun sendResult(result: PODConfirmPhotoResult) {
        // Posted on the parent fragment manager, where a listener registered under the same key
        // receives it. bundleOf throws if the result type cannot be stored in a Bundle.
        requestKey?.let { key ->
            setFragmentResult(key, bundleOf("RESULT_KEY_CONFIRM_PHOTO" to result))
        }
        parentFragmentManager.popBackStack()
    }

    /**
     * Read from the arguments on every access, so it stays null if the fragment was not built
     * through newInstance.
     */
    private val requestKey: String?
        get() = arguments?.getString(ARG_REQUEST_KEY)

    private val photoUri: Uri?
        get() = runCatching {
            // runCatching turns any exception from the lookup into null, which the callers treat
            // as "no photo".
            arguments?.getParcelableCompat<Uri>(ARG_PHOTO_ARG)
        }.getOrNull()

    // Typed lookup on API 33+, unchecked lookup with a safe cast below it
    private inline fun <reified T : Parcelable> Bundle.getParcelableCompat(key: String): T? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getParcelable(key, T::class.java)
        } else {
            getParcelable<Parcelable>(key) as? T
        }

    /**
     * Forwards every change, including programmatic setText calls, to updateRemark. The
     * before-change and after-change callbacks do nothing.
     */
    private val remarkWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            viewModel.updateRemark(s)
        }

        override fun afterTextChanged(s: Editable?) = Unit
    }

    companion object {

        /**
         * Each tag is used both as the fragment tag passed to show() and as the request key its
         * listener waits on, so the two must stay identical.
         */
        private val TAG_BOTTOM_MENU_DIALOG = "TAG_BOTTOM_MENU_DIALOG"
        private val DIALOG_DELETE_PHOTO = "TAG_DIALOG_DELETE_PHOTO"
        private val DIALOG_LEAVE_CONFIRMATION = "TAG_DIALOG_LEAVE_CONFIRMATION"

        /**
         * Both dialog results are read under this same key string. Only the dialog request keys
         * keep the two dialogs apart.
         */
        private const val RESULT_KEY_DELETE = "action"
        private const val RESULT_KEY_LEAVE = "action"

        private const val ARG_REQUEST_KEY = "ARG_REQUEST_KEY"
        private const val ARG_PHOTO_ARG = "ARG_PHOTO_ARG"

        @JvmStatic
        fun newInstance(requestKey: String, photoUri: Uri): SameDayPODConfirmPhotoFragment {
            return SameDayPODConfirmPhotoFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_REQUEST_KEY, requestKey)
                    putParcelable(ARG_PHOTO_ARG, photoUri)
                }
            }
        }
    }
}
