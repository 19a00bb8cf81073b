package com.ellenia.wp.lib.mqtt;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.ellenia.wp.lib.mqtt.log.LogLevel;
import com.ellenia.wp.lib.mqtt.utils.UniqueIdUtil;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * The MQTT module's entry point, on the Eclipse Paho client: {@link #connect} opens one connection
 * to the host of the option's channel (user id as user name, access token as password), subscribes
 * the client's im and push topics and tells the {@link IMqttListener}s when it runs, closes, is
 * refused its token, and on each keep-alive tick. Messages arrive as JSON
 * ({@code {rtcMsgId, bizMessageId, resendType, serverReceiveTime, serverSendTime,
 * bizContent: {bizTag, sendTime, bizContent}}}); each goes once (by rtcMsgId) to the callbacks
 * subscribed to its biz tag ({@link #subscribePush}); one that comes before its callback is kept
 * (a few per tag) and handed over when the callback subscribes. A failed connect is retried after
 * 10 s, doubling up to 5 min, until {@link #close}.
 */
public final class MqttFacade {
    private static final String TAG = "MqttFacade";
    /** A client connected without a user id connects under this prefix and the device id. */
    private static final String ANONYMOUS_USER_PREFIX = "anonymous_";
    private static final String IM_TOPIC = "/rtc/global/im";
    private static final String PUSH_TOPIC = "/rtc/global/push";
    private static final int DEFAULT_PORT = 1883;
    private static final int KEEP_ALIVE_SECONDS = 60;
    private static final int CONNECTION_TIMEOUT_SECONDS = 30;
    private static final long RETRY_MIN_MS = 10_000L;
    private static final long RETRY_MAX_MS = 300_000L;
    private static final int CACHED_MESSAGES_PER_TAG = 5;
    private static final int REMEMBERED_MESSAGE_IDS = 100;

    private static final List<IMqttListener> listeners = new CopyOnWriteArrayList<>();
    private static final Map<String, List<MqttMsgCallback>> callbacks = new ConcurrentHashMap<>();
    private static final Map<String, LinkedList<MqttMsg>> pendingMessages = new ConcurrentHashMap<>();
    private static final LinkedHashSet<String> seenMessageIds = new LinkedHashSet<>();
    private static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "mqtt-facade");
        thread.setDaemon(true);
        return thread;
    });

    private static volatile MqttAsyncClient client;
    private static volatile MqttConfigOption option;
    private static volatile String clientId;
    private static volatile String userId;
    private static volatile boolean running;
    private static ScheduledFuture<?> pingTask;
    private static ScheduledFuture<?> retryTask;
    private static long retryDelay = RETRY_MIN_MS;
    private static Handler mainHandler;

    private MqttFacade() {
    }

    public static void registerMqttListener(IMqttListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void unRegisterMqttListener(IMqttListener listener) {
        listeners.remove(listener);
    }

    /** Whether a connection is up for the given user. */
    public static boolean isConnected(String userId) {
        MqttAsyncClient current = client;
        return current != null && current.isConnected() && TextUtils.equals(userId, MqttFacade.userId);
    }

    /** Whether the id is one this facade gave a client that connected without a user. */
    public static boolean isAnonymousUserId(String userId) {
        return userId != null && userId.startsWith(ANONYMOUS_USER_PREFIX);
    }

    /**
     * Opens the connection the option describes, closing the current one first. Does nothing without
     * a context, an app type, a channel or the channel's server host, or when the same user is
     * already connected to the same host with the same token.
     */
    public static synchronized void connect(MqttConfigOption configOption) {
        if (configOption == null || configOption.getContext() == null
                || TextUtils.isEmpty(configOption.getAppType()) || configOption.getChannel() == null
                || TextUtils.isEmpty(configOption.getServerHostReal(configOption.getChannel()))) {
            log(configOption, LogLevel.high, "connect() invalid option: " + configOption);
            return;
        }
        Context context = configOption.getContext().getApplicationContext() != null
                ? configOption.getContext().getApplicationContext() : configOption.getContext();
        String user = TextUtils.isEmpty(configOption.getUserId())
                ? ANONYMOUS_USER_PREFIX + UniqueIdUtil.getDeviceId(context) : configOption.getUserId();
        MqttConfigOption last = option;
        if (last != null && isConnected(user) && TextUtils.equals(last.getAccessToken(), configOption.getAccessToken())
                && TextUtils.equals(last.getServerHostReal(last.getChannel()),
                configOption.getServerHostReal(configOption.getChannel()))) {
            log(configOption, LogLevel.high, "connect() same option and connected, return");
            return;
        }
        closeClient(false);
        option = configOption;
        userId = user;
        clientId = UniqueIdUtil.getClientId(context, user, configOption.getAppType());
        running = true;
        retryDelay = RETRY_MIN_MS;
        startClient(context);
    }

    /** Closes the connection; the listeners hear onClosed if it was up. */
    public static synchronized void close() {
        running = false;
        cancel(retryTask);
        retryTask = null;
        closeClient(true);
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
        String key = pushKey(bizTag);
        List<MqttMsgCallback> list = callbacks.get(key);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            callbacks.put(key, list);
        }
        if (!list.contains(callback)) {
            list.add(callback);
        }
        LinkedList<MqttMsg> waiting = pendingMessages.remove(key);
        if (waiting != null) {
            for (MqttMsg msg : waiting) {
                deliver(callback, msg);
            }
        }
        return callback;
    }

    /**
     * Removes the callback from the biz tag; with {@code removeAll} every callback of the tag goes.
     */
    public static void unSubscribePush(String bizTag, MqttMsgCallback callback, boolean removeAll) {
        if (TextUtils.isEmpty(bizTag)) {
            return;
        }
        String key = pushKey(bizTag);
        if (removeAll) {
            callbacks.remove(key);
            return;
        }
        List<MqttMsgCallback> list = callbacks.get(key);
        if (list != null && callback != null) {
            list.remove(callback);
        }
    }

    private static String pushKey(String bizTag) {
        return PUSH_TOPIC + "/bizTag:" + bizTag;
    }

    private static String serverUri(String host) {
        String uri = host.contains("://") ? host : "tcp://" + host;
        String authority = uri.substring(uri.indexOf("://") + 3);
        return authority.contains(":") ? uri : uri + ":" + DEFAULT_PORT;
    }

    private static void startClient(final Context context) {
        final MqttConfigOption current = option;
        final String id = clientId;
        final String user = userId;
        try {
            final MqttAsyncClient newClient = new MqttAsyncClient(
                    serverUri(current.getServerHostReal(current.getChannel())), id, new MemoryPersistence());
            client = newClient;
            newClient.setCallback(new MqttCallbackExtended() {
                @Override
                public void connectComplete(boolean reconnect, String serverURI) {
                    log(current, LogLevel.high, "connectComplete() " + serverURI);
                    subscribeTopics(context, newClient, current, id, user);
                }

                @Override
                public void connectionLost(Throwable cause) {
                    log(current, LogLevel.high, "connectionLost() " + (cause != null ? cause.getMessage() : ""));
                    if (client == newClient) {
                        stopPing();
                        notifyListeners(current, listener -> listener.onClosed(id, user));
                        scheduleRetry(context, newClient);
                    }
                }

                @Override
                public void messageArrived(String topic, MqttMessage message) {
                    onMessage(context, current, id, user, topic, message);
                }

                @Override
                public void deliveryComplete(IMqttDeliveryToken token) {
                }
            });
            MqttConnectOptions options = new MqttConnectOptions();
            options.setConnectionTimeout(CONNECTION_TIMEOUT_SECONDS);
            options.setKeepAliveInterval(KEEP_ALIVE_SECONDS);
            options.setAutomaticReconnect(false);
            options.setCleanSession(false);
            options.setUserName(user);
            if (!TextUtils.isEmpty(current.getAccessToken())) {
                options.setPassword(current.getAccessToken().toCharArray());
            }
            options.setMqttVersion(MqttConnectOptions.MQTT_VERSION_3_1_1);
            options.setMaxInflight(100);
            newClient.connect(options, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    int code = exception instanceof MqttException ? ((MqttException) exception).getReasonCode() : -1;
                    log(current, LogLevel.high, "connect() failed, code=" + code + " " + exception);
                    if (client != newClient) {
                        return;
                    }
                    if (code == MqttException.REASON_CODE_FAILED_AUTHENTICATION
                            || code == MqttException.REASON_CODE_NOT_AUTHORIZED) {
                        synchronized (MqttFacade.class) {
                            running = false;
                            closeClient(false);
                        }
                        notifyListeners(current, listener ->
                                listener.onAccessTokenInvalid(current.getAccessToken(), id, user));
                    } else {
                        scheduleRetry(context, newClient);
                    }
                }
            });
        } catch (MqttException | IllegalArgumentException e) {
            log(current, LogLevel.high, "connect() error " + e);
        }
    }

    private static void subscribeTopics(final Context context, final MqttAsyncClient target,
                                        final MqttConfigOption current, final String id, final String user) {
        String[] topics = {IM_TOPIC + id, PUSH_TOPIC + id};
        try {
            target.subscribe(topics, new int[]{1, 1}, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    synchronized (MqttFacade.class) {
                        if (client != target) {
                            return;
                        }
                        retryDelay = RETRY_MIN_MS;
                        startPing(current, id, user);
                    }
                    notifyListeners(current, listener -> listener.onRunned(id, user));
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    log(current, LogLevel.high, "subscribe() failed " + exception);
                    scheduleRetry(context, target);
                }
            });
        } catch (MqttException e) {
            log(current, LogLevel.high, "subscribe() error " + e);
            scheduleRetry(context, target);
        }
    }

    private static void onMessage(Context context, MqttConfigOption current, String id, String user,
                                  String topic, MqttMessage message) {
        if (TextUtils.isEmpty(topic) || message == null || message.getPayload() == null
                || message.getPayload().length == 0) {
            return;
        }
        long receiveTime = System.currentTimeMillis();
        String text = new String(message.getPayload());
        try {
            JSONObject json = new JSONObject(text);
            String rtcMsgId = json.optString("rtcMsgId");
            synchronized (seenMessageIds) {
                if (!TextUtils.isEmpty(rtcMsgId) && !seenMessageIds.add(rtcMsgId)) {
                    log(current, LogLevel.normal, "messageArrived() duplicate rtcMsgId=" + rtcMsgId);
                    return;
                }
                if (seenMessageIds.size() > REMEMBERED_MESSAGE_IDS) {
                    Iterator<String> oldest = seenMessageIds.iterator();
                    oldest.next();
                    oldest.remove();
                }
            }
            JSONObject content = json.getJSONObject("bizContent");
            MqttMsg msg = new MqttMsg();
            msg.bizTag = content.optString("bizTag");
            msg.sendTime = content.optLong("sendTime");
            msg.bizContent = content.optString("bizContent");
            msg.bizMessageId = json.optString("bizMessageId");
            msg.resendType = json.optInt("resendType", 0);
            String base = topic.equals(IM_TOPIC + id) ? IM_TOPIC : topic.equals(PUSH_TOPIC + id) ? PUSH_TOPIC : topic;
            msg.topic = base + "/bizTag:" + msg.bizTag;
            log(current, LogLevel.high, "messageArrived() topic=" + topic + ", " + msg);
            dispatch(current, msg);

            long serverReceiveTime = json.optLong("serverReceiveTime", 0);
            long serverSendTime = json.optLong("serverSendTime", 0);
            JSONObject track = new JSONObject();
            track.put("mqtt_clientid", id);
            track.put("bizMessageId", msg.bizMessageId);
            track.put("rtcMsgId", rtcMsgId);
            track.put("bizTag", msg.bizTag);
            track.put("serverReceiveTime", serverReceiveTime);
            track.put("serverSendTime", serverSendTime);
            track.put("senderSendTime", msg.sendTime);
            track.put("clientReceiveTime", receiveTime);
            track.put("userId", user);
            track.put("channel", "mqtt");
            track.put("traceKey", msg.bizMessageId + "|" + user);
            track.put("timesSender2App", receiveTime - msg.sendTime);
            track.put("timesSender2Server", serverReceiveTime - msg.sendTime);
            track.put("timesServer2App", receiveTime - serverSendTime);
            track.put("timeInterval", receiveTime - serverSendTime);
            track.put("resendType", msg.resendType);
            track.put("version", UniqueIdUtil.getVersionCode(context));
            MqttTrackCallback trackCallback = current.getTrackCallback();
            if (trackCallback != null) {
                trackCallback.trackInfo("mqtt_receive_success", track);
            }
        } catch (Exception e) {
            log(current, LogLevel.high, "messageArrived() error, topic=" + topic + ", error=" + e.getMessage());
        }
    }

    private static void dispatch(MqttConfigOption current, final MqttMsg msg) {
        final List<MqttMsgCallback> list = callbacks.get(msg.topic);
        if (list == null || list.isEmpty()) {
            LinkedList<MqttMsg> waiting = pendingMessages.get(msg.topic);
            if (waiting == null) {
                waiting = new LinkedList<>();
                pendingMessages.put(msg.topic, waiting);
            }
            synchronized (waiting) {
                waiting.add(msg);
                if (waiting.size() > CACHED_MESSAGES_PER_TAG) {
                    waiting.removeFirst();
                }
            }
            return;
        }
        Runnable task = () -> {
            for (MqttMsgCallback callback : new ArrayList<>(list)) {
                deliver(callback, msg);
            }
        };
        if (current != null && current.isDispatchMsgOnMainThread()) {
            mainHandler().post(task);
        } else {
            task.run();
        }
    }

    private static void deliver(MqttMsgCallback callback, MqttMsg msg) {
        try {
            callback.onReceive(msg);
        } catch (Throwable t) {
            log(option, LogLevel.high, "dispatch error: " + t.getMessage());
        }
    }

    private static synchronized void scheduleRetry(final Context context, final MqttAsyncClient failed) {
        if (!running || client != failed) {
            return;
        }
        cancel(retryTask);
        final long delay = retryDelay;
        retryDelay = Math.min(retryDelay * 2, RETRY_MAX_MS);
        retryTask = scheduler.schedule(() -> {
            synchronized (MqttFacade.class) {
                if (!running || client != failed) {
                    return;
                }
                closeClient(false);
                startClient(context);
            }
        }, delay, TimeUnit.MILLISECONDS);
    }

    private static synchronized void startPing(final MqttConfigOption current, final String id, final String user) {
        stopPing();
        pingTask = scheduler.scheduleWithFixedDelay(() -> {
            MqttAsyncClient target = client;
            final boolean connected = target != null && target.isConnected();
            notifyListeners(current, listener -> listener.onPing(id, user, connected));
            if (connected) {
                notifyListeners(current, listener -> listener.onScheduledPing(id, user));
            }
        }, KEEP_ALIVE_SECONDS, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS);
    }

    private static synchronized void stopPing() {
        cancel(pingTask);
        pingTask = null;
    }

    /** Disconnects and drops the current client; with {@code notify} the listeners hear onClosed. */
    private static synchronized void closeClient(boolean notify) {
        stopPing();
        MqttAsyncClient current = client;
        client = null;
        if (current == null) {
            return;
        }
        boolean wasConnected = current.isConnected();
        try {
            current.setCallback(null);
            if (wasConnected) {
                current.disconnectForcibly(0, 1000);
            }
            current.close(true);
        } catch (MqttException e) {
            log(option, LogLevel.normal, "close error " + e.getMessage());
        }
        if (notify && wasConnected) {
            final String id = clientId;
            final String user = userId;
            notifyListeners(option, listener -> listener.onClosed(id, user));
        }
    }

    private interface ListenerCall {
        void call(IMqttListener listener);
    }

    private static void notifyListeners(MqttConfigOption current, final ListenerCall call) {
        Runnable task = () -> {
            for (IMqttListener listener : listeners) {
                try {
                    call.call(listener);
                } catch (Throwable t) {
                    log(current, LogLevel.high, "listener error: " + t.getMessage());
                }
            }
        };
        if (current != null && current.isDispatchMsgOnMainThread()) {
            mainHandler().post(task);
        } else {
            task.run();
        }
    }

    private static synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    private static void cancel(ScheduledFuture<?> task) {
        if (task != null) {
            task.cancel(false);
        }
    }

    private static void log(MqttConfigOption current, LogLevel level, String message) {
        if (current == null) {
            return;
        }
        if (current.getDebugLogEnable()) {
            Log.d(TAG, message);
        }
        MqttLogCallback callback = current.getLogCallback();
        if (callback != null) {
            callback.log(level, TAG, message);
        }
    }
}
