package com.ellenia.wp.foundation.basic.data;

/**
 * The signed-in user and device as the foundation SDK knows them (FoundationSdk.getUserData()):
 * ids, channel and city that requests and logs carry, and the last server time seen.
 * Values stay null until the host sets them.
 */
public class WPFUserData {

    private static final WPFUserData INSTANCE = new WPFUserData();

    private volatile String accountId;
    private volatile String accountFid;
    private volatile String userId;
    private volatile String appId;
    private volatile String appKey;
    private volatile String deviceId;
    private volatile String channel;
    private volatile String city;
    private volatile String cityId;
    private volatile String bizCityId;
    private volatile RouteCity routeCity;
    private volatile long serverTime;

    public static WPFUserData getInstance() {
        return INSTANCE;
    }

    /** The city that routes the user's requests. */
    public static class RouteCity {
        private final String cityId;

        public RouteCity(String cityId) {
            this.cityId = cityId;
        }

        public String getCityId() {
            return cityId;
        }
    }

    public String getAccountId() { return accountId; }
    public void setAccountId(String accountId) { this.accountId = accountId; }
    public String getAccountFid() { return accountFid; }
    public void setAccountFid(String accountFid) { this.accountFid = accountFid; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getAppId() { return appId; }
    public void setAppId(String appId) { this.appId = appId; }
    public String getAppKey() { return appKey; }
    public void setAppKey(String appKey) { this.appKey = appKey; }
    public String getDeviceId() { return deviceId; }
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
    public String getChannel() { return channel; }
    public void setChannel(String channel) { this.channel = channel; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getCityId() { return cityId; }
    public void setCityId(String cityId) { this.cityId = cityId; }
    public String getBizCityId() { return bizCityId; }
    public void setBizCityId(String bizCityId) { this.bizCityId = bizCityId; }
    public RouteCity getRouteCity() { return routeCity; }
    public void setRouteCity(RouteCity routeCity) { this.routeCity = routeCity; }
    public long getServerTime() { return serverTime; }
    public void setServerTime(long serverTime) { this.serverTime = serverTime; }
}
