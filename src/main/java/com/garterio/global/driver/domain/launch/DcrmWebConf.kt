package com.garterio.global.driver.domain.launch

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Gson and kotlinx both map the snake_case keys; missing keys decode as disabled with blank-page
 * URLs. Java (AppPreferences) reads them under the registration names.
 */
@Serializable
data class DcrmWebConf(
    @SerializedName("is_enabled")
    @SerialName("is_enabled")
    @get:JvmName("isEnableNewRegistration")
    val isEnabled: Boolean = false,
    @SerializedName("dcrm_web_url")
    @SerialName("dcrm_web_url")
    @get:JvmName("getNewRegistrationUrl")
    val dcrmWebUrl: String = "about:blank",
    @SerializedName("default_help_link")
    @SerialName("default_help_link")
    @get:JvmName("getNewRegistrationHelpUrl")
    val defaultHelpLink: String = "about:blank"
)
