/*
 * Hilt module that serves LoginStateProvider, LoginApi and LocationSettingsController with
 * LoginSessionManager. The bindings are unscoped, so one shared session object exists only if
 * LoginSessionManager itself is scoped.
 */
package com.garterio.lib_common.di.module

import app.driver.LocationSettingsController
import app.driver.LoginApi
import app.driver.LoginSessionManager
import app.driver.LoginStateProvider
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class LoginModule {

    @Binds
    abstract fun bindLoginSession(
        session: LoginSessionManager
    ): LoginStateProvider

    @Binds
    abstract fun bindLoginHandler(
        handler: LoginSessionManager
    ): LoginApi

    @Binds
    abstract fun bindLogoutHandler(
        handler: LoginSessionManager
    ): LocationSettingsController
}
