/*
 * Predicate that accepts a SecurityConfig only when its dataCenter equals the given string.
 */
package app.driver

import com.garterio.app_common.entity.SecurityConfig

class DataCenterMatcher(private val dataCenter: String) : (SecurityConfig) -> Boolean {
    override fun invoke(config: SecurityConfig): Boolean {
        return config.dataCenter == dataCenter
    }
}
