/*
 * Builds one JSON payload per MQTT lifecycle event (config, connect, close, subscribe, send) and
 * passes it, with an event name, to uploadTrack. uploadTrack drops the event when the context,
 * payload or name is missing. Otherwise it adds the app version code from UniqueIdUtil and
 * forwards the event to the MqttTrackCallback last registered through setTrackCallback. That
 * callback lives in one static field shared by every caller, so events raised before a callback is
 * set, or after it is cleared with null, are discarded. Each builder replaces an empty or null
 * client id with the placeholder "unknow".
 */
package com.ellenia.wp.lib.mqtt.utils;

import android.content.Context;
import android.text.TextUtils;

import com.ellenia.wp.lib.mqtt.MqttTrackCallback;

import org.json.JSONObject;

public class MqttTrackUtil {
    /**
     * Holds a single process-wide sink, so a later setTrackCallback call replaces the previous
     * callback rather than adding another.
     */
    private static MqttTrackCallback trackCallback;
    public static void setTrackCallback(MqttTrackCallback callback) {
        trackCallback = callback;
    }
    /**
     * Returns before building anything when the context is null. The count is stored as a string
     * under reconnectCount, so an httpCount of 3 is written as "3", not the number 3.
     */
    public static void configSuccess(Context context,long interval,int httpCount,String clientId){
        if (context == null) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            // Substituting the placeholder means events without an id still carry the
            // mqtt_clientid key instead of dropping it.
            if (TextUtils.isEmpty(clientId)) {
                clientId = "unknow";
            }
            json.put("mqtt_clientid",clientId);
            // The interval is stored as a number while the count below is a string, so consumers
            // see mixed value types across keys.
            json.put("timeInterval",interval);
            json.put("reconnectCount",""+httpCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        uploadTrack(context,"mqtt_config_success",json);
    }

    /**
     * Has the same shape as configSuccess but carries the error message instead of the count; a
     * null msg leaves errorMsg out of the payload, because Android's JSONObject removes the key on
     * a null value.
     */
    public static void configFailed(Context context,long interval,String msg,String clientId) {
        if (context == null) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            if (TextUtils.isEmpty(clientId)) {
                clientId = "unknow";
            }
            json.put("mqtt_clientid",clientId);
            json.put("timeInterval",interval);
            json.put("errorMsg",msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        uploadTrack(context,"mqtt_config_failed",json);
    }

    /**
     * Unlike the config methods, the connect and close builders have no null-context check and
     * always build the payload; uploadTrack then discards it when the context is null.
     */
    public static void connectStart(Context context,String clientId) {
        JSONObject json = new JSONObject();
        try {
            if (TextUtils.isEmpty(clientId)) {
                clientId = "unknow";
            }
            json.put("mqtt_clientid",clientId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        uploadTrack(context,"mqtt_connect_start",json);
    }

    public static void connectSuccess(Context context,int httpCount,String clientId) {
        JSONObject json = new JSONObject();
        try {
            if (TextUtils.isEmpty(clientId)) {
                clientId = "unknow";
            }
            json.put("mqtt_clientid",clientId);
            json.put("reconnectCount",""+httpCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        uploadTrack(context,"mqtt_connect_success",json);
    }
    /**
     * The code is stored as a number next to the message, so the two can be filtered separately.
     */
    public static void connectFailure(Context context,int code,String msg,String clientId) {
        JSONObject json = new JSONObject();
        try {
            if (TextUtils.isEmpty(clientId)) {
                clientId = "unknow";
            }
            json.put("mqtt_clientid",clientId);
            json.put("code",code);
            json.put("errorMsg",msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        uploadTrack(context,"mqtt_connect_failed",json);
    }


    /**
     * Passes closeType through unchanged, and reports under the event name mqtt_connect_closed
     * rather than a name derived from the method.
     */
    public static void connectionLost(Context context,int code,String msg,String closeType,String clientId) {
        JSONObject json = new JSONObject();
        try {
            if (TextUtils.isEmpty(clientId)) {
                clientId = "unknow";
            }
            json.put("mqtt_clientid",clientId);
            json.put("code",code);
            json.put("errorMsg",msg);
            json.put("closeType",closeType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        uploadTrack(context,"mqtt_connect_closed",json);
    }

    /**
     * Carries only the client id, which lets a close requested by the app be told apart from
     * mqtt_connect_closed.
     */
    public static void customClose(Context context,String clientId) {
        JSONObject json = new JSONObject();
        try {
            if (TextUtils.isEmpty(clientId)) {
                clientId = "unknow";
            }
            json.put("mqtt_clientid",clientId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        uploadTrack(context,"mqtt_custom_closed",json);
    }

    /**
     * Stringifies the count the same way as configSuccess and connectSuccess, so all three
     * reconnectCount values compare as strings.
     */
    public static void subscribeSuccess(Context context,int httpCount,String clientId) {
        JSONObject json = new JSONObject();
        try {
            if (TextUtils.isEmpty(clientId)) {
                clientId = "unknow";
            }
            json.put("mqtt_clientid",clientId);
            json.put("reconnectCount",""+httpCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        uploadTrack(context,"mqtt_subscribe_success",json);
    }

    public static void subscribeFailed(Context context,String msg,String clientId) {
        if (context == null) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            if (TextUtils.isEmpty(clientId)) {
                clientId = "unknow";
            }
            json.put("mqtt_clientid",clientId);
            json.put("errorMsg",msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        uploadTrack(context,"mqtt_subscribe_failed",json);
    }

    /**
     * Fires once per send attempt under mqtt_send_total; the success and failure events below
     * share the same bizTag key, so they can be matched against it.
     */
    public static void sendMessageStart(Context context,String tag,String clientId) {
        if (context == null) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            if (TextUtils.isEmpty(clientId)) {
                clientId = "unknow";
            }
            json.put("mqtt_clientid",clientId);
            json.put("bizTag",tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
        uploadTrack(context,"mqtt_send_total",json);
    }

    public static void sendMessageSuccess(Context context,String tag,String messageId,String clientId) {
        if (context == null) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            if (TextUtils.isEmpty(clientId)) {
                clientId = "unknow";
            }
            json.put("mqtt_clientid",clientId);
            // Records as 1 or 0 whether NtpUtil reports the clock as trusted; that call does not
            // throw and falls back to 0.
            json.put("isAerialTrusted", NtpUtil.isAerialTrusted() ? 1 : 0);
            json.put("bizMessageId",messageId);
            json.put("bizTag",tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
        uploadTrack(context,"mqtt_send_success",json);
    }

    public static void sendMessageFailed(Context context,String tag,String messageId,String msg,String clientId) {
        if (context == null) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            if (TextUtils.isEmpty(clientId)) {
                clientId = "unknow";
            }
            json.put("mqtt_clientid",clientId);
            json.put("isAerialTrusted", NtpUtil.isAerialTrusted() ? 1 : 0);
            json.put("bizMessageId",messageId);
            json.put("bizTag",tag);
            json.put("errorMsg",msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        uploadTrack(context,"mqtt_send_failed",json);
    }

    /**
     * Being public, this lets callers send custom events through the same version stamping and
     * callback path as the builders above.
     */
    public static void uploadTrack(Context context, String eventName, JSONObject jsonObject) {
        if (context == null) {
            return;
        }
        if (jsonObject == null) {
            return;
        }
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        try {
            // The version is added last and overwrites any version key the caller already put;
            // getVersionCode yields -1 when the lookup fails.
            jsonObject.put("version",UniqueIdUtil.getVersionCode(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Copying the static field to a local means a concurrent setTrackCallback(null) between
        // the check and the call cannot cause a null dereference.
        MqttTrackCallback callback = trackCallback;
        if (callback != null) {
            callback.trackInfo(eventName,jsonObject);
        }
    }
}
