/*
 * Shows a read-only summary of the category updates made to an order, taken from the OrderInfo
 * passed in the launching intent. onCreate first builds the component that injects the event sink,
 * then sets up the toolbar, reports a summary-view event, and fills the header text and the detail
 * list. The toolbar back arrow records the click and closes the screen. When the intent carries no
 * order, or the order has no edit info, the screen shows only the toolbar and an empty list.
 */
package com.garterio.driver.module_record.mvvm.orderdetails

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.driver.ActivityOrderDetailUpdatedCategoryBinding
import app.driver.ClickTracker
import app.driver.FragmentTracking
import app.driver.OrderEditDetailAdapter
import app.driver.OrderEditEvent
import app.driver.OrderEventDataFiller
import app.driver.RecordComponentFactory
import app.driver.EventSink
import app.driver.addSpacing
import app.driver.dpToPx
import com.garterio.common_android.di.ActivityModule
import com.garterio.driver.module_record.R
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.lib_common.base.BaseMvvmBindingActivity
import com.garterio.lib_common.utils.GlobalUtils
import javax.inject.Inject

@FragmentTracking(enabled = false)
class RecordOrderDetailUpdatedCategoryActivity : BaseMvvmBindingActivity<ActivityOrderDetailUpdatedCategoryBinding>(
    ActivityOrderDetailUpdatedCategoryBinding::inflate
) {

    private lateinit var detailAdapter: OrderEditDetailAdapter

    @Inject
    lateinit var sensorTrackHandler: EventSink

    /**
     * Each read deserializes the intent extra again; the safe cast yields null when the extra is
     * absent or not an OrderInfo.
     */
    private val orderInfo: OrderInfo?
        get() = intent?.getSerializableExtra("order_info") as? OrderInfo


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before anything touches sensorTrackHandler, because reading an unset lateinit
        // property throws.
        RecordComponentFactory.builder()
            .bindAppComponent(GlobalUtils.obtainAppComponentFromContext(this))
            .bindActivityModule(ActivityModule(this))
            .build()
            .injectUpdatedCategory(this)

        setupToolbar()
        // A local copy avoids reading the extra twice and gives the event filler the same instance
        // that was checked.
        val orderInfo = orderInfo
        // The view event is sent only when the update count is present, so an order without edit
        // info reports nothing.
        orderInfo?.editOrderInfo?.updatedCategoryCount?.let {
            sensorTrackHandler.sendDescribedEvent(
                OrderEventDataFiller.fillOrderEventData(
                    OrderEditEvent.OrderEditSummaryView(it),
                    orderInfo
                )
            )
        }
        detailAdapter = OrderEditDetailAdapter()
        binding.rvOrderEditInfo.apply {
            layoutManager = LinearLayoutManager(this@RecordOrderDetailUpdatedCategoryActivity)
            // The gap is given as 8 dp and converted to pixels for the screen's density, so it
            // looks the same on every screen.
            addSpacing(dpToPx(8, context), ContextCompat.getColor(this.context, R.color.white), 0, 0)
            adapter = detailAdapter
        }

        // This reads the extra again through the property. Without edit info, the summary text and
        // the list keep their layout defaults.
        this.orderInfo?.editOrderInfo?.let { orderEditInfo ->
            binding.textSummaryBrief.text = orderEditInfo.summaryBrief
            // The brief is hidden when it is null or "", so an empty summary leaves no blank line.
            binding.textSummaryBrief.isVisible = orderEditInfo.summaryBrief.isNullOrEmpty().not()
            detailAdapter.submitList(orderEditInfo.details)
        }
    }

    fun setupToolbar() {
        binding.topAppBar.title.text = getString(R.string.order_edit_update_category_title)
        binding.topAppBar.rightIconButton.setVisibility(View.GONE)
        // If the drawable lookup returns null, the left button is neither given a listener nor
        // made visible.
        ContextCompat.getDrawable(this, R.drawable.arrows_directionleft_outline_thick)?.let {
            binding.topAppBar.leftIconButton.setImageDrawable(it)
            binding.topAppBar.leftIconButton.setOnClickListener { view ->
                ClickTracker.trackViewClick(view)
                finish()
            }
            binding.topAppBar.leftIconButton.setVisibility(View.VISIBLE)
        }
    }

    public override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
    }

    public override fun onPause() {
        super.onPause()
    }

    public override fun onResume() {
        super.onResume()
    }

    public override fun onStart() {
        super.onStart()
    }
}
