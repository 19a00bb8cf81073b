/*
 * Builds two TimeoutCheck instances from a shared TimeProvider; they differ only in the lifespan
 * value passed to TimeoutPolicy.
 */
package com.garterio.global.driver.data

import javax.inject.Named
import app.driver.TimeProvider
import app.driver.TimeoutCheck
import app.driver.TimeoutPolicy

class CacheTimePolicyModule {

    @Named("AppLifeSpan")
    fun createAppLifeSpanCache(
        timeProvider: TimeProvider,
    ): TimeoutCheck = TimeoutPolicy(timeProvider, -1L)

    @Named("300LifeSpan")
    fun create300LifeSpanCache(
        timeProvider: TimeProvider,
    ): TimeoutCheck = TimeoutPolicy(timeProvider, 300L)
}
