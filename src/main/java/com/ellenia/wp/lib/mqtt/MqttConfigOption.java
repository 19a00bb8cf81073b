package com.ellenia.wp.lib.mqtt;

import android.app.Notification;
import android.content.Context;

/**
 * The settings of one MQTT connection, filled through chained setters: {@code MqttConfigOption.build()
 * .setContext(..).setUserId(..)...}, then handed to {@link MqttFacade#connect(MqttConfigOption)}.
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

    @Override
    public String toString() {
        return "MqttConfigOption{userId=" + userId + ", appType=" + appType + ", channel=" + channel
                + ", serverHost=" + getServerHostReal(channel) + ", accessToken=" + (accessToken == null ? "null" : "***")
                + ", dispatchMsgOnMainThread=" + dispatchMsgOnMainThread + "}";
    }
}
