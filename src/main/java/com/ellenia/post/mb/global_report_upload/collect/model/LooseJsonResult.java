package com.ellenia.post.mb.global_report_upload.collect.model;

import com.google.gson.JsonElement;

/**
 * The map-service envelope read loosely: the same ret and msg as JsonResult, with data of any
 * JSON shape, for answers whose data is not an object.
 */
public class LooseJsonResult {

    private int ret;
    private String msg;
    private JsonElement data;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public JsonElement getData() {
        return data;
    }
}
