package com.garterio.driver.module_personal_center.mvvm.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import app.driver.BalanceRecord
import app.driver.BalanceRecordAdapter
import app.driver.BalanceRecordFragmentBinding
import app.driver.BalanceRecordComponent
import app.driver.OrderDetailLauncher
import com.garterio.driver.module_personal_center.entity.BalanceRecordType
import com.garterio.driver.module_personal_center.mvvm.viewmodel.BalanceRecordViewModel
import com.garterio.lib_common.utils.GlobalUtils
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * One list of wallet balance records (balance, balance under audit, or fraud-order audit), paged,
 * with pull to refresh and an empty text. A record tied to an order opens that order, except in
 * Delivery Plus mode.
 */
class BalanceRecordFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: BalanceRecordViewModel by viewModels { viewModelFactory }

    private var binding: BalanceRecordFragmentBinding? = null
    private var adapter: BalanceRecordAdapter? = null
    private var records: Flow<PagingData<BalanceRecord>>? = null
    private var collectJob: Job? = null

    private val recordType: BalanceRecordType
        get() = arguments?.getSerializable(ARG_TYPE) as? BalanceRecordType ?: BalanceRecordType.BALANCE

    override fun onAttach(context: Context) {
        super.onAttach(context)
        BalanceRecordComponent.builder()
            .withComponent(GlobalUtils.obtainAppComponentFromContext(context))
            .build()
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = BalanceRecordFragmentBinding.inflate(inflater, container, false)
        binding = view
        view.recordList.layoutManager = LinearLayoutManager(requireContext())
        view.refreshLayout.setOnRefreshListener { adapter?.refresh() }
        return view.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.hasItems.observe(viewLifecycleOwner) { hasItems ->
            binding?.noDetailText?.isVisible = !hasItems
        }
        // The list is built once the delivery mode is known, since it decides whether rows open
        // their order.
        viewModel.orderDetailEnabled.observe(viewLifecycleOwner) { enabled ->
            showList(enabled == true && recordType == BalanceRecordType.BALANCE)
        }
        viewModel.initDeliveryMode()
    }

    private fun showList(showActions: Boolean) {
        val list = binding ?: return
        val newAdapter = BalanceRecordAdapter(recordType, showActions).apply {
            setOnRecordClickListener(object : BalanceRecordAdapter.OnRecordClickListener {
                override fun onRecordClick(record: BalanceRecord) {
                    OrderDetailLauncher(parentFragmentManager).openOrderDetail(record.orderUUID)
                }
            })
            addLoadStateListener { states ->
                val refresh = states.refresh
                list.refreshLayout.isRefreshing = refresh is LoadState.Loading
                if (refresh is LoadState.NotLoading) viewModel.updateHasItems(itemCount)
            }
        }
        adapter = newAdapter
        list.recordList.adapter = newAdapter
        val pages = records ?: viewModel.getBalanceRecordList(recordType, PAGE_SIZE).also { records = it }
        collectJob?.cancel()
        collectJob = viewLifecycleOwner.lifecycleScope.launch {
            pages.collectLatest { newAdapter.submitData(it) }
        }
    }

    override fun onDestroyView() {
        collectJob = null
        binding?.recordList?.adapter = null
        adapter = null
        binding = null
        super.onDestroyView()
    }

    /** Builds the fragment for one kind of record. */
    class Builder {
        private var type: BalanceRecordType = BalanceRecordType.BALANCE

        fun setType(type: BalanceRecordType): Builder = apply { this.type = type }

        fun build(): BalanceRecordFragment = BalanceRecordFragment().apply {
            arguments = bundleOf(ARG_TYPE to type)
        }
    }

    private companion object {
        const val ARG_TYPE = "balance_record_type"
        const val PAGE_SIZE = 20
    }
}
