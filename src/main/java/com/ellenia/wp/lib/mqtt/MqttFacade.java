package com.ellenia.wp.lib.mqtt;

import android.content.Context;
import android.text.TextUtils;

import com.ellenia.wp.lib.mqtt.bean.CustomSubscribeTopic;
import com.ellenia.wp.lib.mqtt.bean.CustomUnSubscribeTopic;
import com.ellenia.wp.lib.mqtt.bean.Qos;
import com.ellenia.wp.lib.mqtt.utils.UniqueIdUtil;

import java.util.Collections;

/**
 * The MQTT module's entry point: each call goes to the library's {@link MqttClientManager}, which
 * fetches the connection's token config from the option's server host, connects, subscribes the
 * client's im and push topics, hands each message once to the callbacks of its biz tag and tells
 * the {@link IMqttListener}s when the connection runs, closes, is refused its token, and pings.
 */
public final class MqttFacade {
    /** A client connected without a user id connects under this prefix and the device id. */
    private static final String ANONYMOUS_USER_PREFIX = "anonymous_";
    private static final String PUSH_TOPIC = "/rtc/global/push";

    private MqttFacade() {
    }

    public static void registerMqttListener(IMqttListener listener) {
        MqttClientManager.getInstance().addMqttListener(listener);
    }

    public static void unRegisterMqttListener(IMqttListener listener) {
        MqttClientManager.getInstance().removeMqttListener(listener);
    }

    /** Whether a connection is up for the given user. */
    public static boolean isConnected(String userId) {
        return MqttClientManager.getInstance().isConnected(userId);
    }

    /** Whether the id is one this facade gave a client that connected without a user. */
    public static boolean isAnonymousUserId(String userId) {
        return userId != null && userId.startsWith(ANONYMOUS_USER_PREFIX);
    }

    /** Opens the connection the option describes; without a user id, as the device's anonymous user. */
    public static void connect(MqttConfigOption configOption) {
        if (configOption != null && configOption.getContext() != null
                && TextUtils.isEmpty(configOption.getUserId())) {
            Context context = configOption.getContext();
            configOption.setUserId(ANONYMOUS_USER_PREFIX + UniqueIdUtil.getDeviceId(
                    context.getApplicationContext() != null ? context.getApplicationContext() : context));
        }
        MqttClientManager.getInstance().startConnect(configOption);
    }

    /** Closes the connection; the listeners hear onClosed. */
    public static void close() {
        MqttClientManager.getInstance().close();
    }

    /**
     * Adds the callback for the messages of a biz tag and hands it those that came before it.
     *
     * @return the callback, to give back to {@link #unSubscribePush}
     */
    public static MqttMsgCallback subscribePush(String bizTag, MqttMsgCallback callback) {
        if (TextUtils.isEmpty(bizTag) || callback == null) {
            return callback;
        }
        MqttClientManager.getInstance().subscribeCustomTopics(Collections.singletonList(
                new CustomSubscribeTopic(pushKey(bizTag), Qos.OnlyOne.getQos(), callback)));
        return callback;
    }

    /**
     * Removes the callback from the biz tag; with {@code removeAll} every callback of the tag goes.
     */
    public static void unSubscribePush(String bizTag, MqttMsgCallback callback, boolean removeAll) {
        if (TextUtils.isEmpty(bizTag)) {
            return;
        }
        MqttClientManager.getInstance().unSubscribeCustomTopics(Collections.singletonList(
                new CustomUnSubscribeTopic(pushKey(bizTag), callback, removeAll, true)));
    }

    private static String pushKey(String bizTag) {
        return PUSH_TOPIC + "/bizTag:" + bizTag;
    }
}
