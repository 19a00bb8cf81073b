package com.garterio.global.driver.common.entity.webview

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents different types of parameters for JavaScript method calls.
 */
@Serializable
sealed class JsParam {

    /**
     * The SerialName string is the polymorphic type discriminator, so it must match the method
     * name the web page sends; renaming the class is safe, changing this value is not.
     */
    @Serializable
    @SerialName("getFcmTokenConfig")
    data class GetFcmTokenConfig(
        val callback: String
    ) : JsParam()


    @Serializable
    @SerialName("driverReferralShare")
    data class DriverReferralShare(
        val title: String? = null,
        val link: String? = null,
        val source: String? = null,
    ) : JsParam()

    /**
     * All fields default to null, so a payload may omit any of them.
     */
    @Serializable
    @SerialName("openLogin")
    data class LoginCredentials(
        val password: String? = null,
        val phone: String? = null,
        val countryId: Int? = null,
    ) : JsParam()

    @Serializable
    @SerialName("jumpToHomepage")
    object JumpToHomePage : JsParam()

    @Serializable
    @SerialName("inboxNotification")
    object JumpToInboxNotification : JsParam()

    @Serializable
    @SerialName("removeNavBackCallback")
    object RemoveNavBackCallback : JsParam()

}
