/*
 * Reads and submits facial recognition data through DriverBackendApi, running each call on the
 * dispatcher from Triple3Holder. getAll fetches the current status and converts its data with
 * toFacialRecognitionResult. insert packs capture timings, verification type and photo metadata
 * into FacePhotoUploadArgs, serializes it with JsonHelper and sends the resulting JSON string.
 * Failures from the network or the serializer propagate to the caller.
 */
package app.driver

import com.garterio.global.driver.remote.dapi.facial_recognition.FacePhotoUploadArgs
import javax.inject.Inject
import kotlinx.coroutines.withContext

class FacialRecognitionServiceImpl @Inject constructor(
    private val driverRemoteApi: DriverBackendApi,
    private val dispatcherProvider: Triple3Holder,
    private val jsonMapper: JsonHelper
) : OrderRecordStore {
    override suspend fun getAll(): FacialRecognitionResponse {
        return withContext(dispatcherProvider.dispatcher()) {
            val response = driverRemoteApi.getFaceRecognitionStatus()
            response.data.toFacialRecognitionResult()
        }
    }

    override suspend fun insert(
        faceUrls: String,
        cameraInitiationTime: Long,
        photoCaptureTime: Long,
        verificationType: Int,
        fileType: String,
        timestamp: Long,
        device: String,
        os: String,
        pixel: Long,
        size: Long,
        detectedFace: Boolean
    ) {
        withContext(dispatcherProvider.dispatcher()) {
            // File type, timestamp, device, OS, pixel count and size are nested under
            // photoMetaData rather than sent at the top level of the request.
            val photoMetaData = FacePhotoUploadArgs.PhotoMetaData(
                fileType = fileType,
                timestamp = timestamp,
                device = device,
                os = os,
                pixel = pixel,
                size = size,
            )
            val requestBody = jsonMapper.toJson(
                FacePhotoUploadArgs(
                    faceUrls = faceUrls,
                    cameraInitiationTime = cameraInitiationTime,
                    photoCaptureTime = photoCaptureTime,
                    photoMetaData = photoMetaData,
                    verificationType = verificationType,
                    detectedFace = detectedFace
                )
            )
            driverRemoteApi.submitFaceRecognition(requestBody)
        }
    }
}
