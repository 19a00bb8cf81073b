/*
 * Holds the request body for a face photo upload: a location string, camera start and capture
 * times, a verification type code, a face-detected flag and nested photo metadata, serialized once
 * built.
 */
package com.garterio.global.driver.remote.dapi.facial_recognition

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class FacePhotoUploadArgs(

    @SerializedName("face_urls")
    val faceUrls: String,

    @SerializedName("camera_initiation_time")
    val cameraInitiationTime: Long,

    @SerializedName("photo_capture_time")
    val photoCaptureTime: Long,

    @SerializedName("photo_meta_data")
    val photoMetaData: PhotoMetaData,

    @SerializedName("verification_type")
    val verificationType: Int,

    @SerializedName("detected_face")
    val detectedFace: Boolean

) {

    /**
     * Nested metadata sent under photo_meta_data; all six fields are non-null and must be
     * supplied.
     */
    @Serializable
    data class PhotoMetaData(

        @SerializedName("file_type")
        val fileType: String,

        @SerializedName("timestamp")
        val timestamp: Long,

        @SerializedName("device")
        val device: String,

        @SerializedName("os")
        val os: String,

        @SerializedName("pixel")
        val pixel: Long,

        @SerializedName("size")
        val size: Long
    )
}
