package com.garterio.app_common.web.membership

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.driver.ActivityComponents
import app.driver.DriverAccountService
import app.driver.EventTracker
import app.driver.PriceFormatter
import com.garterio.app_common.activity.BasePaymentActivity
import com.garterio.common_android.di.ActivityModule
import com.garterio.lib_common.utils.GlobalUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import javax.inject.Inject

/**
 * Membership page (route /appcommon/MembershipWebActivity, extra "url"): the payment web page
 * with the url decorated by [MembershipWebViewModel]; a "cashierOff" action from the page
 * refreshes the driver's account.
 */
class MembershipWebActivity : BasePaymentActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var sensorTrackHandler: EventTracker

    @Inject
    lateinit var driverAccountRepository: DriverAccountService

    @Inject
    lateinit var currencyConfigHelper: PriceFormatter

    private lateinit var viewModel: MembershipWebViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityComponents.builder()
            .bindComponent(GlobalUtils.obtainAppComponentFromContext(this))
            .bindModule(ActivityModule(this))
            .build()
            .inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory)[MembershipWebViewModel::class.java]
        // The base class reads and loads the "url" extra in its onCreate, so the decorated url
        // replaces it first.
        viewModel.setBaseUrl(intent.getStringExtra("url"))
        viewModel.buildWebUrl()?.let { intent.putExtra("url", it) }
        super.onCreate(savedInstanceState)
    }

    override fun onUnhandledAction(action: String?) {
        super.onUnhandledAction(action)
        val json = Gson().fromJson(action, JsonObject::class.java) ?: return
        if (json.get("action") == JsonPrimitive("cashierOff")) {
            viewModel.handleCashierOffAction()
        }
    }
}
