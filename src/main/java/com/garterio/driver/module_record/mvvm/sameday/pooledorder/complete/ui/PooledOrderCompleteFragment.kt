/*
 * Shows a finished pooled order: a header with the order id and completion time, a price summary
 * card, a list of stops and a top app bar. Each part is filled from a PooledOrderCompleteViewModel
 * stream observed with the view lifecycle owner. User actions such as stop taps, the price card
 * button, help menu picks and back presses go to the view model. It answers with events that this
 * fragment turns into navigation: a BundleOrderViewFragment added to the activity, a price detail
 * screen opened through ARouter, or chat and help pages. Leaving the screen is reported to the
 * host as a fragment result under the request key given to newInstance.
 */
package com.garterio.driver.module_record.mvvm.sameday.pooledorder.complete.ui

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.driver.AddressAdapter
import androidx.activity.OnBackPressedCallback
import app.driver.BottomMenuFragment
import androidx.core.os.bundleOf
import app.driver.copyToClipboard
import app.driver.FragmentResultSender
import app.driver.MapViewModelFactory
import app.driver.PooledOrderCompleteBinding
import app.driver.PriceSummaryState
import com.alibaba.android.arouter.launcher.ARouter
import app.driver.SheetContent
import app.driver.WebNavigator
import app.driver.bindIconState
import app.driver.bindTextState
import app.driver.bindTitleState
import app.driver.observe
import app.driver.resolveText
import app.driver.setImageTint
import com.garterio.app_common.entity.AddressItem
import com.garterio.common_android.view.BottomMenuItem
import com.garterio.common_android.view.snackbar.CommonSnackBarDialogFragment
import com.garterio.driver.module_record.R
import com.garterio.driver.module_record.mvvm.sameday.PooledOrderActivity
import com.garterio.driver.module_record.mvvm.sameday.bundleorderview.ui.BundleOrderViewFragment
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.PooledOrderFlowResult
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.complete.viewmodel.PooledOrderCompleteViewModel
import javax.inject.Inject

class PooledOrderCompleteFragment : Fragment() {

    /**
     * Filled in onAttach only when the host is PooledOrderActivity; with any other host it stays
     * uninitialized, and the first use of viewModel throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var viewModelFactory: MapViewModelFactory

    /**
     * Created lazily on first access in onViewCreated, so injection in onAttach must already have
     * run.
     */
    private val viewModel: PooledOrderCompleteViewModel by viewModels { viewModelFactory }

    /**
     * Set in onCreateView and cleared in onDestroyView so no view is held after the view is
     * destroyed; outside that window getBinding throws IllegalStateException.
     */
    private var binding: PooledOrderCompleteBinding? = null

    private var adapter: AddressAdapter? = null

    /**
     * Enabled from construction, so every back press sends ExitPooledOrder instead of the default
     * handling; without a request key the press does nothing.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            sendFlowResult(PooledOrderFlowResult.ExitPooledOrder)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity is PooledOrderActivity)
            (activity as PooledOrderActivity).activityComponent.injectComplete(this)
        // Registered without a lifecycle owner, so it stays active while the fragment is attached
        // even when stopped, until onDetach removes it.
        requireActivity().onBackPressedDispatcher.addCallback(backPressedCallback)
    }

    override fun onDetach() {
        super.onDetach()
        // Needed because the callback is not tied to a lifecycle; without this it would keep
        // catching back presses after the fragment is gone.
        backPressedCallback.remove()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PooledOrderCompleteBinding.inflate(inflater, container, false)
        return binding!!.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, including when the view is rebuilt after returning from the
        // back stack, and before any observer is registered.
        viewModel.viewIsInitialized()
        observeOrderCompleteEvent()
        observePooledOrderCompleteData()
        observeNavigatePriceDetailEvent()
        setupBottomMenuListener()
        observeTopAppBarData()

        adapter = AddressAdapter().apply {
            // Must be set before the adapter is attached to the RecyclerView below, because
            // RecyclerView.Adapter throws once observers are registered.
            setHasStableIds(true)
            setClickListener(object : AddressAdapter.ClickListener {
                override fun onItemClick(index: Int) {
                    viewModel.stopIsClicked(index)
                }

                // Action clicks on a stop are ignored; only whole-item taps reach the view model.
                override fun onActionClick(
                    index: Int,
                    action: AddressItem.Action
                ) {
                }
            })
        }

        getBinding().addressList.apply {
            // Disabling the animator makes list updates take effect without change animations.
            itemAnimator = null
            adapter = this@PooledOrderCompleteFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
        }

        // A null list leaves the current items and the card as they were; the card becomes visible
        // only after the first non-null list arrives.
        viewModel.stops.observe(viewLifecycleOwner) { items ->
            if (items != null) {
                adapter?.submitList(items)
                getBinding().stopListCard.visibility = View.VISIBLE
            }
        }

        // Each emitted stop id opens the bundle order view in the activity's container, but only
        // if no fragment with that tag is present, so repeated emissions never stack copies. The
        // fragment is added over the current one, not replaced, and put on the back stack, so
        // popping it plays the slide_right animations.
        viewModel.stopIdFlow.observe(viewLifecycleOwner){ stopId ->
            if (requireActivity().supportFragmentManager.findFragmentByTag("BundleOrderViewFragment") == null){
                val bundleOrderViewFragment = BundleOrderViewFragment()
                val args = Bundle()
                args.putString("ARG_STOP_ID_OF_BUNDLE_ORDER", stopId)
                bundleOrderViewFragment.arguments = args
                requireActivity().supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.slide_left_in,
                        R.anim.slide_left_out,
                        R.anim.slide_right_in,
                        R.anim.slide_right_out
                    )
                    .add(R.id.fragment_container_order_view,bundleOrderViewFragment,"BundleOrderViewFragment")
                    .addToBackStack(null)
                    .commit()
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Read fresh from the arguments on each access; null when the fragment was not built through
     * newInstance.
     */
    private val requestKey: String?
        get() = arguments?.getString(ARG_REQUEST_KEY)

    private fun getBinding(): PooledOrderCompleteBinding = checkNotNull(binding)

    private fun observePooledOrderCompleteData() {
        viewModel.header.observe(viewLifecycleOwner) { header ->
            if (header != null) {
                // The header is a triple: second is the completion time, first is the display id
                // and third is the price summary state.
                bindTextState(header.second, getBinding().completedTimeText)
                bindTextState(header.first, getBinding().orderDisplayIdText)
                // Replaced on every header emission and reads the text at click time, so it always
                // copies the id currently shown; for example "ID #1234.56" copies "1234.56".
                getBinding().orderDisplayIdText.setOnClickListener {
                    copyToClipboard(
                        context = requireContext(),
                        label   = "Order ID",
                        // keep only the digits and dots of the shown order id
                        text    = Regex("[^0-9.]").replace(getBinding().orderDisplayIdText.text, "")
                    )
                    // Shown through the parent fragment manager as a success message confirming
                    // the copy.
                    CommonSnackBarDialogFragment.Builder()
                        .setSuccess()
                        .setDescription(getString(R.string.order_id_copied))
                        .build()
                        .show(parentFragmentManager)
                }


                renderState(header.third)
            }
        }
    }

    private fun observeNavigatePriceDetailEvent() {
        // Each event opens the price detail screen with its orderInfo passed as a Serializable
        // extra under "order_info".
        viewModel.detailClickFlow.observe(viewLifecycleOwner) { event ->
            ARouter.getInstance()
                .build("/home/PriceDetailActivity")
                .withSerializable("order_info", event.orderInfo)
                .navigation()
        }
    }

    /**
     * Empty hides the card. PaymentSummary fills in every field first and shows the card last, so
     * it never appears half filled.
     */
    private fun renderState(state: PriceSummaryState) {
        when (state) {
            PriceSummaryState.Empty -> {
                getBinding().priceSummary.summaryCard.root.visibility = View.GONE
            }
            is PriceSummaryState.PaymentSummary -> {
                getBinding().priceSummary.summaryCard.actionButton.setOnClickListener { viewModel.primaryCardActionButtonIsClicked() }
                // The subtitle is used as given, while the title is resolved against the activity.
                getBinding().priceSummary.summaryCard.priceText.text = state.subtitle
                getBinding().priceSummary.summaryCard.paymentMethodText.text = state.title.resolveText(requireActivity())

                bindIconState(state.iconState, getBinding().priceSummary.summaryCard.priceIcon)
                bindIconState(state.trailingIconState, getBinding().priceSummary.summaryCard.paymentMethodIcon)
                bindFooter(
                    getBinding().priceSummary.summaryCard.bannerLayout,
                    getBinding().priceSummary.summaryCard.bannerTitle,
                    getBinding().priceSummary.summaryCard.bannerDescription,
                    getBinding().priceSummary.summaryCard.bannerEndIcon,
                    getBinding().priceSummary.summaryCard.bannerIcon,
                    state.bannerState
                )
                getBinding().priceSummary.summaryCard.root.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Applies one banner state to the given views: None hides the root, and Content2 tints it,
     * fills both icons and both texts, then shows it.
     */
    private fun bindFooter(
        root: View,
        title: AppCompatTextView,
        description: AppCompatTextView,
        endIcon: AppCompatImageView,
        icon: AppCompatImageView,
        footer: PriceSummaryState.BannerState
    ) {
        when (footer) {
            PriceSummaryState.BannerState.None -> {
                root.visibility = View.GONE
            }
            is PriceSummaryState.BannerState.Content2 -> {
                // containerColorId is a color resource, resolved here into a single-color tint.
                root.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(requireContext(), footer.containerColorId))
                bindIconState(footer.primaryIconState, icon)
                bindIconState(footer.secondaryIconState, endIcon)
                bindTitleState(footer.message, title)
                bindTitleState(footer.tertiaryText, description)
                root.visibility = View.VISIBLE
            }
        }
    }

    /**
     * A null state hides the title and both buttons. A non-null state always hides the divider and
     * shows the title.
     */
    private fun observeTopAppBarData() {
        viewModel.viewState.observe(viewLifecycleOwner) { content ->
            if (content != null) {
                getBinding().topAppBar.barDivider.visibility = View.GONE
                getBinding().topAppBar.title.visibility = View.VISIBLE
                getBinding().topAppBar.title.text = content.title

                // The footer item drives the right button. Help shows it with its text, and a
                // click calls onNavigateBack and then opens the help menu. Cancel hides it. Other
                // items leave it as it was.
                when (val item = content.footer) {
                    is SheetContent.SheetItem.Help -> {
                        val button = getBinding().topAppBar.rightTextButton
                        getBinding().topAppBar.rightTextButton.visibility = View.VISIBLE
                        bindTitleState(item.text, getBinding().topAppBar.rightTextButton)
                        button.setOnClickListener {
                            viewModel.onNavigateBack()
                            showBottomMenu(item.menuItem)
                        }
                    }
                    SheetContent.SheetItem.Cancel -> {
                        getBinding().topAppBar.rightTextButton.visibility = View.GONE
                    }
                    else -> {}
                }

                // The body item drives the left button. Close shows a back arrow tinted nobel_700.
                // Cancel hides it. Help and other items leave it unchanged.
                when (val item = content.body) {
                    SheetContent.SheetItem.Close -> {
                        val button = getBinding().topAppBar.leftIconButton
                        button.setImageResource(R.drawable.arrows_directionleft_outline_thick)
                        button.setImageTint(ContextCompat.getColor(button.context, R.color.nobel_700))
                        button.visibility = View.VISIBLE
                        button.setOnClickListener {
                            viewModel.topAppBarLeftButtonIsClicked()
                        }
                    }
                    is SheetContent.SheetItem.Help -> {}
                    SheetContent.SheetItem.Cancel -> {
                        getBinding().topAppBar.leftIconButton.visibility = View.GONE
                    }
                    else -> {}
                }
            } else {
                getBinding().topAppBar.title.visibility = View.GONE
                getBinding().topAppBar.rightTextButton.visibility = View.GONE
                getBinding().topAppBar.leftIconButton.visibility = View.GONE
            }
        }
    }

    private fun setupBottomMenuListener() {
        // The key matches the tag used in showBottomMenu. It is registered with the fragment
        // itself as owner, not its view, so it survives view recreation. A result without
        // key_item_tag passes an empty string.
        childFragmentManager.setFragmentResultListener(
            "TAG_BOTTOM_MENU_FRAGMENT", this
        ) { _, bundle ->
            viewModel.handleMenuItemClick(bundle.getString("key_item_tag", ""))
        }
    }

    private fun showBottomMenu(menuItems: List<BottomMenuItem>) {
        // An empty menu is never shown.
        if (menuItems.isEmpty()) return
        // Showing the dialog commits a fragment transaction, which throws IllegalStateException
        // after state is saved, so it is skipped unless the fragment is at least started.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            BottomMenuFragment.newInstance(menuItems)
                .show(childFragmentManager, "TAG_BOTTOM_MENU_FRAGMENT")
        }
    }

    private fun observeOrderCompleteEvent() {
        viewModel.eventFlow.observe(viewLifecycleOwner) { event ->
            when (event) {
                is PooledOrderCompleteViewModel.ViewEvent.ShowLiveChat -> {
                    WebNavigator.openGenesysSameDayChat(requireContext(), event.pooledOrderDisplayId)
                }

                is PooledOrderCompleteViewModel.ViewEvent.ShowHelpCenter -> {
                    WebNavigator.openHelpCenter(requireContext(), event.helpCenterLink, null, false)
                }

                // Handled the same way as a system back press.
                PooledOrderCompleteViewModel.ViewEvent.NavigateBack -> sendFlowResult(PooledOrderFlowResult.ExitPooledOrder)
            }
        }
    }

    private fun sendFlowResult(result: PooledOrderFlowResult) {
        // Without a request key the result is dropped and the host is never told.
        val requestKey = requestKey ?: return
        // The result is stored under KEY_POOLED_ORDER_COMPLETE_RESULT; bundleOf throws
        // IllegalArgumentException if PooledOrderFlowResult is neither Parcelable nor
        // Serializable.
        FragmentResultSender.send(
            fragment   = this,
            requestKey = requestKey,
            bundle     = bundleOf(KEY_POOLED_ORDER_COMPLETE_RESULT to result)
        )
    }

    companion object {
        private const val ARG_REQUEST_KEY = "ARG_REQUEST_KEY"
        private const val KEY_POOLED_ORDER_COMPLETE_RESULT = "RESULT_KEY_POOLED_ORDER_COMPLETE_FLOW"

        /**
         * The only way the request key reaches the arguments; fragments created otherwise can
         * never send a flow result.
         */
        @JvmStatic
        fun newInstance(requestKey: String): PooledOrderCompleteFragment =
            PooledOrderCompleteFragment().apply {
                arguments = Bundle().apply { putString(ARG_REQUEST_KEY, requestKey) }
            }
    }
}
