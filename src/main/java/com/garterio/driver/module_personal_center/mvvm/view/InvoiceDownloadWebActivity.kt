/*
 * Shows a web page in the base WebViewActivity and hands back presses, toolbar clicks and
 * unhandled page actions to InvoiceDownloadWebViewModel. The activity then reacts to the view
 * model's streams. These streams control the extra toolbar item, open an FAQ page, reload or leave
 * the page, run a page callback, show warnings, open a PDF in another app and toggle a progress
 * dialog. Injection in onCreate must finish before any listener or observer touches the view
 * model.
 */
package com.garterio.driver.module_personal_center.mvvm.view

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import app.driver.ClickTracker
import app.driver.InvoiceDownloadWebComponents as DaggerInvoiceDownloadWebComponents
import app.driver.FragmentTracking
import app.driver.Logger
import app.driver.SnackBarData
import app.driver.SnackBarManager
import app.driver.WebNavigator
import app.driver.observe
import app.driver.resolveText
import app.driver.setVisible
import com.components.snackBar.CommonSnackBarType
import com.garterio.app_common.entity.LoadingState
import com.garterio.app_common.web.WebViewActivity
import com.garterio.common_android.di.ActivityModule
import com.garterio.driver.module_personal_center.mvvm.viewmodel.InvoiceDownloadWebViewModel
import com.garterio.lib_common.utils.GlobalUtils
import javax.inject.Inject

@FragmentTracking(false)
class InvoiceDownloadWebActivity : WebViewActivity() {

    @Suppress("unused")
    @Inject
    lateinit var appLogger: Logger

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The factory lambda reads viewModelFactory lazily, so the view model must not be used before
     * inject(this) has run.
     */
    private val viewModel by viewModels<InvoiceDownloadWebViewModel> { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerInvoiceDownloadWebComponents
            .builder()
            .appComponent(GlobalUtils.obtainAppComponentFromContext(this))
            .activityModule(ActivityModule(this))
            .build()
            .inject(this)
        // If the base class already destroyed the web view, listeners and observers are not wired
        // at all.
        if (isWebViewDestroyed()) return
        initListener()
        initObserver()
    }

    private fun initListener() {
        // Replaces the default back behaviour: the view model decides, via navigationFlow, whether
        // to step back in the page or finish.
        onBackPressedDispatcher.addCallback(this) {
            viewModel.goBack()
        }
        toolbar.setNavigationOnClickListener(::onNavigationClick)
        downloadView.setOnClickListener(::onDownloadClick)
    }

    private fun onDownloadClick(view: View) {
        ClickTracker.trackClick(view)
        handleDownload(view)
    }

    private fun onNavigationClick(view: View) {
        ClickTracker.trackClick(view)
        handleBack(view)
    }

    private fun handleBack(view: View) {
        viewModel.goBack()
    }

    /**
     * This click opens the FAQ, not a download; the page to open comes back through faqFlow.
     */
    private fun handleDownload(view: View) {
        viewModel.openFaq()
    }

    private fun initObserver() {
        // The icon is only set when the value is true; a false value hides downloadView but leaves
        // the icon as it was.
        viewModel.urlAvailable.observe(this) { visible ->
            if (visible) setRightItemIcon(com.garterio.app_common.R.drawable.content_faq_outline_thick)
            downloadView.setVisible(visible)
        }
        viewModel.faqFlow.observe(this) {
            WebNavigator.openWebView(this, it.url, it.title.resolveText(this))
        }
        viewModel.navigationFlow.observe(this) {
            when (it) {
                is InvoiceDownloadWebViewModel.NavigationEvent.RedirectToWeb -> {
                    // History is cleared before the redirect target loads, so in-page back
                    // navigation does not return to the earlier pages.
                    webView.clearHistory()
                    webView.reload()
                    webView.loadUrl(it.url)
                }
                is InvoiceDownloadWebViewModel.NavigationEvent.GoBack -> {
                    finish()
                }
                is InvoiceDownloadWebViewModel.NavigationEvent.GoToPreviousPage -> {
                    // Calls the page's named JavaScript function with no arguments; for example,
                    // callback "back" runs javascript:back().
                    webView.loadUrl("javascript:${it.callback}()")
                }
            }
        }
        viewModel.toastFlow.observe(this) { SnackBarManager(this, SnackBarData(CommonSnackBarType.WARNING, it.resolveText(this))).show() }
        viewModel.uriFlow.observe(this) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(it, "application/pdf")
            // The viewing app gets read access to the uri, which it may not otherwise be able to
            // open.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // No installed app can view PDF files; the activity stays open.
            }
        }
        viewModel.loadingStateFlow.observe(this) {
            when (it) {
                LoadingState.LOADING -> showProgressDialog()
                // Any other state leaves the dialog as it is.
                LoadingState.IDLE -> dismissProgressDialog()
                else -> Unit
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the first key-down of a back press is routed; repeats from holding the key go to
        // the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.repeatCount == 0) {
            viewModel.goBack()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onUnhandledAction(url: String) {
        super.onUnhandledAction(url)
        // The base class handles the url first, and the view model then interprets it as a message
        // from the page.
        viewModel.handleJsMessage(url)
    }

}
