/*
 * Encodes the stored currency config as protobuf bytes for DataStore. When stored bytes fail to
 * decode, it logs a warning and falls back to an empty default that the mapper treats as no saved
 * config.
 */
package app.driver

import com.garterio.global.driver.local.currency.LocalCurrencyConfig
import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream
import javax.inject.Inject
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromByteArray
import kotlinx.serialization.encodeToByteArray
import kotlinx.serialization.protobuf.ProtoBuf

class CurrencyConfigSerializer @Inject constructor(
    private val logger: DriverLogger
) : Serializer<LocalCurrencyConfig> {

    /**
     * Declared as a getter, so each access builds a new instance; its cacheEmpty flag is true,
     * which makes CurrencyConfigMapper.toCacheEntity return null for it.
     */
    override val defaultValue: LocalCurrencyConfig
        get() = LocalCurrencyConfig("", "", "", 0, 0, "", "", 0, LocalCurrencyConfig.CacheInfo(
            0L,
            LocalCurrencyConfig.CacheInfo.CacheInput(0, ""),
            true
        ),
        0
        )

    override suspend fun readFrom(input: InputStream): LocalCurrencyConfig {
        return try {
            // Reads the whole stream into memory before decoding.
            ProtoBuf.decodeFromByteArray(input.readBytes())
        } catch (exception: SerializationException) {
            logger.warn(exception)
            defaultValue
        }
    }

    override suspend fun writeTo(t: LocalCurrencyConfig, output: OutputStream) {
        // Must use the same ProtoBuf as readFrom or stored data will no longer decode.
        output.write(ProtoBuf.encodeToByteArray(t))
    }

}
