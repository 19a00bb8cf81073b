package com.garterio.common_android.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.Lifecycle;

import com.garterio.global.driver.domain.notification.GeneralNotification;
import com.garterio.global.driver.domain.notification.PushNotificationType;

import java.util.Set;

import app.driver.DriverAccountService;
import app.driver.EventSink;
import app.driver.FleetNotificationRepository;
import app.driver.HCaptchaVerifier;
import app.driver.LbsTrackingPolicy;
import app.driver.LoginStateProvider;
import app.driver.NotificationObserver;
import app.driver.NotificationTypeSubscriber;
import app.driver.OnDutyPrefs;
import app.driver.PushNotificationTypes;

/**
 * Base of the app's screens that show push notifications while they are in front. Once created,
 * the screen subscribes to the push types of {@link #getNotificationSupportList()} and has the
 * notification observer show each push that {@link #preNotificationProcessAction} lets through;
 * each time it starts, it refreshes the location reporting state. The fields are set by the
 * screen's component before or during onCreate.
 */
public abstract class AppCompatNotificationActivity extends AppCompatActivity {

    public EventSink sensorTrackHandler;

    public FleetNotificationRepository notificationRepository;

    public DriverAccountService driverAccountRepository;

    public LoginStateProvider loginSession;

    public HCaptchaVerifier hCaptchaUtil;

    public NotificationObserver pushNotificationProxy;

    public NotificationTypeSubscriber notificationPolicyWriter;

    public LbsTrackingPolicy locationUploadHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fitSystemBars();
        if (notificationPolicyWriter != null) {
            notificationPolicyWriter.setSubscribedTypes(getNotificationSupportList());
        }
        if (pushNotificationProxy != null) {
            pushNotificationProxy.observeNotifications(Lifecycle.State.STARTED,
                    notification -> preNotificationProcessAction(notification));
        }
    }

    /** Each screen that starts brings location reporting (LBS) in line: on duty it runs, off duty its setting decides. */
    @Override
    protected void onStart() {
        super.onStart();
        if (locationUploadHelper != null) {
            locationUploadHelper.refreshLbsState(OnDutyPrefs.isOnDuty());
        }
    }

    /** The push types this screen shows; every known type unless a screen says otherwise. */
    public Set<PushNotificationType> getNotificationSupportList() {
        return PushNotificationTypes.getNotificationTypes();
    }

    /** Whether a push that arrived while this screen is in front is shown here. */
    public boolean preNotificationProcessAction(GeneralNotification notification) {
        return getNotificationSupportList().contains(notification.getNotificationType());
    }

    /** Keeps the content clear of the status and navigation bars. */
    public void fitSystemBars() {
        View content = findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        ViewCompat.setOnApplyWindowInsetsListener(content, (view, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            return WindowInsetsCompat.CONSUMED;
        });
    }
}
