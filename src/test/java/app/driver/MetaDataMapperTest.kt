package app.driver

import com.garterio.global.driver.local.dmeta.LocalOtpClientId
import com.garterio.global.driver.remote.dapi.dmeta.Meta2RawDataResponse
import com.garterio.global.driver.remote.dapi.dmeta.Meta2RawResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The launch metadata from the dmeta response into the local store and back. */
class MetaDataMapperTest {

    private val mapper = MetaDataMapper()

    private val fetched = Meta2RawResponse(
        meta2RawData = Meta2RawDataResponse(
            dataCenter = "SAO",
            isOpenSignService = 2,
            webViewDomainWhiteListEnabled = 1,
            otpClientIds = listOf(
                Meta2RawDataResponse.OdokoClientId(name = "driver", clientId = "id-1"),
                Meta2RawDataResponse.OdokoClientId(name = " ", clientId = "id-2"),
            ),
        )
    ).toMetaConfig()

    @Test
    fun metadataWithoutCacheInfoIsStoredWithDefaultsAndReadsBackAsNothingCached() {
        val stored = mapper.toMetaData(fetched)

        assertEquals("SAO", stored.dataCenter)
        assertFalse(stored.isOpenSignService)
        assertTrue(stored.webViewDomainWhiteListEnabled)
        assertEquals("pool.ntp.org", stored.ntpUrl)
        assertEquals(20, stored.faceRecognition.waitTimeInSec)
        assertEquals(listOf(LocalOtpClientId(name = "driver", clientId = "id-1")), stored.otpClientIds)
        assertTrue(stored.cacheInfo.cacheEmpty)
        assertNull(mapper.toDto(stored))
    }

    @Test
    fun cachedMetadataKeepsItsRequestThroughTheStore() {
        val cached = fetched.copy(
            cacheInfo = Meta2DataResponse.CacheInfo(
                creationDate = 5L,
                cacheInput = Meta2DataResponse.CacheInfo.CacheInputDto("r1", "t1", "dev", "url", "prd", "en", "7"),
            )
        )

        val back = mapper.toDto(mapper.toMetaData(cached))!!

        assertEquals(5L, back.cacheInfo?.creationDate)
        assertEquals("7", back.cacheInfo?.cacheInput?.cityId)
        assertEquals(0, back.isOpenSignService)
        assertEquals(1, back.isWebViewDomainWhiteListEnabled)
        assertEquals(listOf(Meta2DataResponse.OdokoClientId("driver", "id-1")), back.idpClientIds)
    }
}
