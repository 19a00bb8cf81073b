package app.driver

/**
 * This class contains 2 elements:
 * 1. pathNamePattern - the pattern of the URL pathname
 * 2. queryKeys - the keys in urlQuery
 */
internal class UrlRule(
    private val pathNamePattern: Regex?,
    private val queryKeys: Set<String>?
) {

    /**
     * Query keys compare as whole "key=value" parts, so "a=1" matches only that exact part.
     */
    fun matches(input: String): Boolean {
        val queryStr = input.indexOf('?')
        val path = if (queryStr == -1) input else input.substring(0, queryStr)
        // With no '?', queryStr is -1 and the whole input becomes the query; a trailing '?' gives
        // null.
        val query = if (queryStr == input.length - 1) null else input.substring(queryStr + 1, input.length)

        if (pathNamePattern != null && !path.matches(pathNamePattern)) {
            return false
        }
        if (queryKeys != null) {
            // A rule with query keys rejects a URL with no query.
            query ?: return false
            val inputQueryKeys = UrlRuleParser.parseQueryKeys(query)
            return queryKeys.all { inputQueryKeys.contains(it) }
        }
        return true
    }
}
