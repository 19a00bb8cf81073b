package com.ellenia.post.map.common.model;

import com.google.gson.JsonObject;

/**
 * The envelope of every map-service answer, as Gson reads it: ret 0 means success, msg says why
 * not, and data holds the payload that the caller parses into its own type.
 */
public class JsonResult {

    private int ret;
    private String msg;
    private JsonObject data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public JsonObject getData() {
        return data;
    }

    public void setData(JsonObject data) {
        this.data = data;
    }
}
