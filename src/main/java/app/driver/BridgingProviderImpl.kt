/*
 * Adapts a BridgingComponent to AppCommonBridgingProvider so the common library can reach the
 * app's provider implementations. Each override forwards to the component through a private
 * extension function at the bottom of the file. That function maps the getProvide name used here
 * onto the component's own getter. The class keeps no state and caches nothing, so the lifetime of
 * each returned object depends only on the component.
 */
package app.driver

import com.garterio.lib_common.bridging.AppCommonBridgingProvider
import com.garterio.lib_common.bridging.ITokenInvalidIntentProvider

/**
 * Nothing is resolved in the constructor, so building this object does not touch any provider.
 * Each method asks the component again every time it is called.
 */
class BridgingProviderImpl(private val providerHolder: BridgingComponent) : AppCommonBridgingProvider {
    /**
     * Served by the component's getDeviceInfoProvider2, which is a different entry from the
     * getAndroidDeviceInfoProvider behind deviceInfoProvider.
     */
    override fun appConfigProvider(): app.driver.DriverTripInfo {
        return providerHolder.getProvideAppConfigProvider()
    }

    override fun firebaseRemoteConfigProvider(): KeyValueStore {
        return providerHolder.getProvideFirebaseRemoteConfigProvider()
    }

    override fun dcrmWebConfigProvider(): ChannelCallback {
        return providerHolder.getProvideDcrmWebConfigProvider()
    }

    override fun deviceInfoProvider(): PreferenceValues {
        return providerHolder.getProvideDeviceInfoProvider()
    }

    override fun driverInfoProvider(): DeliveryRequest {
        return providerHolder.getProvideDriverInfoProvider()
    }

    override fun loginDataProvider(): Labeled {
        return providerHolder.getProvideLoginDataProvider()
    }

    override fun urlConfigProvider(): ProfileInfo {
        return providerHolder.getProvideUrlConfigProvider()
    }

    /**
     * Resolves through getUserSessionProvider, so API route lookups read the URL settings that
     * UserSessionProvider exposes as a StringStore.
     */
    override fun apiRouteProvider(): StringStore {
        return providerHolder.getProvideApiRouteProvider()
    }

    override fun commonConfigProvider(): CommonConfigStore {
        return providerHolder.getProvideCommonConfigProvider()
    }

    /**
     * The common config and app preferences come from two different component entries,
     * getAppPrefsStore and getPreferenceStore3.
     */
    override fun appPreferencesProvider(): FlagStore {
        return providerHolder.getProvideAppPreferencesProvider()
    }

    override fun routeProvider(): Sentinel {
        return providerHolder.getProvideRouteProvider()
    }

    override fun constantsProvider(): TextFormat {
        return providerHolder.getProvideConstantsProvider()
    }

    override fun unifiedSignatureProvider(): SignatureProvider {
        return providerHolder.getProvideUnifiedSignatureProvider()
    }

    override fun securitySdkProvider(): SessionManager {
        return providerHolder.getProvideSecuritySdkProvider()
    }

    override fun sdkInitialProvider(): SdkInitialProvider {
        return providerHolder.getProvideSdkInitialProvider()
    }

    override fun orderPerfectRateMonitorProvider(): ProgressListener {
        return providerHolder.getProvideOrderPerfectRateMonitorProvider()
    }

    override fun mapDeliveryProvider(): RouteRepository {
        return providerHolder.getProvideMapDeliveryProvider()
    }

    override fun pushContentHandler(): EventLogger {
        return providerHolder.getProvidePushContentHandler()
    }

    override fun tokenInvalidIntentProvider(): ITokenInvalidIntentProvider {
        return providerHolder.getProvideTokenInvalidIntentProvider()
    }

}

// The push component names each provider by the type it builds; these read them under the
// names used above.
private fun BridgingComponent.getProvideAppConfigProvider() = getDeviceInfoProvider2()
/**
 * Each return type is inferred from the component getter, so it must be assignable to the type its
 * override above declares, or the override will not compile.
 */
private fun BridgingComponent.getProvideFirebaseRemoteConfigProvider() = getRemoteConfigManager()
private fun BridgingComponent.getProvideDcrmWebConfigProvider() = getDcrmWebConfigProvider()
private fun BridgingComponent.getProvideDeviceInfoProvider() = getAndroidDeviceInfoProvider()
private fun BridgingComponent.getProvideDriverInfoProvider() = getDriverProfileProvider()
private fun BridgingComponent.getProvideLoginDataProvider() = getLoginTokenProvider()
private fun BridgingComponent.getProvideUrlConfigProvider() = getAppSettingsProvider()
private fun BridgingComponent.getProvideApiRouteProvider() = getUserSessionProvider()
private fun BridgingComponent.getProvideCommonConfigProvider() = getAppPrefsStore()
private fun BridgingComponent.getProvideAppPreferencesProvider() = getPreferenceStore3()
/**
 * routeProvider is served by getDefaultOrderModule and constantsProvider by getOrderKeyProvider.
 * When tracing these two, search for the component getter names, not the interface names.
 */
private fun BridgingComponent.getProvideRouteProvider() = getDefaultOrderModule()
private fun BridgingComponent.getProvideConstantsProvider() = getOrderKeyProvider()
private fun BridgingComponent.getProvideUnifiedSignatureProvider() = getUnifiedSignatureProvider()
private fun BridgingComponent.getProvideSecuritySdkProvider() = getSecurityInitializer()
private fun BridgingComponent.getProvideSdkInitialProvider() = getAppStartupInitializer()
/**
 * orderPerfectRateMonitorProvider comes from getAnalyticsEventLogger, and mapDeliveryProvider
 * comes from getRestrictRegionHintFetcher.
 */
private fun BridgingComponent.getProvideOrderPerfectRateMonitorProvider() = getAnalyticsEventLogger()
private fun BridgingComponent.getProvideMapDeliveryProvider() = getRestrictRegionHintFetcher()
private fun BridgingComponent.getProvidePushContentHandler() = getPushContentHandler()
private fun BridgingComponent.getProvideTokenInvalidIntentProvider() = getTokenInvalidIntentProvider()
