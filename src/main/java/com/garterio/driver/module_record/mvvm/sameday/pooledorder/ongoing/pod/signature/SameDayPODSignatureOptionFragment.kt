/*
 * Runs a proof-of-delivery signature screen that collects a signer name, a remark and a drawn
 * signature, and passes each input to SameDayPODSignatureOptionViewModel as it changes. The
 * fragment observes several view-model flows: view actions become a PODSignatureOptionResult, sent
 * by setFragmentResult under the request key given to newInstance before the screen pops itself.
 * Header, address and button-state flows drive the top bar and inputs. The leave-confirmation
 * dialog and the help bottom menu are shown in childFragmentManager, and their results come back
 * through listeners keyed by the same tags. Injection happens in onAttach through the parent
 * SameDayPODFlowFragment, so it must run before viewModel is first read.
 */
package com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod.signature

import android.content.Context
import android.os.Build
import android.os.Bundle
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
import androidx.lifecycle.ViewModelProvider
import com.garterio.common_android.view.snackbar.CommonSnackBarDialogFragment
import com.garterio.driver.module_record.R
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.pod.SameDayPODFlowFragment
import com.garterio.driver.module_record.proof.pod.signature.PODSignatureOptionResult
import com.garterio.lib_common.dialog.GeneralDialogFragment
import com.github.gcacace.signaturepad.views.SignaturePad
import app.driver.BottomMenuFragment
import app.driver.HelpState
import app.driver.Tracked
import app.driver.WebNavigator
import app.driver.FragmentPodSignatureOptionBinding
import app.driver.observe
import app.driver.bindTitleState
import javax.inject.Inject

@Tracked(enabled = true)
class SameDayPODSignatureOptionFragment : Fragment() {

    companion object {
        /**
         * Stores the caller's request key in arguments; deliverResult reads it back to address the
         * result.
         */
        @JvmStatic
        fun newInstance(requestKey: String): SameDayPODSignatureOptionFragment =
            SameDayPODSignatureOptionFragment().apply {
                arguments = bundleOf("ARG_REQUEST_KEY" to requestKey)
            }
    }

    /**
     * Set only by the parent flow's injector in onAttach; if the parent is not a
     * SameDayPODFlowFragment, nothing sets it and the first read of viewModel throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: SameDayPODSignatureOptionViewModel by viewModels { viewModelFactory }

    private var _binding: FragmentPodSignatureOptionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any other access throws
     * IllegalStateException from checkNotNull.
     */
    private val binding get() = checkNotNull(_binding)

    /**
     * Null when there are no arguments or the key is absent, in which case deliverResult publishes
     * nothing.
     */
    private val requestKey get() = arguments?.getString("ARG_REQUEST_KEY")

    /**
     * Enabled from creation, so while registered it takes every back press in place of the default
     * back behaviour and hands it to the view model.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.onSignerInputChanged()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (parentFragment as? SameDayPODFlowFragment)
            ?.podFlowInjector?.injectSignature(this)
        // Added without a lifecycle owner, so it stays active until the explicit remove in
        // onDetach.
        requireActivity().onBackPressedDispatcher.addCallback(backPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPodSignatureOptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeSignatureOptionEvent()
        registerLeaveConfirmationListener()
        registerBottomMenuListener()

        prepareTopAppBar()
        preparePODAddressInfoView()
        prepareConfirmButton()

        // Each edit sends the whole current text, not just the changed range, to setSignerName.
        binding.etClientName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.setSignerName(s)
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        // The remark field feeds setRecipientName, not a remark setter.
        binding.etClientRemark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.setRecipientName(s)
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        // Fires on both gaining and losing focus, because the hasFocus flag is ignored.
        binding.etClientRemark.setOnFocusChangeListener { _, _ ->
            viewModel.trackPageLeave()
        }

        binding.btnConfirm.setButtonOnClickListener {
            // The signature is taken as a bitmap at click time, so strokes drawn after the click
            // are not included.
            viewModel.confirmButtonIsClicked(binding.signaturePad.getSignatureBitmap())
        }

        binding.btnSignClear.setOnClickListener {
            // Clearing the pad also fires the pad's onClear callback below, so the view model
            // learns of the cleared signature through that path.
            binding.signaturePad.clear()
        }

        binding.signaturePad.setOnSignedListener(object : SignaturePad.OnSignedListener {
            override fun onStartSigning() {}

            // onSigned and onClear keep the view model's signature state in step with the pad,
            // which the confirm button's enabled state can depend on.
            override fun onSigned() {
                viewModel.confirmSignature()
            }

            override fun onClear() {
                viewModel.clearSignature()
            }
        })
    }

    override fun onDetach() {
        // Pairs with the addCallback in onAttach so the callback does not outlive the attachment.
        backPressedCallback.remove()
        super.onDetach()
    }

    override fun onDestroyView() {
        // Drops the listener before the binding is released so the view is not left holding a
        // lambda that reaches this fragment.
        binding.addressView.onExpandTapListener = null
        super.onDestroyView()
        _binding = null
    }

    private fun observeSignatureOptionEvent() {
        // Maps actions to outcomes: Submit and a Positive confirm deliver StepBack, Negative opens
        // the stop-signing dialog, Error shows a snackbar and keeps the screen, Dismiss delivers
        // OrderCancelled, Idle delivers OrderNotExist and Retry delivers ProofSuccess.
        viewModel.viewActionFlow.observe(viewLifecycleOwner) { action ->
            when (action) {
                is SameDayPODSignatureOptionViewModel.Submit -> {
                    deliverResult(PODSignatureOptionResult.StepBack)
                }
                is SameDayPODSignatureOptionViewModel.ConfirmDialogAction -> {
                    when (action) {
                        SameDayPODSignatureOptionViewModel.ConfirmDialogAction.Positive -> {
                            deliverResult(PODSignatureOptionResult.StepBack)
                        }
                        SameDayPODSignatureOptionViewModel.ConfirmDialogAction.Negative -> {
                            // The dialog tag equals the key used in
                            // registerLeaveConfirmationListener, and both use
                            // childFragmentManager, so the button the user picks reaches
                            // handleLeaveConfirmation.
                            GeneralDialogFragment.Builder()
                                .setTitle(getString(R.string.record_order_pod_stop_sign_dialog_title))
                                .setMessage(getString(R.string.record_order_pod_stop_sign_dialog_sub_title))
                                .setPositiveButton(getString(R.string.record_order_pod_stop_sign_dialog_positive_button))
                                .setNegativeButton(getString(R.string.record_order_pod_stop_sign_dialog_negative_button))
                                .setIsShowCloseButton(false)
                                .build()
                                .show(childFragmentManager, "TAG_DIALOG_LEAVE_CONFIRMATION")
                        }
                    }
                }
                is SameDayPODSignatureOptionViewModel.ViewEffect -> {
                    when (action) {
                        is SameDayPODSignatureOptionViewModel.ViewEffect.Error -> {
                            // Shown on the activity's fragment manager rather than the child
                            // manager; no result is delivered, so the user stays on this screen.
                            CommonSnackBarDialogFragment.Builder()
                                .apply {
                                    setDescription(action.errorMessage)
                                    setError()
                                }
                                .build()
                                .show(requireActivity().supportFragmentManager)
                        }
                        SameDayPODSignatureOptionViewModel.ViewEffect.Dismiss -> {
                            deliverResult(PODSignatureOptionResult.ProofError.OrderCancelled)
                        }
                        SameDayPODSignatureOptionViewModel.ViewEffect.Idle -> {
                            deliverResult(PODSignatureOptionResult.ProofError.OrderNotExist)
                        }
                    }
                }
                is SameDayPODSignatureOptionViewModel.Retry -> {
                    deliverResult(PODSignatureOptionResult.ProofSuccess)
                }
            }
        }
    }

    private fun prepareTopAppBar() {
        viewModel.headerStateFlow.observe(viewLifecycleOwner) { state ->
            when (state.stage) {
                HelpState.Stage.Idle -> {
                    binding.topAppBar.leftIconButton.setImageResource(com.garterio.app_common.R.drawable.arrows_directionleft_outline_thick)
                    binding.topAppBar.leftIconButton.setOnClickListener {
                        viewModel.onSignatureUpdated()
                    }
                    binding.topAppBar.leftIconButton.visibility = View.VISIBLE
                }
                HelpState.Stage.Active -> {
                    binding.topAppBar.leftIconButton.visibility = View.GONE
                }
                else -> {}
            }

            // Help binds the label and click handler, and Empty hides the button; no branch here
            // sets it back to VISIBLE.
            when (val content = state.content) {
                is HelpState.Content2.Help -> {
                    bindTitleState(content.text, binding.topAppBar.rightTextButton)
                    binding.topAppBar.rightTextButton.setOnClickListener {
                        viewModel.onHelpMenuClicked(content)
                    }
                }
                HelpState.Content2.Empty -> binding.topAppBar.rightTextButton.visibility = View.GONE
                else -> {}
            }

            binding.topAppBar.setTitle(state.label)
        }

        // One-off navigation events: the help menu opens as a bottom sheet whose picks return
        // through registerBottomMenuListener, and the other two open external web pages.
        viewModel.navigationEventsFlow.observe(viewLifecycleOwner) { event ->
            when (event) {
                is SameDayPODSignatureOptionViewModel.NavigationEvent.ShowHelpMenu -> {
                    val bottomMenuFragment = BottomMenuFragment.newInstance(event.menuItemList)
                    bottomMenuFragment.show(childFragmentManager, "TAG_DIALOG_BOTTOM_MENU")
                }
                is SameDayPODSignatureOptionViewModel.NavigationEvent.OpenLiveChat -> {
                    WebNavigator.openGenesysSameDayChat(requireContext(), event.pooledOrderDisplayId)
                }
                is SameDayPODSignatureOptionViewModel.NavigationEvent.OpenHelpCenter -> {
                    WebNavigator.openHelpCenter(requireContext(), event.helpCenterLink, null, false)
                }
            }
        }
    }

    private fun preparePODAddressInfoView() {
        viewModel.addressInfoFlow.observe(viewLifecycleOwner) { podAddressInfo ->
            binding.addressView.setData(podAddressInfo)
            // setText fires the etClientName watcher, so each address emission also calls
            // setSignerName with tag and overwrites any name the user typed.
            binding.etClientName.setText(podAddressInfo.tag)
        }
        binding.addressView.onExpandTapListener = {
            viewModel.trackHelpCenterOpened()
        }
    }

    private fun prepareConfirmButton() {
        // The button's availability follows this flow alone; the click handler does not check it
        // again.
        viewModel.confirmButtonEnableState.observe(viewLifecycleOwner) { isEnable ->
            binding.btnConfirm.setAvailability(isEnable)
        }
    }

    private fun registerLeaveConfirmationListener() {
        // Scoped to viewLifecycleOwner, so the listener is re-registered with each new view and
        // dropped when the view is destroyed.
        childFragmentManager.setFragmentResultListener(
            "TAG_DIALOG_LEAVE_CONFIRMATION",
            viewLifecycleOwner
        ) { _, bundle -> handleLeaveConfirmation(bundle) }
    }

    private fun handleLeaveConfirmation(bundle: Bundle) {
        // On API 33 and above the typed getParcelable is used; on older versions the deprecated
        // call is used. A missing key or any thrown exception yields null, which falls through to
        // the no-op branch.
        val action = runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("action", GeneralDialogFragment.Action::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<GeneralDialogFragment.Action>("action")
            }
        }.getOrNull()

        when (action) {
            // Positive confirms leaving, Negative pauses and Cancel resumes the view model; the
            // exact effect of each lives in the view model.
            GeneralDialogFragment.Action.POSITIVE -> viewModel.leaveConfirmationDialogPositiveIsClicked()
            GeneralDialogFragment.Action.NEGATIVE -> viewModel.onPause()
            GeneralDialogFragment.Action.CANCEL -> viewModel.onResume()
            else -> {}
        }
    }

    private fun registerBottomMenuListener() {
        childFragmentManager.setFragmentResultListener(
            "TAG_DIALOG_BOTTOM_MENU",
            viewLifecycleOwner
        ) { _, bundle -> handleBottomMenuResult(bundle) }
    }

    private fun handleBottomMenuResult(bundle: Bundle) {
        // A result without key_item_tag passes an empty string rather than null to
        // menuItemIsClicked.
        val tag = bundle.getString("key_item_tag").orEmpty()
        viewModel.menuItemIsClicked(tag)
    }

    private fun deliverResult(result: PODSignatureOptionResult) {
        // Without a request key the result is not published, but the screen is still popped.
        requestKey?.let { key ->
            setFragmentResult(key, bundleOf("RESULT_KEY_POD_SIGNATURE_OPTION" to result))
        }
        // Pops the parent manager's back stack whether or not a result was sent; the pop is queued
        // rather than run immediately.
        parentFragmentManager.popBackStack()
    }
}
