package com.ellenia.wp.lib.mqtt.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ellenia.wp.lib.mqtt.MqttMsg;
import com.ellenia.wp.lib.mqtt.NotificationMsgWorker;

/**
 * Opened by a click on a notification NotificationMsgWorker showed: hands the click's type and data
 * to {@link NotificationMsgWorker#onNotificationClicked} and closes, showing nothing.
 */
public class MqttNotificationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null && NotificationMsgWorker.KEY_CLICK_ACTION.equals(
                intent.getStringExtra(NotificationMsgWorker.KEY_ACTION))) {
            Intent clickIntent = intent.getParcelableExtra(NotificationMsgWorker.KEY_BROADCAST_INTENT);
            NotificationMsgWorker.onNotificationClicked(this,
                    intent.getStringExtra(NotificationMsgWorker.KEY_NOTIFICATION_TITLE),
                    intent.getStringExtra(NotificationMsgWorker.KEY_NOTIFICATION_CONTENT),
                    intent.getIntExtra(NotificationMsgWorker.KEY_NOTIFICATION_ID, -1),
                    clickIntent != null ? clickIntent.getStringExtra(NotificationMsgWorker.KEY_CLICK_TYPE) : null,
                    clickIntent != null ? clickIntent.getStringExtra(NotificationMsgWorker.KEY_CLICK_DATA) : null,
                    (MqttMsg) intent.getSerializableExtra(NotificationMsgWorker.KEY_NOTIFICATION_FULL_MSG));
        }
        finish();
    }
}
