/*
 * Callback interface that receives the data of a clicked push notification.
 */
package app.driver;

import com.garterio.common_android.push.clickaction.data.PushClickData;

public interface PushClickListener {
    void onPushClick(PushClickData pushClickData);
}
