package app.driver

import com.garterio.lib_common.bridging.AppCommonBridgingProvider
import com.garterio.lib_common.bridging.ITokenInvalidIntentProvider

/**
 * Every method hands back whatever providerHolder supplies, adding no caching or checks of its
 * own, so object lifetimes and sharing are decided by BridgingComponent.
 */
class BridgingProviderImpl(private val providerHolder: BridgingComponent) : AppCommonBridgingProvider {
    /**
     * Return types are the local interfaces each provider is bound to; changing one here needs a
     * matching change in AppCommonBridgingProvider.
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

    override fun apiRouteProvider(): StringStore {
        return providerHolder.getProvideApiRouteProvider()
    }

    override fun commonConfigProvider(): SettingsStore2 {
        return providerHolder.getProvideCommonConfigProvider()
    }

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

    override fun sdkInitialProvider(): Refreshable2 {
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

    /**
     * Same pass-through as the others; the return type is the library's token-invalid provider
     * interface rather than a local type.
     */
    override fun tokenInvalidIntentProvider(): ITokenInvalidIntentProvider {
        return providerHolder.getProvideTokenInvalidIntentProvider()
    }

}
