package app.driver

import org.junit.Assert.assertEquals
import org.junit.Test

class ArgusConfigMapperTest {

    @Test
    fun `each list goes to its own filter and an empty or null list leaves the filter empty`() {
        val config = ArgusSetup.TrackingConfig.Rules(
            tracking = listOf("/api/order", "/api/order"),
            noTracking = emptyList(),
            responseTracking = null,
        ).toArgusConfig()

        assertEquals(setOf("/api/order"), config.allowList)
        assertEquals(emptySet<String>(), config.blockList)
        assertEquals(emptySet<String>(), config.excludeList)
    }
}
