/*
 * Scoped Hilt binding that serves AppsFlyerInitializer with the app.driver AppsFlyerManager class,
 * imported under the alias AppsFlyerInitializerImpl, so one instance is reused app-wide.
 */
package com.garterio.lib_common.di.module

import app.driver.AppsFlyerInitializer
import app.driver.AppsFlyerManager as AppsFlyerInitializerImpl
import javax.inject.Singleton
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class AppsflyerModule {

    @Singleton
    @Binds
    abstract fun appsflyerManagerProvider(appsFlyerInitializerImpl: AppsFlyerInitializerImpl): AppsFlyerInitializer

}
