/*
 * Holds a title and a message that Gson fills from the matching JSON keys.
 */
package com.garterio.app_common.entity

import com.google.gson.annotations.SerializedName

data class AviraError(

    @SerializedName(value = "title")
    val title: String = "",

    @SerializedName(value = "message")
    val message: String = ""

)
