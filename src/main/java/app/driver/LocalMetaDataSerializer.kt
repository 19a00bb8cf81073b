/*
 * Reads and writes the stored metadata record for DataStore as protobuf bytes, and falls back to
 * an empty default record. readFrom decodes the whole stream. If the data is malformed, it logs a
 * warning and returns the same default that defaultValue supplies. writeTo encodes the full record
 * in a single write. The default record has cacheEmpty set, which MetaDataMapper.toDto turns into
 * null.
 */
package app.driver

import androidx.datastore.core.Serializer
import com.garterio.global.driver.local.dmeta.LocalFaceRecognitionConfig
import com.garterio.global.driver.local.dmeta.LocalMetaData
import com.garterio.global.driver.local.dmeta.LocalPhoneNumberMaskingBean
import com.garterio.global.driver.local.dmeta.LocalStateRegisterUrl
import java.io.InputStream
import java.io.OutputStream
import javax.inject.Inject
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromByteArray
import kotlinx.serialization.encodeToByteArray
import kotlinx.serialization.protobuf.ProtoBuf

/**
 * DataStore serializer for the cached metadata, storing it in the protobuf binary format
 * (ProtoBuf).
 */
class LocalMetaDataSerializer @Inject constructor(
    private val errorReporter: DriverLogger
) : Serializer<LocalMetaData> {

    /**
     * The getter builds a new default on every access, so each read gets its own instance rather
     * than a shared one.
     */
    override val defaultValue: LocalMetaData
        get() = defaultMetaData()

    override suspend fun readFrom(input: InputStream): LocalMetaData {
        return try {
            // The whole stream is read into memory first, because decodeFromByteArray needs a
            // complete byte array rather than a stream.
            ProtoBuf.decodeFromByteArray<LocalMetaData>(input.readBytes())
        } catch (exception: SerializationException) {
            // Only SerializationException is caught here; an IOException thrown by readBytes
            // passes through to the caller unchanged.
            errorReporter.warn(exception)
            defaultMetaData()
        }
    }

    override suspend fun writeTo(t: LocalMetaData, output: OutputStream) {
        output.write(ProtoBuf.encodeToByteArray(t))
    }

    /**
     * Every string here is empty, every flag is false and cacheEmpty is true, so this record reads
     * as nothing cached. Properties not listed, such as batteryModeEnabled, plusTelegramUrl or
     * otpClientIds, take LocalMetaData's own constructor defaults.
     */
    fun defaultMetaData() =
        LocalMetaData(
            cacheInfo = LocalMetaData.CacheInfo(
                cacheTime = 0L,
                cacheInput = LocalMetaData.CacheInfo.CacheInput(
                    revision = "",
                    timestamp = "",
                    deviceId = "",
                    url = "",
                    env = "",
                    language = "",
                    cityId = ""
                ),
                cacheEmpty = true
            ),
            apiUrlPrefix2 = "",
            dLoc3UrlPrefix = "",
            reqListUrlPrefix = "",
            lunaUrlPrefix = "",
            pkgUrl = "",
            dAppWebUrlPrefix = "",
            stateRegisterUrl = LocalStateRegisterUrl(),
            dataCenter = "",
            publicPhotoUrlPrefix = "",
            mDapUrlPrefix = "",
            defaultGoodsImage = "",
            batchLocationUrlPrefix = "",
            isOpenSignService = false,
            distanceUrlPrefix = "",
            webViewDomainWhiteListEnabled = false,
            webViewDomainWhiteList = listOf(),
            signServiceUrl = "",
            phoneNumberMasking = LocalPhoneNumberMaskingBean(),
            mqttServerHost = "",
            allowDriverDeactivateEnabled = false,
            allowVoiceCallEnabled = false,
            roadRestrictionEnabled = false,
            hCaptchaEnabled = false,
            ntpUrl = "",
            ntpUrlList = emptyList(),
            serverMsg = "",
            faceRecognition = LocalFaceRecognitionConfig(),
            dLoc3RuleUrlPrefix = "",
        )
}
