/*
 * Holds one entry of a program list, with its JSON keys mapped by Gson and Java serialization
 * allowed through Serializable; the constructor sets every field directly from its arguments.
 */
package com.garterio.app_common.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProgramDetailItem implements Serializable {

    @SerializedName("icon_url")
    public String iconUrl;
    @SerializedName("name")
    public String name;
    @SerializedName("is_h5")
    private int isH5;
    @SerializedName("h5_url")
    public String h5Url;
    @SerializedName("option")
    public int option;
    /**
     * The Java field is named optionKey, but both the JSON key and the constructor parameter are
     * named key.
     */
    @SerializedName("key")
    public String optionKey;
    @SerializedName("redpoint")
    private int redpoint;

    public ProgramDetailItem(String iconUrl, String name, int isH5, String h5Url, int option, String key, int redpoint) {
        this.iconUrl = iconUrl;
        this.name = name;
        this.isH5 = isH5;
        this.h5Url = h5Url;
        this.option = option;
        this.optionKey = key;
        this.redpoint = redpoint;
    }
}
