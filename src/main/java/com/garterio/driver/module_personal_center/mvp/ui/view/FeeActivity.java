/*
 * Shows a fee page in a WebView, loaded from the "link" intent extra. onCreate injects
 * dependencies and builds the view model, then initViews reads the link, binds the views, titles
 * the top bar from the account's city name and calls refreshPage. refreshPage shows either the
 * WebView or a network error view. When online and an account exists, it may build an
 * account-and-device query URL through buildFeeUrl, sets cookies, configures the WebView and loads
 * the page. Tapping the error view retries, and the back control walks WebView history before
 * finishing.
 */
package com.garterio.driver.module_personal_center.mvp.ui.view;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.components.topAppBar.CommonTopAppBar;
import com.garterio.common_android.di.ActivityModule;
import com.garterio.driver.module_personal_center.R;
import com.garterio.driver.module_personal_center.mvvm.viewmodel.FeeViewModel;
import com.garterio.global.driver.domain.driver.DriverAccountInfoResult;
import com.garterio.lib_common.base.BaseMvvmActivity;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.utils.GlobalUtils;
import com.garterio.webkit.view.GlobalWebView;

import java.util.HashMap;
import java.util.Locale;

import app.driver.CommonUrlBuilder;
import app.driver.CookieUtils;
import app.driver.DeviceInfoHelper;
import app.driver.DriverAccountService;
import app.driver.FeeActivityComponentFactory;
import app.driver.FragmentLifecycleHooks;
import javax.inject.Inject;
import app.driver.FragmentTracking;
import app.driver.TransitionHelper;
import app.driver.UrlUtils;
import androidx.lifecycle.ViewModelProvider;
import app.driver.WebViewEventForwarder;
import app.driver.WebViewTracker;

@FragmentTracking(enabled = false)
public class FeeActivity extends BaseMvvmActivity implements View.OnClickListener {

    @Inject
    public WebViewTracker webViewTrackHandler;

    FeeViewModel viewModel;

    @Inject
    public FeeViewModel.FeeViewModelFactory viewModelFactory;

    /**
     * Null when the intent carries no extras; otherwise the raw "link" value, which refreshPage
     * either uses as is or extends with query parameters.
     */
    private String initialUrl;
    /**
     * Set only by refreshPage; the retry click reloads it before refreshing again.
     */
    private String currentUrl;

    private GlobalWebView webView;
    private View networkErrorView;
    private FrameLayout customViewContainer;
    private CommonTopAppBar topAppBar;
    private DriverAccountService driverAccountRepository;

    private void loadLinkFromIntent() {
        if (getIntent().getExtras() != null) {
            initialUrl = getIntent().getExtras().getString("link");
        }
    }

    private void refreshPage() {
        // Only the view model's connectivity check decides which of the two views is shown; going
        // offline hides the WebView without stopping it.
        if (!viewModel.isNetworkAvailable()) {
            webView.setVisibility(View.GONE);
            networkErrorView.setVisibility(View.VISIBLE);
        } else {
            webView.setVisibility(View.VISIBLE);
            networkErrorView.setVisibility(View.GONE);
            DriverAccountInfoResult driverAccount = driverAccountRepository.getAccountInfo();
            // Without account info the WebView stays visible but nothing new is loaded.
            if (driverAccount == null) {
                return;
            }
            int cityId = driverAccount.cityId;
            // UrlUtils decides whether the link gets the account and device parameters or is
            // loaded unchanged.
            if (UrlUtils.needsTokenInjection(initialUrl)) {
                currentUrl = buildFeeUrl(cityId);
            } else {
                currentUrl = initialUrl;
            }

            // Cookies are written before loadUrl so the first request for the page already carries
            // them.
            CookieUtils.setAppWebViewCookies(currentUrl, new HashMap<>(), true);
            setupWebView(currentUrl);
        }
    }

    /**
     * Runs on every refresh, so the chrome client and JS listener are replaced each time rather
     * than added.
     */
    private void setupWebView(String loadUrl) {
        WebSettings settings = webView.getSettings();
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url,
                    String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // A full-screen element from the page, such as a video, takes the WebView's place
                // inside the container.
                webView.setVisibility(View.GONE);
                customViewContainer.setVisibility(View.VISIBLE);
                customViewContainer.addView(view);
                super.onShowCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                webView.setVisibility(View.VISIBLE);
                customViewContainer.setVisibility(View.GONE);
                // Clearing the container keeps earlier custom views from piling up across show and
                // hide cycles.
                customViewContainer.removeAllViews();
                super.onHideCustomView();
            }
        });
        // Named events sent from page scripts are passed on to the injected tracker.
        webView.setExJsListener(this::trackJsEvent);
        webView.loadUrl(loadUrl);
    }

    private void trackJsEvent(String eventName) {
        webViewTrackHandler.onJsCallback(eventName);
    }

    @Override
    public void onClick(View v) {
        FragmentLifecycleHooks.trackView(v);
        // Only the network error view is handled here; refreshPage then rechecks connectivity and
        // loads the page again.
        if (v.getId() == R.id.layout_network_error) {
            webView.loadUrl(currentUrl);
            refreshPage();
        }
    }

    /**
     * For a link "/fee" with city 12 the result starts "/fee?&title_show=0&user_id=…" and ends
     * "&city_id=12", before CommonUrlBuilder appends its own parameters. If the account lookup
     * returns null, only the "?" is added.
     */
    private String buildFeeUrl(int cityId) {
        String feeUrl = initialUrl;
        if (!feeUrl.endsWith("?")) {
            feeUrl += "?";
        }
        DriverAccountInfoResult driverAccount = driverAccountRepository.getAccountInfo();
        int versionCode = DeviceInfoHelper.getVersionCode(this);
        if (driverAccount != null) {
            String deviceId = DeviceInfoHelper.getDeviceId(this);
            // Version code and city id are formatted with %d, and user id, device id, model and OS
            // release with %s, using the device's default locale.
            feeUrl += "&title_show=0" + String.format(Locale.getDefault(),
                    "&user_id=%s&device_id=%s&device_type=%s&app_ver=%d&os_type=Android&os_version=%s&city_id=%d",
                    driverAccount.driverFid, deviceId, Build.MODEL, versionCode, Build.VERSION.RELEASE, cityId);
            feeUrl = CommonUrlBuilder.appendParams(feeUrl, true);
        }
        return feeUrl;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppComponent appComponent = GlobalUtils.obtainAppComponentFromContext(this);

        // Injection must finish before the next step, because it supplies viewModelFactory and
        // webViewTrackHandler.
        FeeActivityComponentFactory.newBuilder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);

        viewModel = new ViewModelProvider(this, viewModelFactory).get(FeeViewModel.class);
        driverAccountRepository = appComponent.driverAccountRepository();

        // The layout has to be set before initViews looks up its views.
        setContentView(R.layout.personal_activity_fee);
        initViews();
    }

    public void initViews() {
        // The link is read first because refreshPage, called further down, depends on it.
        loadLinkFromIntent();

        webView = findViewById(R.id.webView);
        customViewContainer = findViewById(R.id.customViewContainer);
        topAppBar = findViewById(R.id.topAppBar);
        networkErrorView = findViewById(R.id.layout_network_error);
        networkErrorView.setOnClickListener(this);

        DriverAccountInfoResult driverAccount = driverAccountRepository.getAccountInfo();
        if (driverAccount != null) {
            // The title includes the account's city name when one is known and falls back to a
            // generic fee title otherwise.
            topAppBar.getMiddleSection().setTitle(getString(R.string.personal_fee_city, driverAccount.cityName));
        } else {
            topAppBar.getMiddleSection().setTitle(getString(R.string.app_common_fee_standard));
        }

        topAppBar.getStartSection().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentLifecycleHooks.trackView(view);
                // Back goes through the page history first and only closes the screen, with a
                // slide-out animation, once there is none left.
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                    TransitionHelper.overrideTransition(FeeActivity.this, true, R.anim.slide_end_in, R.anim.slide_end_out);
                }
            }
        });
        // The first load starts here, before the tracking WebViewClient below is attached.
        refreshPage();
        webView.setWebViewClient(new WebViewEventForwarder(webViewTrackHandler) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
                // The dead WebView is taken out of its parent before destroy so the layout no
                // longer holds it, and the screen is then closed.
                super.onRenderProcessGone(view, detail);
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                view.destroy();
                finish();
                return true; // 已處理（你app不會崩潰）
            }
        });
    }

    /**
     * These overrides only call the base class and add no behaviour of their own.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
