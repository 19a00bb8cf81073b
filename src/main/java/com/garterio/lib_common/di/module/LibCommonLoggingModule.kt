/*
 * Hilt binding that serves MapProvider with SensorCommonPropertiesProviderImpl. It is unscoped, so
 * instance reuse depends on that class's own scope.
 */
package com.garterio.lib_common.di.module

import app.driver.MapProvider
import com.garterio.lib_common.tracking.sensor.SensorCommonPropertiesProviderImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class LibCommonLoggingModule {

    @Binds
    abstract fun provideSensorCommonPropertiesProvider(
        impl: SensorCommonPropertiesProviderImpl
    ): MapProvider
}
