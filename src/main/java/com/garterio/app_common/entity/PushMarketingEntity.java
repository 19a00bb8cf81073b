/*
 * Gson shape of a marketing push: a title, body content, and a data object whose action and uri
 * fields stay null when the JSON omits them.
 */
package com.garterio.app_common.entity;

import com.google.gson.annotations.SerializedName;

public class PushMarketingEntity {

    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String content;
    @SerializedName("data")
    public DataBean data;

    public static class DataBean {
        @SerializedName("action")
        public String action;
        @SerializedName("uri")
        public String uri;
    }
}
