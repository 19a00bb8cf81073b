/*
 * Keeps one MQTT connection alive for one user, moving it through the states in mqttConnectStatus:
 * startConnect checks the config, reuses a cached token config or fetches a new one, connect
 * creates a Paho MqttAndroidClient and connects with it, and connectComplete subscribes the
 * client's im and push topics. Each stage that fails hands off to its own retry object, whose
 * callback starts startConnect again; once retries run out, a TimeTrigger polls, and network
 * broadcasts and publish calls can also start a reconnect. Incoming JSON messages are parsed,
 * checked for duplicates, screened for notifications and passed to per-topic callbacks, or held in
 * a small cache until a callback registers. Custom unsubscribes are queued and sent after a delay,
 * and a later subscribe to the same topic removes it from that queue. The status field, the client
 * reference and the handler tasks are shared by main-thread, executor and Paho callback threads,
 * and close() tears all of them down.
 */
package com.ellenia.wp.lib.mqtt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.ellenia.wp.lib.mqtt.bean.CustomSubscribeTopic;
import com.ellenia.wp.lib.mqtt.bean.CustomUnSubscribeTopic;
import com.ellenia.wp.lib.mqtt.bean.Qos;
import com.ellenia.wp.lib.mqtt.check.MessageChecker;
import com.ellenia.wp.lib.mqtt.log.LogLevel;
import com.ellenia.wp.lib.mqtt.retry.MqttConnectRetry;
import com.ellenia.wp.lib.mqtt.retry.MqttConnectRetryCallback;
import com.ellenia.wp.lib.mqtt.retry.SubscribeRetry;
import com.ellenia.wp.lib.mqtt.retry.SubscribeRetryCallback;
import com.ellenia.wp.lib.mqtt.retry.TokenConfigRetry;
import com.ellenia.wp.lib.mqtt.retry.TokenRetryCallback;
import com.ellenia.wp.lib.mqtt.thread.ExecutorManager;
import com.ellenia.wp.lib.mqtt.token.TokenConfigManager;
import com.ellenia.wp.lib.mqtt.token.TokenConfigResult;
import com.ellenia.wp.lib.mqtt.token.TokenListener;
import com.ellenia.wp.lib.mqtt.trigger.PublishMsgTrigger;
import com.ellenia.wp.lib.mqtt.trigger.TimeTrigger;
import com.ellenia.wp.lib.mqtt.utils.MaxSizeLinkedList;
import com.ellenia.wp.lib.mqtt.utils.MqttTrackUtil;
import com.ellenia.wp.lib.mqtt.utils.NetworkUtil;
import com.ellenia.wp.lib.mqtt.utils.NtpUtil;
import com.ellenia.wp.lib.mqtt.utils.UniqueIdUtil;

import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.TimerTask;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.android.service.MqttNotificationManager;
import org.eclipse.paho.android.service.MqttSdkLogger;
import org.eclipse.paho.android.service.MqttService;
import org.eclipse.paho.android.service.MqttServiceCallback;
import org.eclipse.paho.client.mqttv3.DisconnectedBufferOptions;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.internal.wire.MqttSendMessage;
import org.json.JSONObject;

/**
 * Process-wide singleton, reached through getInstance(). It implements the three retry callback
 * interfaces so that the retry objects created below can return control here once their delay has
 * passed.
 */
class MqttClientManager implements SubscribeRetryCallback, TokenRetryCallback, MqttConnectRetryCallback {

    /**
     * Set on the first startConnect that gets past validation, from the config's context. Nothing
     * here resets it, so later configs with other contexts keep the first application context.
     */
    private Context mApplicationContext;
    /**
     * Created lazily in connect() and set to null only by closeMqtt(). It is volatile because the
     * main handler, the executor tasks and Paho callbacks all read it, and each reader checks it
     * for null first.
     */
    private volatile MqttAndroidClient mMqttAndroidClient;
    private volatile IMqttToken mMqttAndroidClientConnectToken;//保存当前client的连接任务，每次新生成client要求确保之前连接任务已失效
    /**
     * Built once, on the first createAndroidClient call, and then shared by every client created
     * later.
     */
    private volatile DisconnectedBufferOptions disconnectedBufferOptions;
    /**
     * Non-null exactly while a receiver has been created. register does nothing while it is set,
     * and unregister clears it, so startConnect can call register on every attempt.
     */
    private NetworkConnectionReceiver networkConnectionReceiver;
    /**
     * The config that startConnect accepted last. close() sets it to null, and most callbacks, the
     * timer task and the receiver stop early when it is null.
     */
    private MqttConfigOption configOption;
    /**
     * Computed in startConnect by UniqueIdUtil. getCurrentClientId falls back to it once closeMqtt
     * has dropped the client.
     */
    private String clientId;
    /**
     * Each is the fixed prefix joined directly to clientId. messageArrived compares incoming
     * topics with them to rewrite those topics into bizTag keys.
     */
    private String imTopic;
    private String pushTopic;
    /**
     * Outside listeners told when the connection runs or closes, when the access token is invalid,
     * and about pings. Every notify method walks this list on the thread that raised the event.
     */
    private List<IMqttListener> mqttRunOrClosedListeners = Collections.synchronizedList(new ArrayList<IMqttListener>());
    /**
     * Uses the elapsedRealtime clock. startConnect compares against it so a start can get past a
     * status that has stayed "in progress" for more than 60 s.
     */
    private long lastStartConnectTime;
    /**
     * Wall-clock time at which the token fetch began. The config success and failure handlers
     * subtract it to report how long the fetch took.
     */
    private long configStartTime;
    /**
     * NtpUtil time taken in connectComplete. trackMessageArrived subtracts it from each message's
     * serverSendTime.
     */
    private long connectSuccessAerialTime;
    /**
     * Guards the callback lists stored inside subscribeMap. Dispatch and the membership checks
     * take the read lock; adding and removing callbacks take the write lock.
     */
    private volatile ReentrantReadWriteLock subscribeCallBackLock = new ReentrantReadWriteLock();
    /**
     * Maps a topic key to its registered callbacks. For im and push messages the key is the
     * rewritten "/rtc/global/im/bizTag:<tag>" or "/rtc/global/push/bizTag:<tag>" form, not the
     * broker topic, so subscribers must register under that form.
     */
    private volatile ConcurrentHashMap<String, List<MqttMsgCallback>> subscribeMap = new ConcurrentHashMap<>();
    /**
     * Holds messages that arrived for a topic key with no entry in subscribeMap, so that
     * add2SubscribeMap can replay them to the first callback registered for that key.
     */
    private volatile ConcurrentHashMap<String, List<MqttMsg>> tempMsgsBeforeSubscribe = new ConcurrentHashMap<>();
    /**
     * All three retry objects get a handler on the main looper and this manager as their callback.
     * Each stage resets the other stages' counters when it fails.
     */
    private TokenConfigRetry tokenConfigRetry = new TokenConfigRetry(new Handler(Looper.getMainLooper()), this);
    private MqttConnectRetry mqttConnectRetry = new MqttConnectRetry(new Handler(Looper.getMainLooper()), this);
    private SubscribeRetry subscribeRetry = new SubscribeRetry(new Handler(Looper.getMainLooper()), this);
    /**
     * Limits how often a failed publish may start a reconnect. It is constructed with 60 * 1000 ms
     * and checked through isThisTriggeValid in publishMessage.
     */
    private PublishMsgTrigger publishMsgTrigger = new PublishMsgTrigger(60 * 1000L);
    /**
     * Polling timer that startTimerTrigger starts and stopTimerTrigger cancels and resets. Its
     * current and maximum periods are only logged here.
     */
    private TimeTrigger timeTrigger = new TimeTrigger(10000, 300000);
    /**
     * All timeouts and delayed unsubscribes are posted here. Both close and accessTokenInvalid
     * wipe every pending task with removeCallbacksAndMessages(null).
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * 缓存每个clientId待延迟取消订阅的topics列表
     */
    private ConcurrentHashMap<String, List<String>> delayedUnsubscribeTopics = new ConcurrentHashMap<>();
    /**
     * Taken from a fetched token config's delSubDelayTime when that value is positive. While it is
     * 0, add2DelayedUnSubscribeTopics waits 30000 ms instead.
     */
    private long delayUnsubscribeTime;
    /**
     * Posted on mainHandler by add2DelayedUnSubscribeTopics, and also run directly on the executor
     * thread by close() so that pending topics go out before the client is torn down.
     */
    private Runnable delayedUnscribeAction = new Runnable() {
        @Override
        public void run() {//至少保证在订阅之后，等待一定延时后再执行取消订阅操作
            // Also drops any copy still posted, which matters when close() calls run() directly
            // while a delayed post is pending.
            mainHandler.removeCallbacks(this);
            String clientId = getCurrentClientId();
            if (TextUtils.isEmpty(clientId)) {
                return;
            }
            // Only the list for the current client id is read. Topics queued under an earlier
            // client id are not sent from here.
            List<String> tempList = delayedUnsubscribeTopics.get(clientId);
            boolean isEmpty = null == tempList || tempList.isEmpty();
            boolean connected = isConnected();
            // When the client is not connected, the queued topics stay in the map and nothing is
            // posted again. They go out only when a later add2DelayedUnSubscribeTopics call posts
            // this action again.
            if (!isEmpty && connected) {
                String[] realunSubscribeTopicList = tempList.toArray(new String[tempList.size()]);
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < realunSubscribeTopicList.length; i++) {
                    sb.append(realunSubscribeTopicList[i]).append(";");
                }
                final String topicInfo = sb.toString();
                IMqttActionExtendListener subUnSubListener = new IMqttActionExtendListener() {

                    @Override
                    public void onBegin(IMqttToken asyncActionToken, Object userContext) {
                        MqttLogger.d(LogLevel.high, "delayedUnscribeAction()" +
                                " onBegin after delayed(ms)=" + delayUnsubscribeTime +
                                ",topicInfo=" + topicInfo);
                    }

                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        MqttLogger.d(LogLevel.high, "delayedUnscribeAction()" +
                                " onSuccess and clear delayedUnsubscribeTopics" +
                                " after delayed(ms)=" + delayUnsubscribeTime +
                                ",topicInfo=" + topicInfo);
                        // clear() empties the whole map, which includes the lists of every client
                        // id and not only the topics just sent.
                        delayedUnsubscribeTopics.clear();
                    }

                    @Override
                    public void onFailure(
                            IMqttToken asyncActionToken, Throwable exception) {
                        MqttLogger.d(LogLevel.high, "delayedUnscribeAction()" +
                                " onFailure after delayed(ms)="
                                + delayUnsubscribeTime
                                + ",topicInfo=" + topicInfo + ",error=" + (null != exception ? exception.getMessage() : "unknow"));
                    }
                };
                // unSubscribeTopicsReal calls onBegin itself after it hands off the request, or
                // calls onFailure at once if the client is missing or not connected.
                unSubscribeTopicsReal(realunSubscribeTopicList, subUnSubListener, topicInfo);
            } else {
                MqttLogger.d(LogLevel.high, "delayedUnscribeAction()" +
                        " canceled after delayed(ms)=" + delayUnsubscribeTime
                        + ",tempList isEmpty=" + isEmpty + ",isConnected=" + connected);
            }
        }
    };
    private volatile MqttConnectStatus mqttConnectStatus = MqttConnectStatus.DEFAULT;
    /**
     * Posted 30 s after the main subscribe begins. It acts only if the status is still
     * SUBSCRIBEING_TOPIC, so a subscribe that already succeeded or failed makes the timeout do
     * nothing.
     */
    private Runnable subscribeTimeoutCallBackInProcessing = new Runnable() {
        @Override
        public void run() {
            if (mqttConnectStatus == MqttConnectStatus.SUBSCRIBEING_TOPIC) {
                Exception exp = new Exception("SubscribeTopic Timeout");
                MqttLogger.d(LogLevel.high, "subscribeTopic() " +
                        "exception when subscribing Timeout: \nimTopic=" + imTopic + "\npushTopic=" + pushTopic + "\nerror=" + exp);
                //上报统计信息，订阅topic失败..
                MqttTrackUtil.subscribeFailed(mApplicationContext, exp.getMessage(), getCurrentClientId());
                //订阅topic失败
                mqttConnectStatus = MqttConnectStatus.SUBSCRIBE_TOPIC_FAILED;
                // Hands off to onSubscribeTopicRetry. Depending on the retry count, that method
                // subscribes again, reconnects, or closes the client and polls.
                subscribeRetry.retry();
            }
            MqttLogger.d(LogLevel.high, "subscribeTimeoutCallBackInProcessing runed and removed...");
            mainHandler.removeCallbacks(this);
        }
    };
    /**
     * Posted by connect() 30 s after it starts a connect. It acts only if the status is still
     * CONNECTING_MQTT, so a result that arrived earlier wins.
     */
    private Runnable connectTimeoutCallBack = new Runnable() {
        @Override
        public void run() {
            if (mqttConnectStatus == MqttConnectStatus.CONNECTING_MQTT) {
                try {
                    // Abandons the attempt that is still pending. Any throwable is swallowed, so a
                    // missing client does not stop the failure handling below.
                    mMqttAndroidClient.disconnect();
                } catch (Throwable t) {
                    //ignore
                }
                mqttConnectStatus = MqttConnectStatus.CONNECT_MQTT_FAILED;
                MqttTrackUtil.connectFailure(mApplicationContext, -1, "connect timeout by handler call", getCurrentClientId());
                // Connect-stage failures reset the subscribe counter, so a later connect begins
                // with fresh subscribe retries.
                subscribeRetry.reset();
                mqttConnectRetry.retry();
            }
            MqttLogger.d(LogLevel.high, "connectTimeoutCallBack runed and removed...");
            mainHandler.removeCallbacks(this);
        }
    };
    /**
     * Makes close tasks queued on the executor run one at a time, so only the first one finds a
     * status other than MQTT_CLOSE and tears down.
     */
    private Object closeMqttLock = new Object();

    /**
     * Instances come only from the Inner holder, which creates the single instance when
     * getInstance first loads it.
     */
    private MqttClientManager() {

    }

    static MqttClientManager getInstance() {
        return Inner.instance;
    }

    /**
     * Uses the application context, or the config's context before the application context is
     * known. It registers a CONNECTIVITY_CHANGE receiver only when none is held and a context
     * exists.
     */
    private void registerNetworkBroadcastReceivers() {
        Context context = mApplicationContext;
        if (context == null) {
            if (configOption != null && configOption.getContext() != null) {
                context = configOption.getContext();
            }
        }
        if (networkConnectionReceiver == null && context != null) {
            networkConnectionReceiver = new NetworkConnectionReceiver();
            try {
                final IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
                context.registerReceiver(networkConnectionReceiver, filter);
            } catch (Throwable t) {
                MqttLogger.e(LogLevel.high, "registerNetworkBroadcastReceivers() error: " + t.getMessage());
            }
        }
    }

    /**
     * The field is cleared only when a context was found, so with no context the receiver
     * reference stays set.
     */
    private void unregisterNetworkBroadcastReceivers() {
        Context context = mApplicationContext;
        if (context == null) {
            if (configOption != null && configOption.getContext() != null) {
                context = configOption.getContext();
            }
        }
        if (networkConnectionReceiver != null && context != null) {
            try {
                context.unregisterReceiver(networkConnectionReceiver);
            } catch (Throwable t) {
                MqttLogger.e(LogLevel.high, "unregisterNetworkBroadcastReceivers() error: " + t.getMessage());
            }
            networkConnectionReceiver = null;
        }
    }

    /**
     * These four states count as a start already in progress. Every failed, lost, running or
     * closed state lets a new startConnect through.
     */
    private boolean isConnecting() {
        return mqttConnectStatus == MqttConnectStatus.PREPARING
                || mqttConnectStatus == MqttConnectStatus.FETCHING_TOKEN
                || mqttConnectStatus == MqttConnectStatus.CONNECTING_MQTT
                || mqttConnectStatus == MqttConnectStatus.SUBSCRIBEING_TOPIC;
    }

    /**
     * Entry point for every connection attempt, whether from callers, retries, the timer, the
     * receiver or the cached-config path. It returns early on a busy status, an invalid config, a
     * same-config live connection or no network. Otherwise it ends in either loadTokenConfig or
     * connect.
     */
    void startConnect(MqttConfigOption configOption) {
        boolean allowStart = !isConnecting();
        // Example: status CONNECTING_MQTT with the last accepted start 20 s ago rejects the call
        // through configFailed; the same status 61 s later is let through, on the view that the
        // earlier attempt is stuck.
        boolean isLastConnectOverMaxTime = (SystemClock.elapsedRealtime() - this.lastStartConnectTime) > 60000L;
        MqttLogger.d(LogLevel.high, "startConnect() allowConnect=" + allowStart +
                ",mqttConnectStatus=" + mqttConnectStatus.name() +
                ",isLastConnectOverMaxDuration=" + isLastConnectOverMaxTime);
        if (allowStart || isLastConnectOverMaxTime) {
            lastStartConnectTime = SystemClock.elapsedRealtime();
        } else {
            if (configOption != null && configOption.getStatusListener() != null) {
                configOption.getStatusListener().configFailed(
                        new Exception("Mqtt connection is establishing!!"));
            }
            MqttLogger.d(LogLevel.high, "Mqtt connection is establishing!!");
            return;
        }

        // PREPARING is set before validation and initListeners runs before it, so even a rejected
        // config replaces the global log and track hooks.
        mqttConnectStatus = MqttConnectStatus.PREPARING;
        initListeners(configOption);
        if (configOption == null ||
                configOption.getContext() == null
                || TextUtils.isEmpty(configOption.getUserId())
                || TextUtils.isEmpty(configOption.getAppType())
                || configOption.getChannel() == null) {
            // An invalid config gets no listener callback, no retry and no polling; only a new
            // startConnect call moves on from PREPARE_FAILED.
            mqttConnectStatus = MqttConnectStatus.PREPARE_FAILED;
            MqttLogger.d(LogLevel.high, "mqttConfigOption is null or invalid params");
            return;
        }

        try {
            MqttLogger.d(LogLevel.high, "config option info: " + configOption.toString());
            IMqttStatusListener statusListener = configOption.getStatusListener();
            // The old config has to be connected under its user id and isSame the new one. In that
            // case the call reports connectSuccess(0) and keeps the live client without touching
            // the retries or the topics.
            if (this.configOption != null &&
                    isConnected(this.configOption.getUserId()) && this.configOption.isSame(configOption)) {
                mqttConnectStatus = MqttConnectStatus.MQTT_RUNED;
                if (statusListener != null) {
                    statusListener.connectSuccess(0);
                }
                MqttLogger.d(LogLevel.high, "same configOption and connected,return");
                return;
            }

            // The new config is stored before the network check, so the timer and the receiver
            // retry with it even when this attempt stops for lack of network.
            this.configOption = configOption;
            if (!TextUtils.isEmpty(configOption.getCheckPingHost())) {
                NetworkUtil.checkPingHost = this.configOption.getCheckPingHost();
            }
            if (this.mApplicationContext == null) {
                this.mApplicationContext = this.configOption.getContext().getApplicationContext();
            }
            registerNetworkBroadcastReceivers();

            // With no network the call reports connectFailed with code "0" and starts polling. The
            // network receiver registered just above can also restart the connection when the
            // network returns.
            if (!NetworkUtil.isNetworkAvailable(mApplicationContext)) {
                mqttConnectStatus = MqttConnectStatus.MQTT_LOST;
                if (statusListener != null) {
                    statusListener.connectFailed("0", new Exception("Network unAvailable,exit to connect"));
                }
                MqttLogger.d(LogLevel.high, "Network unAvailable,exit to connect");
                startTimerTrigger();
                return;
            }

            // A client still connected under a different config is torn down first. closeMqtt
            // sleeps 50 ms on the calling thread.
            if (isConnected()) {
                closeMqtt(50);
            }

            // For example, clientId "abc" gives "/rtc/global/imabc" and "/rtc/global/pushabc",
            // because no separator goes between the prefix and the id.
            clientId = UniqueIdUtil.getClientId(mApplicationContext, this.configOption.getUserId(), this.configOption.getAppType());
            imTopic = "/rtc/global/im" + clientId;
            pushTopic = "/rtc/global/push" + clientId;

            mqttConnectStatus = MqttConnectStatus.FETCHING_TOKEN;
            // The cache key is built from host, client id, channel and access token, so changing
            // any of them misses the cache and forces a new fetch.
            String tokenKey = TokenConfigManager.getInstance().getTokenKey(
                    mApplicationContext,
                    this.configOption.getServerHostReal(this.configOption.getChannel()),
                    clientId,
                    this.configOption.getChannel(),
                    this.configOption.getAccessToken());
            TokenConfigResult configResult = TokenConfigManager.getInstance()
                    .getLastTokenConfigResult(
                            mApplicationContext,
                            tokenKey);
            // Without a cached result the fetch runs asynchronously; its configSuccess handler
            // calls connect, and its failures go to tokenConfigRetry.
            if (configResult == null) {
                loadTokenConfig(mApplicationContext,
                        this.configOption.getServerHostReal(this.configOption.getChannel()),
                        this.configOption.getChannel(),
                        clientId,
                        this.configOption.getAppChannel(),
                        this.configOption.getAccessToken(),
                        this.configOption.getStatusListener());
            } else {
                // The cached path skips loadTokenConfig, so delayUnsubscribeTime is not updated
                // from this result and tokenConfigRetry is not reset here.
                if (statusListener != null) {
                    statusListener.configSuccess(configResult);
                }
                connect(this.configOption, configResult, clientId);
            }
        } catch (Throwable t) {
            MqttLogger.d(LogLevel.high, "connectStatus : " + mqttConnectStatus.name() + " error : " + t.getMessage());
            if (mqttConnectStatus != MqttConnectStatus.MQTT_CLOSE) {
                mqttConnectStatus = MqttConnectStatus.MQTT_LOST;
                startTimerTrigger();
            }
        }
    }

    /**
     * Each call replaces process-wide hooks: a null log callback, track callback or notification
     * in the option clears the current one. The executor and the OkHttp client are replaced only
     * when the option supplies them.
     */
    private void initListeners(MqttConfigOption configOption) {
        if (configOption != null) {
            MqttLogger.setDebug(configOption.getDebugLogEnable());
            if (configOption.getLogCallback() != null) {
                MqttLogger.setLogCallback(configOption.getLogCallback());
            } else {
                MqttLogger.setLogCallback(null);
            }

            if (configOption.getTrackCallback() != null) {
                MqttTrackUtil.setTrackCallback(configOption.getTrackCallback());
            } else {
                MqttTrackUtil.setTrackCallback(null);
            }

            if (configOption.getNotification() != null) {
                MqttNotificationManager.getInstance().setNotification(configOption.getNotification());
            } else {
                MqttNotificationManager.getInstance().setNotification(null);
            }

            // Sends Paho service log lines into MqttLogger and swallows any throwable, so logging
            // cannot break the service.
            MqttSdkLogger.setSdkLogCallback(new MqttSdkLogger.MqttSdkLogCallback() {
                @Override
                public void log(final String msg) {
                    try {
                        MqttLogger.d(LogLevel.high, msg);
                    } catch (Throwable t) {
                        //ignore
                    }
                }
            });

            if (configOption.getExecutorService() != null) {
                ExecutorManager.getInstance().setExecutorService(configOption.getExecutorService());
            }

            if (configOption.getOkHttpClient() != null) {
                TokenConfigManager.getInstance().setOkHttpClient(configOption.getOkHttpClient());
            }
        }
    }

    /**
     * Runs one token fetch through TokenConfigManager. Its listener moves the state forward to
     * connect, starts a token retry, or stops everything when the access token is rejected.
     */
    private void loadTokenConfig(Context context,
                                 String ossHost,
                                 ChannelTypeEnum channel,
                                 String clientId,
                                 String appChannel,
                                 String accessToken,
                                 final IMqttStatusListener statusListener) {
        TokenConfigManager.getInstance()
                .loadTokenConfig(
                        context,
                        ossHost,
                        channel,
                        clientId,
                        appChannel,
                        accessToken,
                        new TokenListener() {
                            @Override
                            public void configStart() {
                                configStartTime = System.currentTimeMillis();
                            }

                            @Override
                            public void configSuccess(TokenConfigResult configResult) {
                                MqttLogger.d(LogLevel.high, "configSuccess result: " + configResult);
                                // A non-positive delay from the server leaves the previous value,
                                // or the 30000 ms fallback, in place.
                                if (configResult.delSubDelayTime > 0) {
                                    delayUnsubscribeTime = configResult.delSubDelayTime;
                                }

                                tokenConfigRetry.reset();
                                if (statusListener != null) {
                                    statusListener.configSuccess(configResult);
                                }
                                int retryCount = tokenConfigRetry.getCurrentRetryTime();
                                long durationTime = System.currentTimeMillis() - configStartTime;
                                MqttTrackUtil.configSuccess(
                                        mApplicationContext,
                                        durationTime,
                                        retryCount,
                                        getCurrentClientId());
                                // Uses the configOption field as it is now, together with the
                                // clientId that was passed in when the fetch started.
                                connect(configOption, configResult, clientId);
                            }

                            @Override
                            public void configFailed(Exception e) {
                                MqttLogger.d(LogLevel.high, "configFailed error: " + (e != null ? e.getMessage() : "unknown"));
                                // Only the token stage counts on this path. The connect and
                                // subscribe counters are reset and tokenConfigRetry later calls
                                // onTokenConfigRetry, which runs startConnect again.
                                mqttConnectStatus = MqttConnectStatus.FETCH_TOKEN_FAILED;
                                if (statusListener != null) {
                                    statusListener.configFailed(e);
                                }
                                long durationTime = System.currentTimeMillis() - configStartTime;
                                MqttTrackUtil.configFailed(
                                        mApplicationContext,
                                        durationTime,
                                        e.getMessage(),
                                        getCurrentClientId());

                                mqttConnectRetry.reset();
                                subscribeRetry.reset();
                                tokenConfigRetry.retry();
                            }

                            @Override
                            public void accessTokenInvalid(int errorCode, String accessToken) {
                                String errorMsg = "accessTokenInvalid,errorCode=" + errorCode;
                                MqttLogger.d(LogLevel.high, errorMsg);
                                mqttConnectStatus = MqttConnectStatus.FETCH_TOKEN_FAILED;
                                if (statusListener != null) {
                                    statusListener.configFailed(new Exception(errorMsg));
                                }

                                long durationTime = System.currentTimeMillis() - configStartTime;
                                // The client id and user id are read before closeMqtt sets the
                                // client to null, so notifyAccessTokenInvalid still receives them.
                                String clientId = getCurrentClientId();
                                String userId = getCurrentUserId();
                                MqttTrackUtil.configFailed(
                                        mApplicationContext,
                                        durationTime,
                                        "accessTokenInvalid",
                                        clientId);

                                //假如accessToken失效了，所有操作都停止，等待后续外围进行修复
                                tokenConfigRetry.reset();
                                // Everything is stopped so nothing reconnects: retries, the timer,
                                // the client, every posted handler task and the network receiver.
                                // The status stays FETCH_TOKEN_FAILED and the config is kept, so a
                                // later startConnect from outside can begin again.
                                mqttConnectRetry.reset();
                                subscribeRetry.reset();
                                stopTimerTrigger();
                                closeMqtt(0);
                                mainHandler.removeCallbacksAndMessages(null);
                                unregisterNetworkBroadcastReceivers();
                                notifyAccessTokenInvalid(accessToken, clientId, userId);
                            }
                        });
    }

    /**
     * Builds the connect options. A non-zero server keepAliveInterval wins over the config: for
     * example, a server value of 0 with a config value of 60 gives 60. The user name is the user
     * id and the password is the fetched token.
     */
    private MqttConnectOptions createConnectOptions(MqttConfigOption configOption, TokenConfigResult configResult, String clientId) {
        MqttConnectOptions connectOptions = new MqttConnectOptions();
        connectOptions.setConnectionTimeout(configOption.getConnectionTimeout());
        int keepAliveInterval = configResult.keepAliveInterval != 0
                ? configResult.keepAliveInterval : configOption.getKeepAliveInterval();
        connectOptions.setKeepAliveInterval(keepAliveInterval);
        // Paho's own reconnect is switched off because reconnection here goes through the retry
        // objects, the timer and the receiver. cleanSession false asks the broker to keep the
        // session across connects.
        connectOptions.setAutomaticReconnect(false);
        connectOptions.setCleanSession(false);
        connectOptions.setUserName(configOption.getUserId());
        connectOptions.setPassword(configResult.token.toCharArray());
        connectOptions.setMqttVersion(MqttConnectOptions.MQTT_VERSION_3_1_1);
        connectOptions.setMaxInflight(100);
        return connectOptions;
    }

    private String buildServerUri(String host, String port) {
        return "tcp://" + host + ":" + port;
    }

    /**
     * Creates the client and attaches both callback sets. The MqttService fields set here are
     * static, so they apply to the service as a whole and not only to this client.
     */
    private MqttAndroidClient createAndroidClient(Context context, final MqttConfigOption configOption, String host, String port, final String clientId) {
        MqttAndroidClient mqttAndroidClient =
                new MqttAndroidClient(context,
                        buildServerUri(host, port),
                        clientId);
        mqttAndroidClient.setOpenNetworkConnectionMonitor(false);
        mqttAndroidClient.setDebug(true);
        if (configOption != null) {
            MqttService.serviceStartResult = configOption.getServiceStartResult();
            MqttService.hideKeepAliveNotification = configOption.isHideNotification();
            MqttService.disableKeepAlive = configOption.isDisableKeepAlive();
            int keepAliveNotificationId = configOption.getKeepAliveNotificationId();
            if (keepAliveNotificationId > 0) {
                MqttService.keepAliveNotificationId = keepAliveNotificationId;
            }
        }

        // Buffering stays on, persistent, and drops the oldest messages when the buffer is full.
        // It is configured only once, so later config changes do not affect these options.
        if (disconnectedBufferOptions == null) {
            disconnectedBufferOptions = new DisconnectedBufferOptions();
            disconnectedBufferOptions.setBufferEnabled(true);
            disconnectedBufferOptions.setPersistBuffer(true);//持久化缓存消息
            disconnectedBufferOptions.setDeleteOldestMessages(true);
        }
        mqttAndroidClient.setBufferOptsNew(disconnectedBufferOptions);
        // When the service connection drops, the client is closed after a 50 ms sleep and polling
        // restarts. Pings are only forwarded to the listeners.
        mqttAndroidClient.setMqttServiceCallback(new MqttServiceCallback() {
            @Override
            public void onMqttServiceDisconnected() {
                closeMqtt(50);
                startTimerTrigger();
            }

            @Override
            public void onPing(boolean success) {
                String clientId = getCurrentClientId();
                String userId = getCurrentUserId();
                notifyPing(success, clientId, userId);
            }

            @Override
            public void onScheduledPing() {
                String clientId = getCurrentClientId();
                String userId = getCurrentUserId();
                notifyScheduledPing(clientId, userId);
            }
        });

        mqttAndroidClient.setCallback(new MqttCallbackExtended() {
            @Override
            public void connectComplete(boolean reconnect, String serverURI) {
                MqttLogger.d(LogLevel.high, "connectComplete() serverURI:" + serverURI);
                // A completed connect clears the connect retry count and the polling timer. The
                // status then moves to SUBSCRIBEING_TOPIC inside subscribeAllTopicsInner.
                mqttConnectRetry.reset();
                stopTimerTrigger();

                if (configOption != null && configOption.getConnectListener() != null) {
                    configOption.getConnectListener().connectComplete(reconnect, serverURI);
                }

                connectSuccessAerialTime = NtpUtil.aerialNow();
                //订阅主要topics
                subscribeAllTopicsInner();
            }

            @Override
            public void connectionLost(Throwable cause) {
                // Only MqttException causes are parsed. Walking the cause chain keeps the last
                // non-empty message: an outer "Connection lost" with cause "Broken pipe" gives
                // "Broken pipe". Any other cause leaves code 0 and message "null".
                int reasonCodes = 0;
                String errorMsg = "null";
                if (cause != null && cause instanceof MqttException) {
                    reasonCodes = ((MqttException) cause).getReasonCode();
                    Throwable throwable = cause;
                    while (throwable != null) {
                        if (!TextUtils.isEmpty(throwable.getMessage())) {
                            errorMsg = throwable.getMessage();
                        }
                        throwable = throwable.getCause();
                    }
                }
                MqttLogger.d(LogLevel.high, "connectionLost() reasonCodes=" + reasonCodes +
                        ",errorMsg=" + errorMsg +
                        ",cause: " + (cause == null ? "null!" : cause.getClass().getName()));
                // For reason code 4 the cached token config is cleared, so the next startConnect
                // misses the cache and fetches a new token.
                if (4 == reasonCodes) {
                    String tokenKey = TokenConfigManager.getInstance().getTokenKey(
                            mApplicationContext,
                            configOption.getServerHostReal(configOption.getChannel()),
                            clientId,
                            configOption.getChannel(),
                            configOption.getAccessToken());
                    //token过期情况下，清除本地缓存，避免下次连接仍然无法连接..
                    TokenConfigManager.getInstance().clearTokenConfig(mApplicationContext, tokenKey);
                }

                mqttConnectStatus = MqttConnectStatus.MQTT_LOST;
                if (configOption != null && configOption.getConnectListener() != null) {
                    configOption.getConnectListener().connectionLost(cause);
                }
                if (configOption != null && configOption.getStatusListener() != null) {
                    configOption.getStatusListener().connectClosed(String.valueOf(reasonCodes), cause);
                }

                final int finalReasonCodes = reasonCodes;
                final String finalErrorMsg = errorMsg;
                //避免立刻判断网络异常
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ExecutorManager.getInstance().getExecutorService().submit(new Runnable() {
                            @Override
                            public void run() {
                                boolean isAvailableByPing = NetworkUtil.isAvailableByPing();
                                NetworkInfo networkInfo = NetworkUtil.getActiveNetworkInfo(mApplicationContext);
                                NetworkTypeEnum networkType = NetworkUtil.getNetworkType(networkInfo);
                                String lostType = "other";
                                // Only REASON_CODE_CONNECTION_LOST is classified. It counts as
                                // closed by the broker when the ping succeeds, the network type is
                                // known and available, and the type matches what the receiver last
                                // recorded. Every other case counts as closed by the network, and
                                // other codes count as "other".
                                if (finalReasonCodes == MqttException.REASON_CODE_CONNECTION_LOST) {
                                    if (isAvailableByPing) {
                                        boolean isNetworkAvailable = NetworkUtil.isNetworkAvailableWithInfo(networkInfo);
                                        //网络可用且类型未变化时认为是服务端断开
                                        if (networkType != NetworkTypeEnum.NETWORK_NO
                                                && networkType != NetworkTypeEnum.NETWORK_UNKNOWN
                                                && isNetworkAvailable && (networkConnectionReceiver != null &&
                                                networkConnectionReceiver.currentNetworkType == networkType)) {
                                            lostType = "ClosedByBroker";
                                        } else {
                                            lostType = "ClosedByNetwork";
                                        }
                                    } else {
                                        lostType = "ClosedByNetwork";
                                    }
                                }
                                MqttLogger.d(LogLevel.high, "connectionLost() isAvailableByPing =" + isAvailableByPing +
                                        ",pingOtherHost=" + NetworkUtil.checkPingHost +
                                        ",NetworkType=" + networkType.name() +
                                        ",lostType=" + lostType);
                                MqttTrackUtil.connectionLost(
                                        mApplicationContext,
                                        finalReasonCodes,
                                        finalErrorMsg,
                                        lostType,
                                        getCurrentClientId());
                            }
                        });
                    }
                }, 250);
                //提前开始连接
                startTimerTrigger();
            }

            @Override
            public void messageArrived(final String topic, final MqttMessage message) throws Exception {
                final long aerialTime = NtpUtil.aerialNow();
                final long deviceTime = System.currentTimeMillis();
                if (TextUtils.isEmpty(topic) || message == null || message.getPayload() == null || message.getPayload().length <= 0) {
                    MqttLogger.d(LogLevel.high, "messageArrived() topic or msg is empty,give up，topic=" + topic + "，message.getPayload()=" +
                            (null == message ? "null" : message.getPayload())
                            + ",subscribeMap'size=" + subscribeMap.size());
                    return;
                }

                ExecutorManager.getInstance().getExecutorService().submit(new Runnable() {
                    @Override
                    public void run() {
                        // new String(byte[]) decodes with the platform default charset, which is
                        // UTF-8 on Android.
                        String msg = new String(message.getPayload());
                        if (TextUtils.isEmpty(topic) || TextUtils.isEmpty(msg)) {
                            MqttLogger.d(LogLevel.high, "messageArrived() topic or msg or subscribeMap is empty,give up，topic=" + topic + "，msg=" + msg
                                    + ",subscribeMap'size=" + subscribeMap.size());
                            return;
                        }
                        try {
                            // Only the nested "bizContent" object is required: getJSONObject
                            // throws without it, and the catch below logs and drops the message.
                            // The other fields fall back to empty strings or zeros.
                            JSONObject jsonObject = new JSONObject(msg);
                            String bizId = jsonObject.optString("bizMessageId");
                            String rtcMsgId = jsonObject.optString("rtcMsgId");
                            int resendType = jsonObject.optInt("resendType", 0);
                            long serverReceiveTime = jsonObject.optLong("serverReceiveTime", 0);
                            long serverSendTime = jsonObject.optLong("serverSendTime", 0);
                            JSONObject jsonObject2 = jsonObject.getJSONObject("bizContent");
                            String bizTag = jsonObject2.optString("bizTag");
                            long sendTime = jsonObject2.optLong("sendTime");
                            String bizContent = jsonObject2.optString("bizContent");

                            // Example: a message on imTopic with bizTag "chat" becomes key
                            // "/rtc/global/im/bizTag:chat". That key is used both for the
                            // duplicate check and for the subscribeMap lookup. Custom topics keep
                            // their own name.
                            String checkTopic = topic;
                            if (topic.equals(imTopic)) {
                                checkTopic = "/rtc/global/im/bizTag:" + bizTag;
                            } else if (topic.equals(pushTopic)) {
                                checkTopic = "/rtc/global/push/bizTag:" + bizTag;
                            }
                            String mUserId = getCurrentUserId();
                            boolean isDuplicateMessage = false;
                            boolean needCheckMsgDuplicate;
                            // The duplicate check is on unless a config exists and turns it off,
                            // so it also runs when configOption is null.
                            if (configOption != null && !configOption.isCheckMsgDuplicate()) {
                                needCheckMsgDuplicate = false;
                            } else {
                                needCheckMsgDuplicate = true;
                            }
                            if (needCheckMsgDuplicate) {
                                isDuplicateMessage = MessageChecker.getInstance().isDuplicateMessageById(mApplicationContext, mUserId, checkTopic, rtcMsgId);
                            }
                            MqttLogger.d(LogLevel.high, "messageArrived() topic =" + topic +
                                    ",msg=" + msg +
                                    ",bizMessageId=" + bizId +
                                    ",bizTag=" + bizTag +
                                    ",needCheckMsgDuplicate=" + needCheckMsgDuplicate +
                                    ",isDuplicateMessage=" + isDuplicateMessage +
                                    ",senderSendTime=" + sendTime +
                                    ",status=" + mqttConnectStatus.name());
                            //去重复
                            if (!isDuplicateMessage) {
                                // After close, messages are neither dispatched nor recorded, but
                                // trackMessageArrived still reports them. Duplicates skip tracking
                                // as well.
                                if (mqttConnectStatus != MqttConnectStatus.MQTT_CLOSE) {
                                    //拦截通知消息内容
                                    MqttMsg mqttMsg = new MqttMsg();
                                    mqttMsg.bizTag = bizTag;
                                    mqttMsg.bizMessageId = bizId;
                                    mqttMsg.sendTime = sendTime;
                                    mqttMsg.bizContent = bizContent;
                                    mqttMsg.resendType = resendType;
                                    mqttMsg.topic = checkTopic;
                                    // Messages that NotificationMsgWorker takes as notifications
                                    // do not reach the subscribers.
                                    boolean isNotificationMsg = NotificationMsgWorker.interceptNotificationMsg(mApplicationContext, mqttMsg, configOption);
                                    if (!isNotificationMsg) {//不是订阅通知消息再走这里
                                        dealNewMessageArrived(mqttMsg);
                                    }

                                    //加入缓存起来，下次防重复使用
                                    if (needCheckMsgDuplicate) {
                                        // The id is recorded only after the message has been
                                        // handled, so a redelivery that arrives before this point
                                        // is not yet seen as a duplicate.
                                        MessageChecker.getInstance().putMessageId(mUserId, checkTopic, rtcMsgId);
                                    }
                                }
                                trackMessageArrived(resendType, bizTag, bizId, rtcMsgId, sendTime, serverReceiveTime, serverSendTime, aerialTime, deviceTime);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            MqttLogger.e(LogLevel.high, "messageArrived() error,topic =" + topic + ",msg=" + msg +
                                    "error=" + e.getMessage());
                        }
                    }
                });
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
            }
        });

        return mqttAndroidClient;
    }

    /**
     * Messages for a key with no subscribeMap entry go to the temp cache. The others reach every
     * registered callback, on the main thread when the config asks for it and otherwise on the
     * calling executor thread.
     */
    public void dealNewMessageArrived(final MqttMsg mqttMsg) {
        if (subscribeMap.isEmpty() || !subscribeMap.containsKey(mqttMsg.topic)) {
            //如果当前暂时订阅列表没有注册过callback，那么先长时间有限集合缓存起来，等待后续分发到callback..
            dispatchToTempCache(mqttMsg);
        } else {//分发到当前注册的callbacks
            if (configOption != null && configOption.isDispatchMsgOnMainThread()) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        dispatchMsgToCallbacks(true, mqttMsg.topic, mqttMsg);
                    }
                });
            } else {
                dispatchMsgToCallbacks(false, mqttMsg.topic, mqttMsg);
            }
        }
    }

    /**
     * The first message for a key creates its list. Keys starting with "/rtc/global/im" get a
     * MaxSizeLinkedList of size 10 and all others size 5. For example,
     * "/rtc/global/im/bizTag:chat" gives 10 and "/rtc/global/push/bizTag:x" gives 5.
     */
    private void dispatchToTempCache(MqttMsg mqttMsg) {
        try {
            List<MqttMsg> tempList = tempMsgsBeforeSubscribe.get(mqttMsg.topic);
            if (tempList == null) {
                int imCacheSize = 10;
                int otherCacheSize = 5;
                boolean isImTopic = mqttMsg.topic.startsWith("/rtc/global/im");
                int maxCacheSize = isImTopic ? imCacheSize : otherCacheSize;
                tempList = Collections.synchronizedList(new MaxSizeLinkedList<MqttMsg>(maxCacheSize));
                tempMsgsBeforeSubscribe.put(mqttMsg.topic, tempList);
            }
            tempList.add(mqttMsg);
            MqttLogger.d(LogLevel.high, "dealNewMessageArrived() dispatch msg to tempMsgs cache key=" + mqttMsg.topic);
        } catch (Throwable t) {
            MqttLogger.e(LogLevel.high, "dealNewMessageArrived() dispatch msg to tempMsgs cache key=" + mqttMsg.topic + ",error=" + t.getMessage());
        }
    }

    /**
     * Callbacks run while the read lock is held, so adding or removing callbacks waits until
     * dispatch finishes. The catch and the unlock in finally wrap the whole loop.
     */
    private void dispatchMsgToCallbacks(boolean onMainThread, String topicTemp, MqttMsg mqttMsg) {
        if (TextUtils.isEmpty(topicTemp) || mqttMsg == null) {
            return;
        }
        MqttLogger.d(LogLevel.high, "dispatchMsgToCallbacks() isMainThread=" + onMainThread + " dispatch msg to callbacks topicTemp=" + topicTemp);
        subscribeCallBackLock.readLock().lock();
        try {
            List<MqttMsgCallback> msgCallbackList = subscribeMap.get(topicTemp);
            if (msgCallbackList != null && !msgCallbackList.isEmpty()) {
                for (MqttMsgCallback item : msgCallbackList) {
                    if (item != null) {
                        item.onReceive(mqttMsg);
                    }
                }
            }
        } catch (Throwable t) {
            MqttLogger.e(LogLevel.high, "dispatchMsgToCallbacks() dispatch msg to callback error: " + t.getMessage());
        } finally {
            subscribeCallBackLock.readLock().unlock();
        }
    }

    /**
     * Latency fields, for example: sender 1000, server receive 1040, server send 1050, client
     * receive (aerial) 1120 give Sender2App 120, Sender2Server 40 and Server2App 70. timeInterval
     * uses the device clock, and nTPTimeInterval repeats timesServer2App.
     */
    private void trackMessageArrived(int resendType,
                                     String bizTag,
                                     String bizId,
                                     String rtcMsgId,
                                     long senderSendTime,
                                     long serverReceiveTime,
                                     long serverSendTime,
                                     long aerialTime,
                                     long deviceTime) {

        try {
            JSONObject iNamsJsonObject = new JSONObject();
            boolean isAerialTrusted = NtpUtil.isAerialTrusted();
            // This goes negative when the server sent the message before this connection
            // completed, for example a message queued for the session while offline.
            long send2Connected = serverSendTime - connectSuccessAerialTime;
            long timesSender2App = aerialTime - senderSendTime;
            long timesSender2Server = serverReceiveTime - senderSendTime;
            long timesServer2App = aerialTime - serverSendTime;
            long timeInterval = deviceTime - serverSendTime;
            MqttLogger.d(LogLevel.normal, "trackMessageArrived() bizTag=" + bizTag + " msg: resendType=" + resendType +
                    ",aerialTime=" + aerialTime +
                    ",deviceTime=" + deviceTime +
                    ",senderSendTime=" + senderSendTime +
                    ",serverSendTime=" + serverSendTime +
                    ",serverReceiveTime=" + serverReceiveTime +
                    ",timesSender2App=" + timesSender2App +
                    ",timesSender2Server=" + timesSender2Server +
                    ",timesServer2App=" + timesServer2App +
                    ",(deviceTime-sendTime)=" + timeInterval +
                    ",(sendTime-connectSuccessTime)=" + send2Connected);
            iNamsJsonObject.put("mqtt_clientid", getCurrentClientId());
            iNamsJsonObject.put("bizMessageId", bizId);
            iNamsJsonObject.put("rtcMsgId", rtcMsgId);
            iNamsJsonObject.put("bizTag", bizTag);
            String userId = getCurrentUserId();
            iNamsJsonObject.put("serverReceiveTime", serverReceiveTime);
            iNamsJsonObject.put("serverSendTime", serverSendTime);
            iNamsJsonObject.put("senderSendTime", senderSendTime);
            iNamsJsonObject.put("clientReceiveTime", aerialTime);
            iNamsJsonObject.put("userId", userId);
            iNamsJsonObject.put("channel", "mqtt");
            iNamsJsonObject.put("traceKey", bizId + "|" + userId);
            iNamsJsonObject.put("timesSender2App", timesSender2App);
            iNamsJsonObject.put("timesSender2Server", timesSender2Server);
            iNamsJsonObject.put("timesServer2App", timesServer2App);
            iNamsJsonObject.put("timeInterval", timeInterval);
            iNamsJsonObject.put("resendType", resendType);
            iNamsJsonObject.put("isAerialTrusted", isAerialTrusted ? 1 : 0);
            iNamsJsonObject.put("send2Connected", send2Connected);
            iNamsJsonObject.put("nTPTimeInterval", timesServer2App);
            MqttTrackUtil.uploadTrack(mApplicationContext, "mqtt_receive_success", iNamsJsonObject);
        } catch (Throwable t) {
            MqttLogger.d(LogLevel.normal, "trackMessageArrived() error =" + t.getMessage());
        }
    }

    /**
     * Subscribes the fixed im and push topics with the QoS from Qos.OnlyOne. Success moves the
     * status to MQTT_RUNED and notifies listeners; failure or the 30 s timeout goes to
     * subscribeRetry.
     */
    private void subscribeAllTopicsInner() {
        List<String> realSubscribeTopicList = new ArrayList<String>();
        realSubscribeTopicList.add(imTopic);
        realSubscribeTopicList.add(pushTopic);
        String[] realSubscribeTopicArray = realSubscribeTopicList.toArray(new String[realSubscribeTopicList.size()]);
        int[] qos = new int[realSubscribeTopicArray.length];
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < realSubscribeTopicArray.length; i++) {
            qos[i] = Qos.OnlyOne.getQos();
            sb.append(realSubscribeTopicArray[i]).append(";");
        }
        final String topicInfo = sb.toString();
        // The status is set before the call, because subscribeTopicsReal may call onFailure
        // synchronously when the client is not connected.
        mqttConnectStatus = MqttConnectStatus.SUBSCRIBEING_TOPIC;
        IMqttActionExtendListener subUnSubListener = new IMqttActionExtendListener() {
            @Override
            public void onBegin(IMqttToken asyncActionToken, Object userContext) {
                // Any earlier timeout is removed before a new one is posted, so only one subscribe
                // timeout is ever pending.
                mainHandler.removeCallbacks(subscribeTimeoutCallBackInProcessing);
                MqttLogger.d(LogLevel.high, "subscribeTopicsReal() subscribing topicsInfo=" + userContext
                        + " and subscribeTimeoutCallBack is going to run after 30000");
                mainHandler.postDelayed(subscribeTimeoutCallBackInProcessing, 30000L);
            }

            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                MqttLogger.d(LogLevel.high, "subscribeAllTopicsInner() onSuccess" +
                        ",remove subscribeTimeoutCallBackInProcessing" +
                        ",topicInfo=" + topicInfo);
                int retryCount = subscribeRetry.getCurrentRetryTime();
                String clientId = getCurrentClientId();
                MqttTrackUtil.subscribeSuccess(mApplicationContext, retryCount, clientId);

                mqttConnectStatus = MqttConnectStatus.MQTT_RUNED;
                subscribeRetry.reset();
                mainHandler.removeCallbacks(subscribeTimeoutCallBackInProcessing);
                notifyMqttRunned(clientId, getCurrentUserId());
            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                MqttLogger.d(LogLevel.high, "subscribeAllTopicsInner() onFailure" +
                        ",remove subscribeTimeoutCallBackInProcessing" +
                        ",topicInfo=" + topicInfo
                        + ",error=" + (null != exception ? exception.getMessage() : "unknow"));
                MqttTrackUtil.subscribeFailed(mApplicationContext, null != exception ? exception.getMessage() : "unkown exception", getCurrentClientId());
                //订阅topic失败
                mqttConnectStatus = MqttConnectStatus.SUBSCRIBE_TOPIC_FAILED;
                subscribeRetry.retry();
                mainHandler.removeCallbacks(subscribeTimeoutCallBackInProcessing);
            }
        };

        // Removes these topics from the delayed unsubscribe queue, so a queued unsubscribe cannot
        // undo this subscribe.
        removeFromDelayedUnSubscribeTopics(getCurrentClientId(), realSubscribeTopicList);
        subscribeTopicsReal(realSubscribeTopicArray, qos, subUnSubListener, topicInfo);
    }

    /**
     * 支持动态订阅，取消订阅topic，注意回调本来就可能在子线程，不进行主线程友好
     */
    public void subscribeCustomTopics(List<CustomSubscribeTopic> mqttSubscribeTopics) {
        // A topic is sent to the broker only when it has no callback yet. Otherwise the callback
        // is just added. For example, topic A already has c1; adding c2 sends nothing, and c2
        // receives A's cached messages.
        if (mqttSubscribeTopics == null || mqttSubscribeTopics.isEmpty()) {
            return;
        }

        List<CustomSubscribeTopic> realSubscribeTopicList = new ArrayList<>();
        for (int i = 0; i < mqttSubscribeTopics.size(); i++) {
            CustomSubscribeTopic item = mqttSubscribeTopics.get(i);
            if (item == null || TextUtils.isEmpty(item.topic)) {
                continue;
            }

            // The read lock covers only the check. add2SubscribeMap then takes its own locks, so
            // another thread can change the list between the two steps.
            subscribeCallBackLock.readLock().lock();
            List<MqttMsgCallback> msgCallbackList = null;
            boolean containTopicKey = subscribeMap.containsKey(item.topic);
            if (containTopicKey) {
                msgCallbackList = subscribeMap.get(item.topic);
            }
            //topic未包含在订阅map列表中或者包含但是未注册callback，需要添加到真实订阅列表
            if (!containTopicKey
                    || msgCallbackList == null
                    || msgCallbackList.isEmpty()) {
                realSubscribeTopicList.add(item);
            }
            subscribeCallBackLock.readLock().unlock();
            //添加到当前订阅
            add2SubscribeMap(item.topic, item.callback);
        }

        if (!realSubscribeTopicList.isEmpty()) {
            List<String> realSubscribeList = new ArrayList<>();
            String[] realSubscribeTopicArray = new String[realSubscribeTopicList.size()];
            // Both arrays are filled in step with realSubscribeTopicList, so each topic and its
            // QoS share an index.
            int[] qos = new int[realSubscribeTopicList.size()];
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < realSubscribeTopicList.size(); i++) {
                CustomSubscribeTopic item = realSubscribeTopicList.get(i);
                if (item == null || TextUtils.isEmpty(item.topic)) {
                    continue;
                }
                realSubscribeTopicArray[i] = item.topic;
                qos[i] = item.qos;
                realSubscribeList.add(item.topic);
                sb.append(realSubscribeTopicArray[i]).append(";");
            }
            final String topicInfo = sb.toString();
            IMqttActionExtendListener subUnSubListener = new IMqttActionExtendListener() {
                @Override
                public void onBegin(IMqttToken asyncActionToken, Object userContext) {
                    MqttLogger.d(LogLevel.high, "subscribeCustomTopics() onBegin,topicInfo=" + userContext);
                }

                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    MqttLogger.d(LogLevel.high, "subscribeCustomTopics() onSuccess,topicInfo=" + topicInfo);
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    MqttLogger.d(LogLevel.high, "subscribeCustomTopics() onFailure,topicInfo=" + topicInfo);
                }
            };

            // subscribeAllTopicsInner re-subscribes only the im and push topics after a reconnect,
            // and these listeners only log. Custom topics get no retry from this manager.
            removeFromDelayedUnSubscribeTopics(getCurrentClientId(), realSubscribeList);
            subscribeTopicsReal(realSubscribeTopicArray, qos, subUnSubListener, topicInfo);

        } else {
            MqttLogger.d(LogLevel.high, "subscribeCustomTopics() " +
                    "realSubscribeTopicList is empty！");
        }
    }

    /**
     * Sends the subscribe only while the client is connected. In every other case onFailure is
     * called synchronously with a null token, so callers must be ready for a same-thread failure.
     */
    private void subscribeTopicsReal(String[] realSubscribeTopicArray, int[] qos, IMqttActionExtendListener subUnSubListener, String topicInfo) {
        if (mMqttAndroidClient != null && mMqttAndroidClient.isConnected()) {
            try {
                IMqttToken token = mMqttAndroidClient.subscribe(realSubscribeTopicArray, qos, null, subUnSubListener);
                if (subUnSubListener != null) {
                    subUnSubListener.onBegin(token, topicInfo);
                } else {
                    MqttLogger.d(LogLevel.high, "subscribeTopicsReal() subscribing topicsInfo=" + topicInfo);
                }
            } catch (Throwable e) {
                e.printStackTrace();
                MqttLogger.e(LogLevel.high, "subscribeTopicsReal() " +
                        "exception when subscribing: topicsInfo=" + topicInfo + ",e=" + e.getMessage());
                if (subUnSubListener != null) {
                    subUnSubListener.onFailure(null, e);
                }
            }
        } else {
            MqttLogger.d(LogLevel.high, "subscribeTopicsReal() MqttAndroidClient is null or is not connected");
            if (subUnSubListener != null) {
                subUnSubListener.onFailure(null, new Throwable("subscribeTopicsReal() MqttAndroidClient is null or is not connected"));
            }
        }
    }

    /**
     * 支持动态订阅，取消订阅topic，注意回调本来就可能在子线程，不进行主线程友好
     */
    public void unSubscribeCustomTopics(List<CustomUnSubscribeTopic> mqttUnSubscribeTopics) {
        if (mqttUnSubscribeTopics == null || mqttUnSubscribeTopics.isEmpty()) {
            return;
        }

        List<CustomUnSubscribeTopic> realunSubscribeTopicList = new ArrayList<>();
        for (int i = 0; i < mqttUnSubscribeTopics.size(); i++) {
            CustomUnSubscribeTopic item = mqttUnSubscribeTopics.get(i);
            if (item == null || TextUtils.isEmpty(item.topic)) {
                continue;
            }
            //支持订阅唯一topic场景，一次性创建，直接不管有多少callback都remove..
            if (item.clearAllMsgCallbacks) {
                subscribeMap.remove(item.topic);
                if (item.unSubFromServer) {
                    realunSubscribeTopicList.add(item);
                }
                MqttLogger.d(LogLevel.high, "unSubscribeCustomTopics() clearAllMsgCallbacks for topic=" + item.topic + ",unSubFromServer=" + item.unSubFromServer);

            } else {
                //callback为空，不从当前缓存删除，后续由用户自己控制
                removeFromSubscribeMap(item.topic, item.callback);
                subscribeCallBackLock.readLock().lock();
                List<MqttMsgCallback> msgCallbackList = null;
                boolean containTopicKey = subscribeMap.containsKey(item.topic);
                if (containTopicKey) {
                    msgCallbackList = subscribeMap.get(item.topic);
                }
                //topic未包含在订阅map列表中或者包含但是未注册callback，需要添加到真实取消订阅列表
                if (!containTopicKey || msgCallbackList == null || msgCallbackList.isEmpty()) {
                    if (containTopicKey) {
                        subscribeMap.remove(item.topic);
                    }
                    if (item.unSubFromServer) {
                        realunSubscribeTopicList.add(item);
                    }
                }
                MqttLogger.d(LogLevel.high, "unSubscribeCustomTopics() left msgCallbackList'size=" + (msgCallbackList != null ? msgCallbackList.size() : "0") +
                        " for topic=" + item.topic + ",unSubFromServer=" + item.unSubFromServer);
                subscribeCallBackLock.readLock().unlock();
            }
        }

        if (!realunSubscribeTopicList.isEmpty()) {
            List<String> realUnScribeList = new ArrayList<>();
            for (int i = 0; i < realunSubscribeTopicList.size(); i++) {
                CustomUnSubscribeTopic item = realunSubscribeTopicList.get(i);
                if (item == null || TextUtils.isEmpty(item.topic)) {
                    continue;
                }
                realUnScribeList.add(item.topic);
            }
            // Queued under the current client id. The queue goes out only when
            // delayedUnscribeAction runs and the client is connected.
            add2DelayedUnSubscribeTopics(getCurrentClientId(), realUnScribeList);
        } else {
            MqttLogger.d(LogLevel.high, "unSubscribeCustomTopics() " +
                    "realunSubscribeTopicList is empty！");
        }
    }

    private void unSubscribeAllTopicsInner() {
        List<String> allTopics = new ArrayList<>();
        if (allTopics.isEmpty()) {
            MqttLogger.d(LogLevel.high, "unSubscribeAllTopicsInner() cannot works,allTopics is empty!!!");
            return;
        }
        add2DelayedUnSubscribeTopics(getCurrentClientId(), allTopics);
    }

    /**
     * Adds topics to the client's queue without duplicates and restarts the whole delay on each
     * call. For example, with delayUnsubscribeTime 0, calls at t=0 and t=20 s give a single run at
     * t=50 s that covers both.
     */
    private void add2DelayedUnSubscribeTopics(String clientId, List<String> unScribeList) {
        if (TextUtils.isEmpty(clientId) || unScribeList == null || unScribeList.isEmpty()) {
            return;
        }
        List<String> tempList = delayedUnsubscribeTopics.get(clientId);
        if (tempList == null) {
            tempList = Collections.synchronizedList(new ArrayList<String>());
            delayedUnsubscribeTopics.put(clientId, tempList);
        }
        for (String item : unScribeList) {
            if (TextUtils.isEmpty(item)) {
                continue;
            }
            if (!tempList.contains(item)) {
                tempList.add(item);
            }
        }

        long delayTime = delayUnsubscribeTime > 0 ? delayUnsubscribeTime : 30000L;
        //每次重新延迟重新等待一段时间再取消订阅
        mainHandler.removeCallbacks(delayedUnscribeAction);
        mainHandler.postDelayed(delayedUnscribeAction, delayTime);
        MqttLogger.d(LogLevel.high, "postDelay delayedUnscribeAction delayedTime=" + delayTime +
                ",clientId=" + clientId + ",destTopics'size=" + unScribeList.size());
    }

    /**
     * Takes the given topics out of the client's pending queue so they are not unsubscribed. An
     * empty or missing queue is left as it is.
     */
    private void removeFromDelayedUnSubscribeTopics(String clientId, List<String> unScribeList) {
        if (TextUtils.isEmpty(clientId) || unScribeList == null || unScribeList.isEmpty()) {
            return;
        }
        List<String> tempList = delayedUnsubscribeTopics.get(clientId);
        if (tempList != null && !tempList.isEmpty()) {
            for (String item : unScribeList) {
                if (TextUtils.isEmpty(item)) {
                    continue;
                }
                if (tempList.contains(item)) {
                    tempList.remove(item);
                }
            }
        }
    }

    /**
     * Works like subscribeTopicsReal: it hands off an unsubscribe while the client is connected,
     * and otherwise calls onFailure synchronously with a null token.
     */
    private void unSubscribeTopicsReal(String[] topicsArray, IMqttActionExtendListener subUnSubListener, String topicInfo) {
        if (mMqttAndroidClient != null && mMqttAndroidClient.isConnected()) {
            try {
                IMqttToken token = mMqttAndroidClient.unsubscribe(topicsArray, null, subUnSubListener);
                if (subUnSubListener != null) {
                    subUnSubListener.onBegin(token, topicInfo);
                } else {
                    MqttLogger.d(LogLevel.high, "unSubscribeTopicsReal()" +
                            " unSubscribing topicInfo=" + topicInfo);
                }
            } catch (Throwable e) {
                e.printStackTrace();
                MqttLogger.e(LogLevel.high, "unSubscribeTopicsReal() " +
                        "exception when unSubscribing topicInfo=" + topicInfo + ",e=" + e.getMessage());
                if (subUnSubListener != null) {
                    subUnSubListener.onFailure(null, e);
                }
            }
        } else {
            MqttLogger.d(LogLevel.high, "unSubscribeTopicsReal() MqttAndroidClient is null or is not connected");
            if (subUnSubListener != null) {
                subUnSubListener.onFailure(null, new Throwable("unSubscribeTopicsReal() MqttAndroidClient is null or is not connected"));
            }
        }
    }

    /**
     * Removes every entry that is the same object as msgCallback (an == test, not equals). An
     * emptied list stays in the map; unSubscribeCustomTopics removes the key itself.
     */
    private void removeFromSubscribeMap(String key, MqttMsgCallback msgCallback) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (msgCallback == null) {
            return;
        }

        subscribeCallBackLock.writeLock().lock();
        try {
            List<MqttMsgCallback> msgCallbackList = subscribeMap.get(key);
            if (msgCallbackList == null || msgCallbackList.isEmpty()) {
                return;
            }

            for (Iterator<MqttMsgCallback> iterator = msgCallbackList.iterator();
                 iterator.hasNext(); ) {
                MqttMsgCallback item = iterator.next();
                if (item == msgCallback) {
                    iterator.remove();
                    MqttLogger.d(LogLevel.high, "removeFromSubscribeMap() remove key=" + key + ",callback=" + msgCallback);
                }
            }
        } catch (Throwable t) {
            MqttLogger.e(LogLevel.high, "removeFromSubscribeMap() remove callback error: " + t.getMessage());
        } finally {
            subscribeCallBackLock.writeLock().unlock();
        }
    }

    /**
     * Callbacks are matched by object identity, so the same instance is added at most once per
     * key. A new callback receives any cached messages for the key, and those messages are then
     * cleared, so only the first callback to register gets them.
     */
    private void add2SubscribeMap(final String key, final MqttMsgCallback msgCallback) {
        if (TextUtils.isEmpty(key) || msgCallback == null) {
            MqttLogger.d(LogLevel.high, "add2SubscribeMap() key=" + key + ",callback=" + msgCallback);
            return;
        }

        boolean exist = false;
        subscribeCallBackLock.readLock().lock();

        List<MqttMsgCallback> msgCallbackList = subscribeMap.get(key);
        try {
            if (msgCallbackList == null) {
                msgCallbackList = new ArrayList<>();
                subscribeMap.put(key, msgCallbackList);
            }
            if (!msgCallbackList.isEmpty()) {
                for (Iterator<MqttMsgCallback> iterator = msgCallbackList.iterator();
                     iterator.hasNext(); ) {
                    MqttMsgCallback item = iterator.next();
                    if (item == msgCallback) {
                        exist = true;
                        break;
                    }
                }
            }
        } catch (Throwable t) {
            MqttLogger.e(LogLevel.high, "add2SubscribeMap() find callback error: " + t.getMessage());
        } finally {
            subscribeCallBackLock.readLock().unlock();
        }

        // On the non-main-thread path the replay runs while the write lock is held, so dispatch to
        // other callbacks waits until the replay ends.
        if (!exist) {
            subscribeCallBackLock.writeLock().lock();
            try {
                msgCallbackList.add(msgCallback);

                if (!tempMsgsBeforeSubscribe.isEmpty()) {
                    final List<MqttMsg> tempMsgs = tempMsgsBeforeSubscribe.get(key);
                    if (tempMsgs != null && !tempMsgs.isEmpty()) {
                        //把当前缓存的消息全部分发出去..
                        if (configOption != null && configOption.isDispatchMsgOnMainThread()) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    dispatchMsgToCallback(true, key, tempMsgs, msgCallback);
                                }
                            });
                        } else {
                            dispatchMsgToCallback(false, key, tempMsgs, msgCallback);
                        }
                    }
                }
            } catch (Throwable t) {
                MqttLogger.e(LogLevel.high, "add2SubscribeMap() add callback error: " + t.getMessage());
            } finally {
                subscribeCallBackLock.writeLock().unlock();
            }
        }
        MqttLogger.d(LogLevel.high, "add2SubscribeMap() hasExist = " + exist + ",key=" + key + ",callback=" + msgCallback +
                "，callbackList'size=" + (msgCallbackList != null ? msgCallbackList.size() : "0"));
    }

    /**
     * Delivers each cached message to the one callback in order and then empties the cache list.
     */
    private void dispatchMsgToCallback(boolean onMainThread, String key, List<MqttMsg> tempMsgs, MqttMsgCallback callback) {
        if (tempMsgs == null || tempMsgs.isEmpty()) {
            return;
        }
        try {
            MqttMsg item;
            for (ListIterator<MqttMsg> iterator = tempMsgs.listIterator(); iterator.hasNext(); ) {
                item = iterator.next();
                if (item != null) {
                    callback.onReceive(item);
                }
            }
            tempMsgs.clear();
            MqttLogger.d(LogLevel.high, "dispatchMsgToCallback() isMainThread=" + onMainThread + " dispatch cache temp msg to callback and clear" +
                    ",key=" + key +
                    ",msg'size=" + tempMsgs.size());
        } catch (Throwable t) {
            MqttLogger.e(LogLevel.high, "dispatchMsgToCallback() dispatch msg to callback error: " + t.getMessage());
        }
    }

    /**
     * @param tryWhenUnConnected 是否尝试新建连接等访问
     * @param bizId              业务消息唯一id
     * @param bizTag             业务类型码
     * @param pubTopic           发布的topic
     * @param content            具体的业务内容，由业务方put解析
     */
    void publishMessage(final boolean tryWhenUnConnected,
                        final String bizId,
                        final String bizTag,
                        final String pubTopic,
                        final int qos,
                        final boolean retained,
                        final String content,
                        final MqttDeliveryCallback deliveryCallback) {
        // A missing tag is reported as "default". The send time is read on the caller's thread,
        // before the task waits in the executor queue.
        final String bizTagReal = TextUtils.isEmpty(bizTag) ? "default" : bizTag;
        final long callSendTime = NtpUtil.aerialNow();
        ExecutorManager.getInstance().getExecutorService().submit(new Runnable() {
            public void run() {
                // With tryWhenUnConnected set, the publish goes to a client that may not be
                // connected; what happens then depends on the client and the buffer options set in
                // createAndroidClient.
                if ((isConnected() || tryWhenUnConnected) && mMqttAndroidClient != null) {
                    try {
                        MqttSendMessage mqttMessage = new MqttSendMessage();
                        mqttMessage.setRetained(retained);
                        mqttMessage.setQos(qos);
                        mqttMessage.userId = getCurrentUserId();
                        mqttMessage.clientId = getCurrentClientId();
                        mqttMessage.callSendTime = callSendTime;
                        mqttMessage.bizId = bizId;
                        mqttMessage.bizTag = bizTagReal;
                        mqttMessage.bizContent = content;
                        mqttMessage.resetPayloadContentWhenSend(false);

                        mMqttAndroidClient.publish(pubTopic, mqttMessage,
                                null, new IMqttActionListener() {

                                    // Only the first result for this publish is reported, even if
                                    // the token calls back again or calls both methods.
                                    private boolean hasGetCallback;

                                    public void onSuccess(IMqttToken asyncActionToken) {
                                        if (!hasGetCallback) {
                                            hasGetCallback = true;
                                            MqttLogger.d(LogLevel.high, "publishMessage success(" +
                                                    "topic:" + pubTopic + ",bizId=" + bizId + ",bizTag=" + bizTagReal + ",qos=" + qos + ",isRetain=" + retained);
                                            if (deliveryCallback != null) {
                                                deliveryCallback.deliverySuccess();
                                            }
                                            MqttTrackUtil.sendMessageSuccess(mApplicationContext, bizTagReal, bizId, getCurrentClientId());
                                        }
                                    }

                                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                                        if (!hasGetCallback) {
                                            hasGetCallback = true;
                                            MqttLogger.d(LogLevel.high, "publishMessage onFailure(" +
                                                    "topic:" + pubTopic + ",bizId=" + bizId + ",bizTag=" + bizTagReal + ",qos=" + qos + ",isRetain=" + retained + "),e=" +
                                                    (null != exception ? exception.getMessage() : "unknow"));
                                            if (deliveryCallback != null) {
                                                deliveryCallback.deliveryFailed(exception);
                                            }
                                            MqttTrackUtil.sendMessageFailed(mApplicationContext, bizTagReal, bizId,
                                                    null != exception ? exception.getMessage() : "unkown exception",
                                                    getCurrentClientId());
                                        }
                                    }
                                });

                    } catch (Throwable e) {
                        MqttLogger.e(LogLevel.high, "publishMessage error," +
                                "bizId=" + bizId + ",bizTag=" + bizTagReal + ",error=" + e.getMessage());
                        if (deliveryCallback != null) {
                            deliveryCallback.deliveryFailed(e);
                        }
                        MqttTrackUtil.sendMessageFailed(mApplicationContext, bizTagReal, bizId, e.getMessage(), getCurrentClientId());
                    }
                } else {
                    Throwable throwable = new Throwable("mqtt is not connected");
                    MqttLogger.e(LogLevel.high, "publishMessage error," +
                            "bizId=" + bizId + ",bizTag=" + bizTagReal + ",error=" + throwable.getMessage());
                    if (deliveryCallback != null) {
                        deliveryCallback.deliveryFailed(throwable);
                    }
                    MqttTrackUtil.sendMessageFailed(mApplicationContext, bizTagReal, bizId, throwable.getMessage(), getCurrentClientId());
                }
                // No reconnect is attempted after close, before any start, or without a config.
                if (mqttConnectStatus == MqttConnectStatus.MQTT_CLOSE
                        || mqttConnectStatus == MqttConnectStatus.DEFAULT
                        || configOption == null) {
                    return;
                }
                // A publish that finds no live connection starts at most one reconnect per
                // publishMsgTrigger window. The retry counters are reset and tokenConfigRetry runs
                // at once, which leads to startConnect through onTokenConfigRetry.
                if (mMqttAndroidClient == null || !isConnected(configOption.getUserId())) {
                    //未连接时由发布消息触发重连，触发间隔受publishMsgTrigger限制
                    long currentTime = SystemClock.elapsedRealtime();
                    if (publishMsgTrigger.isThisTriggeValid(currentTime)) {
                        MqttLogger.i(LogLevel.high, "publishMessage publishMsgTrigger startConnect");
                        publishMsgTrigger.setLastTriggeTime(currentTime);
                        mqttConnectRetry.reset();
                        subscribeRetry.reset();
                        tokenConfigRetry.setRetryImmediately(true);
                        tokenConfigRetry.retry();
                    }
                }
            }
        });
    }

    /**
     * Synchronized so that two connects cannot create two clients or race over the connect token.
     * An existing client is reused as it is, so a changed host or port takes effect only after
     * closeMqtt has set the client to null.
     */
    private void connect(final MqttConfigOption configOption, final TokenConfigResult configResult, final String clientId) {
        synchronized (this) {
            final IMqttStatusListener statusListener = configOption.getStatusListener();
            try {
                if (mMqttAndroidClient == null) {
                    mMqttAndroidClient = createAndroidClient(
                            mApplicationContext,
                            configOption,
                            configResult.host,
                            "" + configResult.port,
                            clientId);
                } else {
                    // Detaches the previous attempt's listener so that its late result cannot
                    // start another retry or report a status.
                    if (mMqttAndroidClientConnectToken != null) {
                        mMqttAndroidClientConnectToken.setActionCallback(null);
                    }
                }

                MqttConnectOptions connectOptions = createConnectOptions(configOption, configResult, clientId);
                mqttConnectStatus = MqttConnectStatus.CONNECTING_MQTT;
                mainHandler.removeCallbacks(connectTimeoutCallBack);
                mMqttAndroidClientConnectToken = mMqttAndroidClient.connect(
                        connectOptions,
                        this,
                        new IMqttActionListener() {
                            @Override
                            public void onSuccess(IMqttToken asyncActionToken) {
                                MqttLogger.d(LogLevel.high, "connect onSuccess and remove connectTimeoutCallBack");
                                mainHandler.removeCallbacks(connectTimeoutCallBack);
                                int retryCount = mqttConnectRetry.getCurrentRetryTime();
                                if (statusListener != null) {
                                    statusListener.connectSuccess(retryCount);
                                }
                                MqttTrackUtil.connectSuccess(mApplicationContext, retryCount, getCurrentClientId());
                            }

                            @Override
                            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                                int reasonCodes = 0;
                                String errorMsg = "null";
                                if (exception != null && exception instanceof MqttException) {
                                    reasonCodes = ((MqttException) exception).getReasonCode();
                                    Throwable throwable = exception;
                                    while (throwable != null) {
                                        if (!TextUtils.isEmpty(throwable.getMessage())) {
                                            errorMsg = throwable.getMessage();
                                        }
                                        throwable = throwable.getCause();
                                    }
                                }
                                MqttLogger.e(LogLevel.high, "connect() onFailure and remove connectTimeoutCallBack reasonCodes: " + reasonCodes +
                                        " exception=" + (exception == null ? "unknown" : exception.getMessage()));
                                // For these two codes the method returns before any status change
                                // or retry, leaving CONNECTING_MQTT and the pending 30 s timeout
                                // in place.
                                if (32110 == reasonCodes
                                        || 32100 == reasonCodes) {
                                    //正在连接或已连接时直接返回
                                    return;
                                }

                                if (4 == reasonCodes) {
                                    String tokenKey = TokenConfigManager.getInstance().getTokenKey(
                                            mApplicationContext,
                                            configOption.getServerHostReal(configOption.getChannel()),
                                            clientId,
                                            configOption.getChannel(),
                                            configOption.getAccessToken());
                                    //token过期情况下，清除本地缓存，避免下次连接仍然无法连接..
                                    TokenConfigManager.getInstance().clearTokenConfig(mApplicationContext, tokenKey);
                                }

                                mainHandler.removeCallbacks(connectTimeoutCallBack);
                                mqttConnectStatus = MqttConnectStatus.CONNECT_MQTT_FAILED;
                                if (statusListener != null) {
                                    statusListener.connectFailed(String.valueOf(reasonCodes), exception);
                                }
                                MqttTrackUtil.connectFailure(mApplicationContext, reasonCodes, errorMsg, getCurrentClientId());
                                subscribeRetry.reset();
                                mqttConnectRetry.retry();
                            }
                        });
                MqttLogger.d(LogLevel.high, "connect() connecting and connectTimeoutCallBack is going to run after 30000");
                // The timeout is posted after connect() returns, and each earlier one was removed
                // above, so at most one is pending.
                mainHandler.postDelayed(connectTimeoutCallBack, 30000L);

            } catch (Throwable e) {
                // A synchronous failure, such as a missing token or a client creation error, takes
                // the same path as an asynchronous one but with reason code -1.
                MqttLogger.e(LogLevel.high, "connect() exception  and remove connectTimeoutCallBack,error: " + e.getMessage());
                mainHandler.removeCallbacks(connectTimeoutCallBack);
                mqttConnectStatus = MqttConnectStatus.CONNECT_MQTT_FAILED;
                if (statusListener != null) {
                    statusListener.connectFailed("0", e);
                }

                MqttTrackUtil.connectFailure(mApplicationContext, -1, e.getMessage(), getCurrentClientId());
                subscribeRetry.reset();
                mqttConnectRetry.retry();
            }
        }
    }

    /**
     * Connected counts only when the client id contains userId as a substring. For example, userId
     * "42" matches client id "x42y". A null client, an empty user id or a throw all give false.
     */
    boolean isConnected(String userId) {
        try {
            if (mMqttAndroidClient != null && !TextUtils.isEmpty(userId)) {
                boolean isConnected = mMqttAndroidClient.isConnected();
                String clientId = mMqttAndroidClient.getClientId();
                if (isConnected && !TextUtils.isEmpty(clientId) && clientId.contains(userId)) {
                    return true;
                }
            }
        } catch (Throwable t) {
            //ignore
        }
        return false;
    }

    boolean isConnected() {
        try {
            return mMqttAndroidClient != null && mMqttAndroidClient.isConnected();
        } catch (Throwable t) {
            //ignore
        }
        return false;
    }

    /**
     * The outer check avoids queuing a close once MQTT_CLOSE is set. The task checks again under
     * closeMqttLock, because another close may have finished while it waited in the queue.
     */
    void close() {
        synchronized (this) {
            if (mqttConnectStatus == MqttConnectStatus.MQTT_CLOSE) {
                MqttLogger.d(LogLevel.high, "close() client has closed");
                return;
            }

            ExecutorManager.getInstance().submit(new Runnable() {

                @Override
                public void run() {
                    if (mqttConnectStatus == MqttConnectStatus.MQTT_CLOSE) {
                        return;
                    }
                    synchronized (closeMqttLock) {
                        if (mqttConnectStatus == MqttConnectStatus.MQTT_CLOSE) {
                            return;
                        }
                        int delayTime = 1000;
                        // Both ids are read first, because closeMqtt sets the client to null and
                        // configOption is set to null below, yet notifyMqttClosed still needs
                        // them.
                        String clientId = getCurrentClientId();
                        String userId = getCurrentUserId();
                        MqttLogger.d(LogLevel.high, "close() client is going to close,clientId=" + clientId +
                                ",userId=" + userId +
                                ",delayTime=" + delayTime);
                        // Queued unsubscribes are sent while the client may still be connected,
                        // before closeMqtt sleeps 1000 ms on this executor thread and disconnects.
                        delayedUnscribeAction.run();
                        tempMsgsBeforeSubscribe.clear();
                        tokenConfigRetry.reset();
                        mqttConnectRetry.reset();
                        subscribeRetry.reset();
                        stopTimerTrigger();
                        MqttTrackUtil.customClose(mApplicationContext, clientId);
                        closeMqtt(delayTime);
                        /**
                         * 清除掉所有延迟的异步任务
                         */
                        mainHandler.removeCallbacksAndMessages(null);
                        // MQTT_CLOSE is set only after the handler tasks are removed, so the
                        // timer, the receiver and publishMessage stop starting reconnects. A later
                        // startConnect is still accepted, because MQTT_CLOSE is not an in-progress
                        // state.
                        mqttConnectStatus = MqttConnectStatus.MQTT_CLOSE;
                        unregisterNetworkBroadcastReceivers();

                        if (configOption != null && configOption.getStatusListener() != null) {
                            configOption.getStatusListener().customClosed();
                        }
                        releaseListeners();
                        configOption = null;
                        MessageChecker.getInstance().close();
                        // The shutdown is called from a task running on that same executor, so the
                        // current task still goes on to notify listeners.
                        ExecutorManager.getInstance().shutdown();
                        notifyMqttClosed(clientId, userId);
                    }
                }
            });
        }
    }

    /**
     * Clears the process-wide hooks that initListeners set.
     */
    private void releaseListeners() {
        MqttTrackUtil.setTrackCallback(null);
        MqttLogger.setLogCallback(null);
        MqttNotificationManager.getInstance().setNotification(null);
        MqttSdkLogger.setSdkLogCallback(null);
    }

    /**
     * Detaches the connect token and the Paho callback first, so that the disconnect below cannot
     * fire connectionLost and schedule a reconnect. It sleeps delayTime ms on the calling thread,
     * ignores every teardown throwable, and leaves mqttConnectStatus to the caller.
     */
    private void closeMqtt(int delayTime) {
        if (mMqttAndroidClientConnectToken != null) {
            mMqttAndroidClientConnectToken.setActionCallback(null);
            mMqttAndroidClientConnectToken = null;
        }

        if (mMqttAndroidClient != null) {
            mMqttAndroidClient.setCallback(null);
            unSubscribeAllTopicsInner();
            if (delayTime > 0) {
                try {
                    Thread.sleep(delayTime);
                } catch (InterruptedException ignore) {
                    //ignore
                }
            }
            try {
                mMqttAndroidClient.unregisterResources();
            } catch (Throwable t) {
                //ignore
            }

            try {
                mMqttAndroidClient.disconnect();
            } catch (Throwable t) {
                //ignore
            }

            try {
                mMqttAndroidClient.close();
            } catch (Throwable t) {
                //ignore
            }
            mMqttAndroidClient = null;
            MqttLogger.d(LogLevel.high, "closeMqtt() delayTime = " + delayTime);
        }
    }

    /**
     * The executor re-enters startConnect with the current config. A CONNECT_MQTT_FAILED or
     * MQTT_LOST status passes its in-progress gate.
     */
    @Override
    public void onMqttConnectRetry(boolean isReachMaxTime, int currentRetryTime) {
        MqttLogger.d(LogLevel.high, "onMqttConnectRetry() isReachMaxTime = " + isReachMaxTime + ",currentRetryTime=" + currentRetryTime);
        if (isReachMaxTime) {
            //开启计时器轮询
            startTimerTrigger();
        } else {
            ExecutorManager.getInstance().getExecutorService().submit(new Runnable() {
                @Override
                public void run() {
                    startConnect(configOption);
                }
            });
        }
    }

    /**
     * Same hand-off as for connect retries, used by the token-fetch stage and by publish-triggered
     * reconnects.
     */
    @Override
    public void onTokenConfigRetry(boolean isReachMaxTime, int currentRetryTime) {
        MqttLogger.d(LogLevel.high, "onTokenConfigRetry() isReachMaxTime = " + isReachMaxTime + ",currentRetryTime=" + currentRetryTime);
        if (isReachMaxTime) {
            //开启计时器轮询
            startTimerTrigger();
        } else {
            ExecutorManager.getInstance().getExecutorService().submit(new Runnable() {
                @Override
                public void run() {
                    startConnect(configOption);
                }
            });
        }
    }

    /**
     * After the last subscribe retry the client is dropped and polling starts. Before that, the
     * topics are subscribed again if the same user is still connected, and otherwise the
     * connection is rebuilt from the start.
     */
    @Override
    public void onSubscribeTopicRetry(boolean isReachMaxTime, int currentRetryTime) {
        MqttLogger.d(LogLevel.high, "onSubscribeTopicRetry() isReachMaxTime = " + isReachMaxTime + ",currentRetryTime=" + currentRetryTime);
        if (isReachMaxTime) {
            closeMqtt(50);
            //开启计时器轮询
            startTimerTrigger();
        } else {
            if (configOption != null && isConnected(configOption.getUserId())) {
                subscribeAllTopicsInner();
            } else {
                ExecutorManager.getInstance().getExecutorService().submit(new Runnable() {
                    @Override
                    public void run() {
                        startConnect(configOption);
                    }
                });
            }
        }
    }

    /**
     * Restarts the poll from scratch. Each tick stops the timer if the manager is closed, never
     * started or already connected, and otherwise calls startConnect, whose 60 s gate may turn the
     * tick away. The ping result is only logged.
     */
    private void startTimerTrigger() {
        MqttLogger.d(LogLevel.high, "startTimerTrigger() start");
        timeTrigger.cancel();
        timeTrigger.start(new TimerTask() {
            @Override
            public void run() {
                if (mqttConnectStatus == MqttConnectStatus.MQTT_CLOSE
                        || mqttConnectStatus == MqttConnectStatus.DEFAULT
                        || configOption == null) {
                    stopTimerTrigger();
                    return;
                }

                if (mMqttAndroidClient != null && isConnected(configOption.getUserId())) {
                    stopTimerTrigger();
                    return;
                }
                boolean isAvailableByPing = NetworkUtil.isAvailableByPing();
                long currentPeriod = timeTrigger.getCurrentPeriod();
                long maxPeriod = timeTrigger.getMaxPeriod();
                MqttLogger.d(LogLevel.high, "startTimerTrigger() currentPeriod=" + currentPeriod +
                        ",maxPeriod=" + maxPeriod +
                        ",pingOtherHostOk=" + isAvailableByPing +
                        ",pingOtherHost=" + NetworkUtil.checkPingHost);
                startConnect(configOption);
            }
        });
    }


    private void stopTimerTrigger() {
        MqttLogger.d(LogLevel.low, "stopTimerTrigger()");
        timeTrigger.cancelAndReset();
    }

    /**
     * Returns the live client's id, and after closeMqtt the last clientId that startConnect
     * computed.
     */
    String getCurrentClientId() {
        if (mMqttAndroidClient != null) {
            return mMqttAndroidClient.getClientId();
        } else {
            return clientId;
        }
    }

    String getCurrentUserId() {
        if (configOption != null) {
            return configOption.getUserId();
        } else {
            return null;
        }
    }

    private void monitorMqttServiceKilled() {
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                MqttLogger.d(LogLevel.low, "monitorMqttServiceDisconnected begin...");
                MqttServiceCallback mqttServiceCallback = null;
                if (mMqttAndroidClient != null) {
                    mqttServiceCallback = mMqttAndroidClient.getMqttServiceCallback();
                }
                if (mqttServiceCallback != null) {
                    mqttServiceCallback.onMqttServiceDisconnected();
                }
            }
        }, 30000);
    }

    /**
     * Duplicates are judged by contains, which uses equals, so an equal listener is added only
     * once.
     */
    void addMqttListener(IMqttListener listener) {
        if (listener != null && !mqttRunOrClosedListeners.contains(listener)) {
            mqttRunOrClosedListeners.add(listener);
        }
    }

    void removeMqttListener(IMqttListener iMqttRunOrClosedListener) {
        if (iMqttRunOrClosedListener != null && mqttRunOrClosedListeners.contains(iMqttRunOrClosedListener)) {
            mqttRunOrClosedListeners.remove(iMqttRunOrClosedListener);
        }
    }

    /**
     * Each notify method calls listeners on the thread that raised the event. Its catch wraps the
     * whole loop.
     */
    private void notifyMqttClosed(String clientId, String userId) {
        try {
            ListIterator<IMqttListener> iterator = mqttRunOrClosedListeners.listIterator();
            IMqttListener item;
            while (iterator.hasNext()) {
                item = iterator.next();
                if (item != null) {
                    item.onClosed(clientId, userId);
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private void notifyMqttRunned(String clientId, String userId) {
        try {
            ListIterator<IMqttListener> iterator = mqttRunOrClosedListeners.listIterator();
            IMqttListener item;
            while (iterator.hasNext()) {
                item = iterator.next();
                if (item != null) {
                    item.onRunned(clientId, userId);
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private void notifyAccessTokenInvalid(String accessToken, String clientId, String userId) {
        try {
            ListIterator<IMqttListener> iterator = mqttRunOrClosedListeners.listIterator();
            IMqttListener item;
            while (iterator.hasNext()) {
                item = iterator.next();
                if (item != null) {
                    item.onAccessTokenInvalid(accessToken, clientId, userId);
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private void notifyPing(boolean receiveSuccess, String clientId, String userId) {
        try {
            ListIterator<IMqttListener> iterator = mqttRunOrClosedListeners.listIterator();
            IMqttListener item;
            while (iterator.hasNext()) {
                item = iterator.next();
                if (item != null) {
                    item.onPing(clientId, userId, receiveSuccess);
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private void notifyScheduledPing(String clientId, String userId) {
        try {
            ListIterator<IMqttListener> iterator = mqttRunOrClosedListeners.listIterator();
            IMqttListener item;
            while (iterator.hasNext()) {
                item = iterator.next();
                if (item != null) {
                    item.onScheduledPing(clientId, userId);
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Holder class: the JVM creates the instance when Inner is first loaded, that is on the first
     * getInstance call.
     */
    static class Inner {
        private static MqttClientManager instance = new MqttClientManager();
    }

    /**
     * 监听到网络恢复立即重连
     */
    class NetworkConnectionReceiver extends BroadcastReceiver {
        /**
         * Edge flag: the first "available" broadcast sets it and only an "unavailable" broadcast
         * clears it. Repeated available broadcasts therefore start at most one reconnect.
         */
        boolean isLastNetworkAvailable;
        /**
         * Updated on every broadcast. connectionLost compares it with the type at loss time to
         * tell a broker close from a network change.
         */
        NetworkTypeEnum currentNetworkType;

        private NetworkConnectionReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (mApplicationContext == null) {
                return;
            }
            if (configOption == null) {
                return;
            }
            if (mqttConnectStatus == MqttConnectStatus.MQTT_CLOSE || mqttConnectStatus == MqttConnectStatus.DEFAULT) {
                return;
            }

            ExecutorManager.getInstance().submit(new Runnable() {
                @Override
                public void run() {
                    if (mApplicationContext == null) {
                        return;
                    }
                    if (configOption == null) {
                        return;
                    }
                    if (mqttConnectStatus == MqttConnectStatus.MQTT_CLOSE || mqttConnectStatus == MqttConnectStatus.DEFAULT) {
                        return;
                    }
                    String userId = configOption.getUserId();
                    //获取活动网络信息
                    NetworkInfo networkInfo = NetworkUtil.getActiveNetworkInfo(mApplicationContext);
                    currentNetworkType = NetworkUtil.getNetworkType(networkInfo);
                    boolean isNetworkAvailable = NetworkUtil.isNetworkAvailableWithInfo(networkInfo);
                    if (!isNetworkAvailable) {
                        MqttLogger.d(LogLevel.high,
                                "NetworkReceiver onReceive():" + "return isNetworkAvailable=" + isNetworkAvailable);
                        isLastNetworkAvailable = false;
                        return;
                    }
                    boolean connectedStatus = isConnected(userId);
                    MqttLogger.d(LogLevel.high, "NetworkReceiver onReceive():" +
                            "isLastNetworkAvailable = " + isLastNetworkAvailable +
                            ",isNetworkAvailable=" + isNetworkAvailable +
                            ",currentNetworkType=" + currentNetworkType +
                            ",isConnected=" + connectedStatus);

                    if (isLastNetworkAvailable) {//避免同一次网络变化消息被广播多次
                        return;
                    }
                    isLastNetworkAvailable = true;

                    if (connectedStatus) {
                        return;
                    }
                    //一旦网络可用，立即尝试连接
                    stopTimerTrigger();

                    try {
                        Thread.sleep(1000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    if (isConnected(userId)) {
                        return;
                    }

                    if (mqttConnectStatus != MqttConnectStatus.MQTT_CLOSE) {
                        // startConnect may still turn the call away if an attempt has been in
                        // progress for less than 60 s.
                        startConnect(configOption);
                    }
                    boolean isAvailableByPing = NetworkUtil.isAvailableByPing();
                    MqttLogger.d(LogLevel.high, "NetworkReceiver onReceive():" +
                            "pingOtherHostOk = " + isAvailableByPing +
                            ",pingOtherHost=" + NetworkUtil.checkPingHost);
                }
            });

        }
    }
}
