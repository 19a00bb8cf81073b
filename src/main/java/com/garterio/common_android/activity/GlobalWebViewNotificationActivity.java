package com.garterio.common_android.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.garterio.global.driver.domain.notification.PushNotificationType;
import com.garterio.webkit.view.GlobalWebViewActivity;

import java.util.Set;

import app.driver.AnalyticsTracker;
import app.driver.EventTracker;
import app.driver.FleetNotificationRepository;
import app.driver.NotificationObserver;
import app.driver.NotificationTypeSubscriber;
import app.driver.PushNotificationTypes;
import app.driver.WebViewTracker;

/**
 * Base of the app's web screens: a {@link GlobalWebViewActivity} that shows the push
 * notifications of {@link #getPushNotificationTypes()} while it is in front, and hands its hooks
 * on under the names the screens implement: a plain http address to {@link #onHttpUrlDetected},
 * and a page action the web view does not handle itself to {@link #webExAction}. The fields are
 * set by the screen's component before onCreate.
 */
public abstract class GlobalWebViewNotificationActivity extends GlobalWebViewActivity {

    public EventTracker mSensorTrackHandler;

    public WebViewTracker webViewTrackHandler;

    public FleetNotificationRepository notificationRepository;

    public AnalyticsTracker argus;

    public NotificationObserver pushNotificationProxy;

    /** Told which push types this screen shows, as AppCompatNotificationActivity tells its own. */
    public NotificationTypeSubscriber pushNotificationConsumer;

    /** The screen's progress indicator, the web view's own bar once the content is set. */
    public View progressView;

    /** Whether the page shows an item at the right of the toolbar. */
    public boolean hasRightItem;

    /** Set by a screen once its own setup after onCreate has run (DriverKitWebBrowserActivity). */
    public boolean isInitialized;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressView = webView.getProgressBar();
        if (pushNotificationConsumer != null) {
            pushNotificationConsumer.setSubscribedTypes(getPushNotificationTypes());
        }
        if (pushNotificationProxy != null) {
            pushNotificationProxy.observeNotifications(Lifecycle.State.STARTED,
                    notification -> getPushNotificationTypes().contains(notification.getNotificationType()));
        }
    }

    /**
     * Whether the screen was closed while it was being created; a screen then skips the rest of
     * its own setup.
     */
    protected boolean checkPermission() {
        return isFinishing();
    }

    /** checkPermission under the name InvoiceDownloadWebActivity calls. */
    protected boolean isWebViewDestroyed() {
        return checkPermission();
    }

    /** checkPermission under the name BankInfoWebActivity calls. */
    protected boolean shouldFinishEarly() {
        return checkPermission();
    }

    /** checkPermission under the name WebTaskDetailActivity calls. */
    protected boolean shouldIgnore() {
        return checkPermission();
    }

    /** The push types shown on this screen: every known type unless a screen narrows them. */
    public Set<PushNotificationType> getPushNotificationTypes() {
        return PushNotificationTypes.getNotificationTypes();
    }

    public WebViewTracker getWebViewTrackHandler() {
        return webViewTrackHandler;
    }

    @Override
    protected void onHttpUrl(String url) {
        onHttpUrlDetected(url);
    }

    /** The page asked for a plain http address. */
    public void onHttpUrlDetected(String url) {
    }

    @Override
    public void onUnhandledAction(String json) {
        webExAction(json);
    }

    /** A page action (its JSON) that the web view does not handle itself. */
    public void webExAction(String json) {
    }
}
