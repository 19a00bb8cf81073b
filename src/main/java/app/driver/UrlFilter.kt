package app.driver

import javax.inject.Inject

class UrlFilter @Inject constructor(
    private val config: StringStore
) {
    fun matchesFilter(url: String?): Boolean {
        url ?: return false
        val enabled = config.isEnabled()
        val hosts = config.getAll()
        // When filtering is off every non-null URL matches; when on with no hosts, none do.
        if (!enabled) return true
        if (hosts.isEmpty()) return false
        val host = UrlUtils.extractHost(url)
        // Host match: a listed host "a.com" matches "a.com" and "cdn.a.com", not "xa.com.evil".
        return hosts.any { host != null && (host == it || host.endsWith(".$it")) }
    }
}
