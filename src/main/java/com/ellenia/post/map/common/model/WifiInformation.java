/*
 * Record of one Wi-Fi network: name, MAC address and signal level. It has no setters, so the
 * values are fixed once the constructor returns.
 */
package com.ellenia.post.map.common.model;

public class WifiInformation {

    private String name;//WiFi名称
    private String mac;//mac地址
    private int level;//WiFi强度

    public WifiInformation(String name,String mac,int level){
        this.name = name;
        this.mac = mac;
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }



    @Override
    public String toString() {
        // Prints as "WifiInfo{name='…', mac='…', level=…}".
        return "WifiInfo{" +
                "name='" + name + '\'' +
                ", mac='" + mac + '\'' +
                ", level=" + level +
                '}';
    }
}
