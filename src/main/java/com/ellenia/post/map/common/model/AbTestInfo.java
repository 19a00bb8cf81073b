/*
 * Gson-mapped A/B test result holding the hit flag, the group id and the raw groupFields object as
 * a JsonObject, which callers read by key. The JSON key "groupFields" fills the field groupInfo,
 * so the field can be renamed without changing parsing, but the annotation string cannot. When a
 * key is absent, Gson leaves hit false, groupId 0 and groupInfo null.
 */
package com.ellenia.post.map.common.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 注释：实验信息类
 */
public class AbTestInfo implements Serializable {

    /**
     * 是否命中
     */
    @SerializedName("hit")
    private boolean hit;

    /**
     * 组id
     */
    @SerializedName("groupId")
    private int groupId;


    /**
     * 组信息
     */
    @SerializedName("groupFields")
    private JsonObject groupInfo;


    public int getGroupId() {
        return groupId;
    }

    public JsonObject getGroupInfo() {
        return groupInfo;
    }

    public boolean isHit() {
        return hit;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGroupInfo(JsonObject groupInfo) {
        this.groupInfo = groupInfo;
    }

    public void setHit(boolean hit) {
        this.hit = hit;
    }
}
