/*
 * Hilt module for the app-wide component that maps two AI-related interfaces onto concrete
 * classes. A request for Syncable is served by GdAiModelInitializer, and a request for
 * AiLogProvider is served by ChatRefresher. Both bindings are scoped, so each interface yields one
 * cached object for the component's lifetime.
 */
package com.garterio.lib_common.di.module

import app.driver.ChatRefresher
import app.driver.GdAiModelInitializer
import app.driver.AiLogProvider
import javax.inject.Singleton
import app.driver.Syncable
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class AiModule {

    /**
     * Scoped binding: the first Syncable request builds or fetches a GdAiModelInitializer, and
     * later requests reuse it.
     */
    @Singleton
    @Binds
    internal abstract fun bindAiWrapperProvider(
        wrapperProvider: GdAiModelInitializer,
    ): Syncable

    /**
     * Every AiLogProvider consumer receives the same ChatRefresher instance.
     */
    @Singleton
    @Binds
    internal abstract fun bindAiLogProvider(
        logProvider: ChatRefresher,
    ): AiLogProvider
}
