package app.driver

/**
 * Parses a URL and returns a UrlRule.
 */
internal object UrlRuleParser {

    /**
     * Convert a simple URL rule with wildcards into regex expression that can be used to
     * match against a URL string.
     */
    fun toRegex(rule: String): Regex? {
        // A blank rule yields null, meaning no path constraint.
        if (rule.trim().isEmpty()) {
            return null
        }

        val regex = rule.replace(".", "\\.")
                .replace("?", "\\?")
                .replace("/", "\\/")
                .replace("*", "[^ ]*")

        // matches() in UrlRule needs the whole path to match, ignoring case.
        return Regex(regex, RegexOption.IGNORE_CASE)
    }

    /**
     * Parse URL query parts from a URL query string.
     * @param urlQuery => current URL query e.g. foo=1&bar=2
     * @return => a set of the non-blank '&'-separated parts
     */
    fun parseQueryKeys(urlQuery: String): Set<String> =
            urlQuery.split('&')
                    .filter { it.trim().isNotEmpty() }
                    .toSet()

    /**
     * Parse URL rule includes pathName and 'queryKeys'.
     */
    fun parseRule(rule: String): UrlRule {
        val separatorIndex = rule.indexOf('?')
        val hasSeparator = (separatorIndex != -1)
        val namePattern = (if (hasSeparator) rule.substring(0, separatorIndex) else rule)
                .let { if (it.isEmpty()) null else toRegex(it) }
        // "path?" and "path" both yield no query keys, so the query is unchecked.
        val queryRule = if (!hasSeparator || separatorIndex == rule.length - 1) null else rule.substring(separatorIndex + 1)
        return UrlRule(
                pathNamePattern = namePattern,
                queryKeys = queryRule?.let { parseQueryKeys(it) }
        )
    }
}
