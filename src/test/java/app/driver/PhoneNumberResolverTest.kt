package app.driver

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The signature token: a stored token is reused, a forced or missing one is fetched and stored. */
class PhoneNumberResolverTest {

    private var stored: String? = null
    private var fetches = 0

    private val resolver = NameServiceFactory.create(
        { object : NameStore {
            override fun getName(): String? = stored
            override fun setName(name: String?) { stored = name }
        } },
        { object : NameRemoteApi {
            override suspend fun fetchName(): String = "remote-${++fetches}"
        } },
    ).get()

    @Test
    fun storedTokenIsReusedUnlessForced() = runBlocking {
        stored = "kept"
        assertEquals("kept", resolver.refreshToken(false).getOrThrow())
        assertEquals(0, fetches)
        assertEquals("remote-1", resolver.refreshToken(true).getOrThrow())
        assertEquals("remote-1", resolver.token)
    }

    @Test
    fun missingTokenIsFetchedAndStored() = runBlocking {
        assertEquals("remote-1", resolver.refreshToken(false).getOrThrow())
        assertEquals("remote-1", stored)
    }
}
