/*
 * Keeps the URL rule sets for network metric tracking and can write them to the disk logger. The
 * concrete subclass decides which family of rule labels buildRulesSets attaches: Log, Perf or
 * OfflineLog. logRules writes nothing until buildRulesSets has stored the sets. matchRuleName is
 * separate from those sets: it scans the ruleMatchers list and returns the name stored at the same
 * index in ruleNames.
 */
package com.ellenia.wp.argus.android.filter

import app.driver.LogNetMetricsTrackFilter
import app.driver.UrlRule
import app.driver.UrlTrackFilter
import com.ellenia.wp.argus.android.Argus
import com.ellenia.wp.argus.android.logger.Level
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet

abstract class NetMetricsTrackFilter {

    private var rulesSets: List<RulesSet>? = null

    internal var trackRules = CopyOnWriteArraySet<UrlRule>()
    internal var noTrackRules = CopyOnWriteArraySet<UrlRule>()
    internal var bodyTrackRules = CopyOnWriteArraySet<UrlRule>()

    internal var ruleMatchers = CopyOnWriteArrayList<UrlRule>()
    internal var ruleNames = CopyOnWriteArrayList<String>()

    open fun buildRulesSets(track: Set<String>, noTrack: Set<String>, bodyTrack: Set<String>, extraTracks: Map<String, String>) {
        // The instance's runtime type selects the label family, so a UrlTrackFilter gets
        // PerfTrack, PerfNoTrack and PerfBodyTrack, and a subclass that is neither of the two
        // named types gets the OfflineLog labels.
        val trackType = when (this@NetMetricsTrackFilter) {
            is LogNetMetricsTrackFilter  -> RuleType.LogTrack
            is UrlTrackFilter            -> RuleType.PerfTrack
            else                         -> RuleType.OfflineLogTrack
        }
        val noTrackType = when (this@NetMetricsTrackFilter) {
            is LogNetMetricsTrackFilter  -> RuleType.LogNoTrack
            is UrlTrackFilter            -> RuleType.PerfNoTrack
            else                         -> RuleType.OfflineLogNoTrack
        }
        val bodyTrackType = when (this@NetMetricsTrackFilter) {
            is LogNetMetricsTrackFilter  -> RuleType.LogBodyTrack
            is UrlTrackFilter            -> RuleType.PerfBodyTrack
            else                         -> RuleType.OfflineLogBodyTrack
        }

        // Each call replaces all earlier sets with three new ones; extraTracks is not stored.
        rulesSets = listOf(
            RulesSet(trackType, track),
            RulesSet(noTrackType, noTrack),
            RulesSet(bodyTrackType, bodyTrack)
        )
    }

    /**
     * Returns the name of the first matcher in list order that accepts the url, or null when none
     * does or the list is empty.
     */
    fun matchRuleName(url: String): String? {
        // ruleNames is index-aligned with ruleMatchers
        val index = ruleMatchers.indexOfFirst { it.matches(url) }
        // The name comes from the same index as the match, so the two lists must be added to in
        // step.
        return if (index == -1) null else ruleNames[index]
    }

    fun logRules() {
        // Before buildRulesSets has run, this returns without logging anything.
        val list = rulesSets ?: return
        for (set in list) {
            // Builds one JSON line per set, keyed by the label, for example {"PerfNoTrack":[...]}.
            val message = JSONObject()
                .put(set.type.name, JSONArray(set.rules))
                .toString()
            // Nothing is written while Argus.diskLogger is null.
            Argus.diskLogger?.log(Level.INFO, "Argus.NetRules", message)
        }
    }

    private enum class RuleType {
        PerfTrack,
        PerfNoTrack,
        PerfBodyTrack,
        LogTrack,
        LogNoTrack,
        LogBodyTrack,
        OfflineLogTrack,
        OfflineLogNoTrack,
        OfflineLogBodyTrack
    }

    private data class RulesSet(val type: RuleType, val rules: Set<String>)

    companion object

}
