package com.ellenia.wp.lib.mqtt;

import android.app.Notification;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.ExecutorService;

import okhttp3.OkHttpClient;

/**
 * The settings of one MQTT connection, filled through chained setters: {@code MqttConfigOption.build()
 * .setContext(..).setUserId(..)...}, then handed to {@link MqttFacade#connect(MqttConfigOption)}.
 * Settings without a setter keep the library's defaults.
 * Each channel (environment) has its own server host; {@link #getServerHostReal} gives the chosen one.
 */
public class MqttConfigOption {
    private Context context;
    private String userId;
    private String accessToken;
    private String appType;
    private ChannelTypeEnum channel;
    private String serverHostPre;
    private String serverHostStg;
    private String serverHostPrd;
    private boolean debugLogEnable;
    private boolean notificationVibrate;
    private boolean hideNotification;
    private boolean disableKeepAlive;
    private boolean dispatchMsgOnMainThread;
    private Notification notification;
    private int serviceStartResult;
    private String checkPingHost;
    private MqttLogCallback logCallback;
    private MqttTrackCallback trackCallback;
    private IMqttStatusListener statusListener;
    private IMqttConnectListener connectListener;
    private List<String> notifyBizTags;
    private OkHttpClient okHttpClient;
    private ExecutorService executorService;
    private boolean checkMsgDuplicate = true;
    private Uri notificationSoundUri;
    private int notificationIconRes;
    private int keepAliveNotificationId;
    private int keepAliveInterval = 60;
    private int connectionTimeout = 30;
    private String appChannel;

    private MqttConfigOption() {
    }

    public static MqttConfigOption build() {
        return new MqttConfigOption();
    }

    public MqttConfigOption setContext(Context context) {
        this.context = context;
        return this;
    }

    public MqttConfigOption setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public MqttConfigOption setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public MqttConfigOption setAppType(String appType) {
        this.appType = appType;
        return this;
    }

    public MqttConfigOption setChannel(ChannelTypeEnum channel) {
        this.channel = channel;
        return this;
    }

    public MqttConfigOption setServerHostPre(String host) {
        this.serverHostPre = host;
        return this;
    }

    public MqttConfigOption setServerHostStg(String host) {
        this.serverHostStg = host;
        return this;
    }

    public MqttConfigOption setServerHostPrd(String host) {
        this.serverHostPrd = host;
        return this;
    }

    public MqttConfigOption setDebugLogEnable(boolean debugLogEnable) {
        this.debugLogEnable = debugLogEnable;
        return this;
    }

    public MqttConfigOption setNotificationVibrate(boolean notificationVibrate) {
        this.notificationVibrate = notificationVibrate;
        return this;
    }

    public MqttConfigOption setHideNotification(boolean hideNotification) {
        this.hideNotification = hideNotification;
        return this;
    }

    public MqttConfigOption setDisableKeepAlive(boolean disableKeepAlive) {
        this.disableKeepAlive = disableKeepAlive;
        return this;
    }

    public MqttConfigOption setDispatchMsgOnMainThread(boolean dispatchMsgOnMainThread) {
        this.dispatchMsgOnMainThread = dispatchMsgOnMainThread;
        return this;
    }

    public MqttConfigOption setNotification(Notification notification) {
        this.notification = notification;
        return this;
    }

    public MqttConfigOption setServiceStartResult(int serviceStartResult) {
        this.serviceStartResult = serviceStartResult;
        return this;
    }

    public MqttConfigOption setCheckPingHost(String checkPingHost) {
        this.checkPingHost = checkPingHost;
        return this;
    }

    public MqttConfigOption setLogCallback(MqttLogCallback logCallback) {
        this.logCallback = logCallback;
        return this;
    }

    public MqttConfigOption setTrackCallback(MqttTrackCallback trackCallback) {
        this.trackCallback = trackCallback;
        return this;
    }

    public Context getContext() {
        return context;
    }

    public String getUserId() {
        return userId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getAppType() {
        return appType;
    }

    public ChannelTypeEnum getChannel() {
        return channel;
    }

    /** The server host set for the given channel, or null. */
    public String getServerHostReal(ChannelTypeEnum channel) {
        if (channel == null) {
            return null;
        }
        switch (channel) {
            case MQTT_PRE:
                return serverHostPre;
            case MQTT_STG:
                return serverHostStg;
            default:
                return serverHostPrd;
        }
    }

    public boolean getDebugLogEnable() {
        return debugLogEnable;
    }

    public boolean isNotificationVibrate() {
        return notificationVibrate;
    }

    public boolean isHideNotification() {
        return hideNotification;
    }

    public boolean isDisableKeepAlive() {
        return disableKeepAlive;
    }

    public boolean isDispatchMsgOnMainThread() {
        return dispatchMsgOnMainThread;
    }

    public Notification getNotification() {
        return notification;
    }

    public int getServiceStartResult() {
        return serviceStartResult;
    }

    public String getCheckPingHost() {
        return checkPingHost;
    }

    public MqttLogCallback getLogCallback() {
        return logCallback;
    }

    public MqttTrackCallback getTrackCallback() {
        return trackCallback;
    }

    public IMqttStatusListener getStatusListener() {
        return statusListener;
    }

    public IMqttConnectListener getConnectListener() {
        return connectListener;
    }

    /** The biz tags whose messages are shown as notifications rather than handed to the callbacks. */
    public List<String> getNotifyBizTags() {
        return notifyBizTags;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public ExecutorService getExecutorService() {
        return executorService;
    }

    public boolean isCheckMsgDuplicate() {
        return checkMsgDuplicate;
    }

    public Uri getNotificationSoundUri() {
        return notificationSoundUri;
    }

    public int getNotificationIconRes() {
        return notificationIconRes;
    }

    public int getKeepAliveNotificationId() {
        return keepAliveNotificationId;
    }

    /** In seconds. */
    public int getKeepAliveInterval() {
        return keepAliveInterval;
    }

    /** In seconds. */
    public int getConnectionTimeout() {
        return connectionTimeout;
    }

    public String getAppChannel() {
        return appChannel;
    }

    /** Whether the other option connects the same user, with the same token, to the same server. */
    public boolean isSame(MqttConfigOption other) {
        return other != null && TextUtils.equals(userId, other.userId)
                && TextUtils.equals(accessToken, other.accessToken)
                && TextUtils.equals(appType, other.appType)
                && channel == other.channel
                && TextUtils.equals(getServerHostReal(channel), other.getServerHostReal(other.channel));
    }

    @Override
    public String toString() {
        return "MqttConfigOption{userId=" + userId + ", appType=" + appType + ", channel=" + channel
                + ", serverHost=" + getServerHostReal(channel) + ", accessToken=" + (accessToken == null ? "null" : "***")
                + ", dispatchMsgOnMainThread=" + dispatchMsgOnMainThread + "}";
    }
}
