// Stand-in for the hCaptcha SDK, which the registry does not serve. The captcha service is not
// rebuilt here: every challenge reports that it could not verify.
package com.hcaptcha.sdk;

public final class HCaptchaConfig {
    private HCaptchaConfig() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public Builder siteKey(String siteKey) {
            return this;
        }

        public Builder locale(String locale) {
            return this;
        }

        public Builder jsSrc(String scriptUrl) {
            return this;
        }

        public Builder size(HCaptchaSize size) {
            return this;
        }

        public HCaptchaConfig build() {
            return new HCaptchaConfig();
        }
    }
}
