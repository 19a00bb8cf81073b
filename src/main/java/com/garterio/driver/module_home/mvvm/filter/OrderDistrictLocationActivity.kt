package com.garterio.driver.module_home.mvvm.filter

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.driver.OrderDistrictLocationBinding
import app.driver.OrderDistrictLocationComponent
import app.driver.SectionAdapter
import com.garterio.common_android.di.ActivityModule
import com.garterio.driver.module_home.R
import com.garterio.lib_common.base.BaseMvvmBindingActivity
import com.garterio.lib_common.utils.GlobalUtils
import javax.inject.Inject

/**
 * Picks the provinces and districts of one order type's location filter. Leaving the screen hands
 * the chosen district ids back to the filter screen.
 */
class OrderDistrictLocationActivity :
    BaseMvvmBindingActivity<OrderDistrictLocationBinding>(OrderDistrictLocationBinding::inflate) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: OrderDistrictLocationViewModel by viewModels { viewModelFactory }

    private lateinit var adapter: SectionAdapter

    /** 1000: immediate pick-up, 1001: immediate drop-off, 1002: scheduled pick-up, 1003: scheduled drop-off. */
    private val orderType: Int
        get() = intent.getIntExtra(FILTER_TO_LOCATION_FROM, 0)

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finishWithSelection()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        OrderDistrictLocationComponent.builder()
            .appComponent(GlobalUtils.obtainAppComponentFromContext(this))
            .activityModule(ActivityModule(this))
            .build()
            .injectOrderDistrictLocation(this)
        super.onCreate(savedInstanceState)

        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        adapter = SectionAdapter(this).apply {
            setSectionCheckListener { isSelected, section -> viewModel.toggleProvince(isSelected, section) }
            setDistrictListener { isSelected, district, section -> viewModel.toggleDistrict(isSelected, district, section) }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        with(binding.topAppBar) {
            setLeftButtonOnClickListener { onBackPressedDispatcher.onBackPressed() }
            rightTextButton.text = getString(R.string.home_reset_btn)
            setRightButtonOnClickListener { viewModel.refresh() }
        }

        viewModel.titleResId.observe(this) { binding.topAppBar.setTitle(getString(it)) }
        viewModel.sections.observe(this) { adapter.setSections(it) }
        viewModel.resetVisibility.observe(this) { binding.topAppBar.rightTextButton.visibility = it }

        viewModel.setOrderType(orderType)
        viewModel.setSelectIds(intent.getStringArrayListExtra(FILTER_TO_LOCATION_PARAM))
    }

    /** An empty choice is not handed back, so the filter keeps what it had. */
    private fun finishWithSelection() {
        val selected = viewModel.selectedIds.value.orEmpty()
        if (selected.isNotEmpty()) {
            setResult(RESULT_OK, Intent().apply {
                putStringArrayListExtra(FILTER_TO_LOCATION_PARAM, ArrayList(selected))
                putExtra(FILTER_TO_LOCATION_TYPE, orderType)
            })
        } else {
            setResult(RESULT_CANCELED)
        }
        finish()
    }

    private companion object {
        // The extras the filter screen sends and reads back.
        const val FILTER_TO_LOCATION_PARAM = "FILTER_TO_LOCATION_PARAM"
        const val FILTER_TO_LOCATION_TYPE = "FILTER_TO_LOCATION_TYPE"
        const val FILTER_TO_LOCATION_FROM = "FILTER_TO_LOCATION_FROM"
    }
}
