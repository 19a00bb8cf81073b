/*
 * Hilt module that serves both ResetListener and TickListener with NoOpListener. Each binding is
 * scoped on its own, so each interface keeps one cached object once it is first requested.
 */
package com.garterio.lib_common.di.module

import app.driver.NoOpListener
import app.driver.ResetListener
import javax.inject.Singleton
import app.driver.TickListener
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class ApmModule {
    @Singleton
    @Binds
    internal abstract fun bindApmProvider(
        noOpListener: NoOpListener
    ): ResetListener

    @Singleton
    @Binds
    internal abstract fun bindApmInitializer(
        noOpListener: NoOpListener
    ): TickListener
}
