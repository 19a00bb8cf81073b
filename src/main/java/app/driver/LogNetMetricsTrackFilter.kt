/*
 * Decides which network requests get their metrics and bodies tracked, using URL rule sets handed
 * to buildRulesSets. That method calls the superclass and then parses each rule string with
 * UrlRuleParser into copy-on-write collections, so later reads need no locking. shouldTrackUrl and
 * shouldTrackBody read those collections.
 */
package app.driver

import com.ellenia.wp.argus.android.filter.NetMetricsTrackFilter
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet

object LogNetMetricsTrackFilter : NetMetricsTrackFilter() {

    override fun buildRulesSets(
        trackRuleSet: Set<String>,
        noTrackRuleSet: Set<String>,
        bodyRuleSet: Set<String>,
        ruleNameMap: Map<String, String>
    ) {
        super.buildRulesSets(trackRuleSet, noTrackRuleSet, bodyRuleSet, ruleNameMap)
        trackRules = CopyOnWriteArraySet(trackRuleSet.map { UrlRuleParser.parseRule(it) })
        // Default exclusion patterns are added only when the allow list is empty, because
        // shouldTrackUrl consults noTrackRules only in that case.
        if (trackRuleSet.isEmpty()) {
            noTrackRules = CopyOnWriteArraySet((noTrackRuleSet + setOf("*mdap*", "*amazonaws.com*")).map {
                UrlRuleParser.parseRule(it)
            })
        }
        bodyTrackRules = CopyOnWriteArraySet(bodyRuleSet.map { UrlRuleParser.parseRule(it) })
        //这里直接转发成 CopyOnWriteArrayList
        ruleMatchers = CopyOnWriteArrayList(ruleNameMap.map { UrlRuleParser.parseRule(it.key) })
        // ruleNames lines up index for index with ruleMatchers, since both walk the same map in
        // the same iteration order.
        ruleNames = CopyOnWriteArrayList(ruleNameMap.map { it.value })
    }


    fun shouldTrackUrl(url: String): Boolean {
        // A non-empty allow list overrides the deny list; with no allow rules, every URL is
        // tracked unless a deny rule matches.
        return if (trackRules.isNotEmpty()) {
            trackRules.any { it.matches(url) }
        } else {
            noTrackRules.none { it.matches(url) }
        }
    }

    fun shouldTrackBody(url: String): Boolean {
        // Before the online config is prepared, bodies are never tracked, whatever the rules say.
        if (!OnlineConfigTable.isPrepared()) {
            ArgusLog.log("LogNetMetricsTrackFilter", "Request with url:$url start before Argus.initialize done, skip track its body")
            return false
        }
        return OnlineConfigTable.getInstance().isEnabled && shouldTrackUrl(url) && bodyTrackRules.any { it.matches(url) }
    }

}
