/*
 * Gathers behind one interface the app-level collaborators that common code obtains. Each method
 * takes no arguments and returns one collaborator type. None has a default body, so an
 * implementation must supply all nineteen. Callers receive whatever the declared return type is,
 * so check that type instead of relying on the method name.
 */
package com.garterio.lib_common.bridging

import app.driver.ChannelCallback
import app.driver.CommonConfigStore
import app.driver.DeliveryRequest
import app.driver.DriverTripInfo
import app.driver.EventLogger
import app.driver.FlagStore
import app.driver.KeyValueStore
import app.driver.Labeled
import app.driver.ProfileInfo
import app.driver.PreferenceValues
import app.driver.ProgressListener
import app.driver.SdkInitialProvider
import app.driver.RouteRepository
import app.driver.Sentinel
import app.driver.SessionManager
import app.driver.SignatureProvider
import app.driver.StringStore
import app.driver.TextFormat

interface AppCommonBridgingProvider {

    fun urlConfigProvider(): ProfileInfo

    fun loginDataProvider(): Labeled

    fun driverInfoProvider(): DeliveryRequest

    fun deviceInfoProvider(): PreferenceValues

    fun appConfigProvider(): DriverTripInfo

    fun commonConfigProvider(): CommonConfigStore

    fun constantsProvider(): TextFormat

    fun apiRouteProvider(): StringStore

    fun appPreferencesProvider(): FlagStore

    fun routeProvider():Sentinel

    fun sdkInitialProvider(): SdkInitialProvider

    /**
     * Unlike the other return types, which are imported, this one is declared in this package.
     */
    fun tokenInvalidIntentProvider(): ITokenInvalidIntentProvider

    fun mapDeliveryProvider(): RouteRepository

    fun pushContentHandler(): EventLogger

    fun securitySdkProvider(): SessionManager

    fun orderPerfectRateMonitorProvider(): ProgressListener

    fun firebaseRemoteConfigProvider(): KeyValueStore

    fun unifiedSignatureProvider(): SignatureProvider

    fun dcrmWebConfigProvider(): ChannelCallback
}
