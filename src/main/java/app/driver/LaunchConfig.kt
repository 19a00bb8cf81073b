/*
 * Holds launch values in one immutable value object. Most text and list fields are nullable, but
 * the state register URL, phone masking, title, subtitle, isNew and the registration, OTP, face,
 * push and dark-mode flags must always be supplied.
 */
package app.driver

import com.garterio.global.driver.domain.launch.OtpClientIdBean
import com.garterio.global.driver.domain.launch.PhoneNumberMaskingBean
import com.garterio.global.driver.domain.launch.StateRegisterUrlBean

/**
 * As a data class, equals, hashCode and copy cover every constructor property, so a changed value
 * needs copy(...). active is a nullable Boolean, so callers must handle null apart from false.
 */
data class LaunchConfig(
    val token: String?,
    val sessionId: String?,
    val deviceId: String?,
    val appVersion: String?,
    val countryCode: String?,
    val redirectUrl: String?,
    val name: String?,
    val email: String?,
    val stateRegisterUrl: StateRegisterUrlBean,
    val phone: String?,
    val locale: String?,
    val region: String?,
    val city: String?,
    val timezone: String?,
    val registrationOpen: Boolean,
    val message: String?,
    val active: Boolean?,
    val permissions: List<String>?,
    val avatarUrl: String?,
    val cookie: String?,
    val featureFlags: List<String>?,
    val phoneMasking: PhoneNumberMaskingBean,
    val otpEnabled: Boolean,
    val faceEnabled: Boolean,
    val pushEnabled: Boolean,
    val darkMode: Boolean,
    val title: String,
    val isNew: Boolean,
    val subtitle: String,
    val footer: String?,
    val settings: CountryConfigs?,
    val label: String?,
    val otpClientIds: List<OtpClientIdBean>?,
)
