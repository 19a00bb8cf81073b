/*
 * Java-serializable account status that Gson fills by JSON key; the "details" key maps to detail,
 * and every field stays null when its key is absent.
 */
package com.garterio.app_common.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DisplayAccountStatus(
    @SerializedName(value = "status")
    val status: String? = null,
    @SerializedName(value = "details")
    val detail: DisplayAccountStatusDetails? = null,
    @SerializedName(value = "is_show_driver_quality")
    val isShowDriverQuality: Boolean? = null,
):Serializable
