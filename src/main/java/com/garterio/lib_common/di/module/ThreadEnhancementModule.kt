/*
 * Scoped Hilt binding that serves SuspendAction with ThreadEnhanceImpl, so one instance is shared
 * across the app component.
 */
package com.garterio.lib_common.di.module

import javax.inject.Singleton
import app.driver.SuspendAction
import com.garterio.lib_common.thread.ThreadEnhanceImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class ThreadEnhancementModule {
    @Singleton
    @Binds
    internal abstract fun bindThreadEnhanceProvider(
        threadEnhanceImpl: ThreadEnhanceImpl
    ): SuspendAction
}
