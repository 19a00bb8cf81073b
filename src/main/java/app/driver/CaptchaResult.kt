package app.driver

import com.hcaptcha.sdk.HCaptchaError

/**
 * Result of a captcha challenge.
 */
sealed class CaptchaResult {

    /**
     * User successfully completed the captcha.
     *
     * @property token The token from the captcha service
     */
    data class Success(val token: String) : CaptchaResult()

    /**
     * User cancelled the captcha display.
     *
     * @property errorType HCaptchaError with details of the cancellation
     */
    data class Cancel(val errorType: HCaptchaError) : CaptchaResult()

    /**
     * Captcha display or validation failed.
     *
     * @property errorType HCaptchaError with details of the failure
     */
    data class Failed(val errorType: HCaptchaError) : CaptchaResult()
}
