package com.garterio.app_common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Gson maps the JSON keys "appId" and "dataCenter" onto these fields by the annotated names.
 */
public class SecurityConfig {
    @SerializedName("appId")
    public int appId;
    @SerializedName("dataCenter")
    public String dataCenter;
}
