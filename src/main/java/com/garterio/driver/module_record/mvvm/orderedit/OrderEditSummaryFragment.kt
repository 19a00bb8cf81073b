package com.garterio.driver.module_record.mvvm.orderedit

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.driver.DriverLogger
import app.driver.OrderEditComponentFactory
import app.driver.OrderEditDetailAdapter
import app.driver.OrderEditSummaryBinding
import com.garterio.app_common.dialog.order.OrderEditReminderViewModel
import com.garterio.driver.module_record.R
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.lib_common.base.BaseBindingFragment
import com.garterio.lib_common.utils.GlobalUtils
import com.garterio.utils.onScrollStateChange
import com.google.android.material.bottomsheet.BottomSheetBehavior
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The order-edit reminder's first page (`/record/OrderEditSummaryFragment`): the edit's title,
 * summary and changed details, and the edit's two buttons in the bottom sheet. No file holds it;
 * written from OrderEditComponent (which injects it), its injector's two fields, the summary view
 * model and the page's binding, in the manner of OrderEditDetailFragment.
 */
class OrderEditSummaryFragment :
    // The page always goes into the reminder's fragment container, the parent the binding asks for.
    BaseBindingFragment<OrderEditSummaryBinding>({ inflater, parent, attach ->
        OrderEditSummaryBinding.inflate(inflater, parent!!, attach)
    }) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appLogger: DriverLogger

    private val parentViewModel by viewModels<OrderEditReminderViewModel>(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory },
    )
    private val viewModel by viewModels<OrderEditSummaryViewModel>(factoryProducer = { viewModelFactory })

    override fun onAttach(context: Context) {
        super.onAttach(context)
        OrderEditComponentFactory.builder()
            .bindAppComponent(GlobalUtils.obtainAppComponentFromContext(requireContext()))
            .build()
            .injectSummary(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.topAppBar.leftIconButton.isVisible = false
        binding.topAppBar.rightIconButton.isVisible = false
        binding.textBottomSheetTitle.text = getString(R.string.order_edit_ongoing_bottom_sheet_title)
        binding.rvOrderEditInfo.adapter = OrderEditDetailAdapter()
        binding.textSummaryContent.setOnClickListener {
            parentViewModel.trackEditSummaryTap()
            parentViewModel.switchPage(OrderEditReminderViewModel.Page.DETAIL)
        }
        binding.textBottomSheetContent.setOnClickListener {
            parentViewModel.trackEditSummaryClose()
            parentViewModel.switchPage(OrderEditReminderViewModel.Page.ONGOING_ORDER)
        }
        binding.scrollView.onScrollStateChange { isScrolling -> viewModel.updatePageScrollState(isScrolling) }

        val behavior = BottomSheetBehavior.from(binding.bottomSheet)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.pageScrollingState.collect { scrolling ->
                behavior.state = if (scrolling) BottomSheetBehavior.STATE_COLLAPSED else BottomSheetBehavior.STATE_EXPANDED
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.bottomSheetVisibleState.collect { visible -> binding.bottomSheet.isVisible = visible }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            parentViewModel.orderInfoFlow.collect { order -> order?.editOrderInfo?.let(::bindEditOrderInfo) }
        }
        viewModel.initBottomSheet()
        parentViewModel.trackPageDisplay(OrderEditReminderViewModel.Page.SUMMARY)
    }

    override fun onResume() {
        super.onResume()
        parentViewModel.updateCurrentPage(OrderEditReminderViewModel.Page.SUMMARY)
    }

    private fun bindEditOrderInfo(info: OrderInfo.EditOrderInfo) {
        binding.topAppBar.title.text = info.header
        binding.textSummaryTitle.text = info.title
        binding.textSummaryContent.text = info.summary
        binding.textBottomSheetContent.text = info.summaryBrief
        (binding.rvOrderEditInfo.adapter as OrderEditDetailAdapter).submitList(info.details)
        when (info.type) {
            OrderInfo.EditOrderInfo.Type.INFORMATION -> {
                binding.buttonPositive.btnText.text = getString(R.string.order_edit_view_order_button)
                binding.buttonPositive.setButtonOnClickListener { parentViewModel.viewOrder() }
                binding.buttonNegative.btnText.text = getString(R.string.order_edit_dismiss_button)
                binding.buttonNegative.setButtonOnClickListener { parentViewModel.dismissReminder() }
            }

            OrderInfo.EditOrderInfo.Type.CONFIRMATION -> {
                binding.buttonPositive.btnText.text = getString(R.string.order_edit_accept_confirmation_button)
                binding.buttonPositive.setButtonOnClickListener { parentViewModel.acceptUpdate() }
                binding.buttonNegative.btnText.text = getString(R.string.order_edit_cancel_confirmation_button)
                binding.buttonNegative.setButtonOnClickListener { parentViewModel.showCancelOrderDialog() }
            }

            else -> Unit
        }
    }
}
