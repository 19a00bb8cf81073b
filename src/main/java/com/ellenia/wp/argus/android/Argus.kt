/*
 * Sets up logging and metrics once, then lets callers switch them off. initialize takes a
 * ConfigBuilder. On the main process it validates the config, starts LoggerManager and runs a disk
 * check, then applies the enabled flag and installs loggers in every process. The enabled property
 * pushes each change to FeatureSwitch and to every logger, so disable() and the low-disk callback
 * both act through it. MetricsFactory wraps the three nullable logger fields, and
 * reportNetworkMetrics fills in derived fields before writing a NetworkMetrics record. The filter
 * methods on ConfigBuilder write their rules to shared filter objects as soon as they are called.
 */
package com.ellenia.wp.argus.android

import android.app.Application
import app.driver.AppIdentity
import app.driver.ArgusLog
import com.ellenia.wp.argus.android.logger.Logger as ArgusLogger
import app.driver.DiskInspector
import app.driver.FeatureSwitch
import app.driver.FoundationSdk
import app.driver.LevelLogger
import app.driver.LevelLoggerImpl
import app.driver.LoggerInstaller
import app.driver.LoggerSink
import app.driver.LogNetMetricsTrackFilter
import app.driver.OfflineTrackFilter
import app.driver.NetworkMetricsWriter
import app.driver.NetworkStateHolder
import app.driver.OnlineLogger
import app.driver.PerformanceMetricRecorder
import app.driver.PerformanceReporter
import app.driver.UrlTrackFilter
import com.ellenia.wp.argus.android.logger.Level
import com.ellenia.wp.argus.android.logger.LoggerManager
import com.ellenia.wp.argus.android.netmetrics.NetworkMetrics
import com.ellenia.wp.argus.android.performance.NetworkErrorType
import com.ellenia.wp.argus.android.utilities.PluginVersionMismatchException
import kotlin.properties.Delegates
import kotlin.reflect.KProperty

object Argus {
  /**
   * MetricsFactory methods read these fields each time they run, so a wrapper gets whatever value
   * the field holds at that moment.
   */
  var diskLogger: ArgusLogger? = null
  var performanceLogger: ArgusLogger? = null
  var errorLogger: ArgusLogger? = null
  /**
   * Set only at the end of initialize, so a call that returns early leaves it false and a later
   * call can try again.
   */
  @Volatile
  private var initialized = false
  /**
   * Runs on every assignment, even when the value does not change: it logs, updates FeatureSwitch
   * and sets the state of every logger from LoggerManager.
   */
  private var enabled by Delegates.observable(false) { _: KProperty<*>, oldValue: Boolean, newValue: Boolean ->
    ArgusLog.info("Argus",
      "Argus enable changed:$oldValue -> $newValue")
    FeatureSwitch.enabled = newValue
    for (logger in LoggerManager.getLoggers()) {
      logger.setEnabled(newValue)
    }

  }

  fun interface StringCallback {
    fun onResult(url: String)
  }

  /**
   * 初始化
   * 只能调一次, 其余调用会被忽略
   */
  @JvmStatic
  @Throws(PluginVersionMismatchException::class)
  fun initialize(config: ConfigBuilder?) {
    // A null config or a missing application returns without marking the object initialized.
    if (initialized || config == null) {
      return
    }
    if (config.application == null) {
      return
    }
    AppIdentity.init()
    val isMainProcess = FoundationSdk.getAppInfo().isMainProcess()
    ArgusLog.info("Argus", "Start Argus initialize, running on main process: $isMainProcess")
    // Other processes skip validation, the logger manager and the disk check, but they still reach
    // the enabled assignment and LoggerInstaller below.
    if (isMainProcess) {
      // 如果是主进程，才需要validate参数
      config.validate()
      // 初始化网络状态
      NetworkStateHolder.refreshNetType()
      // 初始化日志管理器
      LoggerManager.initialize(config.application, config)

      // 检查磁盘空间
      DiskInspector.checkDiskSpace(config.threshold, callback = { availableSpace ->
        errorLogger?.log(Level.WARN,
          "Argus.DiskInspector",
          "Argus disable due to insufficient disk space ${AppIdentity.formatBytes(availableSpace)}, threshold: ${AppIdentity.formatBytes(config.threshold)}")
        // 通知外部，然后自己disable
        disable()
      })
    }

    // ConfigBuilder.enabled is always true. This line therefore turns logging on, even if
    // disable() ran before this point.
    enabled = config.enabled

    LoggerInstaller.install()

    ArgusLog.info("Argus", "Argus initialize done, enabled:$enabled")
    initialized = true
  }

  @JvmStatic
  fun disable() {
    enabled = false
  }

  @JvmStatic
  fun createMetricsFactory(): MetricsFactory {
    return MetricsFactory()
  }

  /**
   * Each method builds a new wrapper around the current logger field.
   */
  class MetricsFactory {

    fun offlineLogger(): LevelLogger {
        return LevelLoggerImpl(diskLogger)
    }

    fun onlineLogger(): LoggerSink {
      return OnlineLogger(errorLogger)
    }

    fun performanceReporter(): PerformanceReporter {
      return PerformanceMetricRecorder(performanceLogger)
    }

    fun reportNetworkMetrics(metrics: NetworkMetrics) {
      // Metrics with no url are dropped, and nothing is written.
      val url = metrics.url ?: return
      val trigger = OfflineTrackFilter.matchRuleName(url)
      val netType = NetworkStateHolder.getNetType().text
      val remoteEndPoint = metrics.remoteEndPoint
      var ip = remoteEndPoint?.let {
        val portIndex = it.lastIndexOf(":")
        if (portIndex == -1) "" else it.substring(0, portIndex)
      }?.removePrefix("[")
        ?.removeSuffix("]")
        ?: ""
      // trigger is overwritten only when a rule name matched, so an existing value otherwise
      // stays.
      if (!trigger.isNullOrEmpty()) {
        metrics.trigger = trigger
      }
      // For an IPv6 peer every "v4" in the network type text becomes "v6". Other addresses keep
      // the text unchanged.
      if (AppIdentity.isIpv6(ip)) {
        metrics.netType = netType.replace("v4", "v6")
      } else {
        metrics.netType = netType
      }
      // The error fields are filled only when there is an exception. Without one, they keep their
      // earlier values.
      metrics.exception?.let {
        metrics.networkErrorType = NetworkErrorType.fromException(it).value
        metrics.error = it.message
      }
      NetworkMetricsWriter(metrics).write()
    }
  }

  /**
   * Only logEnv, performanceEnv and uploadType can be set. enabled, logListener and threshold are
   * fixed values.
   */
  class ConfigBuilder(val application: Application?) {
    var uploadType: UploadType? = null
    val enabled: Boolean = true
    val logListener: StringCallback = StringCallback { }
    // 100 MB
    val threshold = 104857600L
    var logEnv: String = ""
    var performanceEnv: String = ""
    /**
     * Throws IllegalArgumentException for the first missing setting, checked in the order logEnv,
     * performanceEnv, uploadType.
     */
    fun validate(): ConfigBuilder {
      if (logEnv.isEmpty()) throw IllegalArgumentException("logEnv isEmpty")
      if (performanceEnv.isEmpty()) throw IllegalArgumentException("performanceEnv isEmpty")
      if (uploadType == null) throw IllegalArgumentException("uploadType is null")
      return this
    }

    /**
     * Changes ArgusLog straight away and stores nothing in the builder.
     */
    fun enableLogging(enabled: Boolean): ConfigBuilder {
      ArgusLog.setEnabled(enabled)
      return this
    }

    fun withPerformanceEnv(env: String): ConfigBuilder {
      performanceEnv = env
      return this
    }

    fun withLogEnv(env: String): ConfigBuilder {
      logEnv = env
      return this
    }

    @Deprecated("use OkhttpProxyFactory.Builder().withUploadType(...).build with okhttp3")
    fun withUploadType(type: UploadType) = apply {
      this.uploadType = type
    }

    /**
     * 配置collect filter规则
     */
    fun withCollectFilter2(config: FilterConfig?) = apply {
      // Rules go into the shared LogNetMetricsTrackFilter when this is called, not during
      // initialize. A null config changes nothing.
      if (config != null) {
        LogNetMetricsTrackFilter.buildRulesSets(
          config.allowList,
          config.blockList,
          config.excludeList,
          config.headers,
        )
        LogNetMetricsTrackFilter.logRules()
      }
    }

    /**
     * 配置collect filter规则
     */
    fun withCollectFilter(config: FilterConfig?) = apply {
      // Writes to OfflineTrackFilter, which reportNetworkMetrics asks for the trigger name.
      if (config != null) {
        OfflineTrackFilter.buildRulesSets(
          config.allowList,
          config.blockList,
          config.excludeList,
          config.headers,
        )
        OfflineTrackFilter.logRules()
      }

    }

    /**
     * 配置collect filter规则
     */
    fun withCollectFilter(config: FilterConfig?, enableCollectHeader: Boolean) = apply {
      // This overload writes to UrlTrackFilter instead and passes the header-collection flag
      // first.
      if (config != null) {
        UrlTrackFilter.setRules(
          enableCollectHeader,
          config.allowList,
          config.blockList,
          config.excludeList,
          config.headers,
        )
        UrlTrackFilter.logRules()
      }
    }

  }

  /**
   * Each with-method replaces its set only when given a non-null set. headers is a val with no
   * setter, so it stays an empty map.
   */
  class FilterConfig {
    var allowList = setOf<String>()
    var blockList = setOf<String>()
    var excludeList = setOf<String>()
    val headers = mapOf<String, String>()

    fun withAllowList(urlRule: Set<String>?) = apply {
      urlRule?.let { allowList = it }
    }

    fun withBlockList(urlRule: Set<String>?) = apply {
      urlRule?.let { blockList = it }
    }

    fun withExcludeList(urlRule: Set<String>?) = apply {
      urlRule?.let { excludeList = it }
    }

  }

  @Deprecated("")
  enum class UploadType {
    OSS,
    AWS
  }
}
