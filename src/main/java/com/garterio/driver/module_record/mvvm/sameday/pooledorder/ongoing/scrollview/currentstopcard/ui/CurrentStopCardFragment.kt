/*
 * Shows the current stop of a pooled order as a card and lets the card collapse and expand with a
 * map bottom sheet. Data flows from the view model's deliveryInfo into the binding: title, order
 * id, remark, item header and the optional retry row. Once layout has run, the posted measurements
 * feed mutableTopHeight, mutableBottomHeight and currentStopCardUiProperty. A combine over
 * zoomFlow and both heights then rescales the sections and turns the chevron on each change.
 * Clicks and dialog results go back to the view model, while view-model streams open the
 * map-option sheet, snackbars and dialogs whose request keys must match registerResultListeners.
 */
package com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.scrollview.currentstopcard.ui

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.PersistableBundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.garterio.common_android.view.snackbar.CommonSnackBarDialogFragment
import com.garterio.driver.module_record.R
import com.garterio.driver.module_record.customview.photo.PreviewPhotoPagerFragment
import com.garterio.driver.module_record.mvvm.sameday.PooledOrderActivity
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.scrollview.currentstopcard.viewmodel.CurrentStopCardViewModel
import com.garterio.driver.module_record.mvvm.sameday.ui.ParcelData
import com.garterio.utils.hasEllipsize
import com.garterio.utils.measureViewHeight
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.driver.MapZoomState as BottomSheetUiProperty
import app.driver.FragmentTracking as CommonTrack
import app.driver.DeliveryInfoState.DeliveryItemData
import app.driver.DeliveryInfoState.DeliveryItemData.ItemImage
import app.driver.DeliveryInfoState.RemarkVisibility as ItemData
import app.driver.DeliveryInfoState.TextVisibility as RemarkVisibility
import app.driver.ViewportState as CurrentStopCardUiProperty
import app.driver.DeliveryItemAdapter
import app.driver.Logger
import app.driver.MapOptionsAdapter
import app.driver.MapToolsBottomSheetBinding
import app.driver.ParcelListFragment
import app.driver.PooledOrderOngoingScrollContentCurrentStopCardBinding
import app.driver.MessageFragment as RemarkBottomSheetFragment
import app.driver.ScrollViewUiProperty
import app.driver.StatusMessage as ToastState
import app.driver.addSpacing
import app.driver.bindTitleState
import app.driver.copyToClipboard
import app.driver.dpToPx
import app.driver.observe
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Needs a PooledOrderActivity host, because the lateinit fields below are only filled by that
 * activity's component in onAttach.
 */
@CommonTrack(enabled = true)
class CurrentStopCardFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; all reads go through the non-null binding
     * getter, so it is only valid between those two calls.
     */
    private var viewBinding: PooledOrderOngoingScrollContentCurrentStopCardBinding? = null

    /**
     * Built anew for each view in onCreateView, shown when map options arrive, then dismissed and
     * dropped in onDestroyView.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var currentStopCardUiProperty: CurrentStopCardUiProperty

    @Inject
    lateinit var scrollViewUiProperty: ScrollViewUiProperty

    @Inject
    lateinit var bottomSheetUiProperty: BottomSheetUiProperty

    @Inject
    lateinit var appLogger: Logger

    /**
     * Full measured height of basicInfoLayout; 0 means not measured yet, and updateTopCardHeight
     * skips resizing on 0 so the section is not collapsed before its natural height is known.
     */
    private val mutableTopHeight = MutableStateFlow(0)

    private val topHeight = mutableTopHeight.asStateFlow()

    /**
     * Full measured height of retryLayout, with the same 0-means-unmeasured rule used by
     * updateBottomCardHeight.
     */
    private val mutableBottomHeight = MutableStateFlow(0)

    private val bottomHeight = mutableBottomHeight.asStateFlow()

    /**
     * Created lazily through the injected factory, so it must not be touched before onAttach has
     * injected.
     */
    private val viewModel by viewModels<CurrentStopCardViewModel> { viewModelFactory }

    /**
     * One Rect reused for every scroll emission instead of allocating a new one.
     */
    private val visibleRect = Rect()

    /**
     * Lives with the view: created in onViewCreated and released in onDestroyView.
     */
    private var contentAdapter: DeliveryItemAdapter? = null

    // Re-measures the top section whenever the stop list lays out again.
    private val layoutChangeListener =
        View.OnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            mutableTopHeight.value =
                binding.basicInfoLayout.measureViewHeight(
                    binding.divider2
                )
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With any other host nothing is injected, and the first read of viewModel or an injected
        // property throws.
        if (activity is PooledOrderActivity)
            (activity as PooledOrderActivity).activityComponent
                .also {
                    it.injectCurrentStopCard(this)
                }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment attaches the returned root itself.
        viewBinding = PooledOrderOngoingScrollContentCurrentStopCardBinding.inflate(
            inflater, container, false
        )
        // The sheet holds the map-option list backed by navigationAdapter, which is created on
        // first access here and kept for the fragment's lifetime.
        bottomSheetDialog = BottomSheetDialog(
            requireActivity(), R.style.BottomSheetStyle_Transparent
        ).also { dialog ->
            val toolsBinding =
                MapToolsBottomSheetBinding
                    .inflate(LayoutInflater.from(requireActivity()))
            toolsBinding.navigationToolList.run {
                layoutManager = LinearLayoutManager(requireActivity())
                addSpacing(dpToPx(12, context), null, null, null)
                adapter = navigationAdapter
            }
            dialog.setContentView(toolsBinding.root)
        }
        return binding.root
    }

    /**
     * Listener removal and adapter detach must run while viewBinding is still set, since binding
     * throws once it is null.
     */
    override fun onDestroyView() {
        binding.currentStopList.removeOnLayoutChangeListener(layoutChangeListener)
        binding.currentStopList.adapter = null
        contentAdapter = null
        super.onDestroyView()
        viewBinding = null
        // A sheet still showing is dismissed so it is not left open after its view is gone.
        bottomSheetDialog?.also {
            if (it.isShowing) it.dismiss()
        }
        bottomSheetDialog = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called before any observer or result listener is attached.
        viewModel.onViewInitialized()
        // The listeners are bound to viewLifecycleOwner, so they are registered again for each new
        // view and dropped when it is destroyed.
        registerResultListeners()

        contentAdapter = DeliveryItemAdapter().also {
            // Stable ids let the RecyclerView match rows across submitList calls; with
            // itemAnimator set to null, updates apply without change animations.
            it.setHasStableIds(true)
        }
        contentAdapter?.setListener(adapterListener)
        val list = binding.currentStopList
        list.itemAnimator = null
        // Added before the adapter is set, so the first layout of the rows already triggers a
        // top-height measurement.
        list.addOnLayoutChangeListener(layoutChangeListener)
        list.adapter = contentAdapter
        list.layoutManager = LinearLayoutManager(requireContext())
        observeCurrentStopCardData()
        observeUiPropertyChange()
        observeEventFlow()
    }

    private fun observeCurrentStopCardData() {
        viewModel.deliveryInfo.observe(viewLifecycleOwner) { data ->
            if (data != null) {
                binding.root.visibility = View.VISIBLE

                contentAdapter?.submitList(data.items)

                binding.stopTitle.text = data.primaryText
                binding.orderDisplayId.text = data.secondaryText
                binding.orderDisplayId.setOnClickListener {
                    copyOrderId()
                }

                bindParcelStatus(itemData = data.remarkVisibility)
                bindOrderHeader(itemData = data.itemData)

                // Show fills and reveals the retry row and then measures it after layout; Hidden
                // only sets it to GONE and leaves mutableBottomHeight at its last value.
                when (val remarkData = data.textVisibility) {
                    is RemarkVisibility.Show -> {
                        bindTitleState(remarkData.text, binding.retryText)
                        binding.retryLayout.setOnClickListener(orderIdClickListener)
                        binding.retryLayout.visibility = View.VISIBLE
                        binding.retryLayout.run {
                            // Posting defers measuring until after the next layout pass, so the
                            // new text is included.
                            post { updateBottomHeightTask() }
                        }
                    }

                    RemarkVisibility.Hidden -> {
                        binding.retryLayout.visibility = View.GONE
                    }
                }

                binding.root.run {
                    // Also posted, so the measuredHeight values read in updateTopCardHeightTask
                    // are current.
                    post { updateTopCardHeightTask() }
                }
            } else binding.root.visibility = View.GONE
        }
    }

    private fun View.updateBottomHeightTask() {
        // The posted task can run after the fragment is detached or removing, so in that case it
        // does nothing.
        if (isAdded && !isRemoving)
            mutableBottomHeight.update {
                // Measures the receiver, retryLayout here, with divider2 passed to
                // measureViewHeight.
                measureViewHeight(binding.divider2)
            }
    }

    /**
     * Set as the retry row's click listener; it forwards to onRetryButtonClicked.
     */
    private val orderIdClickListener = View.OnClickListener {
        viewModel.onRetryButtonClicked()
    }

    // Reports the whole card height (bottom panel, arrow, item row and card margins).
    private fun View.updateTopCardHeightTask() {
        if (isAdded && !isRemoving) {
            val arrowParams = binding.imageArrow.layoutParams as? ViewGroup.MarginLayoutParams
            val cardParams = binding.currentStopCard.layoutParams as? ViewGroup.MarginLayoutParams
            // Example: remark shown with label 20, content 40 and padding 8+8 gives 76; adding
            // arrow top margin 4, item row 60, arrow 24 and card margins 8+8 gives 180.
            // basicInfoLayout and retryLayout are not part of this sum.
            currentStopCardUiProperty.setIndex(
                computeBottomPanelHeight() + (arrowParams?.topMargin ?: 0) +
                        binding.deliveryItemLayout.measuredHeight + binding.imageArrow.measuredHeight +
                        (cardParams?.bottomMargin ?: 0) + (cardParams?.topMargin ?: 0)
            )
        }
    }

    private fun computeBottomPanelHeight(): Int {
        // The divider is VISIBLE only when bindParcelStatus shows a remark, so its visibility
        // decides whether the remark block counts; otherwise the result is 0.
        return if (binding.divider.isVisible)
            binding.remarkLabel.measuredHeight + binding.remarkContent.measuredHeight +
                    binding.remarkContentFrame.run { paddingTop + paddingBottom }
        else 0
    }

    private fun observeUiPropertyChange() {
        viewLifecycleOwner.run {
            lifecycleScope.launch {
                // The coroutine runs in the view's scope and so ends with the view; inside it,
                // collection is gated by the fragment's own lifecycle at CREATED.
                this@CurrentStopCardFragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    // Both card sections follow the bottom sheet slide ratio.
                    combine(
                        bottomSheetUiProperty.zoomFlow,
                        topHeight,
                        bottomHeight
                    ) { zoomRatio: Float, topHeight: Int, bottomHeight: Int ->
                        updateTopCardHeight(zoomRatio, topHeight)
                        // combine needs a first value from each source; topHeight and bottomHeight
                        // are StateFlows starting at 0, so only zoomFlow can hold back the first
                        // run.
                        updateBottomCardHeight(zoomRatio, bottomHeight)
                        rotateChevron(zoomRatio)
                    }.collect()
                }
            }
        }

        scrollViewUiProperty.intFlow.observe(viewLifecycleOwner) {
            // Fills visibleRect with the part of the card not clipped by its ancestors, in the
            // card's own coordinates.
            binding.currentStopCard.getLocalVisibleRect(visibleRect)
            currentStopCardUiProperty.setBounds(visibleRect)
        }
    }

    private fun updateTopCardHeight(zoomRatio: Float, topHeight: Int) {
        // Alpha follows the ratio even while the height is still unmeasured.
        binding.basicInfoLayout.alpha = zoomRatio
        if (topHeight != 0)
            binding.basicInfoLayout.run {
                layoutParams = layoutParams.apply {
                    // Scales linearly and truncates: topHeight 120 at ratio 0.5 gives 60 px, and
                    // ratio 0 collapses the section to 0 px.
                    height = (topHeight * zoomRatio).toInt()
                }
                requestLayout()
            }
    }

    private fun updateBottomCardHeight(zoomRatio: Float, bottomHeight: Int) {
        // Same scaling as the top section; while retryLayout is GONE the new height has no visible
        // effect.
        binding.retryLayout.alpha = zoomRatio
        if (bottomHeight != 0)
            binding.retryLayout.run {
                layoutParams = layoutParams.apply {
                    height = (bottomHeight * zoomRatio).toInt()
                }
                requestLayout()
            }
    }

    private fun rotateChevron(zoomRatio: Float) {
        // Ratio 0 leaves the arrow as drawn, 0.5 turns it edge-on at 90 degrees, and 1 flips it
        // about its horizontal axis.
        binding.imageArrow.rotationX = 180f * zoomRatio
    }

    /**
     * Lazy and held by the fragment, so the same adapter serves every sheet built per view; a
     * tapped option string goes to onMapOptionClicked.
     */
    private val navigationAdapter: MapOptionsAdapter by lazy {
        MapOptionsAdapter { mapOption: String ->
            viewModel.onMapOptionClicked(mapOption)
        }
    }

    private fun observeEventFlow() {
        viewLifecycleOwner.run {
            viewModel.mapOptions.observe(this) { list ->
                navigationAdapter.submitList(list)
                // Each emission refreshes the list and opens the sheet if it is closed; with no
                // sheet, null == false is false, so nothing is shown.
                if (bottomSheetDialog?.isShowing == false) bottomSheetDialog?.show()
            }
            // Every toast state becomes a snackbar on the activity's supportFragmentManager,
            // styled by its type.
            viewModel.toast.observe(this) { toastState ->
                CommonSnackBarDialogFragment.Builder()
                    .setDescription(
                        toastState.msg
                    )
                    .apply {
                        when (toastState) {
                            is ToastState.Error -> setError()
                            is ToastState.Success -> setSuccess()
                            is ToastState.Warning -> setWarningWithoutIcon()
                        }
                    }
                    .build()
                    .show(requireActivity().supportFragmentManager)
            }
            // The request-key strings passed to these dialogs must stay identical to the ones in
            // registerResultListeners, or their results are never delivered.
            viewModel.uiEvent.observe(this) { uiEvent ->
                when (uiEvent) {
                    is CurrentStopCardViewModel.UiEvent.ShowSizeVaryParcels -> {
                        ParcelListFragment.newInstance(
                            uiEvent.title,
                            uiEvent.parcelList,
                            "REQUEST_KEY_PARCEL_BOTTOM_SHEET_DIALOG"
                        )
                            .show(parentFragmentManager, "TAG_PARCEL_BOTTOM_SHEET_DIALOG")
                    }

                    is CurrentStopCardViewModel.UiEvent.ShowPreviewPhotos -> {
                        PreviewPhotoPagerFragment.newInstance(
                            uiEvent.previewPhotos, "REQUEST_KEY_PREVIEW_PHOTO_PAGER_DIALOG"
                        )
                            .show(parentFragmentManager, "TAG_PREVIEW_PHOTO_PAGER_DIALOG")
                    }
                }
            }
        }
    }

    private fun bindParcelStatus(itemData: ItemData) {
        // Hidden only hides the divider; click listeners and text from an earlier Show stay in
        // place.
        when (itemData) {
            is ItemData.Hidden ->
                binding.divider.visibility = View.GONE

            is ItemData.Show -> {
                binding.divider.visibility = View.VISIBLE
                binding.remarkContent.text = itemData.remark
                binding.remarkContent.also {
                    // Whether the remark is ellipsized is only known after layout, so a one-shot
                    // global layout listener checks it; a new one is added on every emission.
                    it.viewTreeObserver.also { vto ->
                        vto?.addOnGlobalLayoutListener(object :
                            ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                // Removed on the first callback, so each binding checks the
                                // ellipsis once.
                                it.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                                // Only an ellipsized remark opens the full text; otherwise a tap copies it.
                                if (binding.remarkContent.hasEllipsize()) {
                                    binding.retryAction.visibility = View.VISIBLE
                                    binding.retryAction.setOnClickListener {
                                        viewModel.onCardViewed()
                                        showRemarkDialog(itemData.remark)
                                    }

                                    binding.remarkContent.setOnClickListener {
                                        viewModel.onCardViewed()
                                        showRemarkDialog(itemData.remark)
                                    }
                                } else {
                                    binding.retryAction.visibility = View.GONE
                                    binding.remarkContent.setOnClickListener { copyOrderRemark() }
                                }
                            }
                        })
                    }
                }

                // The label is set right away; only the click behaviour waits for layout.
                binding.remarkLabel.text = itemData.labelText
            }
        }
    }

    /**
     * Its request key is answered by onRemarkResult, which copies the remark when the content was
     * clicked.
     */
    private fun showRemarkDialog(remark: String) {
        RemarkBottomSheetFragment.newInstance(
            getString(
                com.garterio.app_common.R.string.same_day_order_detail_remarks
            ), remark, "REQUEST_KEY_REMARK_BOTTOM_SHEET_DIALOG"
        ).show(parentFragmentManager, "TAG_REMARK_BOTTOM_SHEET_DIALOG")
    }

    private fun bindOrderHeader(itemData: DeliveryItemData) {
        binding.deliveryItemDetail.text = itemData.description
        binding.deliveryItemDetailLabel.text = itemData.labelText
        bindOrderIcon(itemData.image)
        // showArrow alone decides whether imageRemark is shown.
        binding.imageRemark.visibility = if (itemData.showArrow) View.VISIBLE else View.GONE
        // The whole item row forwards clicks to onDeliveryItemCardClicked, whatever image type is
        // bound.
        binding.deliveryItemLayout.setOnClickListener { viewModel.onDeliveryItemCardClicked() }
    }

    private fun bindOrderIcon(itemImage: ItemImage) {
        when (itemImage) {
            is ItemImage.Placeholder -> {
                // The placeholder icon is tinted with SRC_IN, so the drawable's shape takes the
                // single color.
                binding.imageOverlay.visibility = View.GONE
                binding.image.setImageResource(
                    com.garterio.app_common.R.drawable.content_boxes_outline_thick
                )
                binding.image.setColorFilter(
                    ContextCompat.getColor(
                        binding.image.context, R.color.mine_shaft_300
                    ), PorterDuff.Mode.SRC_IN
                )
                bindTitleState(itemImage.description, binding.imageDescription)
            }

            is ItemImage.Thumbnail -> {
                binding.imageOverlay.visibility = View.VISIBLE
                // Whatever drawable the overlay already holds, if any, is reloaded through Glide
                // with the same crop and 4 dp corners as the thumbnail.
                val drawable = binding.imageOverlay.drawable
                if (drawable != null)
                    Glide.with(binding.imageOverlay.context)
                        .load(drawable)
                        .apply(
                            RequestOptions()
                                .centerCrop()
                                .transform(CenterCrop(), RoundedCorners(dpToPx(4, binding.root.context)))
                        )
                        .into(binding.imageOverlay)

                // A previous Placeholder bind left a tint on this same ImageView; without clearing
                // it, the photo would be drawn as a solid colored shape.
                binding.image.clearColorFilter()
                Glide.with(binding.image.context)
                    .load(itemImage.url)
                    .apply(
                        RequestOptions()
                            .centerCrop()
                            .transform(CenterCrop(), RoundedCorners(dpToPx(4, binding.root.context)))
                    )
                    .into(binding.image)

                bindTitleState(itemImage.description, binding.imageDescription)
            }
        }
    }

    /**
     * Throws if read before onCreateView or after onDestroyView; posted tasks guard with isAdded
     * and isRemoving before using it.
     */
    private val binding: PooledOrderOngoingScrollContentCurrentStopCardBinding get() = viewBinding!!

    /**
     * The row position is ignored: edit maps to onPrimaryButtonClicked and delete to
     * onSecondaryButtonClicked.
     */
    private val adapterListener: DeliveryItemAdapter.ItemActionListener =
        object : DeliveryItemAdapter.ItemActionListener {
            override fun onEdit(pos: Int) {
                viewModel.onPrimaryButtonClicked()
            }

            override fun onDelete(pos: Int) {
                viewModel.onSecondaryButtonClicked()
            }
        }

    private fun registerResultListeners() {
        // Registered on parentFragmentManager because every dialog is shown there; results set on
        // another manager would not reach these listeners.
        parentFragmentManager.setFragmentResultListener(
            "REQUEST_KEY_REMARK_BOTTOM_SHEET_DIALOG",
            viewLifecycleOwner
        ) { requestKey, result ->
            onRemarkResult(requestKey, result)
        }

        parentFragmentManager.setFragmentResultListener(
            "REQUEST_KEY_PARCEL_BOTTOM_SHEET_DIALOG",
            viewLifecycleOwner
        ) { requestKey, result ->
            onParcelResult(requestKey, result)
        }

        parentFragmentManager.setFragmentResultListener(
            "REQUEST_KEY_PREVIEW_PHOTO_PAGER_DIALOG",
            viewLifecycleOwner
        ) { requestKey, result ->
            onPreviewResult(requestKey, result)
        }
    }

    private fun onRemarkResult(requestKey: String, result: Bundle) {
        // A missing flag reads as false, so only an explicit true copies the remark.
        if (result.getBoolean("RESULT_KEY_CONTENT_IS_CLICKED")) copyOrderRemark()
    }

    /**
     * API 33 and up uses the typed getter; older versions cast. A missing or wrongly typed value
     * gives null and nothing happens.
     */
    private fun onParcelResult(requestKey: String, result: Bundle) {
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) result.getParcelable(
            "RESULT_ITEM_CLICKED_PARCEL_DATA", ParcelData::class.java
        ) else result.getParcelable<Parcelable>(
            "RESULT_ITEM_CLICKED_PARCEL_DATA"
        ) as? ParcelData)?.also {
            viewModel.onParcelItemClicked(it)
        }
    }

    private fun onPreviewResult(requestKey: String, result: Bundle) {
        // Only the key's presence matters; its value is never read.
        if (result.containsKey("RESULT_ON_SWIPE_DIRECTION")) viewModel.onHelpClicked()
    }

    /**
     * Keeps only digits and dots from the shown id, e.g. "Order #1234" becomes "1234", and stores
     * it under the label "Order ID".
     */
    private fun copyOrderId() {
        requireContext().run {
            copyToClipboard(
                this, "Order ID", binding.orderDisplayId.text.replace("[^0-9.]".toRegex(), "")
            )
        }
        // Runs after the copy, whatever the copied text was.
        viewModel.onStopMatched()

        // Shown on parentFragmentManager, while view-model toasts use the activity's
        // supportFragmentManager.
        CommonSnackBarDialogFragment.Builder()
            .setError()
            .setDescription(getString(R.string.order_id_copied))
            .build()
            .show(parentFragmentManager)
    }

    /**
     * Copies the remark view's current text as plain text under the label "Order Remark".
     */
    private fun copyOrderRemark() {
        requireContext().run {
            val clipboard =
                getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Order Remark", binding.remarkContent.text)
            // On API 33 and up the clip carries EXTRA_IS_SENSITIVE set to false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                clip.description.extras = PersistableBundle().apply {
                    putBoolean(
                        ClipDescription.EXTRA_IS_SENSITIVE, false
                    )
                }
            }
            clipboard.setPrimaryClip(clip)
        }
        viewModel.onStopChanged()

        CommonSnackBarDialogFragment.Builder()
            .setError()
            .setDescription(getString(R.string.order_remark_copied))
            .build()
            .show(parentFragmentManager)
    }

    companion object
}
