/*
 * Scoped Hilt binding that serves Initializer2 with MqttManager, so every Initializer2 consumer
 * gets the same cached object.
 */
package com.garterio.lib_common.di.module

import app.driver.Initializer2
import app.driver.MqttManager
import javax.inject.Singleton
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class MqttModule {
    @Singleton
    @Binds
    internal abstract fun bindMqttManager(
        mqttManagerProviderImpl: MqttManager
    ): Initializer2
}
