package app.driver

import com.garterio.global.driver.remote.dapi.region.RegionConfigRawResponse
import com.garterio.global.driver.remote.dapi.region.RegionConfigRawResponse.CountryRawData
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The region config request sends "env" only when it has text, and every country comes back in the cached form. */
class RegionConfigRepositoryTest {

    private val calls = mutableListOf<Pair<String, Map<*, *>>>()

    private val api = Proxy.newProxyInstance(
        DriverBackendApi::class.java.classLoader, arrayOf(DriverBackendApi::class.java)
    ) { _, method, args ->
        check(method.name == "getRegionConfig") { method.name }
        calls += (args[0] as String) to (args[1] as Map<*, *>)
        RegionConfigRawResponse(
            ret = 0,
            data = listOf(
                CountryRawData(
                    id = "br", countryId = 55, areaCode = "+55",
                    languages = listOf(CountryRawData.Language("pt", true, "Português"))
                )
            )
        )
    } as DriverBackendApi

    @Test
    fun blankEnvIsLeftOutAndCountriesAreCopied() = runBlocking {
        val repository = RegionConfigRepository(api)
        val cached = repository.requestToken("https://config.example/region", "  ")
        repository.requestToken("https://config.example/region", "staging")

        assertEquals(
            listOf("https://config.example/region" to emptyMap<String, String>(),
                "https://config.example/region" to mapOf("env" to "staging")),
            calls
        )
        val country = cached.countryDataResponses.single()
        assertEquals(listOf("br", "+55"), listOf(country.id, country.areaCode))
        assertEquals(55, country.countryId)
        assertEquals(listOf(true), country.languages.map { it.enable })
        assertNull(cached.cacheInfo)
    }
}
