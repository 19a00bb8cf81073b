/*
 * Hosts the registration web flow: it injects dependencies, places a
 * RegistrationWebBrowserFragment in the container, and reflects the view model's LiveData (title,
 * back-button state, progress, load state, help and external URIs) on the top bar and progress
 * bar. Back presses from the system, and by default from the top bar, go through handleBackPress.
 * That method may first show a quit-confirmation dialog, whose positive result re-enters it with
 * skipConfirm. Between onStart and onStop a Custom Tabs service is bound, and its connection warms
 * the browser, stores a session here and pre-loads currentUri. Help links open in a Custom Tab,
 * falling back to an ARouter web activity.
 */
package com.garterio.driver.login.registration

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.core.content.res.ResourcesCompat
import app.driver.DialogActionParser
import androidx.core.content.ContextCompat
import app.driver.Event
import app.driver.PageLoadState
import app.driver.RegistrationComponent
import com.alibaba.android.arouter.launcher.ARouter
import app.driver.SavedStateProviderFactory
import app.driver.TrackingOptions
import app.driver.TransitionHelper
import app.driver.WebBrowserActivityBinding
import app.driver.observeLatest
import com.components.dialog.CommonDialogFragment
import com.components.dialog.DialogData
import com.garterio.common_android.di.ActivityModule
import com.garterio.driver.login.R
import com.garterio.lib_common.base.BaseMvvmActivity
import com.garterio.lib_common.utils.GlobalUtils
import java.lang.ref.WeakReference
import javax.inject.Inject

@TrackingOptions(enabled = false)
class RegistrationWebBrowserActivity : BaseMvvmActivity() {

    @Inject
    lateinit var viewModelFactory: RegistrationWebBrowserViewModel.Factory

    /**
     * Created lazily through SavedStateProviderFactory with the intent extras as defaults. Because
     * it reads viewModelFactory, it must not be touched before onCreate has run the injection.
     */
    private val viewModel: RegistrationWebBrowserViewModel by viewModels {
        SavedStateProviderFactory(viewModelFactory, this, intent?.extras)
    }

    /**
     * Set by BrowserServiceConnection through updateTabsSession and cleared in onStop. While it is
     * null, launchCustomTabs builds a tab with no session.
     */
    private var tabsSession: CustomTabsSession? = null
    private lateinit var binding: WebBrowserActivityBinding

    private var serviceConnection: CustomTabsServiceConnection? = null

    /**
     * True only when bindCustomTabsService reported success. onStop reads it to decide whether
     * unbindService may be called.
     */
    @JvmField
    var serviceBound = false

    /**
     * Recomputed on every read from viewModel.initHelpUrl(). The service connection reads it to
     * pre-load the page.
     */
    val currentUri: Uri?
        get() = viewModel.initHelpUrl()

    fun updateTabsSession(session: CustomTabsSession?) {
        tabsSession = session
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Below API 23, a fixed theme is applied before super.onCreate so it is in place before
        // any view is inflated.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            setTheme(R.style.Theme_MaterialComponents_NoActionBar)
        }

        // Injection comes before observeViewModel, the first place the lazy viewModel is read;
        // without it, the lateinit viewModelFactory would throw.
        RegistrationComponent.builder()
            .appComponent(GlobalUtils.obtainAppComponentFromContext(this))
            .activityModule(ActivityModule(this))
            .build()
            .inject(this)

        super.onCreate(savedInstanceState)
        binding = WebBrowserActivityBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        observeViewModel()

        // After recreation the fragment manager restores the tagged fragment itself, so adding it
        // again would stack a second browser fragment.
        if (supportFragmentManager.findFragmentByTag("browser") == null) {
            supportFragmentManager
                .beginTransaction()
                .add(
                    R.id.webBrowserContainer,
                    RegistrationWebBrowserFragment.newInstance(),
                    "browser"
                )
                .commit()
        }

        // The listener is tied to this activity's lifecycle, so it is registered on every create
        // and still receives a dialog result after recreation.
        registerQuitListener()
    }

    override fun onStart() {
        super.onStart()

        // The connection holds only a weak reference, so a pending service callback does not keep
        // a destroyed activity alive.
        serviceConnection = BrowserServiceConnection(WeakReference(this))
        // With a null package list, the default browser that supports Custom Tabs is chosen, or
        // null if none does; in that case nothing is bound and serviceBound stays false.
        val packageName: String? = CustomTabsClient.getPackageName(this, null)
        if (packageName != null) {
            serviceBound = CustomTabsClient.bindCustomTabsService(
                this,
                packageName,
                serviceConnection!!
            )
        }
    }

    override fun onStop() {
        super.onStop()
        // unbindService throws for a connection that was never bound, so it is guarded by the
        // result of the bind call.
        if (serviceConnection != null && serviceBound) {
            unbindService(serviceConnection!!)
        }
        // All connection state is reset, so the next onStart binds afresh, and a tab launched
        // while stopped uses no session.
        tabsSession = null
        serviceConnection = null
        serviceBound = false
    }

    private fun registerQuitListener() {
        supportFragmentManager.setFragmentResultListener(
            "request_key_confirm_quit_training",
            this,
            this::onQuitDialogResult
        )
    }

    /**
     * Only the PRIMARY (quit) action continues; it reruns the back logic with the confirmation
     * skipped. Any other action leaves the user in the flow.
     */
    private fun onQuitDialogResult(requestKey: String, result: Bundle) {
        val action = DialogActionParser.parseAction(result)
        if (action == CommonDialogFragment.Action.PRIMARY) {
            handleBackPress(skipConfirm = true)
        }
    }

    override fun onBackPressed() {
        handleBackPress()
    }

    /**
     * Example: isInTraining true and skipConfirm false shows the dialog and returns. Otherwise,
     * HISTORY_BACK with canGoBack true steps back in web history, while canGoBack false or null
     * finishes with a slide-down exit. FINISH_ACTIVITY finishes regardless of history, and any
     * other state does nothing.
     */
    private fun handleBackPress(skipConfirm: Boolean = false) {
        if (!skipConfirm && viewModel.isInTraining.getValue() == true) {
            val msg: String = getString(R.string.login_registration_confirm_quit_training_msg)
            val positiveAction: String = getString(R.string.login_registration_confirm_quit_training_positive_action)
            val negativeAction: String = getString(R.string.login_registration_confirm_quit_training_negative_action)

            // The request key must match the one in registerQuitListener, or onQuitDialogResult
            // never fires.
            val dialog: CommonDialogFragment = CommonDialogFragment.newInstance(
                DialogData(
                    null,
                    msg,
                    positiveAction,
                    negativeAction,
                    true
                ),
                "request_key_confirm_quit_training"
            )

            dialog.show(supportFragmentManager, "confirm_quit_training")
            return
        }

        // A back-button state that has not been set yet is treated as HISTORY_BACK.
        val state = viewModel.backButtonState.getValue() ?: BackButtonState.HISTORY_BACK

        if (state === BackButtonState.HISTORY_BACK) {

            if (viewModel.canGoBack.getValue() == true) {
                viewModel.goBack()
            } else {
                super.onBackPressed()
                // The exit transition fades the underlying screen in and slides this one down,
                // mirroring the slide-up used for Custom Tabs.
                TransitionHelper.overrideTransition(
                    this@RegistrationWebBrowserActivity,
                    true,
                    android.R.anim.fade_in,
                    R.anim.activity_slide_out_down
                )
            }
        } else if (state === BackButtonState.FINISH_ACTIVITY) {
            super.onBackPressed()
            TransitionHelper.overrideTransition(
                this@RegistrationWebBrowserActivity,
                true,
                android.R.anim.fade_in,
                R.anim.activity_slide_out_down
            )
        }
    }

    private fun observeViewModel() {
        viewModel.title.observe(this) { title: String ->
            binding.topAppBar.middleSection
                .setTitle(title)
        }

        // Only the change matters here; the loading flag itself is ignored and the options menu is
        // rebuilt.
        viewModel.isLoading.observeLatest(this) { ignored: Boolean -> invalidateOptionsMenu() }

        // Null and unknown states get the baseline arrow, HISTORY_BACK gets the left arrow and
        // FINISH_ACTIVITY gets the close icon.
        viewModel.backButtonState.observe(this) { state: BackButtonState? ->
            if (state == null) {
                binding.topAppBar.startSection
                    .setIconButton(
                        ContextCompat.getDrawable(
                            baseContext,
                            R.drawable.ic_baseline_arrow_back_24
                        )
                    )
            } else if (state === BackButtonState.HISTORY_BACK) {
                binding.topAppBar.startSection
                    .setIconButton(
                        ContextCompat.getDrawable(
                            baseContext,
                            R.drawable.arrows_directionleft_outline_thick
                        )
                    )
            } else if (state === BackButtonState.FINISH_ACTIVITY) {
                binding.topAppBar.startSection
                    .setIconButton(
                        ContextCompat.getDrawable(
                            baseContext,
                            R.drawable.content_closea_outline_thick
                        )
                    )
            } else {
                binding.topAppBar.startSection
                    .setIconButton(
                        ContextCompat.getDrawable(
                            baseContext,
                            R.drawable.ic_baseline_arrow_back_24
                        )
                    )
            }
        }

        // This is the default click action. navBackCallbackAdded replaces it, and
        // navBackCallbackRemoved restores it.
        binding.topAppBar.startSection.setOnClickListener(View.OnClickListener { v: View? ->
            this.handleBackPress()
        })

        // While a navigation-back callback is registered, the top-left button shows the left arrow
        // and sends clicks to the view model instead of handleBackPress. The system back key still
        // uses handleBackPress.
        viewModel.navBackCallbackAdded.observeLatest(this) { ignored: Unit ->
            val startSection = binding.topAppBar.startSection
            startSection.setIconButton(
                ContextCompat.getDrawable(
                    startSection.context,
                    R.drawable.arrows_directionleft_outline_thick
                )
            )
            startSection.setOnClickListener(View.OnClickListener { v: View? ->
                viewModel.invokeNavBackCallback()
            })
        }

        // The icon is chosen from the current state. FINISH_ACTIVITY gets the close icon, and
        // every other value, null included, gets the left arrow, unlike the observer above, which
        // uses the baseline arrow for null.
        viewModel.navBackCallbackRemoved.observeLatest(this) { ignored: Unit ->
            binding.topAppBar.startSection.setIconButton(ContextCompat.getDrawable(baseContext, if (viewModel.backButtonState.value === BackButtonState.FINISH_ACTIVITY) R.drawable.content_closea_outline_thick else R.drawable.arrows_directionleft_outline_thick))
            binding.topAppBar.startSection.setOnClickListener { handleBackPress() }
        }

        binding.topAppBar.endSection
            .setTextButton(getString(R.string.login_registration_help))

        binding.topAppBar.endSection
            .setButtonOnClickListener {
                viewModel.onHelpClick()
            }

        viewModel.showHelpMenuItem.observe(this) { show: Boolean? -> this.invalidateOptionsMenu() }

        // A null event, or a null result from consume, launches nothing.
        viewModel.openHelpUrl.observe(this) { uriResult: Event<Uri>? ->
            if (uriResult != null) {
                val uri: Uri? = uriResult.consume()
                if (uri != null) {
                    launchCustomTabs(uri)
                }
            }
        }

        // External URIs try an app that handles ACTION_VIEW first; the in-app browser is the
        // fallback.
        viewModel.openExternalUri.observe(this) { uriResult: Event<Uri>? ->
            if (uriResult != null) {
                val uri: Uri? = uriResult.consume()
                if (uri != null) {
                    openInBrowserOrRoute(uri, preferInBrowser = true)
                }
            }
        }

        viewModel.progress.observe(this) { newProgress: Int ->
            binding.progressBar.setProgress(
                newProgress
            )
        }


        // The bar is shown for Loading and hidden for Success, Error and Idle. A null or any other
        // state leaves its visibility unchanged.
        viewModel.state.observe(this) { loadState: PageLoadState? ->
            if (loadState is PageLoadState.Loading) {
                binding.progressBar.setVisibility(View.VISIBLE)
            } else if (loadState is PageLoadState.Success ||
                loadState is PageLoadState.Error ||
                loadState is PageLoadState.Idle
            ) {
                binding.progressBar.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Without a Custom Tabs provider, or if the launch finds no activity, the URI goes to the
     * in-app web activity instead.
     */
    private fun launchCustomTabs(uri: Uri) {
        val packageName: String? = CustomTabsClient.getPackageName(this, null)

        if (packageName != null) {
            // Passing the warmed session ties the tab to the connection's pre-loaded URL; with a
            // null session a plain tab is built.
            val builder: CustomTabsIntent.Builder = CustomTabsIntent.Builder(tabsSession)
            builder.setToolbarColor(
                ResourcesCompat.getColor(
                    getResources(),
                    R.color.white,
                    null
                )
            )
            builder.setShowTitle(true)
            builder.setStartAnimations(
                this,
                R.anim.activity_slide_in_up,
                android.R.anim.fade_out
            )
            builder.setExitAnimations(
                this,
                android.R.anim.fade_in,
                R.anim.activity_slide_out_down
            )
            val intent: CustomTabsIntent = builder.build()
            try {
                intent.launchUrl(this, uri)
            } catch (ex: ActivityNotFoundException) {
                openInBrowserOrRoute(uri, preferInBrowser = false)
            }
        } else {
            openInBrowserOrRoute(uri, preferInBrowser = false)
        }
    }

    /**
     * With preferInBrowser true, it tries an external ACTION_VIEW and, on failure, calls itself
     * once with false. With false, it routes to the web activity path, passing the URI string as
     * "url". The recursion is at most one level deep.
     */
    private fun openInBrowserOrRoute(uri: Uri, preferInBrowser: Boolean) {
        if (preferInBrowser) {
            val intent: Intent = Intent(Intent.ACTION_VIEW)
            intent.setData(uri)
            // No handler check is made before startActivity. When no app matches the
            // ACTION_VIEW, the in-app browser route is used instead.
            try {
                startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                openInBrowserOrRoute(uri, preferInBrowser = false)
            }
        } else {
            ARouter.getInstance()
                .build("/appcommon/SimpleWebBrowserActivity")
                .withString("url", uri.toString())
                .navigation(this)
        }
    }

    /**
     * A nested, not inner, class, so it carries no implicit reference to the activity beyond the
     * weak one.
     */
    class BrowserServiceConnection(private val activityRef: WeakReference<RegistrationWebBrowserActivity>) :
        CustomTabsServiceConnection() {
        override fun onCustomTabsServiceConnected(componentName: ComponentName, client: CustomTabsClient) {
            // Warmup is called with flags set to 0 before the session is created.
            client.warmup(0L)
            val tabsSession: CustomTabsSession? = client.newSession(CustomTabsCallback())
            // The session is stored even if newSession returned null. The activity may already be
            // gone, in which case nothing is stored.
            activityRef.get()?.updateTabsSession(tabsSession)

            // Pre-load the current page in the custom tab once the service is ready
            val activity: RegistrationWebBrowserActivity? = activityRef.get()
            if (activity != null) {
                val currentUri: Uri? = activity.currentUri
                if (currentUri != null && tabsSession != null) {
                    // This hints the likely URL to the browser with no extras and no alternative
                    // URLs.
                    tabsSession.mayLaunchUrl(currentUri, null, null)
                }
            }
        }

        /**
         * Nothing is reset here; tabsSession and serviceBound are only cleared in onStop.
         */
        override fun onServiceDisconnected(name: ComponentName) {
        }
    }
    /**
     * If the first save throws, the bundle is emptied and saved again, so state from that attempt
     * is dropped. A second failure propagates.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        try {
            super.onSaveInstanceState(outState)
        } catch (e: Exception) {
            // Saving failed; retry with an emptied bundle
            outState.clear()
            super.onSaveInstanceState(outState)
        }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {
    }
}
