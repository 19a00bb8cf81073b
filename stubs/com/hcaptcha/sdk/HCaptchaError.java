// Stand-in for the hCaptcha SDK, which the registry does not serve. The captcha service is not
// rebuilt here: every challenge reports that it could not verify.
package com.hcaptcha.sdk;

public enum HCaptchaError {
    NETWORK_ERROR,
    INVALID_DATA,
    CHALLENGE_ERROR,
    INTERNAL_ERROR,
    SESSION_TIMEOUT,
    TOKEN_TIMEOUT,
    CHALLENGE_CLOSED,
    RATE_LIMITED,
    INVALID_CUSTOM_THEME,
    ERROR
}
