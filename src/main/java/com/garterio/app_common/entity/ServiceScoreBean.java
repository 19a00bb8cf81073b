/*
 * Gson-mapped service score entry that can also pass through Java serialization.
 */
package com.garterio.app_common.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ServiceScoreBean implements Serializable {
    @SerializedName("show")
    public boolean show;
    @SerializedName("name")
    public String name; //名称
    @SerializedName("is_red")
    public boolean isRed;//是否红标
    @SerializedName("score")
    public String score;//任务完成度
    @SerializedName("status")
    private int status;

    @SerializedName("effect_time")
    public int effectTime; //绩效有效期； utc时间戳

    /**
     * status is private and read only here: 1 means effective, and any other value, including 0
     * when the JSON has no status, means not effective.
     */
    public boolean IsServiceScoreEffective() {
        return status == 1;
    }

    /**
     * effectTime is not among the parameters, so objects built here keep it at 0.
     */
    public ServiceScoreBean(boolean show, String name, boolean isRed, String score, int status) {
        this.show = show;
        this.name = name;
        this.isRed = isRed;
        this.score = score;
        this.status = status;
    }
}
