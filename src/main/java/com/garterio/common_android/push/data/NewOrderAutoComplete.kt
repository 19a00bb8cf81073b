/*
 * Push payload for an auto-completed order that carries only a numeric display id.
 */
package com.garterio.common_android.push.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("order_auto_completed")
data class NewOrderAutoComplete(
    @SerialName("order_display_id") val orderDisplayId: Long = 0L
) : PushObject.PushData(){
    /**
     * Extras hold that id as a Long under order_display_id, not as a String.
     */
    override fun getExtras(): Map<String, Any> =
        mapOf("order_display_id" to orderDisplayId )
}
