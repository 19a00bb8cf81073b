/*
 * Hosts a WebView that opens a URL passed in the fragment arguments, with an optional fixed title,
 * and reports page activity to a view model shared across the activity. Dependencies are injected
 * in onAttach, before the view model's factory is first read. The view binding exists only between
 * onCreateView and onDestroyView. Back, forward, reload and stop commands come from the view model
 * as events and drive the WebView. The WebView's URL loads, page finishes, errors, navigation
 * state, progress and titles go back to the view model. The initial URL is loaded only on a fresh
 * start; after re-creation, the saved WebView state is restored instead.
 */
package com.garterio.app_common.browser

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.driver.ActivityComponents
import app.driver.DriverLogger as AppLogger
import app.driver.CallbackWebViewClient
import app.driver.CookieUtils
import app.driver.KeepAnnotation
import app.driver.SimpleWebBrowserFragmentBinding
import app.driver.WebPageChromeClient
import app.driver.WebViewTracker
import com.garterio.common_android.di.ActivityModule
import com.garterio.lib_common.utils.GlobalUtils
import javax.inject.Inject

@KeepAnnotation(enabled = true)
class SimpleWebBrowserFragment : Fragment() {

    companion object {
        /**
         * Keeps the URL and title in the arguments bundle so they survive fragment re-creation; a
         * null title is read back as null, which lets page titles show.
         */
        fun newInstance(initialUrl: String, hardcodedTitle: String?) = SimpleWebBrowserFragment()
            .apply {
                arguments = bundleOf(
                    INITIAL_URL_KEY to initialUrl,
                    HARDCODED_TITLE_KEY to hardcodedTitle,
                )
            }

        private const val INITIAL_URL_KEY: String = "initial_url"
        private const val HARDCODED_TITLE_KEY: String = "hardcoded_title"
    }

    /**
     * Scoped to the activity, so every fragment of that activity gets the same instance; the
     * factory is read lazily on first access.
     */
    private val viewModel: SimpleWebBrowserViewModel by activityViewModels { viewModelFactory }

    private var binding: SimpleWebBrowserFragmentBinding? = null
    /**
     * Valid only while the view exists; it throws a NullPointerException before onCreateView or
     * after onDestroyView.
     */
    private val bind: SimpleWebBrowserFragmentBinding
        get() = binding!!

    private val hardcodedTitle: String?
        get() = arguments?.getString(HARDCODED_TITLE_KEY)

    @Inject
    lateinit var webViewTrackHandler: WebViewTracker

    @Inject
    lateinit var appLogger: AppLogger

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before anything touches viewModel, because the factory it needs is injected
        // here.
        ActivityComponents.injectorFactory()
            .bindComponent(GlobalUtils.obtainAppComponentFromContext(requireContext()))
            .bindModule(ActivityModule(requireActivity()))
            .build()
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SimpleWebBrowserFragmentBinding.inflate(inflater, container, false)
        // Lets LiveData bound in the layout follow the view lifecycle rather than the fragment's.
        bind.lifecycleOwner = viewLifecycleOwner
        bind.model = viewModel
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeLiveData()

        // Restore WebView state if available
        savedInstanceState?.let { bind.webView.restoreState(it) }
        
        val webView = bind.webView
        setupWebView(webView, savedInstanceState)
    }

    private fun observeLiveData() {
        // Observers tied to viewLifecycleOwner stop at onDestroyView, so these lambdas reach bind
        // only while the binding is set.
        viewModel.reloadEvent.observe(viewLifecycleOwner) { it?.getOnceIfNotHandled { bind.webView.reload() }}
        viewModel.goBackEvent.observe(viewLifecycleOwner) { it?.getOnceIfNotHandled { bind.webView.goBack() } }
        viewModel.goForwardEvent.observe(viewLifecycleOwner) { it?.getOnceIfNotHandled { bind.webView.goForward() } }
        viewModel.stopEvent.observe(viewLifecycleOwner) { it?.getOnceIfNotHandled { bind.webView.stopLoading() } }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(webView: WebView, savedInstanceState: Bundle?) {
        // Log the current WebView version
        val webViewPackage = WebView.getCurrentWebViewPackage()
        appLogger.info("setupWebView: WebView version = %s", webViewPackage?.versionName)
        
        webView.webViewClient = CallbackWebViewClient(
            screenContext = webView.context,
            webViewTracker = webViewTrackHandler,
            urlLoading = { viewModel.loadUrl(it) },
            pageFinished = { viewModel.onPageFinished(it) },
            onError = { description, errorCode -> viewModel.onError(description, errorCode) },
            navigationState = { canGoBack,GoForward -> viewModel.setNavigationState(canGoBack, GoForward) }
        )
        webView.webChromeClient = WebPageChromeClient(
            progress = { viewModel.updateProgress(it) },
            title = { viewModel.updateTitle(hardcodedTitle ?: it) }
        )
        webView.settings.apply {
            javaScriptEnabled = true
            allowFileAccess = true
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            allowFileAccess = false
            allowContentAccess = false
            setGeolocationEnabled(true)
                mediaPlaybackRequiresUserGesture = false
            setSupportZoom(false)
            domStorageEnabled = true
        }
        
        // Only load URL if this is not a restored instance
        if (savedInstanceState == null) {
            // Shows the fixed title at once, before the page reports its own.
            hardcodedTitle?.let { viewModel.updateTitle(it) }
            
            arguments?.getString(INITIAL_URL_KEY)?.let { url ->
                CookieUtils.setAppWebViewCookies(url)
                webView.loadUrl(url)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        bind.webView.onResume()
        // An empty string is sent when the WebView has no URL yet.
        viewModel.updateUrl(bind.webView.url.orEmpty())
    }

    override fun onPause() {
        super.onPause()
        bind.webView.onPause()
    }

    override fun onDestroyView() {
        // Runs before binding is cleared, since bind throws once binding is null.
        bind.webView.destroy()
        super.onDestroyView()
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Save WebView state
        binding?.webView?.saveState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Restore WebView state
        if (savedInstanceState != null) {
            bind.webView.restoreState(savedInstanceState)
        }
    }

}
