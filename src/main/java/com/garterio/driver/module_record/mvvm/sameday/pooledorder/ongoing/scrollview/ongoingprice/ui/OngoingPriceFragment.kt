/*
 * Shows price summary cards for an ongoing pooled order and forwards the user's taps on them to a
 * view model. onAttach injects the view model factory from the host activity, onCreateView
 * inflates the binding, and onViewCreated notifies the view model and starts observing two
 * streams. screenData fills a primary card, a secondary card and a group's visibility, while
 * orderTakenEvent opens the price detail screen through ARouter. The binding exists only between
 * onCreateView and onDestroyView, and lifecycle callbacks are reported to FragmentTracker.
 */
package com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.scrollview.ongoingprice.ui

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
import com.garterio.driver.module_record.mvvm.sameday.PooledOrderActivity
import com.garterio.driver.module_record.mvvm.sameday.pooledorder.ongoing.scrollview.ongoingprice.viewmodel.OngoingPriceViewModel
import app.driver.PriceSummaryState as DisplayState
import app.driver.FragmentTracked
import app.driver.FragmentLifecycleHooks as FragmentTracker
import app.driver.PooledOrderOngoingScrollContentPriceBinding
import com.alibaba.android.arouter.launcher.ARouter
import app.driver.bindIconState
import app.driver.bindTitleState
import app.driver.observe
import app.driver.resolveText
import javax.inject.Inject
import androidx.lifecycle.ViewModelProvider

@FragmentTracked(enabled = true)
class OngoingPriceFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views while its
     * view is destroyed, for example on the back stack.
     */
    private var _binding: PooledOrderOngoingScrollContentPriceBinding? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created lazily on first access, which happens in onViewCreated, after onAttach has run
     * injection; the factory lambda is read only at that moment.
     */
    private val viewModel: OngoingPriceViewModel by viewModels { viewModelFactory }

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, so callers
     * must stay within the view lifecycle.
     */
    private val binding: PooledOrderOngoingScrollContentPriceBinding get() = _binding!!

    override fun onAttach(context: android.content.Context) {
        // Injection runs here, before any access to viewModel; if the host is not a
        // PooledOrderActivity or its component is null, the call is skipped and viewModelFactory
        // stays uninitialized, so the first viewModel access throws
        // UninitializedPropertyAccessException.
        super.onAttach(context)
        (activity as? PooledOrderActivity)
            ?.activityComponent
            ?.injectOngoingPrice(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // In these three view callbacks the event is reported before the super call, unlike the
        // overrides below, which report after it.
        FragmentTracker.onLifecycleEvent(this, "onCreateView")
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = PooledOrderOngoingScrollContentPriceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FragmentTracker.onLifecycleEvent(this, "onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        // Runs on each view creation, for example again after returning from the back stack, and
        // before the observers are registered.
        viewModel.viewIsInitialized()
        observeOngoingPriceData()
        observeNavigatePriceDetailEvent()
    }

    override fun onDestroyView() {
        FragmentTracker.onLifecycleEvent(this, "onDestroyView")
        super.onDestroyView()
        _binding = null
    }

    private fun observeOngoingPriceData() {
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed and never reach a
        // cleared binding; a null value is ignored and the last shown state stays on screen.
        observe(viewModel.screenData, viewLifecycleOwner) {
            if (it != null) {
                bindPrimaryCard(it.first)
                bindSecondaryCard(it.second)
                setGroupVisible(it.flag)
            }
        }
    }

    private fun observeNavigatePriceDetailEvent() {
        observe(viewModel.orderTakenEvent, viewLifecycleOwner) {
            // Every emission starts a new navigation, passing the order info as a Serializable
            // extra under the key order_info.
            ARouter.getInstance()
                .build("/home/PriceDetailActivity")
                .withSerializable("order_info", it.orderInfo)
                .navigation()
        }
    }

    private fun setGroupVisible(
        isVisible: Boolean
    ) {
        // GONE rather than INVISIBLE, so the hidden group takes no layout space.
        binding.priceSummary.group.visibility = when (isVisible) {
            true -> View.VISIBLE
            false -> View.GONE
        }
    }

    private fun bindPrimaryCard(
        state: DisplayState
    ) {
        when (state) {
            DisplayState.Empty -> {
                // Only the root is hidden; the inner views keep their previous text, icons and
                // click listener until the next PaymentSummary arrives.
                binding.priceSummary.primaryCard.root.visibility = View.GONE
            }

            is DisplayState.PaymentSummary -> {
                // Reassigned on every emission, replacing the previous listener, so one tap always
                // produces exactly one view model call.
                binding.priceSummary.primaryCard.actionButton.setOnClickListener { view ->
                    FragmentTracker.onViewClicked(view)
                    handlePrimaryClick(view)
                }

                // The subtitle goes into titleView as is, while the title is resolved against the
                // activity and shown in descriptionView.
                binding.priceSummary.primaryCard.titleView.text = state.subtitle
                binding.priceSummary.primaryCard.descriptionView.text = state.title.resolveText(
                    requireActivity()
                )
                bindIconState(state.iconState, binding.priceSummary.primaryCard.priceIconView)
                bindIconState(state.trailingIconState, binding.priceSummary.primaryCard.paymentMethodIconView)
                bindStateView(
                    view = binding.priceSummary.primaryCard.bannerLayout,
                    titleView = binding.priceSummary.primaryCard.bannerTitleView,
                    contentView = binding.priceSummary.primaryCard.bannerContentView,
                    actionIconView = binding.priceSummary.primaryCard.bannerActionIconView,
                    iconView = binding.priceSummary.primaryCard.bannerIconView,
                    state = state.bannerState
                )
                // Made visible only after all content is bound, so the card never appears with
                // stale data from an earlier state.
                binding.priceSummary.primaryCard.root.visibility = View.VISIBLE
            }
        }
    }

    private fun bindSecondaryCard(
        state: DisplayState
    ) {
        // Mirrors bindPrimaryCard on the secondaryCard views, with taps routed to the secondary
        // action instead.
        when (state) {
            DisplayState.Empty -> {
                binding.priceSummary.secondaryCard.root.visibility = View.GONE
            }
            is DisplayState.PaymentSummary -> {
                binding.priceSummary.secondaryCard.actionButton.setOnClickListener { view ->
                    FragmentTracker.onViewClicked(view)
                    handleSecondaryClick(view)
                }

                binding.priceSummary.secondaryCard.titleView.text = state.subtitle
                binding.priceSummary.secondaryCard.descriptionView.text = state.title.resolveText(
                    requireActivity()
                )
                bindIconState(state.iconState, binding.priceSummary.secondaryCard.priceIconView)
                bindIconState(state.trailingIconState, binding.priceSummary.secondaryCard.paymentMethodIconView)
                bindStateView(
                    view = binding.priceSummary.secondaryCard.bannerLayout,
                    titleView = binding.priceSummary.secondaryCard.bannerTitleView,
                    contentView = binding.priceSummary.secondaryCard.bannerContentView,
                    actionIconView = binding.priceSummary.secondaryCard.bannerActionIconView,
                    iconView = binding.priceSummary.secondaryCard.bannerIconView,
                    state = state.bannerState
                )
                binding.priceSummary.secondaryCard.root.visibility = View.VISIBLE
            }
        }
    }

    private fun handlePrimaryClick(view: View) {
        // The fragment does no work of its own on a tap; the view model decides what follows.
        viewModel.primaryCardActionButtonIsClicked()
    }

    private fun handleSecondaryClick(view: View) {
        viewModel.secondaryCardActionButtonIsClicked()
    }

    private fun bindStateView(
        view: View,
        titleView: AppCompatTextView,
        contentView: AppCompatTextView,
        actionIconView: AppCompatImageView,
        iconView: AppCompatImageView,
        state: DisplayState.BannerState
    ) {
        // None hides the banner; Content2 fills it and shows it, with iconView taking
        // primaryIconState and actionIconView taking secondaryIconState.
        when (state) {
            DisplayState.BannerState.None -> view.visibility = View.GONE
            is DisplayState.BannerState.Content2 -> {
                // containerColorId is a color resource id; it is resolved to a color int and
                // wrapped in a single-color ColorStateList, so the tint is the same in every view
                // state.
                view.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), state.containerColorId))
                bindIconState(state.primaryIconState, iconView)
                bindIconState(state.secondaryIconState, actionIconView)
                bindTitleState(state.message, titleView)
                bindTitleState(state.tertiaryText, contentView)
                // Visibility is set last, as in the card binders, so the banner shows only after
                // its tint, icons and texts are all applied.
                view.visibility = View.VISIBLE
            }
        }
    }

    // The following overrides only report lifecycle events to the tracker.
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Reported after super, so the event is logged once the framework has restored the view
        // state.
        FragmentTracker.onLifecycleEvent(this, "onViewStateRestored")
    }

    override fun onStop() {
        super.onStop()
        FragmentTracker.onLifecycleEvent(this, "onStop")
    }

    override fun onStart() {
        super.onStart()
        FragmentTracker.onLifecycleEvent(this, "onStart")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        FragmentTracker.onLifecycleEvent(this, "onSaveInstanceState")
    }

    override fun onResume() {
        super.onResume()
        FragmentTracker.onLifecycleEvent(this, "onResume")
    }

    override fun onPause() {
        super.onPause()
        FragmentTracker.onLifecycleEvent(this, "onPause")
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTracker.onLifecycleEvent(this, "onHiddenChanged")
    }

    override fun onDestroy() {
        super.onDestroy()
        FragmentTracker.onLifecycleEvent(this, "onDestroy")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentTracker.onLifecycleEvent(this, "onCreate")
    }
}
