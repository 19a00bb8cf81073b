/*
 * Hosts a web page in the driver app and answers the page's requests, on top of a base web view
 * activity whose fields (webView, toolbar, moreButton, headers, showCloseButton) it uses. On
 * creation it injects its dependencies, adjusts the web settings and toolbar, and registers on the
 * EventBus. Before loading, it adds identifying headers for URLs that need them and adds common
 * query parameters and cookies. JSON messages from the page arrive in onUnhandledAction, which
 * stores an optional JS callback and then runs an action such as sharing text, showing a snackbar,
 * restyling the navigation bar or returning the device position. The position request passes
 * through a location check whose outcome either returns "lat|lng" to the page or "error" plus a
 * dialog.
 */
package com.garterio.app_common.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.lifecycle.Lifecycle;

import com.garterio.app_common.R;
import com.garterio.app_common.utils.HtmlUriUtils;
import com.garterio.common_android.activity.GlobalWebViewNotificationActivity;
import com.garterio.common_android.di.ActivityModule;
import com.garterio.common_android.view.snackbar.CommonSnackBarDialogFragment;
import com.garterio.global.driver.common.entity.LatLng;
import com.garterio.global.driver.domain.driver.DriverAccountInfoResult;
import com.garterio.lib_common.tracking.sensor.glide.HttpUrlEvents;
import com.garterio.lib_common.utils.GlobalUtils;
import com.garterio.lib_common.utils.LocaleUtil;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.core.widget.TextViewCompat;
import app.driver.FragmentLifecycleHooks;
import app.driver.FragmentTracking;
import app.driver.ActivityComponents;
import app.driver.ServiceUrls;
import app.driver.GpsFailedDialogEventsKt;
import app.driver.UrlUtils;
import app.driver.WebNavigator;
import app.driver.UrlDecorator;
import app.driver.H5TrackingUtils;
import app.driver.CookieUtils;
import app.driver.TransitionHelper;
import app.driver.VerificationState;
import app.driver.LocationCheckResultLauncher;
import app.driver.PlaceholderModule;
import app.driver.LocationCheckUtil;
import app.driver.LocationDialogResult;
import app.driver.LatLngKt;
import app.driver.ByteHashing;
import app.driver.DriverAccountService;
import app.driver.LocationStore;
import app.driver.DriverLogger;
import app.driver.EventSink;
import app.driver.DeviceInfoHelper;
import javax.inject.Inject;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;

import okhttp3.HttpUrl;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

@FragmentTracking(enabled = false)
public class WebViewActivity extends GlobalWebViewNotificationActivity {
    /**
     * Injected in onCreate before super.onCreate; every use of the injected fields below relies on
     * that injection having run.
     */
    @Inject
    public DriverLogger appLogger;
    @Inject
    public LocationStore locationTempStoreRepository;
    @Inject
    public DriverAccountService driverAccountRepository;

    @Inject
    public EventSink sensorTrackHandler;

    /**
     * Created only on the first location denial and reused for later denials.
     */
    private PlaceholderModule permissionDialog;

    /**
     * Built at construction time with this activity, so it already exists when the page first asks
     * for a position.
     */
    private final LocationCheckResultLauncher locationPermissionChecker = new LocationCheckResultLauncher(this);

    /**
     * Stays null until the page sends an "updateHelpLink" action, and is then read when the help
     * button is tapped.
     */
    private String helpUrl = null;

    /**
     * Guards against overlapping position requests: bindMoreButton sets it, and onLocationReady or
     * the Idle and Pending dialog states clear it.
     */
    private boolean locationRequestPending = false;

    /**
     * Receives dialog state changes from both the initial location dialogs and the denial dialog.
     * Done only reports a view. Idle and Pending also clear the pending flag so a later position
     * request can start a new check. The function returns Unit because Kotlin requires it.
     */
    private final Function2<VerificationState, LocationDialogResult, Unit> sensorEventListener = (state, locationDialogResult) -> {
        if (state instanceof VerificationState.Done) {
            GpsFailedDialogEventsKt.reportGpsDialogViewed(sensorTrackHandler, "WebViewActivity", locationDialogResult);
        } else if (state instanceof VerificationState.Idle) {
            locationRequestPending = false;
            GpsFailedDialogEventsKt.reportGpsDialogCtaClicked(sensorTrackHandler, "WebViewActivity", locationDialogResult);
        } else if (state instanceof VerificationState.Pending) {
            locationRequestPending = false;
            GpsFailedDialogEventsKt.reportGpsDialogDismissed(sensorTrackHandler, "WebViewActivity", locationDialogResult);
        }
        return Unit.INSTANCE;
    };

    /**
     * Opens a new instance of this activity on the URL last sent by "updateHelpLink". If no such
     * action has arrived yet, the "url" extra is null. The new-task flag lets the page start in
     * its own task.
     */
    private void onMoreClick(View view){
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", helpUrl);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    /**
     * Called when the page uses a plain HTTP URL. It logs an error and sends a tracking event
     * tagged with this activity's name, but does not block the load.
     */
    @Override
    public void onHttpUrlDetected(String url) {
        appLogger.error("WebViewActivity httpUrlDetected", "url:" + url);
        sensorTrackHandler.sendEvent(new HttpUrlEvents.HttpProtocolUrl("WebViewActivity", url));
    }

    /**
     * Plain entry point: only "url" and "title" are set, so close_button and the share extras are
     * left absent.
     */
    public static void launch(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Both sets of extras end up on the same intent. url, title and close_button go through a
     * Bundle merged by putExtras, while the share fields are put on the intent directly. Keys must
     * match what the base activity reads.
     */
    public static void launchWithShareConfig(Context context, String url, String title, boolean closeButton, boolean canShare,
                                             String shareTitle, String shareContent, String shareIconUrl, String shareUrl, boolean configShare) {
        Intent intent = new Intent(context, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        bundle.putBoolean("close_button", closeButton);

        intent.putExtra("can_share", canShare);
        intent.putExtra("share_title", shareTitle);
        intent.putExtra("share_content", shareContent);
        intent.putExtra("share_icon_url", shareIconUrl);
        intent.putExtra("share_url", shareUrl);
        intent.putExtra("config_share", configShare);


        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the injected fields are already set for any code
        // that super.onCreate reaches, including the overridden hooks below.
        ActivityComponents.builder()
                .appComponent(GlobalUtils.obtainAppComponentFromContext(this))
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
        super.onCreate(savedInstanceState);
        // When checkPermission returns true, the rest of setup is skipped. That includes the web
        // settings, the location dialogs, the EventBus registration and the toolbar styling.
        if (checkPermission()) {
            return;
        }
        sensorTrackHandler.setValue(webView, true);

        WebSettings webSetting = webView.getWebSetting();
        // Wide viewport together with overview mode makes pages that declare a viewport fit the
        // screen width.
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);

        // Shows any location dialogs needed at startup. Their state changes feed
        // sensorEventListener, so they are tracked the same way as the denial dialog.
        LocationCheckUtil.showLocationDialogs(getApplicationContext(), getSupportFragmentManager(),this, sensorEventListener);
        EventBus.getDefault().register(this);
        // The navigation icon may be absent, so it is tinted only when present.
        if (this.toolbar.getNavigationIcon() != null)
            this.toolbar.getNavigationIcon().setTint(ContextCompat.getColor(this, R.color.nobel_700));

        showCameraPermissionDialog();
        // Toolbar navigation goes through closeActivity, which records the click before deciding
        // between going back and finishing.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeActivity(view);
            }
        });

    }

    /**
     * In back-arrow mode (no close button) a page with history only steps back. Otherwise
     * tintColor is cleared, the activity finishes, and close-button mode adds the bottom slide-out
     * transition.
     */
    private void onCloseClick(View view){
        if (!this.showCloseButton && this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            this.tintColor = "";
            WebViewActivity.this.finish();
            if (this.showCloseButton) {
                exitWithSlideOut();
            }
        }

    }

    /**
     * Despite its name, this only styles the title text. Below API 23 the two-argument
     * setTextAppearance(Context, int) must be used, while 23 and above take just the style
     * resource.
     */
    private void showCameraPermissionDialog() {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                this.titleView.setTextAppearance(this, R.style.Common_UI_Text_Body1_medium);
            else
                this.titleView.setTextAppearance(R.style.Common_UI_Text_Body1_medium);

    }

    @Override
    public void onContentViewReady() {
        // Headers are added only for URLs that UrlUtils marks for token injection; other pages get
        // none of them. A missing account gives city id "0" and an empty phone hash and driver id.
        // A missing stored location is sent as 0,0.
        if (UrlUtils.needsTokenInjection(getUrl())) {
            DriverAccountInfoResult accountInfo = this.driverAccountRepository.getAccountInfo();
            LatLng latLng = this.locationTempStoreRepository.getLocation();
            LatLng p = latLng == null ? new LatLng(0d,0d) : latLng;
            this.headers.put("x-app-version", DeviceInfoHelper.getVersionName(this));
            this.headers.put("x-app-revision", "" + DeviceInfoHelper.getVersionCode(this));
            this.headers.put("x-app-device-id", DeviceInfoHelper.getDeviceId(GlobalUtils.getContext()));
            this.headers.put("x-app-os", "android");
            this.headers.put("x-app-brand", Build.BRAND);
            this.headers.put("x-app-device-type", Build.MODEL);
            this.headers.put("x-app-city-id", (accountInfo != null ? String.valueOf(accountInfo.cityId) : "0"));
            this.headers.put("x-app-os-version", "" + Build.VERSION.SDK_INT);
            // The phone number is sent only as an MD5 hash of its bytes, never in plain text.
            this.headers.put("x-app-phone-md5", (accountInfo != null ? ByteHashing.md5(accountInfo.phoneNo.getBytes()) : ""));
            this.headers.put("x-app-iteration", "v1352");
            this.headers.put("x-app-driver-id", (accountInfo != null ? accountInfo.driverFid : ""));
            this.headers.put("x-app-appid", DeviceInfoHelper.getPackageName2(this));
            this.headers.put("x-app-loc", LatLngKt.toLatLngString(p));
            this.headers.put("x-app-appid-revision", DeviceInfoHelper.getAppIdRevision((Context) this));
        }
    }

    @Override
    public void onUserAgentSet() {
        String str;
        // Null and empty URLs both become "". HttpUrl.parse returns null for that and for any
        // string that is not an http or https URL.
        if (getUrl() == null || getUrl().isEmpty()) {
            str = "";
        } else {
            str = getUrl();
        }

        HttpUrl url = HttpUrl.parse(str);
        // An unparseable URL is cleared and the empty-state layout is shown in its place.
        // Returning early also skips the query parameters and the cookies.
        if (url == null) {
            setUrl("");
            startFileChooser();
            return;
        }
        // The page loads the decorated URL, but cookies are set for the original string str, not
        // for the URL with the extra query parameters.
        setUrl(UrlDecorator.addCommonQueryParams(url).toString());
        CookieUtils.setAppWebViewCookies(str, new HashMap<>(), true);
    }

    /**
     * Despite its name, this only shows the custom view container and adds the empty-page layout
     * to it. A second call would add a second copy.
     */
    private void startFileChooser() {
        customViewContainer.setVisibility(View.VISIBLE);
        View inflate = LayoutInflater.from(this).inflate(R.layout.app_common_web_empty_view, null);
        customViewContainer.addView(inflate);
    }

    /**
     * The message is a JSON object. "callback" is stored first so that any reply sent by the
     * action, such as the position result, goes to that JS function. A string that is not JSON, or
     * a getString on a missing key, throws JSONException, which is caught and logged below, so the
     * action is skipped without crashing.
     */
    @Override
    public void onUnhandledAction(String str) {
        try {
            JSONObject jSONObject = new JSONObject(str);

            if (jSONObject.has("callback")) {
                setJsCallback(jSONObject.getString("callback"));
            }
            if (jSONObject.has("action")) {
                String string = jSONObject.getString("action");
                switch (string){
                    case "refreshBankInfo":
                        EventBus.getDefault().post("commitWithDraw", "event_withdraw_success ");
                        break;
                    case "driverReferralShare":
                        String title = jSONObject.getString("title");
                        shareText(title);
                        break;
                    case "position":
                        // getString throws when "callback" is missing, and then bindMoreButton
                        // never runs. The location check is started on the UI thread because page
                        // messages may arrive on another thread.
                        appLogger.info("WebViewActivity", "position callback" + jSONObject.getString("callback"));
                        runOnUiThread(this::bindMoreButton);
                        break;
                    // Both spellings of the action name reach the same handler.
                    case "showSnackbar":
//                        fall through
                    case "showSnackBar":
                        showSnackBar(jSONObject);
                        break;
                    case "updateNavigationBar":
                        updateNavigationBarOnUiThread(jSONObject);
                        break;
                    case "trackEventH5":
                        H5TrackingUtils.trackH5Event(mSensorTrackHandler, str);
                        break;
                    case "stickerCamera":
                        WebNavigator.openCarSticker(GlobalUtils.getContext(), ServiceUrls.INSTANCE.getHelpUrl(), "");
                        break;
                    case "updateHelpLink":
                        // optString returns "" when "url" is absent, so the help page would then
                        // open on an empty URL.
                        this.helpUrl = jSONObject.optString("url");
                        break;

                    default:
                        appLogger.error("default action", "webViewActivity webExAction parse error. args:" + str);
                        break;
                }
            }


        } catch (JSONException e) {
            appLogger.warn(e, "webViewActivity webExAction parse error. args:" + str);
        }
    }

    /**
     * Shares only the page-supplied title as plain text, through the system chooser with an empty
     * chooser title.
     */
    private void shareText(String title) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, title);
        startActivity(Intent.createChooser(shareIntent, ""));
    }


    @Override
    public void openApp(String url) {
        // Gets a HtmlUriUtils from dispatch and lets it handle the parsed URI on the UI thread.
        runOnUiThread(() -> ((HtmlUriUtils) HtmlUriUtils.dispatch(new Object[0], -2094339448, 2094339448, (int) System.currentTimeMillis())).handleUri(Uri.parse(url)));
    }

    /**
     * Despite its name, this starts the location check for a page's position request. The pending
     * flag is set before the lifecycle check, so a request that arrives while the activity is
     * below STARTED leaves the flag set without launching a check.
     */
    private void bindMoreButton() {
        if (locationRequestPending) {
            return;
        }
        locationRequestPending = true;
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            locationPermissionChecker.launchLocationCheck(this, this::onLocationDenied, this::onLocationReady);
        }
    }

    /**
     * Sends "error" to the stored JS callback first, then shows the denial dialog. Both happen
     * only while the activity is at least CREATED. The dialog object is created once and then
     * reused.
     */
    private Unit onLocationDenied(LocationDialogResult locationDialogResult) {
        appLogger.error("WebViewActivity", " checkLocationAndReturnPosition location is denied:" + locationDialogResult);
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            callJsWithString("error");
            if (this.permissionDialog == null) {
                this.permissionDialog = new PlaceholderModule();
            }
            this.permissionDialog.showDialog(getApplicationContext(), getSupportFragmentManager(),locationDialogResult,sensorEventListener);
        }
        return null;
    }

    /**
     * Clears the pending flag before answering, so the page can ask again. The position is sent
     * only while the activity is still at least CREATED.
     */
    private Unit onLocationReady() {
        this.locationRequestPending = false;
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            updateCloseButton();
            appLogger.info("WebViewActivity", " checkLocationAndReturnPosition location is ready");
        }
        return null;
    }

    // Sends the device location to the page, falling back to the stored location.
    private void updateCloseButton() {
        // A fresh fix from the system providers wins over the stored location. For example,
        // latitude 1.5 and longitude 103.8 are sent as "1.5|103.8". Only when both are null does
        // the page receive "error".
        LatLng location = locationTempStoreRepository.getLocation();
        Location bestLocation = findBestLocation();
        if (bestLocation != null) {
            callJsWithString(bestLocation.getLatitude() + "|" + bestLocation.getLongitude());
        } else if (location != null) {
            callJsWithString(location.getLatitude() + "|" + location.getLongitude());
        } else {
            appLogger.error("WebViewActivity", "getPositionString location is null");
            callJsWithString("error");
        }
    }

    private void showSnackBar(JSONObject jsonObject) {
        try {
            // An unknown "type" falls back to INFO through getEnum. A missing "type" or "msg"
            // throws and is logged, and no snackbar is shown.
            SnackTypeEnum snackTypeEnum = SnackTypeEnum.getEnum(jsonObject.getInt("type"));
            String msg = jsonObject.getString("msg");
            // The four cases differ only in the builder's style method; each one builds and shows
            // its own fragment.
            switch (snackTypeEnum) {
                case INFO:
                    new CommonSnackBarDialogFragment.Builder()
                            .setInform()
                            .setDescription(msg)
                            .build()
                            .show(getSupportFragmentManager());
                    break;
                case WARNING:
                    new CommonSnackBarDialogFragment.Builder()
                            .setWarning()
                            .setDescription(msg)
                            .build()
                            .show(getSupportFragmentManager());
                    break;
                case ERROR:
                    new CommonSnackBarDialogFragment.Builder()
                            .setError()
                            .setDescription(msg)
                            .build()
                            .show(getSupportFragmentManager());
                    break;
                case SUCCESS:
                    new CommonSnackBarDialogFragment.Builder()
                            .setSuccess()
                            .setDescription(msg)
                            .build()
                            .show(getSupportFragmentManager());
                    break;
                default:
                    break;
            }

        } catch (JSONException e) {
            appLogger.warn(e, "webViewActivity showSnackBar parse error. jsonObject:" + jsonObject);
        }
    }

    private void updateNavigationBarOnUiThread(JSONObject jsonObject) {
        // Navigation bar changes touch views, so they are posted to the UI thread.
        runOnUiThread(() -> applyNavigationBar(jsonObject));
    }

    private void applyNavigationBar(JSONObject jsonObject) {
        // Unknown or missing "leftItemType" values (optString gives "") leave the navigation icon
        // unchanged. "none" removes it.
        switch (jsonObject.optString("leftItemType")) {
            case "back":
                toolbar.setNavigationIcon(R.drawable.arrows_directionleft_outline_thick);
                break;
            case "close":
                toolbar.setNavigationIcon(R.drawable.content_closea_outline_thick);
                break;
            case "none":
                toolbar.setNavigationIcon(null);
                break;
            default:
                break;
        }
        // A newly set icon drawable starts untinted, so the SRC_IN color filter is applied again
        // after every change.
        if (toolbar.getNavigationIcon() != null) {
            toolbar.getNavigationIcon().setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    ContextCompat.getColor(this, R.color.nobel_700), BlendModeCompat.SRC_IN));
        }


        // "help" shows a text button only when "rightItemText" is non-empty. It strips the
        // background and resizes the button to wrap its text, and tapping it opens helpUrl. "none"
        // hides the button, and any other value leaves it as it is.
        String rightItemType = jsonObject.optString("rightItemType");
        switch (rightItemType) {
            case "help":
                String rightItemText = jsonObject.optString("rightItemText");
                if (!TextUtils.isEmpty(rightItemText)) {
                    moreButton.setText(rightItemText);
                    moreButton.setBackgroundColor(Color.TRANSPARENT);
                    ViewGroup.LayoutParams layoutParams = moreButton.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    moreButton.setLayoutParams(layoutParams);
                    TextViewCompat.setTextAppearance(moreButton, R.style.Common_UI_Text_Body2_medium);
                    moreButton.setTextColor(ResourcesCompat.getColor(getResources(), R.color.global_primary_500, null));
                    moreButton.requestLayout();
                    moreButton.setOnClickListener(rightItemClickListener);
                    moreButton.setVisibility(View.VISIBLE);
                }
                break;
            case "none":
                moreButton.setVisibility(View.GONE);
                break;
            default:
                break;
        }

    }

    /**
     * Kept in a field so the same listener is reused each time the help item is shown; it records
     * the click and then opens the help page.
     */
    private final View.OnClickListener rightItemClickListener = v -> WebViewActivity.this.onBackClick(v);

    private void onBackClick(View v) {
        FragmentLifecycleHooks.trackViewClick(v);
        onMoreClick(v);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Same as the two-argument form with no tint.
     */
    public void setRightItemIcon(@DrawableRes int rightItemIconRes) {
        setRightItemIcon(rightItemIconRes, 0);
    }

    /**
     * A zero resource clears the button background, and a zero color leaves the drawable untinted.
     * The button is then fixed at 24dp square in either case. The layout params are changed in
     * place, so requestLayout is enough to apply them.
     */
    public void setRightItemIcon(@DrawableRes int rightItemIconRes, @ColorRes int colorResId) {
        if (rightItemIconRes != 0) {
            Drawable icon = ContextCompat.getDrawable(this, rightItemIconRes);
            if (colorResId != 0 && icon != null) {
                icon.setTint(ContextCompat.getColor(this, colorResId));
            }
            moreButton.setBackground(icon);
        } else {
            moreButton.setBackgroundResource(rightItemIconRes);
        }
        ViewGroup.LayoutParams layoutParams = moreButton.getLayoutParams();
        layoutParams.width = DeviceInfoHelper.dpToPx(this, 24f);
        layoutParams.height = DeviceInfoHelper.dpToPx(this, 24f);
        moreButton.requestLayout();
    }

    @Override
    public void attachBaseContext(Context baseContext) {
        super.attachBaseContext(baseContext);
        // Applies the preferred locale as an override configuration right after the base context
        // is attached, so resources for this activity resolve in that locale.
        applyOverrideConfiguration(LocaleUtil.setConfigurationWithLocale(baseContext, LocaleUtil.getPreferredLocale(baseContext)));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // The Back key always steps back through page history when there is any, even in
        // close-button mode. Only when there is no history does the activity finish, and the key
        // still reaches super.onKeyDown afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (this.webView.canGoBack()) {
                this.webView.goBack();
                return true;
            } else {
                WebViewActivity.this.finish();
                if (this.showCloseButton) {
                    exitWithSlideOut();
                }
            }
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    private void exitWithSlideOut() {
        TransitionHelper.overrideTransition(this, true, R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_bottom);
    }

    @SuppressLint("MissingPermission")
    private Location findBestLocation() {
        Location mLocation = null;

        LocationManager mLocationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        try {
            List<String> providers = mLocationManager.getProviders(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && providers.contains(LocationManager.FUSED_PROVIDER)) {
                mLocation = mLocationManager.getLastKnownLocation(LocationManager.FUSED_PROVIDER);
            }
            if (mLocation == null && providers.contains(LocationManager.GPS_PROVIDER)) {
                mLocation = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
            if (mLocation == null && providers.contains(LocationManager.NETWORK_PROVIDER)) {
                mLocation = mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            if (mLocation == null && providers.contains(LocationManager.PASSIVE_PROVIDER)) {
                mLocation = mLocationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
            }

            appLogger.info("WebViewActivity", "gpsLocation mLocation: " + mLocation);
        } catch (Exception e) {
            appLogger.error("WebViewActivity", "gpsLocation: " + e.getMessage());
        }
        return mLocation;
    }

    /**
     * onPause, onResume and onStart only delegate to the base class.
     */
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

    /**
     * Maps the page's numeric snackbar "type" to a style: 0 INFO, 1 WARNING, 2 ERROR, 3 SUCCESS.
     */
    enum SnackTypeEnum {
        INFO(0),
        WARNING(1),
        ERROR(2),
        SUCCESS(3);
        private int value;

        SnackTypeEnum(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Linear lookup over the four constants. Any other number, for example 7 or -1, returns
         * INFO rather than null, so callers never get null.
         */
        public static SnackTypeEnum getEnum(int value) {
            for (SnackTypeEnum temp : SnackTypeEnum.values()) {
                if (temp.value == value) {
                    return temp;
                }
            }
            return SnackTypeEnum.INFO;
        }
    }

    /**
     * Records the click for tracking before onCloseClick decides between going back and finishing.
     */
    private void closeActivity(View v){
        FragmentLifecycleHooks.trackViewClick(v);
        onCloseClick(v);
    }

}
