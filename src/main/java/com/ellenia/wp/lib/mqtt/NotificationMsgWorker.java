/*
 * Turns incoming MQTT messages into system notifications and handles what happens when those
 * notifications are tapped. interceptNotificationMsg matches a message's bizTag against the
 * configured tags and parses its JSON bizContent. When noticeType is 1, it builds a PendingIntent
 * to MqttNotificationActivity that carries the title, content, id, the whole message and a nested
 * intent holding clickType and clickData, then posts the notification through notify.
 * onNotificationClicked takes those values back, cancels the notification and runs the action for
 * the click type. The static NotificationManager cache and the once-only channel flag are shared
 * by every call in the process.
 */
package com.ellenia.wp.lib.mqtt;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.ellenia.wp.lib.mqtt.log.LogLevel;
import com.ellenia.wp.lib.mqtt.ui.MqttNotificationActivity;
import com.ellenia.wp.lib.mqtt.utils.IntentUtil;

import java.lang.ref.SoftReference;
import java.util.List;
import java.util.Random;

import app.driver.LocaleListFactory;

import org.json.JSONObject;

public class NotificationMsgWorker {

    /**
     * These key strings serve two roles: they are the JSON field names read from bizContent, and
     * they are the extra names put on the click intents.
     */
    public static final String KEY_NOTIFICATION_ID = "notificationId";
    public static final String KEY_NOTIFICATION_TITLE = "title";
    public static final String KEY_NOTIFICATION_CONTENT = "content";
    public static final String KEY_CLICK_TYPE = "clickType";
    public static final String KEY_CLICK_DATA = "clickData";
    /**
     * These click-type values are compared by equals in onNotificationClicked; any other non-empty
     * value only logs "unsupported msg".
     */
    public static final String KEY_CLICK_TYPE_none = "none";
    public static final String KEY_CLICK_TYPE_intent = "intent";
    public static final String KEY_CLICK_TYPE_url = "url";
    public static final String KEY_CLICK_TYPE_payload = "payload";
    public static final String KEY_CLICK_TYPE_payload_custom = "payload_custom";
    public static final String KEY_CLICK_TYPE_startapp = "startapp";

    /**
     * These are extra names on the activity intent built in interceptNotificationMsg;
     * KEY_CLICK_ACTION is stored under KEY_ACTION there.
     */
    public static final String KEY_NOTIFICATION_FULL_MSG = "full_msg";
    public static final String KEY_BROADCAST_INTENT = "broadcast_intent";
    public static final String KEY_ACTION = "action";
    public static final String KEY_CLICK_ACTION = "mqtt.action.notification.click";

    /**
     * Ids generated in interceptNotificationMsg add 12346 to the uptime, which is one above this
     * value.
     */
    public static final int MAX_ALLOWED_VALUE_OF_PROGRAMMER_DEFINED_NOTIFICATION_ID = 12345;

    /**
     * The channel id is the package name followed by this name, so each app that embeds this class
     * gets its own channel.
     */
    private static final String NOTIFICATION_CHANNEL_NAME = "MqttNotificationMsg";
    /**
     * The reference is soft, so the cached manager can be garbage-collected;
     * getNotificationManager fetches a new one whenever get() returns null.
     */
    private static SoftReference<NotificationManager> managerSoftReference;
    //only init once
    private static boolean hasCreateChannel = false;


    /**
     * 拦截配置服务器消息中包含的通知消息，拦截成功则返回true
     *
     * @param context 上下文
     * @param mqttMsg 收到的消息
     * @param config  配置，提供需要拦截的biz_tag列表及通知样式
     * @return 是否拦截
     */
    public static boolean interceptNotificationMsg(Context context, MqttMsg mqttMsg, MqttConfigOption config) {
        // The method returns false when it does not intercept the message, which leaves it for
        // normal message handling by the caller.
        boolean isIntercept = false;
        // The guard bails out on a null context, config or message, on a null or empty tag list,
        // and on an empty bizContent.
        if (context == null || config == null || config.getNotifyBizTags() == null || config.getNotifyBizTags().isEmpty() || mqttMsg == null || TextUtils.isEmpty(mqttMsg.getBizContent())) {
            return isIntercept;
        }

        List<String> bizTags = config.getNotifyBizTags();
        // Empty tags are skipped. Only the first tag equal to the message's bizTag is processed,
        // and the break below ends the loop whether parsing succeeded or not.
        for (int i = 0; i < bizTags.size(); i++) {
            String tag = bizTags.get(i);
            if (TextUtils.isEmpty(tag)) {
                continue;
            }
            if (tag.equals(mqttMsg.bizTag)) {
                //获取biz_tag为制定的tag的消息，只处理第一个匹配的tag
                String jsonStr = mqttMsg.bizContent;
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    // A missing noticeType reads as 0. Only the value 1 is treated as a
                    // notification, and any other value leaves isIntercept false.
                    int noticeType = jsonObject.optInt("noticeType", 0);
                    // With a null fallback, a missing key yields null, and the TextUtils.isEmpty
                    // checks below then reject it.
                    String title = jsonObject.optString(NotificationMsgWorker.KEY_NOTIFICATION_TITLE, null);
                    String content = jsonObject.optString(NotificationMsgWorker.KEY_NOTIFICATION_CONTENT, null);
                    String clickType = jsonObject.optString(NotificationMsgWorker.KEY_CLICK_TYPE, null);
                    String clickData = jsonObject.optString(NotificationMsgWorker.KEY_CLICK_DATA, null);
                    MqttLogger.d(LogLevel.high, "interceptNotificationMsg()," +
                            "noticeType=" + noticeType + ",title=" + title + ",content=" + content + ",clickType=" + clickType + ",clickData=" + clickData);
                    if (noticeType == 1) {
                        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(content) && !TextUtils.isEmpty(clickType) && !TextUtils.isEmpty(clickData)) {
                            //App侧实际业务逻辑
                            int notificationId = (int) SystemClock.elapsedRealtime() + 12346;
                            PendingIntent pendingIntent;
                            // The nested intent carries only the click type and click data. It
                            // travels as an extra inside the activity intent.
                            Intent broadcastIntent = new Intent();
                            broadcastIntent.putExtra(KEY_CLICK_TYPE, clickType);
                            broadcastIntent.putExtra(KEY_CLICK_DATA, clickData);
                            Intent intent = new Intent(context.getApplicationContext(), MqttNotificationActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra(KEY_ACTION, KEY_CLICK_ACTION);
                            intent.putExtra(KEY_NOTIFICATION_TITLE, title);
                            // The whole MqttMsg is attached as an extra, which the putExtra
                            // overload only accepts for a Serializable or Parcelable type.
                            // onNotificationClicked can later re-dispatch it for payload clicks.
                            intent.putExtra(KEY_NOTIFICATION_FULL_MSG, mqttMsg);
                            intent.putExtra(KEY_NOTIFICATION_ID, notificationId);
                            intent.putExtra(KEY_NOTIFICATION_CONTENT, content);
                            intent.putExtra(KEY_BROADCAST_INTENT, broadcastIntent);
                            // From Android 12 a PendingIntent must declare its mutability, so
                            // FLAG_IMMUTABLE is added there. FLAG_UPDATE_CURRENT replaces the
                            // extras when the random request code (0 to 999) matches an existing
                            // PendingIntent for the same intent.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                pendingIntent = PendingIntent.getActivity(context.getApplicationContext(), new Random().nextInt(1000), intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                            } else {
                                pendingIntent = PendingIntent.getActivity(context.getApplicationContext(), new Random().nextInt(1000), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                            }
                            // The call always enables the light and auto-cancel. The icon, sound
                            // and vibration come from the config.
                            notify(context, config.getNotificationIconRes(), title, content, notificationId, config.getNotificationSoundUri(), true, config.isNotificationVibrate(), true, pendingIntent);
                        }
                        // Any message with noticeType 1 counts as intercepted, even when a
                        // required field is empty and no notification was posted.
                        isIntercept = true;
                    }
                } catch (Throwable e) {
                    // A parse or posting failure leaves isIntercept false if it happens before the
                    // flag is set, so invalid JSON is not swallowed.
                    MqttLogger.e(LogLevel.high, "interceptNotificationMsg() error,mqttMsg.bizTag =" + mqttMsg.bizTag + ",mqttMsg.bizContent=" + mqttMsg.bizContent + "error=" + e.getMessage());
                }
                break;
            }
        }
        MqttLogger.d(LogLevel.high, "interceptNotificationMsg(),isIntercept=" + isIntercept);
        return isIntercept;
    }

    /**
     * show a notification
     *
     * @param context              应用上下文context
     * @param iconResId            notification small icon resource id.
     * @param header               The title of the notification.
     * @param contentText          The text of the notification and its expanded form.
     * @param id                   Notification id
     * @param sound                A Uri pointing to the sound to play.
     * @param shouldLight          The LED light
     * @param vibrate              Vibration
     * @param autoShut             Cancel the notification when it is clicked
     * @param pendingIntentContent Intent sent when the notification is clicked
     */
    private static void notify(Context context, int iconResId, String header, String contentText, int id, Uri sound, boolean shouldLight, boolean vibrate, boolean autoShut, PendingIntent pendingIntentContent) {
        // If no manager can be obtained, the method returns without posting anything.
        NotificationManager notificationManager = getNotificationManager(context);
        if (notificationManager == null) {
            return;
        }
        // A resource id of 0 or below falls back to the library's launcher background drawable.
        int smallIcon = iconResId > 0 ? iconResId : R.drawable.ic_launcher_background;
        // An empty header is replaced by the receive_one_msg string resource, and the result is
        // used as the content title.
        String ticker = TextUtils.isEmpty(header) ? context.getString(R.string.receive_one_msg) : header;
        contentText = TextUtils.isEmpty(contentText) ? "" : contentText;
        String packageName = context.getPackageName();
        String CHANNEL_ID = packageName + NOTIFICATION_CHANNEL_NAME;
        Notification notification;
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created only on the first call in the process. Sound, light and
            // vibration from later calls do not change the channel settings, which on Android 8
            // and above govern those behaviours.
            if (!hasCreateChannel) {
                //这里将重要性等级设定为紧急，此通知会在状态栏中发出提示音并以浮动通知形式显示
                NotificationChannel channel = LocaleListFactory.createChannel(CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
                channel.enableLights(shouldLight);
                channel.enableVibration(vibrate);
                if (sound != null) {
                    channel.setSound(sound, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                }
                notificationManager.createNotificationChannel(channel);
                hasCreateChannel = true;
            }
            // The builder for Android 8 and above is bound to the same CHANNEL_ID that the channel
            // was created with.
            LocaleListFactory.prepare();
            builder = LocaleListFactory.createBuilder(context.getApplicationContext(), CHANNEL_ID);
        } else {
            // Before Android 8 there are no channels, so the builder is created without one.
            builder = new Notification.Builder(context.getApplicationContext());
        }

        builder.setSmallIcon(smallIcon)
                .setContentTitle(ticker)
                .setContentText(contentText)
                .setContentIntent(pendingIntentContent);

        // BigTextStyle shows the full content text when the notification is expanded, instead of
        // the single collapsed line.
        Notification.BigTextStyle bigText = new Notification.BigTextStyle().bigText(contentText);
        builder.setStyle(bigText);
        notification = builder.build();

        // Assigning flags, rather than OR-ing into them, replaces any flags that builder.build()
        // had already set.
        notification.flags = autoShut ? Notification.FLAG_AUTO_CANCEL : ~Notification.FLAG_AUTO_CANCEL;
        // A custom sound is applied directly to the notification. Without one, the system default
        // sound is requested through defaults.
        if (sound != null) {
            notification.sound = sound;
        } else {
            notification.defaults = notification.defaults | Notification.DEFAULT_SOUND;
        }
        if (shouldLight) {
            notification.defaults = notification.defaults | Notification.DEFAULT_LIGHTS;
        }
        if (vibrate) {
            notification.defaults = notification.defaults | Notification.DEFAULT_VIBRATE;
        }

        // Posting with an id that is already showing replaces that notification rather than adding
        // a second one.
        notificationManager.notify(id, notification);
    }

    private static NotificationManager getNotificationManager(Context context) {
        // The cached manager is reused when the soft reference still holds it. Otherwise a fresh
        // one is fetched from the application context and cached again.
        NotificationManager notificationManager = managerSoftReference != null && managerSoftReference.get() != null ? managerSoftReference.get() : null;
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            managerSoftReference = new SoftReference<>(notificationManager);
        }
        return notificationManager;
    }


    /**
     * 根据数据跳转到指定的内部或外部页面
     *
     * @param context   应用上下文context
     * @param title     通知标题
     * @param content   通知内容
     * @param notifyId  通知消息id
     * @param clickType 跳转类型
     *                  "none":不做任何处理
     *                  "intent":直接跳转应用内部或外部指定Activity
     *                  "url" :跳转Web页面
     *                  "payload"：默认向App接口传递Payload
     *                  "payload_custom"：App自行定制的转发数据，比如进入指定的模块，传递特殊的请求参数。
     *                  "startapp":，打开应用首页。
     * @param data      根据不同跳转类型的下发数据
     * @param fullMsg   完整的原始消息
     */
    public static void onNotificationClicked(Context context, String title, String content, int notifyId, String clickType, String data, MqttMsg fullMsg) {
        // The arguments correspond to the extras that interceptNotificationMsg put on the
        // MqttNotificationActivity intent.
        MqttLogger.d(LogLevel.high, "onNotificationClicked()," +
                "notifyId=" + notifyId + ",title=" + title + ",content=" + content + ",clickType=" + clickType + ",clickData=" + data);
        //根据制定的notifyid取消这次通知
        if (notifyId != -1) {
            // An id of -1 skips the cancel. Any other id removes the notification posted under it,
            // which also covers clicks that the auto-cancel flag did not dismiss.
            NotificationManager notificationManager = getNotificationManager(context);
            if (notificationManager != null) {
                notificationManager.cancel(notifyId);
            }
        }
        //根据clickType和Uri或者payload跳转到指定页面
        if (!TextUtils.isEmpty(clickType) && context != null) {
            // The application context is used because each start below adds
            // FLAG_ACTIVITY_NEW_TASK, which is needed to start an activity from a non-activity
            // context.
            context = context.getApplicationContext();
            if (KEY_CLICK_TYPE_none.equals(clickType)) { // 不做任何处理

            } else if (KEY_CLICK_TYPE_intent.equals(clickType)) { // 解析intent跳转指定页面
                if (!TextUtils.isEmpty(data)) {
                    try {
                        // The intent is rebuilt from the data string and limited to this app's own
                        // package. It is started only if IntentUtil reports that it resolves, and
                        // any failure is logged rather than thrown.
                        Intent intent = IntentUtil.buildIntent(data);
                        intent.setPackage(context.getPackageName());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        boolean isIntentExist = IntentUtil.isIntentExist(intent, context);
                        MqttLogger.d(LogLevel.high, "onNotificationClicked(),isIntentExist=" + isIntentExist + ",intent=" + intent.toUri(Intent.URI_INTENT_SCHEME));
                        if (isIntentExist) {
                            context.startActivity(intent);
                        }
                    } catch (Throwable throwable) {
                        MqttLogger.e(LogLevel.high, "onNotificationClicked() jump activtiy error =" + throwable.getMessage());
                    }
                }
            } else if (KEY_CLICK_TYPE_url.equals(clickType)) { //跳转web页面
                if (!TextUtils.isEmpty(data)) {
                    try {
                        String url = data;
                        String targetApp = null;
                        if (data.contains("targetpkgname")) {
                            //外连地址带的targetpkgname可能在任何位置，取出来单独处理，不然系统处理不了
                            String tempUrl = data;
                            int start = tempUrl.indexOf("targetpkgname");
                            int end = tempUrl.indexOf("&");
                            if (end == -1) {
                                url = tempUrl.substring(0, start - 1);
                                String param = tempUrl.substring(start);
                                if (param.contains("=")) {
                                    targetApp = param.substring(param.indexOf("=") + 1);
                                }
                            } else if (tempUrl.charAt(start - 1) == '?') { //如果targetpkgname参数前面是“？”
                                url = tempUrl.substring(0, start) + tempUrl.substring(end + 1);
                                String param = tempUrl.substring(start, end);
                                if (param.contains("=")) {
                                    targetApp = param.substring(param.indexOf("=") + 1);
                                }
                            } else if (tempUrl.charAt(start - 1) == '&') { //如果targetpkgname参数前面是“&”
                                // end becomes start - 1, the index of the '&' in front of the
                                // parameter. Any text after the parameter's own '&' is kept in
                                // behindStr and appended back onto the URL.
                                end = tempUrl.substring(0, start - 1).length();
                                url = tempUrl.substring(0, end);
                                targetApp = tempUrl.substring(start);
                                String behindStr = "";
                                int andIndex = targetApp.indexOf("&");
                                if (andIndex != -1) {
                                    behindStr = targetApp.substring(andIndex);
                                    targetApp = targetApp.substring(0, andIndex);
                                    targetApp = targetApp.substring(targetApp.indexOf("=") + 1);
                                } else {
                                    targetApp = targetApp.substring(targetApp.indexOf("=") + 1);
                                }
                                url += behindStr;
                            }
                        }
                        // A browsable VIEW intent is used. When targetApp is empty, the system
                        // chooses the handler for the URL.
                        Intent in = new Intent().setAction(Intent.ACTION_VIEW);
                        in.addCategory(Intent.CATEGORY_BROWSABLE);
                        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (!TextUtils.isEmpty(targetApp)) {
                            //指定浏览器进行跳转
                            in.setPackage(targetApp);
                        }
                        in.setData(Uri.parse(url));
                        context.startActivity(in);
                    } catch (Throwable throwable) {
                        MqttLogger.e(LogLevel.high, "onNotificationClicked() jump web error =" + throwable.getMessage());
                    }
                }
            } else if (KEY_CLICK_TYPE_payload.equals(clickType)
                    || KEY_CLICK_TYPE_payload_custom.equals(clickType)) { //透传消息
                if (!TextUtils.isEmpty(data) && fullMsg != null) {
                    // The click data overwrites the original message's bizContent. The message is
                    // then fed back into MqttClientManager as if it had just arrived.
                    fullMsg.bizContent = data;
                    //消息处理
                    MqttClientManager.getInstance().dealNewMessageArrived(fullMsg);
                } else {
                    MqttLogger.e(LogLevel.high, "onNotificationClicked() transmit msg clickData =" + data + ",fullMsg=" + fullMsg);
                }
            } else if (KEY_CLICK_TYPE_startapp.equals(clickType)) { //打开应用首页
                try {
                    // Exceptions thrown while launching the main activity are logged rather than
                    // propagated to the caller.
                    IntentUtil.launchMainActivity(context);
                } catch (Throwable throwable) {
                    MqttLogger.e(LogLevel.high, "onNotificationClicked() jump mainActivity error =" + throwable.getMessage());
                }
            } else {
                // An unrecognised non-empty click type is logged. An empty click type or a null
                // context skips all click handling silently.
                MqttLogger.e(LogLevel.high, "onNotificationClicked() unsupported msg");
            }
        }
    }

}
