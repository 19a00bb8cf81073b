/*
 * Reads and writes the web link config for DataStore as ProtoBuf bytes. readFrom decodes the whole
 * stream. On a decoding failure it logs a warning and falls back to the default, which is an
 * all-blank config marked empty that the mapper turns into null. writeTo encodes the config and
 * writes the bytes to the stream without closing it.
 */
package app.driver

import androidx.datastore.core.Serializer
import com.garterio.global.driver.local.weblinkinfo.LocalWebLinkInfoConfig
import java.io.InputStream
import java.io.OutputStream
import javax.inject.Inject
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromByteArray
import kotlinx.serialization.encodeToByteArray
import kotlinx.serialization.protobuf.ProtoBuf

/**
 * DataStore serializer for the web link config, kept as bytes in ProtoBuf.
 */
class WebLinkInfoSerializer @Inject constructor(
    private val logger: DriverLogger
) : Serializer<LocalWebLinkInfoConfig> {

    /**
     * This is a getter, so each read builds a new instance; cacheEmpty true with cacheTime 0 marks
     * the absence of data.
     */
    override val defaultValue: LocalWebLinkInfoConfig
        get() = LocalWebLinkInfoConfig(
            linkTermsAndConditionsDriver = "",
            linkPrivacyPolicyDriver = "",
            linkFaqDriver = "",
            linkNewFaqDriver = "",
            linkAboutUsDriver = "",
            linkOnboardingFaqDriver = "",
            linkFaqCancellationFee = "",
            linkServiceQualityFaq = "",
            linkRoadRestrictionGuide = "",
            linkDriverCancellationPenaltyFaq = "",
            linkDriverMembershipTnc = "",
            pricingTable = LocalWebLinkInfoConfig.PricingTable("", ""),
            cacheInfo = LocalWebLinkInfoConfig.CacheInfo(
                cacheTime = 0L,
                cacheInput = LocalWebLinkInfoConfig.CacheInfo.CacheInput("", "", ""),
                cacheEmpty = true
            )
        )

    override suspend fun readFrom(stream: InputStream): LocalWebLinkInfoConfig {
        return try {
            // readBytes loads the entire stream into memory before decoding it.
            ProtoBuf.decodeFromByteArray<LocalWebLinkInfoConfig>(stream.readBytes())
        } catch (e: SerializationException) {
            // Only SerializationException is caught, so errors from reading the stream reach the
            // caller.
            logger.warn(e)
            defaultValue
        }
    }

    override suspend fun writeTo(config: LocalWebLinkInfoConfig, stream: OutputStream) {
        stream.write(ProtoBuf.encodeToByteArray(config))
    }
}
