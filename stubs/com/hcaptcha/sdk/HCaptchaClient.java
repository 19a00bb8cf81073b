// Stand-in for the hCaptcha SDK, which the registry does not serve. The captcha service is not
// rebuilt here: every challenge reports that it could not verify.
// A failure listener is told at once, with HCaptchaError.ERROR; no success listener is ever called.
package com.hcaptcha.sdk;

import android.content.Context;

public final class HCaptchaClient {
    private HCaptchaClient() {
    }

    public static HCaptchaClient create(Context context) {
        return new HCaptchaClient();
    }

    public HCaptchaClient setConfig(HCaptchaConfig config) {
        return this;
    }

    public HCaptchaClient addSuccessListener(SuccessListener<HCaptchaResponse> listener) {
        return this;
    }

    public HCaptchaClient addFailureListener(FailureListener listener) {
        listener.onFailure(new HCaptchaException(HCaptchaError.ERROR));
        return this;
    }

    public void release() {
    }
}
