/*
 * Runs a full-screen order filter in which the view model owns all state and this activity only
 * renders it and forwards input. After the view-model factory is injected, the layout is bound to
 * the view model, LiveData streams are observed and drawn, and the switch, checkboxes, apply,
 * reset and back actions become view-model calls. Navigation is driven by viewEvent: close, finish
 * with a refresh result, open the location picker, or ask for leave confirmation. The picker's
 * reply comes back through an activity-result launcher and is handed to updateLocation.
 */
package com.garterio.driver.module_home.mvvm.filter

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.driver.DaggerOrderDistrictFilterComponent
import app.driver.OrderDistrictFilterBinding
import app.driver.FragmentTracking as TrackPage
import app.driver.Visibility
import app.driver.WebNavigator
import app.driver.observe
import app.driver.overrideTransition
import com.components.banner.CommonBanner
import com.garterio.common_android.di.ActivityModule
import com.garterio.driver.module_home.R
import com.garterio.global.driver.domain.filter.DistrictData
import com.garterio.global.driver.domain.filter.HeaderStatus
import com.garterio.global.driver.domain.filter.ProvinceData
import com.garterio.global.driver.domain.filter.Section
import com.garterio.lib_common.base.BaseMvvmBindingActivity
import com.garterio.lib_common.dialog.GeneralDialogFragment
import com.garterio.lib_common.utils.GlobalUtils
import javax.inject.Inject

@TrackPage(enabled = false)
class OrderDistrictFilterActivity : BaseMvvmBindingActivity<OrderDistrictFilterBinding>(OrderDistrictFilterBinding::inflate) {

    /**
     * Filled by the Dagger component in onCreate; the viewModel delegate below reads it lazily, so
     * nothing may touch viewModel before injection has run.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: OrderDistrictFilterViewModel by viewModels { viewModelFactory }

    /**
     * Always enabled, so system back never finishes the activity directly; the view model decides
     * whether to emit Close or ShowLeaveDialog.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.onBackRequested()
        }
    }

    /**
     * Created as a field initializer because registerForActivityResult has to be called before the
     * activity is started.
     */
    private val locationLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            // A missing extra falls back to an empty list or 0, and such results are dropped by
            // the check below.
            val locations = result.data?.getStringArrayListExtra(FILTER_TO_LOCATION_PARAM) ?: ArrayList()
            val from = result.data?.getIntExtra(FILTER_TO_LOCATION_TYPE, 0) ?: 0
            if (locations.isNotEmpty() && locations.isNotEmpty() && from > 0) {
                viewModel.updateLocation(from, locations)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before binding.vm is assigned, since that is the first access to the lazily
        // created viewModel.
        DaggerOrderDistrictFilterComponent.builder()
            .appComponent(GlobalUtils.obtainAppComponentFromContext(this))
            .activityModule(ActivityModule(this))
            .build()
            .injectOrderDistrictFilter(this)

        // Slides the screen in from the bottom; the matching slide-out is applied only on the
        // Close event.
        overrideTransition(false, R.anim.marquee_bottom_in, R.anim.anim_no)

        with(binding) {
            lifecycleOwner = this@OrderDistrictFilterActivity
            vm = viewModel
        }

        // Bound to this lifecycle, so the callback is removed automatically when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        with(binding.appBar) {
            startSection.setIconButton(AppCompatResources.getDrawable(startSection.context, R.mipmap.delete_edit))
            startSection.setButtonOnClickListener {
                // Goes through the dispatcher rather than calling finish, so the close icon
                // follows the same view-model path as system back.
                onBackPressedDispatcher.onBackPressed()
            }
            middleSection.setTitle(getString(R.string.filter_page_title))
            endSection.setTextButton(getString(R.string.home_reset_btn))
            endSection.setButtonOnClickListener {
                viewModel.reset()
            }
        }

        observeViewModel()
        bindListeners()
        bindLoadingState()
    }

    /**
     * Reads immediateOrderState once at creation rather than observing it, so later changes to
     * that value are not redrawn here.
     */
    private fun bindLoadingState() {
        when (val state = viewModel.immediateOrderState) {
            OrderDistrictFilterViewModel.ImmediateOrderState.Hidden -> {
                binding.llImmediateOrder.isVisible = false
            }
            is OrderDistrictFilterViewModel.ImmediateOrderState.Visible -> {
                binding.llImmediateOrder.isVisible = true
                // The location rows and the banner are mutually exclusive: Hidden shows the rows,
                // and Shown replaces them with the banner.
                when (val bannerState = state.bannerState) {
                    OrderDistrictFilterViewModel.BannerState.Hidden -> {
                        binding.immediateLocationLayout.isVisible = true
                        binding.immediateFilterBanner.isVisible = false
                    }
                    is OrderDistrictFilterViewModel.BannerState.Shown -> {
                        binding.immediateLocationLayout.isVisible = false
                        binding.immediateFilterBanner.isVisible = true
                        bindImmediateBanner(bannerState.info)
                    }
                }
            }
        }
    }

    private fun bindImmediateBanner(info: OrderDistrictFilterViewModel.BannerInfo) {
        binding.immediateFilterBanner.apply {
            setMessage(info.message)
            // Type 3 gets no tap action. For the others, a tap invokes the action lambda and opens
            // its result, and a null action makes the tap do nothing.
            if (info.type != 3) {
                setAction {
                    info.action?.let {
                        WebNavigator.openCarSticker(this@OrderDistrictFilterActivity, it(), "")
                    }
                }
            }
            // Type 1 or 2 uses the informative style and type 3 the warning style with a lock
            // icon; any other value keeps the banner's current type and icon.
            when (info.type) {
                1, 2 -> {
                    setType(CommonBanner.Type.PRIMARY_INFORMATIVE, false)
                    setIcon(R.drawable.ic_immediate_filter_banner)
                }
                3 -> {
                    setType(CommonBanner.Type.PRIMARY_WARNING, false)
                    setIcon(R.drawable.ic_immediate_filter_banner_lock)
                }
            }
        }
    }

    private fun observeViewModel() {
        viewModel.filterState.observe(this) { state ->
            when (state) {
                OrderDistrictFilterViewModel.FilterState.DisabledState -> {
                    binding.sortBySection.isVisible = false
                }
                is OrderDistrictFilterViewModel.FilterState.EnabledState -> {
                    binding.sortBySection.isVisible = true
                    // Setting isChecked here also fires the rhSwitch listener in bindListeners,
                    // which has no isPressed guard, so the value is echoed to setImmediateEnabled.
                    binding.rhSwitch.isChecked = state.checked
                }
            }
        }

        viewModel.immediateSwitchState.observe(this) { enabled ->
            binding.newBadge.visibility = if (enabled) View.VISIBLE else View.GONE
        }

        // Indexes 0, 1 and 2 match the indexes the checkbox listeners pass to setOptionChecked.
        // Only non-null content returned by consume() is applied.
        viewModel.selectedOptions.observe(this) { event ->
            event.consume()?.let { options ->
                binding.cbNow.isChecked = options.contains(0)
                binding.cbNextThirtyDays.isChecked = options.contains(1)
                binding.cbLaterToday.isChecked = options.contains(2)
            }
        }

        viewModel.immediatePickUpSections.observe(this) { event ->
            event.consume()?.let { sections ->
                updateSectionSummary(1000, sections)
            }
        }

        viewModel.immediateDropOffSections.observe(this) { event ->
            event.consume()?.let { sections ->
                updateSectionSummary(1001, sections)
            }
        }

        viewModel.pickUpSections.observe(this) { event ->
            event.consume()?.let { sections ->
                updateSectionSummary(1002, sections)
            }
        }

        viewModel.dropOffSections.observe(this) { event ->
            event.consume()?.let { sections ->
                updateSectionSummary(1003, sections)
            }
        }

        // The end section is the reset button set up in onCreate.
        viewModel.applyState.observe(this) { state ->
            binding.appBar.endSection.visibility = when (state.isEndSectionVisible) {
                true -> View.VISIBLE
                false -> View.GONE
            }

            // When a count is visible it is formatted into the multi-apply label; otherwise the
            // plain apply label is shown.
            binding.applyButton.text = when (val applyText = state.applyText) {
                is Visibility.Hidden -> getString(R.string.home_filter_apply)
                is Visibility.Visible -> String.format(getString(R.string.filter_page_apply_multiple_btn), applyText.value)
            }
        }

        viewModel.viewEvent.observe(this) { event ->
            when (event) {
                OrderDistrictFilterViewModel.ViewEvent.RefreshRequested -> {
                    // Returns RESULT_OK with no data and uses the default exit transition instead
                    // of the slide-out.
                    setResult(RESULT_OK)
                    finish()
                }
                OrderDistrictFilterViewModel.ViewEvent.Close -> {
                    overrideTransition(true, 0, R.anim.marquee_bottom_out)
                    setResult(RESULT_CANCELED)
                    finish()
                }
                is OrderDistrictFilterViewModel.ViewEvent.OpenLocation -> {
                    // The current locations and the requesting row code are passed to the picker,
                    // whose reply arrives in locationLauncher.
                    locationLauncher.launch(Intent(this, OrderDistrictLocationActivity::class.java).apply {
                        putStringArrayListExtra(FILTER_TO_LOCATION_PARAM, ArrayList(event.locations))
                        putExtra(FILTER_TO_LOCATION_FROM, event.from)
                    })
                }
                OrderDistrictFilterViewModel.ViewEvent.ShowLeaveDialog -> {
                    // The dialog is shown under LEAVE_DIALOG_TAG, and its button result is read by
                    // the fragment result listener registered in bindListeners.
                    GeneralDialogFragment.Builder()
                        .setTitle(getString(R.string.filter_page_leave_dialog_title))
                        .setMessage(getString(R.string.filter_page_leave_dialog_desc))
                        .setPositiveButton(getString(R.string.filter_page_leave_dialog_positive_btn))
                        .setNegativeButton(getString(R.string.filter_page_leave_dialog_negative_btn))
                        .build()
                        .show(supportFragmentManager, LEAVE_DIALOG_TAG)
                }
            }
        }
    }

    // 1000/1001: immediate pick-up/drop-off rows, 1002/1003: scheduled pick-up/drop-off rows
    private fun updateSectionSummary(from: Int, sections: List<Section<ProvinceData, DistrictData>>) {
        // Unknown codes return without touching any view.
        val view = when (from) {
            1000 -> binding.tvImmediatePickUpLocation
            1001 -> binding.tvImmediateDropOffLocation
            1002 -> binding.tvPickUpLocation
            1003 -> binding.tvDropOffLocation
            else -> return
        }

        // An empty list also passes this check, because all() is true for no elements, so the row
        // then shows the all-label.
        if (sections.all { it.header.headerStatus == HeaderStatus.ALL_CHOOSE}) {
            view.setTextColor(ContextCompat.getColor(this, R.color.mine_shaft_600))
            view.text = getString(R.string.home_filter_all)
        } else {
            // For example, sections A fully chosen, B with nothing chosen and C with 3 districts
            // produce "A (all-label), C (3), ", and the trailing separator is removed below.
            val buffer = StringBuilder()
            sections.forEach { section ->
                when (section.header.headerStatus) {
                    HeaderStatus.ALL_CHOOSE -> {
                        buffer.append(section.header.provinceName)
                        buffer.append(" (")
                        buffer.append(getString(R.string.home_filter_all))
                        buffer.append("), ")
                    }

                    HeaderStatus.NO_CHOOSE -> {
                    }

                    else -> {
                        buffer.append(section.header.provinceName)
                        buffer.append(" (")
                        buffer.append(section.header.selectSize)
                        buffer.append("), ")
                    }
                }
            }

            // When every section is NO_CHOOSE the buffer stays empty, so the text and colour keep
            // their previous values.
            if (buffer.length > 2) {
                val text = buffer.substring(0, buffer.length - 2)
                view.setTextColor(ContextCompat.getColor(this, R.color.global_primary_500))
                view.text = text
            }
        }
    }

    private fun bindListeners() {
        // A POSITIVE action confirms leaving. Any other value, including a missing one, counts as
        // cancel.
        supportFragmentManager.setFragmentResultListener(LEAVE_DIALOG_TAG, this) { _, bundle ->
            if (bundle.getParcelable<GeneralDialogFragment.Action>("action") == GeneralDialogFragment.Action.POSITIVE) {
                viewModel.onLeaveDialogConfirmed()
            } else {
                viewModel.onLeaveDialogCancelled()
            }
        }

        binding.rhSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setImmediateEnabled(isChecked)
        }

        // isPressed filters out programmatic changes such as the selectedOptions observer setting
        // isChecked, so only user taps reach setOptionChecked.
        binding.cbNow.setOnCheckedChangeListener { btn, isChecked ->
            if (!btn.isPressed) return@setOnCheckedChangeListener
            viewModel.setOptionChecked(0, isChecked)
        }
        binding.cbNextThirtyDays.setOnCheckedChangeListener { btn, isChecked ->
            if (!btn.isPressed) return@setOnCheckedChangeListener
            viewModel.setOptionChecked(1, isChecked)
        }
        binding.cbLaterToday.setOnCheckedChangeListener { btn, isChecked ->
            if (!btn.isPressed) return@setOnCheckedChangeListener
            viewModel.setOptionChecked(2, isChecked)
        }

        // The view model answers through viewEvent, typically with RefreshRequested, rather than
        // the activity finishing here.
        binding.applyButton.setOnClickListener {
            viewModel.onFinishPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called on every destroy, including configuration changes, after the superclass teardown.
        viewModel.clear()
    }

    companion object {
        /**
         * Intent extra keys shared with the location picker: PARAM carries the location list, TYPE
         * is read from its result, and FROM is sent with the request.
         */
        private const val FILTER_TO_LOCATION_PARAM = "FILTER_TO_LOCATION_PARAM"
        private const val FILTER_TO_LOCATION_TYPE = "FILTER_TO_LOCATION_TYPE"
        private const val FILTER_TO_LOCATION_FROM = "FILTER_TO_LOCATION_FROM"
        private const val LEAVE_DIALOG_TAG = "LEAVE_DIALOG_TAG"
    }
}
