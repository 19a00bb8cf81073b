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
import app.driver.OrderEditOngoingOrderListPageBinding
import com.garterio.app_common.dialog.order.OrderEditReminderViewModel
import com.garterio.driver.module_record.R
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.lib_common.base.BaseBindingFragment
import com.garterio.lib_common.utils.GlobalUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The order-edit reminder's ongoing-orders page: hosts OrderEditOngoingOrderListFragment (which
 * shares this page's view model through requireParentFragment) above the bottom sheet with the
 * edit's two buttons. No file holds it; written from OrderEditComponent (which injects it), its
 * injector's two fields, OrderEditOngoingOrderListPageViewModel and the page's binding.
 */
class OrderEditOngoingOrderListPageFragment :
    BaseBindingFragment<OrderEditOngoingOrderListPageBinding>(OrderEditOngoingOrderListPageBinding::inflate) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appLogger: DriverLogger

    private val parentViewModel by viewModels<OrderEditReminderViewModel>(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory },
    )
    private val viewModel by viewModels<OrderEditOngoingOrderListPageViewModel>(factoryProducer = { viewModelFactory })

    override fun onAttach(context: Context) {
        super.onAttach(context)
        OrderEditComponentFactory.builder()
            .bindAppComponent(GlobalUtils.obtainAppComponentFromContext(requireContext()))
            .build()
            .injectOngoingOrderListPage(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.topAppBar.leftIconButton.setOnClickListener { parentViewModel.popPage() }
        binding.topAppBar.rightIconButton.isVisible = false
        binding.bottomSheetTitle.text = getString(R.string.order_edit_ongoing_bottom_sheet_title)
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, OrderEditOngoingOrderListFragment())
                .commit()
        }
        // The list keeps its last order above the sheet by a footer as tall as the sheet.
        binding.bottomSheet.post {
            if (isAdded && !isRemoving) viewModel.updateBottomSheetLayoutParams(binding.bottomSheet.height)
        }

        val behavior = BottomSheetBehavior.from(binding.bottomSheet)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.pageScrollingState.collect { scrolling ->
                behavior.state = if (scrolling) BottomSheetBehavior.STATE_COLLAPSED else BottomSheetBehavior.STATE_EXPANDED
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventsFlow.collect { event ->
                if (event is OrderEditOngoingOrderListPageViewModel.OngoingOrderEvent.UpdateOngoingOrderCount) {
                    parentViewModel.refreshOngoingOrderCount()
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            parentViewModel.orderInfoFlow.collect { order -> order?.editOrderInfo?.let(::bindEditOrderButtons) }
        }
        parentViewModel.trackPageDisplay(OrderEditReminderViewModel.Page.ONGOING_ORDER)
    }

    override fun onResume() {
        super.onResume()
        parentViewModel.updateCurrentPage(OrderEditReminderViewModel.Page.ONGOING_ORDER)
    }

    private fun bindEditOrderButtons(info: OrderInfo.EditOrderInfo) {
        binding.bottomSheetContent.text = info.summaryBrief
        when (info.type) {
            OrderInfo.EditOrderInfo.Type.INFORMATION -> {
                binding.positiveButton.text = getString(R.string.order_edit_view_order_button)
                binding.positiveButton.setOnClickListener { parentViewModel.viewOrder() }
                binding.negativeButton.text = getString(R.string.order_edit_dismiss_button)
                binding.negativeButton.setOnClickListener { parentViewModel.dismissReminder() }
            }

            OrderInfo.EditOrderInfo.Type.CONFIRMATION -> {
                binding.positiveButton.text = getString(R.string.order_edit_accept_confirmation_button)
                binding.positiveButton.setOnClickListener { parentViewModel.acceptUpdate() }
                binding.negativeButton.text = getString(R.string.order_edit_cancel_confirmation_button)
                binding.negativeButton.setOnClickListener { parentViewModel.showCancelOrderDialog() }
            }

            else -> Unit
        }
    }
}
