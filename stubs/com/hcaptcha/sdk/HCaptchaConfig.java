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
        public Builder locale(String locale) {
            return this;
        }

        public Builder jsSrc(String scriptUrl) {
            return this;
        }

        public Builder size(HCaptchaSize size) {
            return this;
        }

        // The caller's two further strings (one is the site key) and two switches keep the caller's
        // names: which builder setting each one is can't be told from the caller or the SDK's docs.
        public Builder OooO(String value) {
            return this;
        }

        public Builder OOOo(String value) {
            return this;
        }

        public Builder OOOO(boolean value) {
            return this;
        }

        public Builder OOoo(boolean value) {
            return this;
        }

        public HCaptchaConfig build() {
            return new HCaptchaConfig();
        }
    }
}
