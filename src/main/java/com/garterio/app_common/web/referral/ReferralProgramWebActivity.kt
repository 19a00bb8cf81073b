/*
 * Shows a referral web page on top of WebViewActivity and builds ReferralProgramWebViewModel from
 * the intent extras. It finishes or navigates in response to the view model's LiveData events.
 * Once the user agent is set, it adds referral query parameters to the current URL. JS actions
 * that the base class leaves unhandled go to the view model to parse.
 */
package com.garterio.app_common.web.referral

import android.os.Bundle
import androidx.activity.viewModels
import com.garterio.app_common.web.WebViewActivity
import com.garterio.common_android.di.ActivityModule
import com.garterio.lib_common.utils.GlobalUtils
import app.driver.ActivityComponents as DaggerActivityComponent
import com.alibaba.android.arouter.launcher.ARouter
import app.driver.SavedStateProviderFactory
import app.driver.UrlDecorator
import javax.inject.Inject

class ReferralProgramWebActivity : WebViewActivity() {

    @Inject
    lateinit var viewModelFactory: ReferralProgramWebViewModel.Factory

    /**
     * The factory lambda runs lazily on first access, so viewModelFactory must already be injected
     * before viewModel is read.
     */
    private val viewModel: ReferralProgramWebViewModel by viewModels {
        SavedStateProviderFactory(viewModelFactory, this, intent.extras)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit factory is set before any code
        // path can reach viewModel.
        DaggerActivityComponent.builder()
            .appComponent(GlobalUtils.obtainAppComponentFromContext(this))
            .activityModule(ActivityModule(this))
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
        viewModel.jumpToHomePage.observe(this) {
            finish()
        }

        viewModel.jumpToInboxNotification.observe(this) {
            // Opens the inbox screen through ARouter with the inbox_new extra and then closes this
            // page.
            ARouter.getInstance()
                .build("/home/InboxActivity")
                .withString("inbox_new", "inbox_new").navigation()
            finish()
        }

        viewModel.closeWebView.observe(this) {
            finish()
        }
        viewModel.updateAppBar.observe(this) {
            // Passing null removes the toolbar's navigation icon.
            toolbar.setNavigationIcon(null)
        }
    }

    override fun onUserAgentSet() {
        super.onUserAgentSet()
        // For example, referralCode "AB12" yields only rc=AB12. A null or empty referralCode
        // instead sends both code and ic, each as an empty string when missing.
        val info = viewModel.referralInfo
        // A referral code takes precedence; otherwise fall back to the code and ic pair.
        val params = info?.referralCode?.takeIf { it.isNotEmpty() }?.let { rc ->
            mapOf("rc" to rc)
        } ?: mapOf(
            "code" to (info?.code ?: ""),
            "ic" to (info?.ic ?: ""),
        )
        setUrl(UrlDecorator.withQueryParams(url, params))
    }

    override fun onUnhandledAction(action: String?) {
        super.onUnhandledAction(action)
        // The base handler runs first, and then the view model parses the same action string.
        viewModel.parseCustomJsAction(action)
    }
}
