/*
 * Holds one setting: whether a version update does nothing, is forced, or is soft.
 */
package com.garterio.global.driver.domain.launch

data class MarketConfig(
    val versionUpdateStrategy: VersionUpdateStrategy
){
    enum class VersionUpdateStrategy {
        NOTHING, FORCE_UPDATE, SOFT_UPDATE
    }
}
