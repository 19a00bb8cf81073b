/*
 * Builds the app-wide Retrofit converter factory for kotlinx.serialization JSON. The choice is
 * made once, because the result is scoped. If the remote key-value store contains the monitor flag
 * key, the factory is a LoggingConverterFactory whose callback reports and logs each JSON problem.
 * Otherwise it is the plain kotlinx converter with the application/json media type.
 */
package com.garterio.lib_common.di.module

import com.garterio.lib_common.tracking.monitor.NetworkJsonDecodeExceptionMonitor
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.serialization.json.Json
import app.driver.KeyValueStore
import app.driver.LoggingConverterFactory
import app.driver.DriverLogger
import javax.inject.Singleton
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Converter

@Module
@InstallIn(SingletonComponent::class)
class JsonConverterModule {

    @Singleton
    @Provides
    fun provideKotlinxSerializationJsonConverterFactory(
        keyValueStore: KeyValueStore,
        kJson: Json,
        logger: DriverLogger,
        networkJsonDecodeExceptionMonitorLazy: Lazy<NetworkJsonDecodeExceptionMonitor>,
    ): Converter.Factory {
        // Only the presence of the key is tested, not its value. The check runs once, on the first
        // request, and the chosen factory then stays cached for the app component.
        return if (keyValueStore.contains("GLOBAL_DRIVER_ENABLE_JSON_EXCEPTION_MONITOR")) {
            // Lazy keeps the monitor unconstructed unless this branch is taken. It is fetched once
            // here and captured by the callback.
            val networkJsonDecodeExceptionMonitor = networkJsonDecodeExceptionMonitorLazy.get()

            // The callback receives a source, the request url, the raw JSON text and an exception
            // e. It first reports source and url to the monitor, then logs the url and JSON at
            // info level, then logs e at error level, all under the same tag.
            LoggingConverterFactory(kJson) { source, url, json: String, e ->
                networkJsonDecodeExceptionMonitor.monitorJsonException(source, url)
                logger.info(
                    "JSON_EXCEPTION",
                    "[method:$url] json:$json"
                )
                logger.error("JSON_EXCEPTION", e)
            }
        } else {
            // Fallback path: no monitoring or logging hook, only standard decoding with the
            // injected Json configuration.
            kJson.asConverterFactory("application/json".toMediaType())
        }
    }
}
