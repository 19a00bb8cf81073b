/*
 * Scoped Hilt binding that serves Initializer3 with MSpongeInitializer, so one instance is cached
 * for the app component.
 */
package com.garterio.lib_common.di.module

import app.driver.Initializer3
import app.driver.MSpongeInitializer
import javax.inject.Singleton
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class MSpongeModule {

    @Singleton
    @Binds
    internal abstract fun bindMSpongeProvider(
        mspongeProvider: MSpongeInitializer
    ): Initializer3
}
