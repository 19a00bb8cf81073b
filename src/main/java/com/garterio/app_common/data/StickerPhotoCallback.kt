/*
 * Models the outcome of a sticker photo flow as a serializable sealed hierarchy with one subclass
 * per result, each carrying a status string and a payload.
 */
package com.garterio.app_common.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class StickerPhotoCallback {
    @Serializable
    data class Success(
        val status: String,
        val data: StickerPhotoSuccessResult
    ) : StickerPhotoCallback()

    /**
     * The payload is nullable, so a failure may arrive without a message.
     */
    @Serializable
    data class Fail(
        val status: String,
        val data: StickerPhotoFailInfo?
    ) : StickerPhotoCallback()

    /**
     * A cancellation carries no payload, typed as Unit.
     */
    @Serializable
    data class Cancel(
        val status: String,
        val data: Unit
    ) : StickerPhotoCallback()

    @Serializable
    data class StickerPhotoSuccessResult(
        @SerialName("img_key")
        val imgKey: String,
        val url: String,
        val base64: String,
        @SerialName("submission_type")
        val submissionType: String
    )

    @Serializable
    data class StickerPhotoFailInfo(
        val msg: String
    )
}
