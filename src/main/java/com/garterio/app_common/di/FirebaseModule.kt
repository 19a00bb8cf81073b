/*
 * Binds the default FirebaseDynamicLinks instance as an app-wide singleton, so consumers receive
 * it by injection instead of calling getInstance.
 */
package com.garterio.app_common.di

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class FirebaseModule {


    @Provides
    @Singleton
    fun provideFirebaseDynamicLinks(): FirebaseDynamicLinks {
        return FirebaseDynamicLinks.getInstance()
    }

}
