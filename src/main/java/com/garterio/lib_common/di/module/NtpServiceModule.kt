/*
 * Hilt module for time sources. NtpTimeService backs three interfaces: NtpInitializer, Ticker and
 * InterceptorProvider. TimeProvider is served by SystemTimeProvider. The companion object supplies
 * a named list of strings built from profile and trip data.
 */
package com.garterio.lib_common.di.module

import app.driver.NtpInitializer
import app.driver.DriverTripInfo
import app.driver.InterceptorProvider
import javax.inject.Named
import app.driver.NtpTimeService
import app.driver.ProfileInfo
import app.driver.SystemTimeProvider
import app.driver.Ticker
import app.driver.TimeProvider
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class NtpServiceModule {
    /**
     * The three NtpTimeService bindings are unscoped. They share one object only if NtpTimeService
     * is scoped itself.
     */
    @Binds
    internal abstract fun bindNtpInit(ntpTimeService: NtpTimeService): NtpInitializer
    
    @Binds
    internal abstract fun bindNtpProvider(ntpTimeService: NtpTimeService): Ticker

    @Binds
    internal abstract fun bindNtpInterceptor(ntpTimeService: NtpTimeService): InterceptorProvider

    @Binds
    internal abstract fun bindTimeProvider(
        timeProviderImpl: SystemTimeProvider,
    ): TimeProvider

    @Module
    @InstallIn(SingletonComponent::class)
    companion object {
        @Named("ntpWhiteList")
        @Provides
        @JvmName("provideNtpWhiteList\$lib_common_indiaPrdRelease")
        internal fun provideNtpWhiteList(
            profileInfo: ProfileInfo,
            deliveryRequest: DriverTripInfo,
        ): List<String> {
            // Built from the ProfileInfo fields language, sessionToken and email; null fields are
            // dropped from the returned list.
            val list = mutableListOf(profileInfo.language, profileInfo.sessionToken, profileInfo.email)
            // The phone number is appended last, and only when it is non-null.
            deliveryRequest.customerPhone?.let(list::add)
            // Example: language "en", sessionToken "t", email null and customerPhone null give
            // ["en", "t"]. Order follows insertion: language, sessionToken, email, phone.
            return list.filterNotNull()
        }
    }
}
