package app.driver

import com.garterio.global.driver.common.enums.DeliveryMode
import com.garterio.lib_common.login.LoginState
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A signed-in driver outside PLUS mode gets the push decoded from its JSON. */
class PushParserTest {

    private val session = object : LoginStateProvider {
        override val loginState = MutableStateFlow(LoginState.LOGGED_IN)
    }

    private val modes = object : DeliveryModeRepository {
        override suspend fun fetchDeliveryMode() = Result.success<DeliveryMode?>(null)
        override suspend fun saveDeliveryMode(mode: DeliveryMode) = Result.success(Unit)
        override fun currentDeliveryMode(): DeliveryMode? = null
        override suspend fun clearDeliveryMode() = Unit
    }

    private val logger = Proxy.newProxyInstance(
        DriverLogger::class.java.classLoader, arrayOf(DriverLogger::class.java)
    ) { _, _, _ -> null } as DriverLogger

    @Test
    fun aSignedInDriversPushIsDecoded() = runBlocking {
        val parsed = PushParser(session, modes, Json, logger).parsePush(
            """{"title":"Done","data":{"type":"order_auto_completed","category":"order-9","order_display_id":7}}"""
        ).getOrThrow()
        assertTrue(parsed is PushParser.ParseResult.Success)
        assertEquals("Done", (parsed as PushParser.ParseResult.Success).pushObject.title)
    }
}
