/*
 * Dagger module supplying app-wide objects: one dispatcher holder, GlobalScope under the name
 * "GlobalScope", and single RefactorControlFlags and TaskExecutor instances.
 */
package com.garterio.global.driver.common

import app.driver.RefactorControlFlags
import app.driver.TaskExecutor
import app.driver.Triple3Holder
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope

@Module
abstract class CommonModule {
    companion object {

        @Provides
        @Singleton
        fun provideDispatchers(): Triple3Holder {
            val main = Dispatchers.Main
            val io = Dispatchers.IO
            val default = Dispatchers.Default
            // The arguments are positional, so this order decides which dispatcher fills each
            // slot.
            return Triple3Holder(main, io, default)
        }

        /**
         * This provider is left unscoped, but GlobalScope is a single object, so every injection
         * receives the same scope.
         */
        @Named("GlobalScope")
        @Provides
        fun globalScope(): CoroutineScope = GlobalScope

        @Provides
        @Singleton
        fun provideRatingStore(): RefactorControlFlags = RefactorControlFlags()

        @Provides
        @Singleton
        fun provideTaskStore(): TaskExecutor = TaskExecutor()
    }

}
