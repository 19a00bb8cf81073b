package com.garterio.common_android.push.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails when "data" is absent, since it has no default; missing other fields fall back to
 * their defaults.
 */
@Serializable
data class PushObject(
    val title: String = "",
    val content: String = "",
    val data: PushData,
    val sound: String? = null,

    @SerialName("seq_id")
    val seqId: String = "",
) {
    /**
     * Sealed and serializable, so decoding picks the subclass by the JSON class discriminator.
     */
    @Serializable
    sealed class PushData(
        val category: String = "",
        @JvmField val isSilent: Boolean = false,
        val vibrate: Boolean = false,
        val subtitle: String = "",
        val imageUrl: String = "",
        val deepLink: String? = null,
    ) {

        /**
         * Returns additional data to be associated with the message. Optional.
         */
        open fun getExtras(): Map<String, Any> = emptyMap()

        /**
         * Returns a tag to be associated with the message, or an empty string if there is no tag.
         */
        open fun getTag(): String = ""
    }
}
