package app.driver

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The driver/app-version mapping: what is remembered after the server call, and read failures. */
class DriverMappingRepositoryTest {

    private class MemoryPreferences : DataStore<Preferences> {
        val state = MutableStateFlow(emptyPreferences())
        override val data = state
        override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences): Preferences =
            transform(state.value).also { state.value = it }
    }

    private val preferences = MemoryPreferences()
    private val warnings = mutableListOf<String>()
    private val logger = Proxy.newProxyInstance(DriverLogger::class.java.classLoader, arrayOf(DriverLogger::class.java)) { _, method, args ->
        if (method.name == "warn") warnings += args.last().toString()
        null
    } as DriverLogger

    private fun repository(serverAnswer: () -> DriverAndVersionMappingApiDataResponse) = DriverMappingRepository(
        object : DriverVersionMappingApi {
            override suspend fun fetchMapping() = serverAnswer()
        },
        DriverVersionStore(preferences),
        logger,
    )

    @Test
    fun theVersionIsKeptOnlyWhenTheServerAccepts() = runBlocking {
        val accepted = repository { DriverAndVersionMappingApiDataResponse(true) }
        assertEquals(DriverMappingResult(true), accepted.setMappingToServer(DriverAndVersionMappingArgs("0812", 42), true).getOrThrow())
        assertEquals(42, accepted.readDriverVersion("0812"))

        val refused = repository { DriverAndVersionMappingApiDataResponse(false) }
        assertEquals(DriverMappingResult(false), refused.setMappingToServer(DriverAndVersionMappingArgs("0899", 43), false).getOrThrow())
        assertNull(refused.readDriverVersion("0899"))
    }

    @Test
    fun failuresBecomeResultsAndUnreadableVersionsNull() = runBlocking {
        val offline = repository { throw IllegalStateException("offline") }
        assertTrue(offline.setMappingToServer(DriverAndVersionMappingArgs("0812", 42), true).isFailure)

        preferences.updateData { it.toMutablePreferences().apply { set(stringPreferencesKey("0812"), "x") } }
        assertNull(offline.readDriverVersion("0812"))
        assertEquals(listOf("read driver version mapping failed"), warnings)
    }
}
