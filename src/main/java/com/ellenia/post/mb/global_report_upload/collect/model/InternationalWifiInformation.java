/*
 * Mutable holder for one scanned Wi-Fi network, filled through setters and read only through
 * toString.
 */
package com.ellenia.post.mb.global_report_upload.collect.model;

/**
 * Wi-Fi信息类，适用于国际化上报场景
 */
public class InternationalWifiInformation {
    //SSID
    private String ssid;
    //Mac地址
    private String macAddress;
    //信号强度
    private int signalStrength;

    /**
     * 设置Mac地址
     */
    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    /**
     * 设置Wi-Fi 信号强度
     */
    public void setSignalStrength(int signalStrength) {
        this.signalStrength = signalStrength;
    }

    /**
     * 设置Wi-Fi 的名称
     */
    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    @Override
    public String toString() {
        // Prints ssid as name, macAddress as mac and signalStrength as level; null strings appear
        // as null.
        return "WifiInfo{" +
                "name='" + ssid + '\'' +
                ", mac='" + macAddress + '\'' +
                ", level=" + signalStrength +
                '}';
    }
}
