/*
 * Copies the name, MAC address and signal level of a WiFi reading into a mutable holder. A null
 * reading leaves id and mac null and str zero. The setters allow each field to be changed
 * afterwards.
 */
package com.ellenia.post.location.bean;

import com.ellenia.post.map.common.model.WifiInformation;

public class SelfBuiltLocationWifiBean {
    private String id;
    private String mac;
    /**
     * Signal level, taken from getLevel of the reading.
     */
    private int str;

    public SelfBuiltLocationWifiBean(WifiInformation wifiInformation) {
        if (wifiInformation != null) {
            this.id = wifiInformation.getName();
            this.mac = wifiInformation.getMac();
            this.str = wifiInformation.getLevel();
        }
    }

    public String getId() {
        return id;
    }

    public String getMac() {
        return mac;
    }

    public int getStr() {
        return str;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setStr(int str) {
        this.str = str;
    }

}
