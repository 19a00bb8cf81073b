/*
 * Shows a screen where a driver picks which of three order time windows to see, pre-filled from
 * the stored filter, and saves the choice. onCreate injects dependencies and builds the option
 * labels before initInitialStatus runs, because createFilterParams indexes timeOptions.
 * initInitialStatus reads the stored filter in a coroutine and attaches the adapter.
 * selectedFilters is shared state: it decides whether the reset button shows, and confirm reads it
 * to save an AppliedFilter and finish with RESULT_OK. Reset, apply and exit each send an analytics
 * event.
 */
package com.garterio.driver.module_home.mvvm.filter

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.driver.ClickTracker
import app.driver.DaggerOrderFilterComponent
import app.driver.EventSink
import app.driver.FilterParams
import app.driver.OrderFilterActivityBinding
import app.driver.OrderFilterEvent
import app.driver.OrderFilterDataSource as OrderFilterStore
import app.driver.TimePickAdapter
import app.driver.TrackingConfig
import app.driver.TransitionHelper
import com.garterio.common_android.di.ActivityModule
import com.garterio.driver.module_home.R
import com.garterio.global.driver.domain.filter.OrderFilter
import com.garterio.lib_common.base.BaseMvvmActivity
import com.garterio.lib_common.utils.GlobalUtils
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray

@Deprecated("")
@TrackingConfig(enabled = false)
class OrderFilterActivity : BaseMvvmActivity() {

    private lateinit var binding: OrderFilterActivityBinding

    /**
     * Supplies the stored driver data and persists the applied filter; it is set by the Dagger
     * injection at the start of onCreate.
     */
    @Inject
    lateinit var orderFilterDataSourceRepository: OrderFilterStore

    @Inject
    lateinit var sensorTrackHandler: EventSink

    /**
     * Stays null until the coroutine in initInitialStatus creates it, so the reset handler uses
     * safe calls and skips the adapter while it is unset.
     */
    private var timeAdapter: TimePickAdapter? = null

    /**
     * Each label's index is the value stored in the time filter list: 0, 1 and 2 in the order
     * built in onCreate.
     */
    private lateinit var timeOptions: Array<String>

    /**
     * The options currently chosen; its size against timeOptions.size decides the reset button's
     * visibility.
     */
    private val selectedFilters = ArrayList<FilterParams>()

    override fun attachBaseContext(context: Context) {
        super.attachBaseContext(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Builds the component from the app component and injects this activity; fields marked
        // @Inject are usable only after this call.
        DaggerOrderFilterComponent.builder().appComponent(GlobalUtils.obtainAppComponentFromContext(this))
            .activityModule(ActivityModule(this)).build().injectOrderFilter(this)
        super.onCreate(savedInstanceState)

        // The order of these three labels fixes the index each option is saved under.
        timeOptions = arrayOf(resources.getString(
            com.garterio.driver.module_home.R.string.home_filter_time_now),
            resources.getString(com.garterio.driver.module_home.R.string.home_filter_time_later_today),
            resources.getString(com.garterio.driver.module_home.R.string.home_filter_time_next_30_day))

        TransitionHelper.overrideTransition(this, false, R.anim.marquee_bottom_in, R.anim.anim_no)
        setContentView(com.garterio.driver.module_home.R.layout.home_activity_order_filter)
        binding = OrderFilterActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Hidden at start; updateRightButtonVisibility shows it once fewer than all options are
        // chosen.
        binding.topAppBar.rightTextButton.visibility = View.GONE

        initInitialStatus()
        initListeners()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    private fun initInitialStatus() {

        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        lifecycleScope.launch {

            // Casts the current value to OrderFilter.DriverData; a missing applied filter or time
            // list becomes an empty list.
            val existingFilterList = (orderFilterDataSourceRepository.getDriverData().value as OrderFilter.DriverData).appliedFilter?.timeFilterList?.toList()
                ?: emptyList()

            // No saved time filter means every option is selected
            val filterList = existingFilterList.takeIf { it.isNotEmpty() } ?: timeOptions.indices.toList()

            // Example: a saved [0, 2] marks Now and Next 30 Days enabled, so two entries are added
            // and the reset button becomes visible.
            selectedFilters.addAll(createFilterParams(filterList).filter { it.enabled })

            updateRightButtonVisibility()

            // A second, separately built list backs the adapter; clicks hand back objects from
            // this list.
            val paramsList = createFilterParams(filterList)

            // Toggles the clicked option's membership in selectedFilters, flips its enabled flag
            // and refreshes the reset button.
            timeAdapter = TimePickAdapter(paramsList) { _, clickedParams ->
                if (selectedFilters.contains(clickedParams))
                    selectedFilters.remove(clickedParams)
                else
                    selectedFilters.add(clickedParams)

                clickedParams.enabled = !clickedParams.enabled
                updateRightButtonVisibility()
            }

            binding.recyclerView.adapter = timeAdapter
        }
    }

    /**
     * Returns one FilterParams per label, in label order, with the index as limit and enabled set
     * when the index is in filterList.
     */
    private fun createFilterParams(filterList: List<Int>): List<FilterParams> {
        return timeOptions.indices.map { index ->
            FilterParams(
                name = timeOptions[index],
                limit = index,
                enabled = filterList.contains(index)
            )
        }
    }

    /**
     * Example: 3 of 3 chosen hides the button; 2 of 3 shows it.
     */
    private fun updateRightButtonVisibility() {
        binding.topAppBar.rightTextButton.visibility =
            if (selectedFilters.size == timeOptions.size) View.GONE else View.VISIBLE
    }

    private fun initListeners() {
        // Goes through onBackPressed so the exit event and closing transition run.
        binding.topAppBar.setLeftButtonOnClickListener {
            ClickTracker.trackViewClick(it)
            onBackPressed()
        }
        // Marks every adapter item enabled, refills selectedFilters with all three options,
        // redraws the list and hides the button.
        binding.topAppBar.rightTextButton.setOnClickListener {
            ClickTracker.trackViewClick(it)
            trackFilterReset()
            timeAdapter?.items?.forEach { it.enabled = true }
            selectedFilters.apply {
                clear()
                addAll(createFilterParams(timeOptions.indices.toList()))
            }
            timeAdapter?.notifyDataSetChanged()
            binding.topAppBar.rightTextButton.visibility = View.GONE
        }
        binding.confirmButton.setButtonOnClickListener {
            ClickTracker.trackViewClick(it)
            // Stops here when there is no account info or no driverFid; a blank id also saves
            // nothing.
            val driverFid = driverAccountRepository.getAccountInfo()?.driverFid
                ?: return@setButtonOnClickListener

            if (driverFid.isNotBlank()) {

                // Collects the indices of the chosen options, for example [0, 2].
                val filterList = selectedFilters
                    .filter { it.enabled }
                    .map { it.limit }

                lifecycleScope.launch {
                    // All options selected is stored as an empty time filter
                    if (filterList.size == timeOptions.size) {
                        // Saving an empty list matches the load rule in initInitialStatus, where
                        // an empty list means every option is selected.
                        orderFilterDataSourceRepository.saveAppliedFilter(
                            driverFid, OrderFilter.AppliedFilter(
                                rhOrderFirst = null,
                                timeFilterList = emptyList(),
                                immediatePickUp = emptyList(),
                                immediateDropOff = emptyList(),
                                schedulePickUp = emptyList(),
                                scheduleDropOff = emptyList()
                            )
                        )
                    } else {
                        // A subset such as [0, 2] is saved as is; the other lists stay empty and
                        // rhOrderFirst is null.
                        orderFilterDataSourceRepository.saveAppliedFilter(
                            driverFid, OrderFilter.AppliedFilter(
                                rhOrderFirst = null,
                                timeFilterList = filterList,
                                immediatePickUp = emptyList(),
                                immediateDropOff = emptyList(),
                                schedulePickUp = emptyList(),
                                scheduleDropOff = emptyList()
                            )
                        )
                    }
                    // Set after the save call returns, then the apply event is sent and the screen
                    // closes.
                    setResult(RESULT_OK)

                    trackApplyFilter(filterList)
                    finish()
                }
            }
        }
    }

    /**
     * Builds a JSON array string of fixed English labels for analytics; [2, 0] gives ["Now","Next
     * 30 Days"], because the checks run in index order, not input order.
     */
    private fun buildSummary(filterList: List<Int>): String {
        return buildJsonArray {
            if (filterList.contains(0)) add("Now")
            if (filterList.contains(1)) add("Later Today")
            if (filterList.contains(2)) add("Next 30 Days")
        }.toString()
    }

    private fun trackApplyFilter(filterList: List<Int>) {
        trackFilterApply(selected_filters = buildSummary(filterList))
    }

    /**
     * The exit summary is built from whatever options are enabled at the moment back is pressed.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        val filterList = selectedFilters
            .filter { it.enabled }
            .map { it.limit }

        trackFilterExit(selected_filters = buildSummary(filterList))

        // Slides the screen out to the bottom, mirroring the entry transition set in onCreate.
        TransitionHelper.overrideTransition(this, true, 0, R.anim.marquee_bottom_out)
    }

    /**
     * Only orderTime carries data; the district fields are empty strings and every flag is false.
     */
    private fun trackFilterExit(selected_filters: String) {
        val event = OrderFilterEvent.FilterExit(
            orderTime = selected_filters,
            immediatePickupDistrict = "",
            immediateDropoffDistrict = "",
            scheduledPickupDistrict = "",
            scheduledDropoffDistrict = "",
            isSticker = false,
            isDriverbag = false,
            isDriverbagVerified = false
        )
        sensorTrackHandler.sendDescribedEvent(event)
    }

    /**
     * Sends a reset event whose flags are all false.
     */
    private fun trackFilterReset() {
        val event = OrderFilterEvent.FilterReset(
            isSticker = false,
            isDriverbag = false,
            isDriverbagVerified = false
        )
        sensorTrackHandler.sendDescribedEvent(event)
    }

    /**
     * Sends the apply event with the summary of saved options and sortRideOrder fixed to false.
     */
    private fun trackFilterApply(selected_filters: String) {
        val event = OrderFilterEvent.FilterApply(
            orderTime = selected_filters,
            sortRideOrder = false,
            isSticker = false,
            isDriverbag = false,
            isDriverbagVerified = false
        )
        sensorTrackHandler.sendDescribedEvent(event)
    }
}
