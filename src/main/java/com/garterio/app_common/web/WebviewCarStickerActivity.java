/*
 * Hosts the car-sticker web page and acts on JSON messages the page sends through
 * onUnhandledAction. Those messages store navigation, tracking, help-link and callback settings in
 * fields, and can open the native sticker-instruction screen. That screen's result comes back in
 * onActivityResult and is passed to the page by calling the stored JavaScript callback. The
 * toolbar back button reads those same fields in onBackClick to choose what happens, and some
 * choices show warning dialogs whose results return through fragment result listeners keyed by
 * dialog tag. The activity is also its own camera handler, so onCompleted launches the photo
 * picker and passes the captured file to invokeCameraFile.
 */
package com.garterio.app_common.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.components.dialog.CommonDialogFragment;
import com.components.dialog.DialogData;
import com.garterio.app_common.R;
import com.garterio.app_common.activity.sticker.data.SubmissionResult;
import com.garterio.app_common.utils.NavigateSelectUtils;
import com.garterio.common_android.camera.launcher.Constants;
import com.garterio.common_android.di.ActivityModule;
import com.garterio.global.driver.logging.tracking.events.DevEvents;
import com.garterio.lib_common.utils.GlobalUtils;

import java.io.File;

import kotlin.Unit;

import app.driver.DialogActionParser;
import app.driver.FragmentLifecycleHooks;
import app.driver.FragmentTracking;
import com.alibaba.android.arouter.launcher.ARouter;
import app.driver.MiscUtils;
import app.driver.StickerSubmissionHandler;
import app.driver.ActivityComponents;
import app.driver.ScreenEvent;
import app.driver.RetentionEvent;
import app.driver.WebNavigator;
import app.driver.H5TrackingUtils;
import app.driver.TakePhotoLauncher;
import app.driver.DriverLogger;
import app.driver.EventSink;
import app.driver.WebCameraHandler;
import app.driver.CompressMarker;
import javax.inject.Inject;
import org.json.JSONException;
import org.json.JSONObject;

@FragmentTracking(enabled = false)
public class WebviewCarStickerActivity extends WebViewActivity implements WebCameraHandler {

    /**
     * Injected fields are null until the component built at the start of onCreate calls inject, so
     * nothing may use them earlier.
     */
    @Inject
    public EventSink sensorTrackHandler;
    @Inject
    public DriverLogger appLogger;
    @Inject
    public StickerSubmissionHandler stickerPhotoCallbackHandler;
    /**
     * Created in onCreate only after the permission check passes; onCompleted launches the camera
     * with it.
     */
    private TakePhotoLauncher imagePicker;
    
    /**
     * The fields from here to jsCallback are overwritten by page messages; the empty defaults make
     * onBackClick fall through to plain web history navigation.
     */
    private String leftItemType = "";
    private String rightItemType = "";
    /**
     * Opened by the help button and handed to the instruction screen until an "updateHelpLink"
     * message replaces it.
     */
    private String helpUrl2 = "about:blank";
    private String trackingEvent = "";
    private String trackingScreen = "";
    private String leftItemCallback = "";
    /**
     * Set only by messages carrying a "callback" key, so the most recent such message decides
     * which function receives the sticker result.
     */
    private String jsCallback;

    /**
     * Both dialogs are built on first use and then reused for every later show.
     */
    private CommonDialogFragment stickerWarningDialog;
    private final String stickerProgramSource = "sticker_program";

    private CommonDialogFragment bookingWarningDialog;
    /**
     * Each tag is both the fragment tag and the result request key, so a dialog's result reaches
     * the listener registered for it in onCreate.
     */
    private final String stickerWarningDialogTag = "STICKER_WARNING_DIALOG";
    private final String bookingWarningDialogTag = "BOOKING_WARNING_DIALOG";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the injected fields are already set while the
        // base activity is created.
        ActivityComponents.builder()
                .appComponent(GlobalUtils.obtainAppComponentFromContext(this))
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);

        super.onCreate(savedInstanceState);

        // When checkPermission returns true, setup stops here: the picker, help icon, dialog
        // listeners and toolbar handlers are never set.
        if (checkPermission()) return;

        imagePicker = new TakePhotoLauncher(this);
        hasRightItem = true;
        setRightItemIcon(R.drawable.content_faq_outline_thick);
        // Listeners are tied to this activity's lifecycle, so results are delivered only while it
        // is at least started.
        getSupportFragmentManager().setFragmentResultListener(stickerWarningDialogTag, this, this::onStickerWarningResult);
        getSupportFragmentManager().setFragmentResultListener(bookingWarningDialogTag, this, this::onBookingWarningResult);

        // Both handlers go through wrappers that call FragmentLifecycleHooks.untrackView before
        // the real action.
        toolbar.setNavigationOnClickListener(this::onCloseClick);
        moreButton.setOnClickListener(this::handleHelpButtonClick);
    }

    /**
     * Only the PRIMARY action closes the screen; any other action leaves the activity open.
     */
    private void onStickerWarningResult(String requestKey, Bundle bundle) {
        CommonDialogFragment.Action action = DialogActionParser.parseAction(bundle);
        if (action == CommonDialogFragment.Action.PRIMARY) {
            finish();
        }
    }

    private void onBookingWarningResult(String requestKey, Bundle bundle) {
        CommonDialogFragment.Action action = DialogActionParser.parseAction(bundle);
        if (action == CommonDialogFragment.Action.PRIMARY) {
            finish();
        }
    }

    /**
     * The tracking event is sent first and only when both values are non-empty; after that, a page
     * callback takes priority over any leftItemType.
     */
    private void onBackClick(View view){
        if (!MiscUtils.isNullOrEmpty(trackingEvent) && !MiscUtils.isNullOrEmpty(trackingScreen)) {
            sensorTrackHandler.sendEvent(new ScreenEvent.BackBtnTapped(trackingEvent, trackingScreen));
        }

        // The callback is called with no arguments, e.g. "goBack" loads "javascript:goBack()".
        if (!MiscUtils.isNullOrEmpty(leftItemCallback)) {
            // Trigger custom callback if provided
            webView.loadUrl("javascript:" + leftItemCallback + "()");
        }
        else {
            // For example, leftItemType "backFromStickerUploadPage" with no callback shows the
            // sticker warning dialog, while an unknown type falls to web history.
            if (leftItemType != null && leftItemType.equals("backFromSticker")) {
                exitWithSlideOut();
            }
            else if (leftItemType != null && leftItemType.equals("backFromStickerUploadPage")) {
                updateCloseButton();
            }
            else if (leftItemType != null && leftItemType.equals("backToApp")) {
                finish();
            }
            else {
                if (webView.canGoBack()) {
                    // Go back in WebView history
                    webView.goBack();
                } else {
                    // Default behavior - close the activity
                    finish();
                }
            }
        }
    }

    /**
     * Opens helpUrl2 in a separate web view titled with the FAQ string.
     */
    private void onMoreClick(View view) {
        sensorTrackHandler.sendEvent(new RetentionEvent.RetentionInfoIconTapped());
        WebNavigator.openWebView(this, helpUrl2, getResources().getString(R.string.personal_text_faq));
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A new intent with a non-empty "url" closes this instance and opens a fresh car-sticker
        // screen for that url; an empty or missing url changes nothing.
        String url = intent.getStringExtra("url");
        if (url != null && !url.isEmpty()) {
            finish();
            WebNavigator.openCarSticker(this, url, "");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The progress view is made visible on every resume, including returns from the
        // instruction screen.
        progressView.setVisibility(View.VISIBLE);
    }

    /**
     * A message without "action" keeps the empty string and hits the default case; malformed JSON
     * is only printed, so the page receives no reply.
     */
    @Override
    public void onUnhandledAction(String message) {
        try {
            JSONObject jsonObject = new JSONObject(message);
            String action = "";
            if (jsonObject.has("action")) {
                action = jsonObject.getString("action");
            }
            if (jsonObject.has("callback")) {
                // The callback is both stored here for onActivityResult and passed to the base
                // class.
                jsCallback = jsonObject.getString("callback");
                setJsCallback(jsCallback);
            }

            switch (action) {
                case "openStickerCheckCamera":
                    String imgKey = jsonObject.optString("img_key");
                    boolean enableAi = jsonObject.optBoolean("enable_ai", false);
                    // The delay is in seconds, default 10, and is multiplied to milliseconds
                    // below, so 10 becomes 10000.
                    long aiFallbackDelay = jsonObject.optLong("ai_fallback_delay", 10); // value as '10' mean 10 seconds
                    String exampleImg = jsonObject.optString("example_img");
                    String angle = jsonObject.optString("angle");

                    // Started with request code 1000; onActivityResult checks the result code
                    // against 1000, not the request code.
                    ARouter.getInstance()
                            .build("/appcommon/StickerInstructionActivity")
                            .withString("ai_camera_img_key", imgKey)
                            .withBoolean("ai_camera_flag", enableAi)
                            .withLong("ai_camera_timeout", aiFallbackDelay * 1000) // use milliseconds on native
                            .withString("ai_camera_example_url", exampleImg)
                            .withString("ai_camera_angle", angle)
                            .withString("help_url", helpUrl2)
                            .navigation(this, 1000);
                    break;

                case "setTitle":
                    // The title view is changed through runOnUiThread so the update runs on the UI
                    // thread.
                    runOnUiThread(() -> applyNavigationBar(jsonObject));
                    break;

                case "updateNavigationBar":
                    // optString returns "" for a missing key, so a message that omits a field
                    // resets it rather than keeping the old value.
                    leftItemCallback = jsonObject.optString("leftItemCallback");
                    leftItemType = jsonObject.optString("leftItemType");
                    rightItemType = jsonObject.optString("rightItemType");
                    updateNavigationBar();
                    break;

                case "updateTrackingForBackButton":
                    trackingEvent = jsonObject.optString("event");
                    trackingScreen = jsonObject.optString("screen");
                    break;

                case "updateHelpLink":
                    helpUrl2 = jsonObject.optString("url");
                    break;

                case "externalBrowser":
                    NavigateSelectUtils.Companion.openUri(this, jsonObject.optString("url"));
                    break;

                case "trackEventH5":
                    H5TrackingUtils.trackH5Event(sensorTrackHandler, message);
                    break;

                case "redirectToMissionWebView":
                    // Opens the main activity with main_index 2 without finishing this screen.
                    ARouter.getInstance()
                            .build("/main/MainActivity")
                            .withInt("main_index", 2)
                            .navigation();
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void applyNavigationBar(JSONObject jsonObject) {
        titleView.setText(jsonObject.optString("title"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result extra is read without a null check on data, so a 1000 result code must come
        // with an intent.
        if (resultCode == 1000) {
            SubmissionResult result =
                    (SubmissionResult) data.getSerializableExtra("sticker_check_callback_key");

            if (result != null) {
                // The handler turns the submission into a string that is logged and then passed as
                // the callback's argument, e.g. "onResult" and "{...}" give
                // "javascript:onResult({...})"; an empty string sends nothing.
                String responseData = stickerPhotoCallbackHandler.handleResult(result);
                appLogger.wtf("sticker callback: " + responseData);
                if (!MiscUtils.isNullOrEmpty(responseData)) {
                    // Trigger custom callback if provided
                    webView.loadUrl("javascript:" + jsCallback + "(" + responseData + ")");
                }
            }
        }
    }

    private void updateNavigationBar() {
        // Visibility is applied on the UI thread because this runs from message handling.
        runOnUiThread(this::bindMoreButton);
    }

    private void bindMoreButton() {
        // Only the exact type "help" shows the button; any other value, including "", hides it.
        if (rightItemType.equals("help")) {
            moreButton.setVisibility(View.VISIBLE);
        } else {
            moreButton.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the booking warning dialog; its PRIMARY result finishes the activity through
     * onBookingWarningResult.
     */
    private void exitWithSlideOut() {
        if (bookingWarningDialog == null) {
            bookingWarningDialog = CommonDialogFragment.Companion.newInstance(
                    new DialogData(null,
                            getString(R.string.app_common_sticker_dialog_booking_warning_title),
                            getString(R.string.app_common_sticker_dialog_booking_warning_leave),
                            getString(R.string.app_common_sticker_dialog_booking_warning_stay),
                            true,
                            -1),
                    bookingWarningDialogTag
            );
        }

        bookingWarningDialog.show(getSupportFragmentManager(), bookingWarningDialogTag);
    }

    /**
     * Shows the sticker warning dialog used when leaving the upload page; PRIMARY finishes the
     * activity.
     */
    private void updateCloseButton() {
        if (stickerWarningDialog == null) {
            stickerWarningDialog = CommonDialogFragment.Companion.newInstance(
                    new DialogData(getString(R.string.app_common_sticker_dialog_title),
                            getString(R.string.app_common_sticker_dialog_description),
                            getString(R.string.app_common_sticker_dialog_leave),
                            getString(R.string.app_common_sticker_dialog_cancel),
                            false,
                            -1),
                    stickerWarningDialogTag
            );
        }

        stickerWarningDialog.show(getSupportFragmentManager(), stickerWarningDialogTag);
    }

    @Override
    public void onCompleted(CompressMarker result) {
        // A viewed event is sent before the camera opens, tagged with the sticker program source.
        sensorTrackHandler.sendEvent(new DevEvents.StickerDetectionNativeCameraViewed(stickerProgramSource));
        imagePicker.launch(true,
                getString(R.string.personal_57),
                Constants.CameraRatio.RATIO_4_3,
                null,
                uri -> {
                    if (uri.getPath() != null) {
                        invokeCameraFile(new File(uri.getPath()));
                    }
                    return null;
                });
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * The wrappers untrack the clicked view and then delegate to the real handler.
     */
    private void handleHelpButtonClick(View view) {
        FragmentLifecycleHooks.untrackView(view);
        onMoreClick(view);
    }

    private void onCloseClick(View view) {
        FragmentLifecycleHooks.untrackView(view);
        onBackClick(view);
    }

    @Override
    public WebCameraHandler createCameraHandler() {
        return this;
    }
}
