/*
 * Shows a bundled same-day order as screen state driven by BundleOrderViewModel: a top bar with
 * back and help actions, an order label with a copyable ID, a contact card, a remark, a delivery
 * item image and an address list. onViewCreated hands the stop ID from the arguments to the view
 * model, then registers observers that rebind views whenever the view model emits header, detail,
 * address list, stop-selection, contact or UI-event values. Dialogs opened from here (help menu,
 * remark message, photo pager, parcel list) answer through fragment results under fixed request
 * keys, and those results are turned into view model calls or clipboard copies. Leaving the
 * screen, by system back, the top-bar back icon or a stop selection, posts a BundleOrderResult
 * under the caller's request key and pops the back stack.
 */
package com.garterio.driver.module_record.mvvm.sameday.bundleorderview.ui

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.PersistableBundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.garterio.app_common.R
import com.garterio.app_common.entity.AddressItem
import com.garterio.common_android.view.BottomMenuItem
import com.garterio.common_android.view.snackbar.CommonSnackBarDialogFragment
import com.garterio.driver.module_record.customview.photo.PreviewPhotoPagerFragment
import com.garterio.driver.module_record.data.HelpMenuItem
import com.garterio.driver.module_record.mvvm.sameday.PooledOrderActivity
import com.garterio.driver.module_record.mvvm.sameday.bundleorderview.BundleOrderResult
import com.garterio.driver.module_record.mvvm.sameday.bundleorderview.viewmodel.BundleOrderViewModel
import com.garterio.driver.module_record.mvvm.sameday.ui.ParcelData
import com.garterio.lib_common.utils.GlobalUtils
import com.garterio.utils.hasEllipsize
import app.driver.AddressAdapter
import app.driver.BottomMenuFragment
import app.driver.BundleOrderViewBinding
import app.driver.copyToClipboard
import app.driver.FragmentTracking as FragmentTrace
import app.driver.HelpDetail
import app.driver.MessageFragment
import app.driver.ParcelListFragment
import app.driver.CommonConfigStore
import app.driver.WebNavigator
import app.driver.bindTitleState
import app.driver.dpToPx
import app.driver.observeLatest
import app.driver.setImageTint
import app.driver.setVisible
import javax.inject.Inject
import kotlin.jvm.JvmStatic

@FragmentTrace(enabled = true)
class BundleOrderViewFragment : Fragment() {

    /**
     * Backing field for the view binding; it is non-null only between onCreateView and
     * onDestroyView.
     */
    private var _binding: BundleOrderViewBinding? = null
    /**
     * Throws IllegalStateException if read outside that window, for example from a callback that
     * runs after onDestroyView.
     */
    private val binding: BundleOrderViewBinding
        get() = checkNotNull(_binding)

    /**
     * Kept so observers can submit lists to it; cleared in onDestroyView together with the
     * RecyclerView's reference.
     */
    private var adapter: AddressAdapter? = null

    /**
     * Key under which results go to the parent manager; when the argument is missing, sendResult
     * posts nothing.
     */
    private val requestKey: String? get() = arguments?.getString(ARG_REQUEST_KEY)

    /**
     * Set by injection in onAttach, and only under PooledOrderActivity; the viewModel delegate
     * reads it lazily, so it must be set before the first viewModel access.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var commonConfigProvider: CommonConfigStore

    /**
     * Created lazily on first use, which is in onViewCreated, after injection in onAttach.
     */
    private val viewModel: BundleOrderViewModel by viewModels { viewModelFactory }

    /**
     * Passed to the view model when the view is created and to the live chat opener.
     */
    private val stopIdOfBundleOrder: String? get() = arguments?.getString(ARG_STOP_ID_OF_BUNDLE_ORDER)

    /**
     * Enabled from creation, so while the fragment is attached every system back press reports
     * Back and pops this fragment instead of reaching the activity.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            sendResult(BundleOrderResult.Back)
            parentFragmentManager.popBackStack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = BundleOrderViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Under any other host activity nothing is injected, so the lateinit fields stay unset and
        // the first viewModel access would throw.
        if (activity is PooledOrderActivity) {
            (activity as PooledOrderActivity).activityComponent.injectBundleOrderView(this)
        }

        // Registered without a lifecycle owner, so it stays active until onDetach removes it
        // explicitly.
        requireActivity().onBackPressedDispatcher.addCallback(backPressedCallback)
    }

    override fun onDetach() {
        // Unregisters the callback so the dispatcher no longer sends back presses to a detached
        // fragment.
        backPressedCallback.remove()
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts loading only when a stop ID was passed; through newInstance it is always set.
        stopIdOfBundleOrder?.let { viewModel.viewIsInitialized(it) }
        
        // The adapter must exist before observeAddressList, whose callback submits lists into it.
        setupAdapter()
        observeTopAppBarData()
        observeBundleOrderData()
        observeAddressList()
        observeSelectStopEvents()
        observeContactSheetEvents()
        observeBundleOrderEvents()

        // Help menu picks come from the BottomMenuFragment shown on the child manager under this
        // key; a missing tag becomes an empty string, which onHelpItemSelected ignores.
        childFragmentManager.setFragmentResultListener("TAG_BOTTOM_MENU_FRAGMENT", this) { _, bundle ->
            onHelpItemSelected(bundle.getString("key_item_tag", ""))
        }

        // Remark message dialog result; only a true click flag copies the remark to the clipboard.
        parentFragmentManager.setFragmentResultListener(
            "REQUEST_KEY_REMARK_BOTTOM_SHEET_DIALOG",
            viewLifecycleOwner
        ) { _, bundle ->
            val isClicked = bundle.getBoolean("RESULT_KEY_CONTENT_IS_CLICKED")
            if (isClicked) {
                copyOrderRemark()
            }
        }

        // Any photo pager result that carries the swipe-direction key is forwarded to the view
        // model, whatever its value.
        parentFragmentManager.setFragmentResultListener(
            "REQUEST_KEY_PREVIEW_PHOTO_PAGER_DIALOG",
            viewLifecycleOwner
        ) { _, bundlePreviewSize ->
            if (bundlePreviewSize.containsKey("RESULT_ON_SWIPE_DIRECTION")) {
                viewModel.onCustomerServiceClicked()
            }
        }

        binding.orderLabel.orderId.setOnClickListener { copyOrderId() }

        // All three badges are hidden unconditionally, and nothing else in this class shows them
        // again.
        binding.orderLabel.firstBadge.setVisible(false)
        binding.orderLabel.secondBadge.setVisible(false)
        binding.orderLabel.thirdBadge.setVisible(false)

        // Parcel list dialog result carrying the clicked ParcelData.
        parentFragmentManager.setFragmentResultListener(
            "REQUEST_KEY_PARCEL_BOTTOM_SHEET_DIALOG",
            viewLifecycleOwner
        ) { _, bundle ->
            val parcelData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("RESULT_ITEM_CLICKED_PARCEL_DATA", ParcelData::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("RESULT_ITEM_CLICKED_PARCEL_DATA") as? ParcelData
            }
            
            parcelData?.let { viewModel.parcelItemIsClicked(it) }
        }
    }

    override fun onDestroyView() {
        // Both references are dropped so the adapter and RecyclerView do not keep the destroyed
        // view hierarchy alive while the fragment instance waits on the back stack.
        adapter = null
        binding.addressList.adapter = null
        super.onDestroyView()
        // Nulled after super so binding reads made during teardown still succeed.
        _binding = null
    }

    /**
     * Top-bar back notifies the view model first, then reports Back and pops the back stack as a
     * system back press does.
     */
    private fun navigateBack() {
        viewModel.onDetailsClicked()
        sendResult(BundleOrderResult.Back)
        parentFragmentManager.popBackStack()
    }

    private fun setupAdapter() {
        adapter = AddressAdapter().apply {
            // Stable IDs must be enabled before the adapter is attached to the RecyclerView, which
            // happens below.
            setHasStableIds(true)
            setClickListener(object : AddressAdapter.ClickListener {
                override fun onItemClick(position: Int) = Unit

                override fun onActionClick(position: Int, action: AddressItem.Action) {
                    // Both view model calls receive the same adapter position; the second also
                    // receives the tapped action.
                    viewModel.addressListItemActionButtonIsClicked(position)
                    viewModel.onActionButtonClicked(position, action)
                }
            })
            setTooltipListener(object : AddressAdapter.TooltipListener {
                override fun showTooltip(anchor: View, tooltipText: String, position: Int) {
                    // Posted so the tooltip is placed after the anchor's pending layout; the
                    // isAdded and isRemoving check skips it if the fragment is leaving by then.
                    anchor.post {
                        if (isAdded && !isRemoving) {
                            val tooltip = this@BundleOrderViewFragment.binding.inlineTooltip
                            tooltip.setToolTipText(tooltipText)
                            tooltip.showAt(anchor)
                        }
                    }
                }
            })
        }

        binding.addressList.apply {
            // With no item animator, list updates rebind rows in place without change animations.
            itemAnimator = null
            adapter = this@BundleOrderViewFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
        }
    }

    private fun observeTopAppBarData() {
        // A null state is ignored, so the previous header stays on screen.
        viewModel.header.observeLatest(viewLifecycleOwner) @FragmentTrace(enabled = false) { state ->
            state?.let { helpMenuState ->
                binding.topAppBar.leftIconButton.apply {
                    // The left icon follows expandable and the right text button follows visible;
                    // icon, tint, text and click listener are set only for a shown button.
                    visibility = if (helpMenuState.expandable) View.VISIBLE else View.GONE
                    if (visibility == View.VISIBLE) {
                        setImageResource(helpMenuState.imageButton.drawableId)
                        setImageTint(ContextCompat.getColor(binding.topAppBar.context, helpMenuState.imageButton.colorResId))
                        setOnClickListener { navigateBack() }
                    }
                }

                binding.topAppBar.rightTextButton.apply {
                    visibility = if (helpMenuState.visible) View.VISIBLE else View.GONE
                    if (visibility == View.VISIBLE) {
                        text = getString(helpMenuState.textButton.stringId)
                        setTextColor(ContextCompat.getColor(binding.topAppBar.context, helpMenuState.textButton.colorResId))
                        // The listener captures the menu items of the latest header state, because
                        // each emission sets a new listener.
                        setOnClickListener { showHelpMenu(helpMenuState.menuItems) }
                    }
                }

                binding.topAppBar.setTitle(helpMenuState.title)
            }
        }
    }

    private fun showHelpMenu(items: List<HelpMenuItem>) {
        // An empty list or a lifecycle below STARTED shows nothing, so no dialog transaction is
        // committed while the fragment is stopped.
        if (items.isNotEmpty() && lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            val menuItems = items.map { item ->
                BottomMenuItem(
                    tag = item.name,
                    title = when (item) {
                        HelpMenuItem.LIVE_CHAT -> getString(R.string.record_live_chat)
                        else -> ""
                    },
                    iconId = when (item) {
                        HelpMenuItem.LIVE_CHAT -> R.drawable.communication_conversation_outline_thick
                        else -> 0
                    }
                )
            }

            // This tag equals the result key listened for on childFragmentManager in
            // onViewCreated.
            BottomMenuFragment.newInstance(ArrayList(menuItems))
                .show(childFragmentManager, "TAG_BOTTOM_MENU_FRAGMENT")
        }
    }

    private fun observeBundleOrderData() {
        viewModel.detail.observeLatest(viewLifecycleOwner) @FragmentTrace(enabled = false) { state ->
            state?.let {
                // A null detail state is ignored; otherwise every view below is rebound from the
                // new state.
                binding.podTopBanner.visibility = if (it.clickable) View.VISIBLE else View.GONE
                
                bindStopCard(it.contactAction)
                
                binding.orderLabel.title.text = it.title
                binding.orderLabel.orderId.text = it.description
                
                bindRemarkState(it.remark)
                
                binding.itemDetail.text = it.deliveryItem.description
                binding.itemDetailLabel.text = it.deliveryItem.labelText
                
                bindItemImageState(it.deliveryItem.image)
                
                binding.arrowItemDetail.visibility = if (it.deliveryItem.showArrow) View.VISIBLE else View.GONE
                // Reassigned on every detail emission, so only the latest listener stays.
                binding.deliveryItemLayout.setOnClickListener { viewModel.deliveryItemCardIsClicked() }
            }
        }
    }

    private fun observeAddressList() {
        viewModel.addressList.observeLatest(viewLifecycleOwner) {
            // Null-safe because the adapter reference is cleared in onDestroyView.
            adapter?.submitList(it)
        }
    }

    private fun observeContactSheetEvents() {
        viewModel.contactNumber.observeLatest(viewLifecycleOwner) {
            // Each emitted value opens a new contact sheet and is passed to it as the bundle order
            // UUID argument.
            ContactBottomSheetFragment()
                .apply {
                    arguments = Bundle().apply {
                        putString("ARG_BUNDLE_ORDER_UUID", it)
                    }
                }
                .show(parentFragmentManager, "ContactBottomSheetFragment")
        }
    }

    private fun observeBundleOrderEvents() {
        viewModel.uiEvents.observeLatest(viewLifecycleOwner) { event ->
            when (event) {
                is BundleOrderViewModel.ViewEvent.ShowSizeVaryParcels -> {
                    // The request key must match the parcel result listener registered in
                    // onViewCreated.
                    ParcelListFragment.newInstance(
                        title = event.title,
                        parcelData = event.parcelList,
                        requestKey = "REQUEST_KEY_PARCEL_BOTTOM_SHEET_DIALOG"
                    ).show(parentFragmentManager, "TAG_PARCEL_BOTTOM_SHEET_DIALOG")
                }

                is BundleOrderViewModel.ViewEvent.ShowPreviewPhotos -> {
                    // The request key must match the photo pager result listener registered in
                    // onViewCreated.
                    PreviewPhotoPagerFragment.newInstance(
                        previewPhotos = event.previewPhotos,
                        requestKey = "REQUEST_KEY_PREVIEW_PHOTO_PAGER_DIALOG"
                    ).show(parentFragmentManager, "TAG_PREVIEW_PHOTO_PAGER_DIALOG")
                }
            }
        }
    }

    private fun onHelpItemSelected(itemTag: String) {
        // Only the live chat tag acts; any other tag, including the empty default, is ignored, and
        // the stop ID may be null if the argument was missing.
        if (itemTag == "LIVE_CHAT") {
            WebNavigator.openGenesysSameDayChat(requireContext(), stopIdOfBundleOrder)
        }
    }

    private fun observeSelectStopEvents() {
        // Every emission closes this screen; a true flag first shows a warning snackbar on the
        // activity's manager, so it is not tied to this fragment, then the flag is reported as
        // SelectedStop.
        viewModel.currentStopFlag.observeLatest(viewLifecycleOwner) { isCurrentStop ->
            if (isCurrentStop) {
                CommonSnackBarDialogFragment.Builder().apply {
                    setDescription(getString(R.string.same_day_bundle_order_cancelled_snackbar))
                    setWarningWithoutIcon()
                }.build()
                    .show(requireActivity().supportFragmentManager)
            }

            sendResult(BundleOrderResult.SelectedStop(isCurrentStop))
            parentFragmentManager.popBackStack()
        }
    }

    private fun copyOrderId() {
        copyToClipboard(
            requireContext(),
            "Order ID",
            binding.orderLabel.orderId.text.replace("[^0-9.]".toRegex(), "")
        )

        viewModel.onNotesClicked()

        CommonSnackBarDialogFragment.Builder()
            .setSuccess()
            .setDescription(getString(com.garterio.driver.module_record.R.string.order_id_copied))
            .build()
            .show(parentFragmentManager)
    }

    private fun copyOrderRemark() {
        // The clipboard service is fetched through the context from GlobalUtils instead of the
        // fragment's own context.
        val clipboardManager = GlobalUtils.getContext()
            .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("Order Remark", binding.remarksDescription.text)

        // On API 33 and above the clip is marked as not sensitive through the ClipDescription
        // extra, so the system may show its text in the clipboard preview.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            clipData.description.extras = PersistableBundle().apply {
                putBoolean(ClipDescription.EXTRA_IS_SENSITIVE, false)
            }
        }

        clipboardManager.setPrimaryClip(clipData)

        viewModel.onSummaryClicked()

        CommonSnackBarDialogFragment
            .Builder()
            .setSuccess()
            .setDescription(getString(com.garterio.driver.module_record.R.string.order_remark_copied))
            .build()
            .show(parentFragmentManager)

    }

    private fun bindRemarkState(remarkState: HelpDetail.ItemRemark) {
        when (remarkState) {
            HelpDetail.ItemRemark.RemarkNone -> binding.remarksLayout.visibility = View.GONE
            is HelpDetail.ItemRemark.Show -> {
                binding.remarksLayout.visibility = View.VISIBLE
                binding.remarksDescription.text = remarkState.remark
                binding.remarkText.text = remarkState.labelText
                val exampleLayoutView = binding.remarksDescription
                val vto = exampleLayoutView.viewTreeObserver
                // Adds a listener on each bind; it removes itself on the first layout pass, once
                // the text has been measured and truncation can be checked.
                vto?.addOnGlobalLayoutListener(EllipsizeLayoutListener(exampleLayoutView, this, remarkState))
            }
        }
    }

    // After layout, decides whether the remark opens the full text or is copied directly
    private class EllipsizeLayoutListener(
        private val view: View,
        private val fragment: BundleOrderViewFragment,
        private val remarkState: HelpDetail.ItemRemark
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removed first so later layout passes, such as those caused by the visibility changes
            // below, do not run this again.
            view.viewTreeObserver?.removeOnGlobalLayoutListener(this)

            // A truncated remark makes both the text and the arrow open the full remark in a
            // message dialog; its request key matches the listener that copies the remark when the
            // dialog content is clicked.
            if (fragment.binding.remarksDescription.hasEllipsize()) {
                fragment.binding.arrowRemark.visibility = View.VISIBLE
                fragment.binding.remarksDescription.setOnClickListener(
                    @FragmentTrace(enabled = false) { view ->
                        fragment.viewModel.onOrderInfoClicked()
                        MessageFragment.newInstance(
                            title = fragment.getString(R.string.same_day_order_detail_remarks),
                            content = (remarkState as HelpDetail.ItemRemark.Show).remark,
                            requestKey = "REQUEST_KEY_REMARK_BOTTOM_SHEET_DIALOG"
                        )
                            .show(
                                fragment.parentFragmentManager,
                                "TAG_REMARK_BOTTOM_SHEET_DIALOG"
                            )
                    }
                )
                fragment.binding.arrowRemark.setOnClickListener(
                    @FragmentTrace(enabled = false) {
                        fragment.viewModel.onOrderInfoClicked()
                        MessageFragment.newInstance(
                            title = fragment.getString(R.string.same_day_order_detail_remarks),
                            content = (remarkState as HelpDetail.ItemRemark.Show).remark,
                            requestKey = "REQUEST_KEY_REMARK_BOTTOM_SHEET_DIALOG"
                        )
                            .show(
                                fragment.parentFragmentManager,
                                "TAG_REMARK_BOTTOM_SHEET_DIALOG"
                            )
                    }
                )
            } else {
                // A fully visible remark has no arrow, and a tap copies it directly without
                // opening a dialog.
                fragment.binding.arrowRemark.visibility = View.GONE
                fragment.binding.remarksDescription.setOnClickListener(
                    @FragmentTrace(enabled = false) {
                        fragment.copyOrderRemark()
                    }
                )
            }
        }
    }

    private fun bindItemImageState(itemImage: HelpDetail.DeliveryItemData.ItemImage) {
        when (itemImage) {
            is HelpDetail.DeliveryItemData.ItemImage.Placeholder -> {
                // The placeholder hides the overlay and tints a built-in box icon with a flat
                // color.
                binding.imageOverlay.visibility = View.GONE
                binding.image.setImageResource(R.drawable.content_boxes_outline_thick)
                binding.image.setColorFilter(
                    ContextCompat.getColor(binding.image.context, com.garterio.driver.module_record.R.color.mine_shaft_300),
                    PorterDuff.Mode.SRC_IN
                )
                bindTitleState(itemImage.description, binding.imageDescription)
            }

            is HelpDetail.DeliveryItemData.ItemImage.Thumbnail -> {
                binding.imageOverlay.visibility = View.VISIBLE
                // Reloads the overlay's current drawable through Glide to give it the same center
                // crop and 4 dp rounded corners as the main image; with no drawable this step is
                // skipped.
                binding.imageOverlay.drawable?.let {
                    Glide.with(binding.imageOverlay.context)
                        .load(it)
                        .apply(
                            RequestOptions()
                                .dontAnimate()
                                .transform(
                                    CenterCrop(),
                                    RoundedCorners(dpToPx(4, binding.root.context))
                                )
                        )
                        .into(binding.imageOverlay)
                }
                // Removes the tint a previous placeholder bind may have left, because the same
                // ImageView is reused across emissions.
                binding.image.clearColorFilter()
                Glide.with(binding.image.context)
                    .load(itemImage.url)
                    .apply(
                        RequestOptions()
                            .dontAnimate()
                            .transform(
                                CenterCrop(),
                                RoundedCorners(dpToPx(4, binding.root.context))
                            )
                    )
                    .into(binding.image)
                bindTitleState(itemImage.description, binding.imageDescription)
            }
        }
    }

    /**
     * Hidden hides both the card and its inner root; Show keeps the plain contact button hidden
     * and sends action button taps to the view model.
     */
    private fun bindStopCard(contactAction: HelpDetail.ContactAction) {
        when (contactAction) {
            HelpDetail.ContactAction.ContactHidden -> {
                binding.contactDetailsCard.visibility = View.GONE
                binding.contactDetails.root.visibility = View.GONE
            }

            is HelpDetail.ContactAction.Show -> {
                binding.contactDetailsCard.visibility = View.VISIBLE
                binding.contactDetails.root.visibility = View.VISIBLE
                binding.contactDetails.contactLabel.text = contactAction.contactLabel
                binding.contactDetails.contactButton.visibility = View.GONE
                binding.contactDetails.contactActionButton.setButtonOnClickListener {
                    viewModel.contactCardButtonIsClicked()
                }
            }
        }
    }

    /**
     * Posts nothing when no request key was supplied; the result bundle carries the
     * BundleOrderResult under RESULT_KEY_BUNDLE_ORDER.
     */
    private fun sendResult(detail: BundleOrderResult) {
        requestKey?.let { requestKey ->
            setFragmentResult(
                requestKey,
                bundleOf(
                    RESULT_KEY_BUNDLE_ORDER to detail,
                )
            )
        }
    }

    companion object {

        private const val ARG_REQUEST_KEY = "ARG_REQUEST_KEY"
        const val ARG_STOP_ID_OF_BUNDLE_ORDER = "ARG_STOP_ID_OF_BUNDLE_ORDER"
        const val RESULT_KEY_BUNDLE_ORDER = "RESULT_KEY_BUNDLE_ORDER"

        @JvmStatic
        fun newInstance(requestKey: String, stopIdOfBundle: String) = BundleOrderViewFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_REQUEST_KEY, requestKey)
                putString(ARG_STOP_ID_OF_BUNDLE_ORDER, stopIdOfBundle)
            }
        }
    }
}
