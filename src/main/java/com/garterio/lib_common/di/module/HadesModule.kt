/*
 * Scoped Hilt binding that serves Resettable with CrashMonitorInitializer, so every Resettable
 * consumer in the app component gets the same cached object.
 */
package com.garterio.lib_common.di.module

import app.driver.CrashMonitorInitializer
import app.driver.Resettable
import javax.inject.Singleton
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class HadesModule {
    @Singleton
    @Binds
    internal abstract fun bindHadesInitializer(
        impl: CrashMonitorInitializer
    ): Resettable
}
