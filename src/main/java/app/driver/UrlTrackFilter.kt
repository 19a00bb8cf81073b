/*
 * Holds URL rules parsed by UrlRuleParser and decides whether a URL is tracked. setRules stores
 * the flag and rebuilds each rule collection, first through the parent and then by replacing them
 * here with copy-on-write collections.
 */
package app.driver

import com.ellenia.wp.argus.android.filter.NetMetricsTrackFilter
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet

object UrlTrackFilter : NetMetricsTrackFilter() {

    private var trackEnabled = true

    fun setRules(
        enabled: Boolean,
        trackUrls: Set<String>,
        noTrackUrls: Set<String>,
        bodyTrackUrls: Set<String>,
        ruleNameMap: Map<String, String>
    ) {
        trackEnabled = enabled
        buildRulesSets(trackUrls, noTrackUrls, bodyTrackUrls, ruleNameMap)
    }

    override fun buildRulesSets(
        trackUrls: Set<String>,
        noTrackUrls: Set<String>,
        bodyTrackUrls: Set<String>,
        ruleNameMap: Map<String, String>
    ) {
        super.buildRulesSets(trackUrls, noTrackUrls, bodyTrackUrls, ruleNameMap)

        trackRules = CopyOnWriteArraySet(trackUrls.map { UrlRuleParser.parseRule(it) })
        // 默认不追踪的地址会追加到排除规则中
        noTrackRules = CopyOnWriteArraySet((noTrackUrls.toMutableSet() as MutableSet<String>).apply {
            // These two patterns are excluded even when noTrackUrls is empty.
            addAll(setOf("*mdap*", "*amazonaws.com*"))
        }.map { UrlRuleParser.parseRule(it) })
        bodyTrackRules = CopyOnWriteArraySet(bodyTrackUrls.map { UrlRuleParser.parseRule(it) })

        val matchers = mutableListOf<UrlRule>()
        val names = mutableListOf<String>()
        // Both lists are filled in the same pass, so index i in ruleMatchers pairs with index i in
        // ruleNames.
        ruleNameMap.forEach { (rule, name) ->
            matchers.add(UrlRuleParser.parseRule(rule))
            names.add(name)
        }
        ruleMatchers = CopyOnWriteArrayList(matchers)
        ruleNames = CopyOnWriteArrayList(names)
    }

    /**
     * An empty set of track rules allows no URL at all.
     */
    fun isUrlAllowed(url: String): Boolean {
        // 必须命中追踪规则，且不命中任何排除规则
        return trackRules.any { it.matches(url) } && noTrackRules.none { it.matches(url) }
    }
}
