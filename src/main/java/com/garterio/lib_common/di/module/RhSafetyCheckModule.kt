/*
 * Hilt module for safety checks. IRhSafetyChecker is served by SafetyCheckerImpl without a scope.
 * A single DriveWatchManager is created through its no-argument constructor and cached for the app
 * component.
 */
package com.garterio.lib_common.di.module

import javax.inject.Singleton
import app.driver.SafetyCheckerImpl
import com.ellenia.post.drive.watch.DriveWatchManager
import com.garterio.lib_common.rhsafetychecker.IRhSafetyChecker
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class RhSafetyCheckModule {

    @Binds
    internal abstract fun bindRhSafetyChecker(
        safetyCheckImpl: SafetyCheckerImpl
    ): IRhSafetyChecker

    @Module
    @InstallIn(SingletonComponent::class)
    companion object {
        /**
         * Scoped provider: DriveWatchManager() runs once, on first request, and that object is
         * handed to every later consumer.
         */
        @Singleton
        @Provides
        fun provideDriveWatchManager() = DriveWatchManager()
    }
}
