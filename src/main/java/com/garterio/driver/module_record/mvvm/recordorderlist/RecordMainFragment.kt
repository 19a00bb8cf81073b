package com.garterio.driver.module_record.mvvm.recordorderlist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.driver.MainFragmentBinding
import app.driver.OnPositionChanged
import app.driver.RecordMainComponent
import com.alibaba.android.arouter.facade.annotation.Route
import com.garterio.driver.main.viewmodel.MainActivityViewModel
import com.garterio.driver.module_record.R
import com.garterio.lib_common.utils.GlobalUtils
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject

/**
 * The Record tab: one order list a filter (ongoing, completed, cancelled) in a pager under the
 * tabs. Pushes that the view model hears switch the tab while the screen is resumed.
 */
@Route(path = "/record/RecordFragment")
class RecordMainFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: RecordMainViewModel by viewModels { viewModelFactory }

    private var binding: MainFragmentBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        RecordMainComponent.builder()
            .bindAppComponent(GlobalUtils.obtainAppComponentFromContext(requireContext()))
            .build()
            .injectMain(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = MainFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = TABS.size

            override fun createFragment(position: Int): Fragment =
                OrderListFragment.newInstance(TABS[position])
        }
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.setText(TITLES[position])
        }.attach()
        binding.setViewModel(OnPositionChanged { position ->
            when (TABS[position]) {
                Filter.ON_GOING -> viewModel.openTabOne()
                Filter.COMPLETED -> viewModel.openTabTwo()
                Filter.CANCELLED -> viewModel.openTabThree()
            }
        })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.switchTabAction.observe(viewLifecycleOwner) { event ->
            event?.consume()?.let { filter ->
                binding?.viewPager?.currentItem = TABS.indexOf(filter)
            }
        }
        // A list's result (an order's error, a pooled order completed) goes on to the main screen, which
        // listens on the activity's manager under the record tab's tag.
        childFragmentManager.setFragmentResultListener(ORDER_LIST_RESULT, viewLifecycleOwner) { _, bundle ->
            requireActivity().supportFragmentManager.setFragmentResult(MainActivityViewModel.MainTabs.RECORD.tag, bundle)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.setTabSwitchEnabled(true)
    }

    override fun onPause() {
        viewModel.setTabSwitchEnabled(false)
        super.onPause()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private companion object {
        val TABS = listOf(Filter.ON_GOING, Filter.COMPLETED, Filter.CANCELLED)
        const val ORDER_LIST_RESULT = "OrderListFragment"
        val TITLES = intArrayOf(
            R.string.record_tab_ongoing,
            R.string.record_tab_completed,
            R.string.record_tab_cancelled
        )
    }
}
