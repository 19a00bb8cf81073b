/*
 * Shows a help-center page in a WebView, sends what happens in it to HelpCenterWebViewModel, and
 * turns the view model's streams back into screen changes. Page scripts reach the view model
 * through a bridge registered as "app", while the chrome client reports titles and full-screen
 * views. Observers drive the title, navigation to call, chat and feedback screens, the options
 * dialog, the error placeholder and snackbars. Back presses and the toolbar's left button both ask
 * the view model, passing whether the WebView has history. The visibility stream then answers by
 * going back in the page or leaving the screen.
 */
package com.garterio.app_common.web.helpcenter

import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import app.driver.AppCommonActivityHelpcenterWebBinding
import app.driver.ClickTracker
import app.driver.ActivityComponents
import app.driver.DevWebViewOpened
import app.driver.DialogOptionHandler
import app.driver.EventSink
import app.driver.HelpCenterDialog
import app.driver.Logger
import app.driver.OrderAppealNavigator
import app.driver.SavedStateProviderFactory
import app.driver.FragmentTracking
import app.driver.WebNavigator
import app.driver.WebViewConfigurator
import app.driver.WebViewStateClient
import app.driver.WebViewTracker
import app.driver.observe
import app.driver.observeLatest
import com.garterio.app_common.R
import com.garterio.app_common.web.helpcenter.HelpCenterWebViewModel.NavigationEvent
import com.garterio.app_common.web.helpcenter.HelpCenterWebViewModel.ShowSnackBarAction.Type.ERROR
import com.garterio.app_common.web.helpcenter.HelpCenterWebViewModel.ShowSnackBarAction.Type.INFO
import com.garterio.app_common.web.helpcenter.HelpCenterWebViewModel.ShowSnackBarAction.Type.SUCCESS
import com.garterio.app_common.web.helpcenter.HelpCenterWebViewModel.ShowSnackBarAction.Type.WARNING
import com.garterio.app_common.web.helpcenter.HelpCenterWebViewModel.ViewState
import com.garterio.app_common.web.helpcenter.HelpCenterWebViewModel.WebAction
import com.garterio.app_common.entity.LoadingState
import com.garterio.common_android.di.ActivityModule
import com.garterio.common_android.view.snackbar.CommonSnackBarDialogFragment
import com.garterio.lib_common.base.BaseMvvmActivity
import com.garterio.lib_common.utils.GlobalUtils
import com.garterio.lib_common.widget.GlobalLibProgressDialog
import javax.inject.Inject
import org.json.JSONObject

@FragmentTracking(
    false
)
class HelpCenterWebActivity : BaseMvvmActivity() {

    @Inject
    lateinit var viewModelFactory: HelpCenterWebViewModel.Factory

    @Inject
    lateinit var appLogger: Logger

    @Inject
    lateinit var sensorTrackHandler: EventSink

    @Inject
    lateinit var webViewTrackHandler: WebViewTracker

    private lateinit var binding: AppCommonActivityHelpcenterWebBinding
    private lateinit var progressDialog: GlobalLibProgressDialog

    /**
     * The factory is only built on first access, so viewModelFactory must already be injected by
     * then. The launch intent's extras are handed over together with the factory.
     */
    private val viewModel: HelpCenterWebViewModel by viewModels(
        factoryProducer = { SavedStateProviderFactory(viewModelFactory, this, intent.extras) }
    )

    private var webViewClient: WebViewStateClient? = null

    /**
     * Lazy, so the listener is only built once the dialog needs it. Each selected option goes
     * straight to viewModel.onDialogOption.
     */
    private val helpMenuClickListener by lazy {
        DialogOptionHandler { viewModel.onDialogOption(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so every injected field is set before the base
        // class or anything below reads it.
        ActivityComponents
            .builder()
            .bindComponent(GlobalUtils.obtainAppComponentFromContext(this))
            .bindModule(ActivityModule(this))
            .build()
            .inject(this)

        super.onCreate(savedInstanceState)

        binding = AppCommonActivityHelpcenterWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        progressDialog = GlobalLibProgressDialog(this)

        setUpLeftButton()
        setUpWebview()

        // A null title is skipped, so the previous title stays on the bar.
        viewModel.title.observe(this) { title ->
            title?.let { binding.topAppBar.setTitle(it) }
        }

        viewModel.navigationEvents.observe(this) { event ->
            when (event) {
                is NavigationEvent.CallUs ->
                    OrderAppealNavigator.openCallUs(this, event.serviceNumber)

                is NavigationEvent.LiveChat ->
                    WebNavigator.openGenesysHelpCenterChat(
                        this,
                        event.orderId,
                        event.bizLine,
                        event.question,
                    )

                is NavigationEvent.FeedBack ->
                    WebNavigator.openHelpCenter(this, event.url, event.title, true)
            }
        }

        // Any reload event closes the activity, whatever its payload.
        viewModel.reloadEvents.observe(this) { finish() }

        // A null value leaves the dialog as it is. The first true or false value builds the lazy
        // dialog.
        viewModel.dialogVisible.observe(this) { show ->
            if (show == true) helpCenterDialog.show()
            else if (show == false) helpCenterDialog.dismiss()
        }

        // Both Idle and Loading swap the page for the network-error image and title. Every other
        // action changes nothing here.
        viewModel.webState.observeLatest(this, Lifecycle.State.CREATED) { action ->
            when (action) {
                is WebAction.ShowWeb -> {
                    binding.imageView.visibility = View.GONE
                    binding.webView.visibility = View.VISIBLE
                    binding.webView.loadUrl(action.url)
                }
                WebAction.Idle, WebAction.Loading -> {
                    binding.topAppBar.setTitle(getString(R.string.app_common_network_error))
                    binding.imageView.visibility = View.VISIBLE
                    binding.webView.visibility = View.GONE
                }
                else -> {}
            }
        }

        viewModel.visibility.observe(this) { state ->
            when (state) {
                // This calls the superclass directly, because the override below would send the
                // press back into the view model and never leave.
                ViewState.Close -> super.onBackPressed()
                ViewState.Show -> binding.webView.goBack()
            }
        }

        initWebSnackBar()
    }

    override fun onBackPressed() {
        // Back is decided by the view model rather than the default activity behaviour.
        handleBackNavigation()
    }

    private fun handleBackNavigation() {
        // Passes true when the page has history. For example, after one link tap canGoBack is
        // true, and the view model replies through the visibility stream.
        viewModel.updateVisibility(binding.webView.canGoBack())
    }

    override fun onDestroy() {
        // The bridge is removed before teardown so page scripts can no longer call into this
        // activity.
        binding.webView.removeJavascriptInterface("app")
        webViewClient = null
        super.onDestroy()
    }

    private fun setUpLeftButton() {
        binding.topAppBar.setLeftButtonOnClickListener {
            // The click is tracked first, then handled the same way as a system back press.
            ClickTracker.trackClick(it)
            onLeftButtonClick(it)
        }
    }

    private fun onLeftButtonClick(v: View) {
        handleBackNavigation()
    }

    /**
     * featureConfig is read from the view model once, when the dialog is first built, and is not
     * refreshed later.
     */
    private val helpCenterDialog by lazy {
        HelpCenterDialog(
            context = this,
            optionHandler = helpMenuClickListener,
            featureConfig = viewModel.chatConfig,
        )
    }

    private fun setUpWebview() {
        WebViewConfigurator.configure(binding.webView, true)

        // The state client's loading stream controls the progress dialog while pages load.
        WebViewStateClient(webViewTrackHandler).also {
            it.loadingState.observe(this) { state ->
                when (state) {
                    LoadingState.START -> progressDialog.show()

                    // Only a finished load reveals the WebView. An error just hides the spinner
                    // and leaves visibility unchanged.
                    LoadingState.FINISH -> {
                        progressDialog.dismiss()
                        binding.webView.visibility = View.VISIBLE
                    }

                    LoadingState.ERROR -> progressDialog.dismiss()

                    else -> {}
                }
            }
            binding.webView.webViewClient = it
        }

        // Exposed to page scripts under the name "app"
        binding.webView.addJavascriptInterface(
            JsBridge { viewModel.parseCustomJsAction(it) },
            "app",
        )

        // A custom view, such as full-screen video, is shown in webContainer while the WebView is
        // hidden. Hiding it restores the WebView and empties the container so the view is not
        // kept.
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                binding.webView.visibility = View.GONE
                binding.webContainer.visibility = View.VISIBLE
                binding.webContainer.addView(view)
                super.onShowCustomView(view, callback)
            }

            override fun onHideCustomView() {
                binding.webView.visibility = View.VISIBLE
                binding.webContainer.visibility = View.GONE
                binding.webContainer.removeAllViews()
                super.onHideCustomView()
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                // Page titles go to the view model, which feeds the title observer set up in
                // onCreate.
                viewModel.setTitle(title)
                super.onReceivedTitle(view, title)
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // When no page has loaded yet, the null URL is reported as an empty string.
        sensorTrackHandler.sendDescribedEvent(
            DevWebViewOpened(binding.webView.url.orEmpty())
        )
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
    }

    inner class JsBridge(
        private val callback: (String) -> Unit,
    ) {
        @JavascriptInterface
        fun webcall(message: String) {
            // Bad JSON gives a null action instead of throwing. A missing key gives an empty
            // string from optString. For example, {"action":"close"} yields "close", and plain
            // text yields null. In every case the raw message is still tracked and passed on.
            val action = runCatching { JSONObject(message).optString("action") }.getOrNull()
            webViewTrackHandler.onJsBridgeCall(action, message)
            callback(message)
        }
    }

    private fun initWebSnackBar() {
        viewModel.snackBarEvents.observe(this) { event ->
            val builder = CommonSnackBarDialogFragment.Builder()
                .setDescription(event.content)
            // Each snackbar type picks one style on the builder, with every enum case covered.
            when (event.type) {
                INFO -> builder.setInform()
                WARNING -> builder.setWarning()
                ERROR -> builder.setError()
                SUCCESS -> builder.setSuccess()
            }
            // Shown through supportFragmentManager, so the snackbar is managed as a fragment of
            // this activity.
            builder.build().show(supportFragmentManager)
        }
    }

    companion object

}
