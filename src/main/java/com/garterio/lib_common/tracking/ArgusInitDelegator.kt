/*
 * Starts the analytics tracker in the background when this singleton is built. A coroutine on the
 * main context checks the remote config for the feature flag. It parses the JSON configuration
 * into realtime, offline and monitor rule sets and pairs them with a fixed environment entry.
 * Initialization and then the log-provider refresh run on the IO context.
 */
package com.garterio.lib_common.tracking

import android.app.Application
import android.os.Build
import app.driver.ArgusSetup
import app.driver.ArgusSetup.ConfigEntry
import app.driver.ArgusSetup.TrackingConfig
import app.driver.ArgusSetup.TrackingConfig.Rules
import app.driver.CoroutineContextProvider
import app.driver.KeyValueStore
import app.driver.AiLogProvider
import com.garterio.app_common.entity.ArgusConfigurationEntity
import com.garterio.global.driver.common.entity.exception.NetworkException
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Singleton
public class ArgusInitDelegator @Inject public constructor(
  private val application: Application,
  private val argusInit: ArgusSetup,
  private val aiLogProvider: AiLogProvider,
  private val firebaseRemoteConfigProvider: KeyValueStore,
  private val appCoroutineDispatchers: CoroutineContextProvider,
  @Named(value = "GlobalScope")
  private val globalScope: CoroutineScope,
) {
  /**
   * Building the object is enough to trigger setup, since there is no separate start call, so
   * injecting this class turns tracking on.
   */
  init {
    initArgus()
  }

  private fun initArgus() {
    globalScope.launch(appCoroutineDispatchers.getMainContext()) {
      // On API level 23 devices, initialization is skipped whatever the flag says.
      val isFireOsWorkaround: Boolean = Build.VERSION.SDK_INT == Build.VERSION_CODES.M
      when {
        // Only the presence of the flag key is checked, not its value, so when the key is absent
        // nothing is initialized.
        firebaseRemoteConfigProvider.contains("GLOBAL_DRIVER_ARGUS_FEATURE_FLAG_UD")
            && !isFireOsWorkaround -> {
          val driverArgusConfig: String = firebaseRemoteConfigProvider.getStringValue("GLOBAL_DRIVER_ARGUS_CONFIGURATION_UD")

          val trackingConfig: TrackingConfig = getArgusRules(driverArgusConfig)
          val entry: ConfigEntry = getEnvironmentConfig()
          // The refresh runs only after initialize returns, and both run on the IO context.
          withContext(appCoroutineDispatchers.getIoContext()) {
            // Errors wrapped in a NetworkException are reported by their cause
            argusInit.initialize(application, trackingConfig, entry) { (it as? NetworkException)?.cause ?: it }
            aiLogProvider.refresh()
          }
        }
      }
    }
  }

  private fun getEnvironmentConfig(): ConfigEntry {
    return ConfigEntry(isEnabled = false, name = "https://app-log.service.example", value = "https://app-monitor.service.example")
  }

  /**
   * A blank string yields a default entity. Each of the three sections maps its tracking,
   * noTracking and responseTracking values into Rules in that order, and TrackingConfig takes them
   * by position as realtime, offline and monitor.
   */
  private fun getArgusRules(driverArgusConfig: String): TrackingConfig {
    val argusConfigEntity: ArgusConfigurationEntity = if (driverArgusConfig.isNotBlank()) {
      Gson().fromJson(driverArgusConfig, ArgusConfigurationEntity::class.java)
    } else {
      ArgusConfigurationEntity()
    }
    val trackingRealtime =
        argusConfigEntity.driverRealtime.run { Rules(tracking, noTracking, responseTracking) }
    val trackingOffline = argusConfigEntity.driverOffline.run {
      Rules(tracking, noTracking, responseTracking)
    }
    val trackingMonitor = argusConfigEntity.driverMonitor.run {
      Rules(tracking, noTracking, responseTracking)
    }
    return TrackingConfig(trackingRealtime, trackingOffline, trackingMonitor)
  }
}
