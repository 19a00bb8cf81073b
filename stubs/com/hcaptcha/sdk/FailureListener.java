// Stand-in for the hCaptcha SDK, which the registry does not serve. The captcha service is not
// rebuilt here: every challenge reports that it could not verify.
package com.hcaptcha.sdk;

public interface FailureListener {
    void onFailure(HCaptchaException exception);
}
