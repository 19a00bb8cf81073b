/*
 * Hilt module that hands the singleton component the objects made by an externally supplied
 * AppCommonBridgingProvider, one provider method per interface. The holder field must be assigned
 * before Hilt first resolves any of these types. Every method reads the field, calls the matching
 * factory on it, and passes the result through requireNotNull. All methods except the push content
 * handler are scoped, so each of those calls its factory at most once and the component keeps that
 * first result.
 */
package com.garterio.lib_common.di.module

import app.driver.ChannelCallback
import app.driver.DeliveryRequest
import app.driver.DriverTripInfo
import app.driver.EventLogger
import app.driver.FlagStore
import app.driver.KeyValueStore
import app.driver.Labeled
import app.driver.PreferenceValues
import app.driver.ProgressListener
import app.driver.ProfileInfo
import app.driver.RouteRepository
import app.driver.SdkInitialProvider
import app.driver.Sentinel
import app.driver.SessionManager
import app.driver.CommonConfigStore
import javax.inject.Singleton
import app.driver.SignatureProvider
import app.driver.StringStore
import app.driver.TextFormat
import com.garterio.lib_common.bridging.AppCommonBridgingProvider
import com.garterio.lib_common.bridging.ITokenInvalidIntentProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal object AppCommonSingletonBridgingModule {

    /**
     * Shared mutable holder read by every method below. If it is still null when a binding is
     * first resolved, the safe call yields null and requireNotNull throws
     * IllegalArgumentException. Reassigning it later does not change objects already cached by
     * scoped bindings.
     */
    var appCommonBridgingProvider: AppCommonBridgingProvider? = null

    @Singleton
    @Provides
    fun bindUrlConfigProvider(): ProfileInfo {
        // Two ways to fail: the holder is unset, or it is set but urlConfigProvider() returns
        // null. In both cases requireNotNull throws during injection. Otherwise the returned
        // ProfileInfo is cached for the component.
        return requireNotNull(appCommonBridgingProvider?.urlConfigProvider())
    }

    @Singleton
    @Provides
    fun bindAppConfigProvider(): DriverTripInfo {
        return requireNotNull(appCommonBridgingProvider?.appConfigProvider())
    }

    @Singleton
    @Provides
    fun bindDeviceInfoProvider(): PreferenceValues {
        return requireNotNull(appCommonBridgingProvider?.deviceInfoProvider())
    }

    @Singleton
    @Provides
    fun bindDriverInfoProvider(): DeliveryRequest {
        return requireNotNull(appCommonBridgingProvider?.driverInfoProvider())
    }

    @Singleton
    @Provides
    fun bindLoginDataProvider(): Labeled {
        return requireNotNull(appCommonBridgingProvider?.loginDataProvider())
    }

    @Singleton
    @Provides
    fun bindDcrmWebConfigProvider(): ChannelCallback {
        return requireNotNull(appCommonBridgingProvider?.dcrmWebConfigProvider())
    }

    @Singleton
    @Provides
    fun bindApiRouteProvider(): StringStore {
        return requireNotNull(appCommonBridgingProvider?.apiRouteProvider())
    }

    @Singleton
    @Provides
    fun bindCommonConfigProvider(): CommonConfigStore {
        return requireNotNull(appCommonBridgingProvider?.commonConfigProvider())
    }

    @Singleton
    @Provides
    fun bindAppPreferencesProvider(): FlagStore {
        return requireNotNull(appCommonBridgingProvider?.appPreferencesProvider())
    }

    @Singleton
    @Provides
    fun bindSignatureUtilProvider(): SignatureProvider {
        return requireNotNull(appCommonBridgingProvider?.unifiedSignatureProvider())
    }

    @Singleton
    @Provides
    fun bindRouteProvider(): Sentinel {
        return requireNotNull(appCommonBridgingProvider?.routeProvider())
    }

    @Singleton
    @Provides
    fun bindConstantsProvider(): TextFormat {
        return requireNotNull(appCommonBridgingProvider?.constantsProvider())
    }

    @Singleton
    @Provides
    fun bindSecuritySdkProvider(): SessionManager {
        return requireNotNull(appCommonBridgingProvider?.securitySdkProvider())
    }

    @Singleton
    @Provides
    fun provideFirebaseRemoteConfigProvider(): KeyValueStore {
        return requireNotNull(appCommonBridgingProvider?.firebaseRemoteConfigProvider())
    }

    @Singleton
    @Provides
    fun provideSdkInitialProvider(): SdkInitialProvider {
        return requireNotNull(appCommonBridgingProvider?.sdkInitialProvider())
    }

    @Singleton
    @Provides
    fun provideOrderPerfectRateMonitorProvider(): ProgressListener {
        return requireNotNull(appCommonBridgingProvider?.orderPerfectRateMonitorProvider())
    }

    @Singleton
    @Provides
    fun provideMapDeliveryProvider(): RouteRepository {
        return requireNotNull(appCommonBridgingProvider?.mapDeliveryProvider())
    }

    @Provides
    fun providePushContentHandler(): EventLogger {
        return requireNotNull(appCommonBridgingProvider?.pushContentHandler())
    }

    @Singleton
    @Provides
    fun provideTokenInvalidProvider(): ITokenInvalidIntentProvider {
        return requireNotNull(appCommonBridgingProvider?.tokenInvalidIntentProvider())
    }
}
