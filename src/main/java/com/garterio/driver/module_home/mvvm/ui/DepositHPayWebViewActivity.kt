package com.garterio.driver.module_home.mvvm.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.driver.DepositHPayComponentFactory
import app.driver.EventSink
import com.garterio.app_common.activity.BasePaymentActivity
import com.garterio.common_android.di.ActivityModule
import com.garterio.lib_common.utils.GlobalUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import javax.inject.Inject
import org.simple.eventbus.EventBus

/**
 * The deposit cashier page (route /home/DepositHPayWebViewActivity), opened by the onboarding
 * deposit screen for a result ("url", "title", "close_button", "SHOW_SUCCESS_IN"). The page closes
 * itself with the cashier's "cashierOff" action, as the top-up page does: status 2 is paid, 3 failed
 * (with the title, message and button text the page gives). The result goes back as
 * RESULT_PAYMENT_SUCCESS / RESULT_PAYMENT_FAILED_*, which OnboardingDepositActivity reads; a payment
 * also tells the screen named in SHOW_SUCCESS_IN (event_deposit_pay_success).
 */
class DepositHPayWebViewActivity : BasePaymentActivity() {

    @Inject
    lateinit var sensorTrackHandler: EventSink

    override fun onCreate(savedInstanceState: Bundle?) {
        DepositHPayComponentFactory.builder()
            .activityModule(ActivityModule(this))
            .appComponent(GlobalUtils.obtainAppComponentFromContext(this))
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onUnhandledAction(json: String) {
        super.onUnhandledAction(json)
        val action = Gson().fromJson(json, JsonObject::class.java) ?: return
        if (action.get("action")?.asString != "cashierOff") return
        val result = Intent()
        when (action.get("status")?.asInt) {
            STATUS_PAID -> {
                result.putExtra("RESULT_PAYMENT_SUCCESS", true)
                EventBus.getDefault().post(intent.getStringExtra("SHOW_SUCCESS_IN").orEmpty(), "event_deposit_pay_success")
            }
            STATUS_FAILED -> result.putExtra("RESULT_PAYMENT_SUCCESS", false)
                .putExtra("RESULT_PAYMENT_FAILED_TITLE", action.get("title")?.asString)
                .putExtra("RESULT_PAYMENT_FAILED_MSG", action.get("message")?.asString)
                .putExtra("RESULT_PAYMENT_FAILED_BTN_TEXT", action.get("btnText")?.asString)
        }
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    private companion object {
        const val STATUS_PAID = 2
        const val STATUS_FAILED = 3
    }
}
