/*
 * Lets DataStore persist LocalRegionConfig as protobuf bytes, falling back to an empty config
 * marked cacheEmpty when no file exists yet or the stored bytes cannot be decoded.
 */
package app.driver

import androidx.datastore.core.Serializer
import com.garterio.global.driver.local.region.LocalRegionConfig
import java.io.InputStream
import java.io.OutputStream
import javax.inject.Inject
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromByteArray
import kotlinx.serialization.encodeToByteArray
import kotlinx.serialization.protobuf.ProtoBuf

class LocalRegionConfigSerializer @Inject constructor(
    private val logger: Logger
) : Serializer<LocalRegionConfig> {

    /**
     * A getter, so each access builds a fresh instance; its cacheEmpty flag makes toCacheModel in
     * the mapper return null.
     */
    override val defaultValue: LocalRegionConfig
        get() = LocalRegionConfig(
            data = emptyList(),
            cacheInfo = LocalRegionConfig.CacheInfo(
                cacheTime = 0L,
                cacheInput = LocalRegionConfig.CacheInfo.CacheInput(
                    url = "",
                    env = ""
                ),
                cacheEmpty = true
            )
        )

    override suspend fun writeTo(
        t: LocalRegionConfig,
        output: OutputStream
    ) {
        output.write(ProtoBuf.encodeToByteArray<LocalRegionConfig>(t))
    }

    override suspend fun readFrom(input: InputStream): LocalRegionConfig {
        return try {
            // Reads the whole stream into memory before decoding; only SerializationException is
            // caught, so I/O errors still propagate to DataStore.
            ProtoBuf.decodeFromByteArray<LocalRegionConfig>(input.readBytes())
        } catch (exception: SerializationException) {
            // Unreadable data falls back to the empty config
            logger.warn(exception)
            defaultValue
        }
    }
}
