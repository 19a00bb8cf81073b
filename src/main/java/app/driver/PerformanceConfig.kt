/*
 * Holds the performance sampling configuration as process-wide companion state.
 * fetchPerformanceConfig gets it from the monitor-config endpoint and turns each sample rate into
 * a MetricBean whose hit flag is decided once against the caller's sample key. It then publishes
 * these beans in memory and serializes them into the config table. The lookup methods read the
 * in-memory maps first, and fall back to the config parsed from storage at class load while no
 * fetch has filled them. A skipped or failed fetch starts a single polling task that calls
 * fetchPerformanceConfig again, and a successful response notifies that task through onSuccess.
 */
package app.driver

import android.content.Context
import app.driver.RawRequest as HttpRequest
import com.ellenia.wp.argus.android.Argus
import com.ellenia.wp.argus.android.performance.performanceconfig.bean.HostSampleBean
import com.ellenia.wp.argus.android.performance.performanceconfig.bean.MetricBean
import com.ellenia.wp.argus.android.performance.performanceconfig.bean.MetricConfig
import com.ellenia.wp.argus.android.performance.performanceconfig.bean.MonitorAppBean
import com.ellenia.wp.argus.android.performance.performanceconfig.bean.PerformanceResponse
import java.util.concurrent.CopyOnWriteArraySet

class PerformanceConfig {
    companion object {
        /**
         * Maps a metric name to its sampled bean. It is null until a fetch succeeds or a lookup
         * copies it from config.
         */
        private var maps: Map<String, MetricBean>? = null
        /**
         * Holds the raw offline rules; whiteList holds their parsed form and is rebuilt together
         * with them.
         */
        private var sets: Set<String>? = null
        /**
         * Maps a filter tag to its bean, for use by isCollectByTag.
         */
        private var tags: Map<String, MetricBean>? = null
        /**
         * Holds the snapshot parsed from storage at class load, which is the source for the lazy
         * fallbacks in every lookup.
         */
        private var config: MetricConfig? = null

        private var whiteList = CopyOnWriteArraySet<UrlRule>()
        /**
         * Holds the single retry poller; once created it is never replaced, so scheduleFetch
         * starts at most one.
         */
        private var task: ThrottledTask? = null

        /**
         * Runs on first access to the companion; the table is initialized before its stored JSON
         * is read, but only when it is not yet prepared and an application context exists.
         */
        init {
            if (!PerformanceConfigTable.prepared) {
                val appContext = FoundationSdk.getAppInfo().applicationContext
                if (appContext != null) {
                    PerformanceConfigTable.initialize(appContext)
                }
            }
            val json = PerformanceConfigTable.getInstance().name
            if (json != null) {
                config = FoundationSdk.getJsonParser().fromJson(json, MetricConfig::class.java)
            }
        }

        fun fetchPerformanceConfig(context: Context, appId: String, sampleKey: String) {
            try {
                // When the feature is off, no request is sent, but a poll is still scheduled so
                // the fetch is tried again later.
                if (!FeatureSwitch.enabled) {
                    ArgusLog.d("PerformanceConfig", "Argus disabled, skip getPerformanceConfig")
                    scheduleFetch(context, appId, sampleKey)
                    return
                }
                val request = HttpRequest.Builder()
                    .url("${DeviceInfoProvider.performanceEnv}/getMonitorConfig?appId=$appId")
                    .build()
                // use closes the response on every path, including the early returns inside the
                // block.
                GNetClientHolder.execute(request).execute().use { response ->
                    if (!response.isSuccessful) {
                        scheduleFetch(context, appId, sampleKey)
                        return
                    }
                    ArgusLog.i("PerformanceConfig", "get performance config success")
                    // The poller is notified before the body is parsed, so a later parse error
                    // still counts as success here. The catch then calls scheduleFetch, which does
                    // nothing because a task already exists.
                    task?.onSuccess()
                    // A missing body leaves the previously published maps in place.
                    val responseBody = response.body?.bytes()?.toString(Charsets.UTF_8) ?: return
                    val bean = FoundationSdk.getJsonParser().fromJson(
                        responseBody,
                        PerformanceResponse::class.java
                    )
                    Argus.createMetricsFactory().offlineLogger().info("PerformanceConfig", responseBody)

                    if (bean == null) {
                        return
                    }

                    val beanData = bean.data ?: return

                    // The maps are built locally and only assigned to the fields at the end, so
                    // lookups never see a half-filled map.
                    val hashMap = HashMap<String, MetricBean>()
                    val tagsMap = HashMap<String, MetricBean>()
                    var sets: Set<String> = emptySet()

                    // App-wide rates go in under fixed keys and per-host rates under the host
                    // string; a metricLists entry with the same name, added later, overwrites
                    // either one.
                    var monitorApp = beanData.monitorAppMap
                    if (monitorApp != null) {
                        addAppMetrics(hashMap, monitorApp, sampleKey)
                        val hostSampleRate = monitorApp.hostSampleRate
                        if (hostSampleRate != null) {
                            addHostMetrics(hashMap, hostSampleRate, sampleKey)
                        }
                    }

                    val metricLists = beanData.metricLists
                    if (metricLists != null) {
                        for (beanPerformanceBean in metricLists) {
                            val sampled = AppIdentity.isSampled(
                                sampleKey,
                                beanPerformanceBean.metricSampleRate
                            )
                            // Only the description and the sampled flag are filled; every other
                            // bean field stays null.
                            val metric = MetricBean(
                                null, null, null, null, beanPerformanceBean.description,
                                null, null, null, sampled
                            )
                            beanPerformanceBean.metricName?.let { hashMap[it] = metric }
                        }
                    }

                    val onlineConfig = beanData.onlineConfig
                    if (onlineConfig != null) {
                        val filterTags = onlineConfig.filterTags
                        if (filterTags != null) {
                            for (filterTagBean in filterTags) {
                                var sampled = filterTagBean.androidSampleRate
                                // A status of 0 forces the rate to 100 whatever androidSampleRate
                                // says; for example, status 0 with a rate of 5 is checked as 100.
                                if (filterTagBean.status != null && filterTagBean.status == 0) {
                                    sampled = 100
                                }
                                val sampled2 = AppIdentity.isSampled(sampleKey, sampled)
                                val metric = MetricBean(
                                    null, null, null, null, "",
                                    null, null, null, sampled2
                                )
                                filterTagBean.tag?.let { tagsMap[it] = metric }
                            }
                        }
                    }

                    // Without offlineConfig, sets stays empty and the whitelist below becomes
                    // empty too.
                    beanData.offlineConfig?.let {
                        sets = it.toSet()
                    }
                    val urlList = sets.map { UrlRuleParser.parseRule(it) }
                    whiteList = CopyOnWriteArraySet(urlList)

                    // Each field is replaced as a whole, and a MetricConfig built from the same
                    // local maps is serialized into the table.
                    maps = hashMap
                    PerformanceConfig.sets = sets
                    tags = tagsMap
                    PerformanceConfigTable.getInstance().setLabel(
                        FoundationSdk.getJsonParser().toJson(MetricConfig(hashMap, sets.toMutableSet(), tagsMap)))
                    ArgusLog.i(
                        "PerformanceConfig",
                        "get performance data maps = $maps; sets = $sets; tags = $tags"
                    )
                }
            } catch (e: Exception) {
                // Any failure, whether network or parse, keeps the previously published maps and
                // schedules the retry poller.
                ArgusLog.e("PerformanceConfig", "get performance config fail:${e.message}")
                scheduleFetch(context, appId, sampleKey)
            }
        }

        /**
         * Stores the four app-level rates under fixed keys; PerformanceMetricRecorder looks up
         * appMetricName and networkSampleRate by these names.
         */
        private fun addAppMetrics(
            metricsMap: HashMap<String, MetricBean>,
            bean: MonitorAppBean,
            sampleKey: String,
        ) {
            val appMetric = MetricBean(
                null, null, null, null, "", null,
                null, null, AppIdentity.isSampled(sampleKey, bean.androidSampleRate)
            )
            val networkMetric = MetricBean(
                null, null, null, null, "", null,
                null, null, AppIdentity.isSampled(sampleKey, bean.networkSampleRate)
            )
            val pageMetric = MetricBean(
                null, null, null, null, "", null,
                null, null, AppIdentity.isSampled(sampleKey, bean.pageSampleRate)
            )
            val launchMetric = MetricBean(
                null, null, null, null, "", null,
                null, null, AppIdentity.isSampled(sampleKey, bean.launchSampleRate)
            )
            metricsMap["appMetricName"] = appMetric
            metricsMap["networkSampleRate"] = networkMetric
            metricsMap["pageSampleRate"] = pageMetric
            metricsMap["launchSampleRate"] = launchMetric
        }

        /**
         * Hosts with a null host string are skipped, and a later duplicate host overwrites the
         * earlier one.
         */
        private fun addHostMetrics(
            metricsMap: HashMap<String, MetricBean>,
            hosts: List<HostSampleBean>,
            sampleKey: String,
        ) {
            for (host in hosts) {
                val metric = MetricBean(
                    null,
                    null,
                    null,
                    null,
                    "",
                    null,
                    null,
                    null,
                    AppIdentity.isSampled(sampleKey, host.sampleRate)
                )
                host.host?.let { metricsMap[it] = metric }
            }
        }

        /**
         * Returns !defaultValue for a null name, when neither a fetch nor stored config exists, or
         * when the lookup throws. A name missing from a loaded map gives false. For example,
         * isHitSample("x", false) is true before any config exists and false once a config without
         * "x" is loaded.
         */
        fun isHitSample(metricName: String?, defaultValue: Boolean): Boolean {
            if (metricName == null) {
                return !defaultValue
            }
            try {
                var maps = maps
                if (maps == null) {
                    if (config == null) {
                        return !defaultValue
                    }
                    // Copies the stored maps into the cache so later calls skip this branch; if
                    // config holds no maps, the cache stays null and the branch runs again next
                    // time.
                    maps = config?.maps
                    PerformanceConfig.maps = maps
                }
                val metric = maps?.get(metricName)
                return metric?.isHitSample ?: false
            } catch (e: Exception) {
                ArgusLog.w(
                    "PerformanceConfig",
                    "get isHitSample by metric name fail = $e"
                )
            }
            return !defaultValue
        }

        /**
         * Uses the same lazy fallback as isHitSample, but every miss or failure returns an empty
         * string.
         */
        fun getMetricDescription(metricName: String?): String {
            if (metricName == null) {
                return ""
            }
            try {
                var maps = maps
                if (maps == null) {
                    if (config == null) {
                        return ""
                    }
                    maps = config?.maps
                    PerformanceConfig.maps = maps
                }
                val metric = maps?.get(metricName)
                return metric?.description ?: ""
            } catch (e: Exception) {
                ArgusLog.w(
                    "PerformanceConfig",
                    "get description by metric name fail = $e"
                )
            }
            return ""
        }

        /**
         * Only the first call creates and starts the poller; every later call returns at once.
         */
        private fun scheduleFetch(context: Context, appId: String, sampleKey: String) {
            if (task != null) {
                return
            }
            task = PerformanceConfigTask(context, appId, sampleKey, GlobalTaskScheduler)
            task?.onStart()
        }

        /**
         * Parses the config sets into whiteList only while sets is null; after a fetch, whiteList
         * has already been rebuilt from the fetched sets.
         */
        fun matchesWhiteList(url: String?): Boolean {
            return try {
                if (url == null) return false
                if (sets == null) {
                    if (config == null) return false
                    sets = config?.sets
                    val urlList = sets!!.map { UrlRuleParser.parseRule(it) }
                    whiteList = CopyOnWriteArraySet(urlList)
                }
                // Returns true when any parsed rule matches the URL; an empty whitelist gives
                // false.
                whiteList.any { it.matches(url) }
            } catch (e: Exception) {
                ArgusLog.w(
                    "PerformanceConfig",
                    "matches offline high priority white list by url fail = $e"
                )
                false
            }
        }

        /**
         * Defaults to collecting: a null tag, no config, an unknown tag or a lookup error all
         * return true. Only a tag whose bean has a false hit flag returns false.
         */
        fun isCollectByTag(tag: String?): Boolean {
            return if (tag == null) {
                true
            } else try {
                var tags = tags
                if (tags == null) {
                    if (config == null) {
                        return true
                    }
                    tags = config?.tags
                    PerformanceConfig.tags = tags
                }
                val metric = tags?.get(tag)
                metric?.isHitSample ?: true
            } catch (e: Exception) {
                ArgusLog.w("PerformanceConfig", "is collect by tag name fail = $e")
                true
            }
        }

        /**
         * Polls by rerunning fetchPerformanceConfig, passing a 30 second initial delay and a 300
         * second period to ApproximateDelayPoller.
         */
        class PerformanceConfigTask internal constructor(
            private val context: Context,
            private val appId: String,
            private val sampleKey: String,
            scheduler: GlobalTaskScheduler
        ) : ApproximateDelayPoller(
            context = context,
            initialDelaySeconds = 30,
            pollingPeriodSeconds = 5 * 60,
            name = "performance-config",
            scheduler = scheduler
        ) {
            override fun doWork() {
                fetchPerformanceConfig(context, appId, sampleKey)
            }
        }
    }
}
