/*
 * Shows a screen where the driver types a delivery code for one order, and reports what happens to
 * the caller through the Fragment Result API. The caller builds it with newInstance, whose
 * argument keys are read back in onViewCreated to fill the view model and to find the request key.
 * A code input built in code checks each complete entry through the view model. Success and Back
 * results pop the fragment, while View, Failed and InformUsTapped only notify. The toolbar support
 * item and the help banner link both lead to chat, a help page or a phone call, chosen by the view
 * model.
 */
package com.garterio.driver.module_record.mvvm.deliverycode

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.driver.BottomMenuFragment
import app.driver.DeliveryCodeComponent as DaggerDeliveryCodeComponent
import app.driver.DeliveryCodeBinding
import app.driver.FragmentTracking
import app.driver.HelpMenuBuilder
import app.driver.PhoneDialer
import app.driver.openGenesysOrderChat
import app.driver.WebNavigator
import app.driver.updateOrderInfo
import com.garterio.common_android.di.ActivityModule
import com.garterio.common_android.view.BottomMenuItem
import com.garterio.common_android.view.VerificationCodeInput
import com.garterio.driver.module_record.R
import com.garterio.driver.module_record.mvvm.deliverycode.DeliveryCodeViewModel.ChatEntry
import com.garterio.driver.module_record.mvvm.deliverycode.DeliveryCodeViewModel.OrderResult
import com.garterio.driver.module_record.mvvm.deliverycode.DeliveryCodeViewModel.SupportTarget
import com.garterio.lib_common.utils.DataHelper
import com.garterio.lib_common.utils.GlobalUtils
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

@FragmentTracking(enabled = true)
class DeliveryCodeFragment : Fragment() {

    /**
     * Set in onAttach; the view model delegate reads it lazily, so the view model must not be
     * touched before injection.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by viewModels<DeliveryCodeViewModel> { viewModelFactory }
    /**
     * Stays null until onCreateView runs; getBinding throws if it is read before then.
     */
    private var binding: DeliveryCodeBinding? = null
    private val getBinding get() = binding!!

    @Inject
    lateinit var helpMenuHelper: HelpMenuBuilder
    private var verificationInput: VerificationCodeInput? = null
    /**
     * Gives an empty string when there are no arguments or no key, and sendResult then does
     * nothing.
     */
    private val getRequestKey get() = arguments?.getString("DELIVERY_CODE_REQUEST_KEY", "").orEmpty()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Runs in onAttach so that both lateinit fields are filled before onViewCreated uses them.
        DaggerDeliveryCodeComponent
            .builder()
            .bindAppComponent(GlobalUtils.obtainAppComponentFromContext(requireContext()))
            .bindActivityModule(ActivityModule(requireActivity()))
            .build()
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DeliveryCodeBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // Only the order fields are passed here; the request key is read separately through
            // getRequestKey.
            viewModel.updateOrderInfo(
                orderUuid = it.getString("DELIVERY_CODE_ORDER_UUID", ""),
                orderDisplayId = it.getString("DELIVERY_CODE_ORDER_DISPLAY_ID", ""),
                bizLine = it.getString("DELIVERY_CODE_BIZ_LINE", ""),
                codeName = it.getString("DELIVERY_CODE_CODE", "")
            )
        }

        // The listener is registered before the toolbar can open the bottom menu, so no pick is
        // lost.
        registerBottomMenuListener()
        setupTopBar()
        linkifyHelpBanner()

        // update info text
        val info = requireContext().getString(R.string.delivery_code_page_desc)
        // The resource is a format string whose placeholder gets the expected code length.
        getBinding.deliveryCodeDesc.text = info.format(viewModel.getStatusCodeLength())

        // setup verification code input
        verificationInput = getBinding.codeLayout.let {
            val errorCodeMsg = requireContext().getString(R.string.delivery_code_page_error_code_msg)
            VerificationCodeInput(requireContext(), viewModel.getStatusCodeLength(), errorCodeMsg).apply {
                tag = "TAG_VERIFICATION_UI_COMPONENT"
                // Runs once the input holds a full code; the entered digits are cleared before the
                // result is worked out.
                setActionWhenInputReady { code ->
                    clearAll()
                    val action = when (val result = viewModel.resolveOrderResult(code)) {
                        is OrderResult.Success -> FragmentResultAction.Success(result.orderId)
                        OrderResult.NotFound -> {
                            // On NotFound, the input is found again by its tag and reset before
                            // Failed is sent; the screen stays open because Failed does not exit.
                            getBinding.root.findViewWithTag<VerificationCodeInput>("TAG_VERIFICATION_UI_COMPONENT")?.reset()
                            FragmentResultAction.Failed
                        }
                    }
                    sendResult(action)
                }
            }.also { input ->
                it.addView(input)
            }
        }

        // Tied to this fragment's lifecycle; it handles every back press while the fragment is
        // alive and turns it into a Back result, which pops the fragment.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    sendResult(FragmentResultAction.Back)
                }
            }
        )

        // Sent on every onViewCreated, so a recreated view reports View again.
        sendResult(FragmentResultAction.View)

        // Called after the input has been added to codeLayout above.
        verificationInput?.showKeyboard()
    }

    private fun setupTopBar() {
        getBinding.toolbar.apply {
            setLeftButtonOnClickListener {
                sendResult(FragmentResultAction.Back)
            }

            // With a support item, the right button is shown and opens a one-item bottom menu;
            // with null, the button is hidden and no listener is set.
            rightTextButton.isVisible = helpMenuHelper.getSupportItem()?.run {
                setRightButtonOnClickListener {
                    showBottomMenu(listOf(this@run))
                }
                true
            } ?: false
        }
    }

    /**
     * A blank request key skips both the result and the pop, even for Success or Back. Only
     * actions with needExit set pop the back stack.
     */
    private fun sendResult(action: FragmentResultAction) {
        if (getRequestKey.isBlank()) return
        setFragmentResult(getRequestKey, bundleOf("DELIVERY_CODE_RESULT_KEY" to action))
        if (action.needExit) parentFragmentManager.popBackStack()
    }

    /**
     * Turns the first anchor in the banner string into a tappable span. For example, with "Call
     * <a>us</a>", startIndex is 5 and endIndex is 11, so substring(5, 14) is "<a>us</a>" and the
     * link text is "us".
     */
    private fun linkifyHelpBanner() {
        val text = requireContext().getString(R.string.delivery_code_page_help_banner)
        val startIndex = text.indexOf("<a")
        val endIndex = text.indexOf("/a>")

        // If either marker is missing, the banner is left unchanged.
        if (startIndex == -1 || endIndex == -1) return // failed to parse the link text

        val linkText = text.substring(startIndex, endIndex+3).let {
            it.substring(it.indexOf(">")+1, it.indexOf("</"))
        }

        // The anchor is swapped for its plain text before parsing, so fromHtml only handles any
        // other markup in the string.
        val strippedText = HtmlCompat.fromHtml(
            text.replace(text.substring(startIndex, endIndex+3), linkText),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )

        val spannableString = SpannableString(strippedText)
        val clickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(requireContext(), R.color.color_main)
                ds.isUnderlineText = false
            }

            // Sends InformUsTapped first, then dials the service number when chat is unavailable,
            // or opens the order chat otherwise.
            override fun onClick(widget: View) {
                sendResult(FragmentResultAction.InformUsTapped)
                val action = viewModel.resolveChatEntry()
                when (action) {
                    ChatEntry.Unavailable -> PhoneDialer(requireActivity()).dialPhone(DataHelper.getServiceNumber())
                    is ChatEntry.LiveChat -> openGenesysOrderChat(
                        requireContext(),
                        action.orderId,
                        action.bizLine
                    )
                }
            }
        }
        // The span covers the first match of the link text in the stripped string, so an earlier
        // copy of the same words would be the one that gets it.
        spannableString.setSpan(
            clickableSpan,
            spannableString.indexOf(linkText),
            spannableString.indexOf(linkText) + linkText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        getBinding.bannerText.apply {
            setText(spannableString, TextView.BufferType.SPANNABLE)
            // Without LinkMovementMethod, taps would not reach the ClickableSpan.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun showBottomMenu(items: List<BottomMenuItem>) {
        val bottomMenuFragment = BottomMenuFragment.newInstance(items)
        bottomMenuFragment.show(childFragmentManager, TAG_BOTTOM_MENU)
    }

    private fun registerBottomMenuListener() {
        // Fires when the bottom menu sets a result under TAG_BOTTOM_MENU; the view model maps the
        // picked item's tag to a target, and NoTarget does nothing.
        childFragmentManager.setFragmentResultListener(TAG_BOTTOM_MENU, viewLifecycleOwner) { _, bundle ->
            when (val target = viewModel.resolveSupportTarget(bundle.getString("key_item_tag", ""))) {
                is SupportTarget.LiveChat -> {
                    openGenesysOrderChat(
                        context = requireContext(),
                        orderUuid = target.orderId,
                        bizLine = target.bizLine
                    )
                }
                is SupportTarget.HelpCenter -> {
                    WebNavigator.openHelpCenter(requireContext(), target.url, null, false)
                }
                SupportTarget.NoTarget -> {}
            }
        }
    }

    /**
     * Parcelable so it can go into the result bundle. needExit is true only for Success and Back.
     */
    sealed class FragmentResultAction(
        val needExit: Boolean
    ) : Parcelable {
        @Parcelize
        object View : FragmentResultAction(false)

        @Parcelize
        data class Success(val orderId: String) : FragmentResultAction(true)
        @Parcelize
        object Failed : FragmentResultAction(false)
        @Parcelize
        object HelpTapped : FragmentResultAction(false)
        @Parcelize
        object InformUsTapped : FragmentResultAction(false)
        @Parcelize
        object Back : FragmentResultAction(true)
    }

    companion object {
        private const val TAG_BOTTOM_MENU = "TAG_BOTTOM_MENU"

        /**
         * The keys written here must match the ones read in onViewCreated and getRequestKey.
         */
        fun newInstance(
            requestKey: String,
            orderUuid: String,
            orderDisplayId: String,
            bizLine: String,
            codeName: String
        ): DeliveryCodeFragment {
            return DeliveryCodeFragment().apply {
                arguments = Bundle().apply {
                    putString("DELIVERY_CODE_REQUEST_KEY", requestKey)
                    putString("DELIVERY_CODE_ORDER_UUID", orderUuid)
                    putString("DELIVERY_CODE_ORDER_DISPLAY_ID", orderDisplayId)
                    putString("DELIVERY_CODE_BIZ_LINE", bizLine)
                    putString("DELIVERY_CODE_CODE", codeName)
                }
            }
        }
    }
}
