/*
 * URL filter for offline network metrics. buildRulesSets turns configured URL patterns into rule
 * sets: track rules, no-track rules, body rules and trace matchers. matches() then uses the track
 * rules as a whitelist when there are any, and otherwise uses the no-track rules as a blacklist.
 */
package app.driver

import com.ellenia.wp.argus.android.filter.NetMetricsTrackFilter
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet

internal object OfflineTrackFilter : NetMetricsTrackFilter() {
    override fun buildRulesSets(
        trackUrls: Set<String>,
        noTrackUrls: Set<String>,
        bodyUrls: Set<String>,
        traceUrls: Map<String, String>
    ) {
        // The superclass builds its rules first, and the fields set below then replace them.
        super.buildRulesSets(trackUrls, noTrackUrls, bodyUrls, traceUrls)

        // 构建白名单规则（优先级高）
        trackRules = (
            CopyOnWriteArraySet(trackUrls.map { pattern ->
                UrlRuleParser.parseRule(pattern)
            })
        )

        // 构建黑名单规则
        val forbiddenUrls = noTrackUrls.toMutableSet()
        // The no-track rules are rebuilt, with the two default patterns added, only when there is
        // no whitelist; otherwise the ones the superclass built are kept.
        if (trackUrls.isEmpty()) {
            forbiddenUrls.addAll(setOf("*mdap*", "*amazonaws.com*"))
            noTrackRules = (
                CopyOnWriteArraySet(forbiddenUrls.map { pattern ->
                    UrlRuleParser.parseRule(pattern)
                })
            )
        }
        // 构建记录body规则
        bodyTrackRules = (
            CopyOnWriteArraySet(bodyUrls.map { pattern ->
                UrlRuleParser.parseRule(pattern)
            })
        )
        // Trace patterns and their names go into parallel lists, where index i of each belongs to
        // the same map entry.
        val ruleMatchers = arrayListOf<UrlRule>()
        val ruleNames = arrayListOf<String>()
        traceUrls.forEach {
            ruleMatchers.add(UrlRuleParser.parseRule(it.key))
            ruleNames.add(it.value)
        }
        this.ruleMatchers = CopyOnWriteArrayList(ruleMatchers)
        this.ruleNames = CopyOnWriteArrayList(ruleNames)
    }

    /**
     * With track rules {"*api*"}, only URLs matching that pattern pass; with no track rules, any
     * URL matching no no-track rule passes.
     */
    fun matches(url: String): Boolean {
        return if (trackRules.isNotEmpty()) {
            trackRules.any { matchRule ->
                matchRule.matches(url)
            }
        } else {
            noTrackRules.none { matchRule ->
                matchRule.matches(url)
            }
        }
    }
}
