/*
 * Scoped Hilt binding that serves FoundationInitializer with the class imported as
 * FoundationInitializerImpl, so one instance is cached for the app component.
 */
package com.garterio.lib_common.di.module

import app.driver.FoundationInitializer
import app.driver.FoundationProviderImpl as FoundationInitializerImpl
import javax.inject.Singleton
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class FoundationModule {
    @Singleton
    @Binds
    internal abstract fun bindMqttManager(
        mqttManagerProviderImpl: FoundationInitializerImpl
    ): FoundationInitializer
}
