/*
 * Groups ProgramDetailItem entries under a clsTxt label; the constructor keeps the caller's list
 * itself rather than a copy, so later changes to that list show up here.
 */
package com.garterio.app_common.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProgramListEntity implements Serializable {

    @SerializedName("cls_txt")
    public String clsTxt;
    @SerializedName("list")
    public List<ProgramDetailItem> list;

    public ProgramListEntity(String clsTxt, List<ProgramDetailItem> list) {
        this.clsTxt = clsTxt;
        this.list = list;
    }
}
