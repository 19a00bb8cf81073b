package app.driver

import org.junit.Assert.assertEquals
import org.junit.Test

/** The OTP request fields reach the remote arguments in place, tagged as the driver app. */
class OtpArgsMappersTest {

    @Test
    fun getCodeArgumentsCarryPhoneLanguageMarketAndCaptcha() {
        val params = OtpSendRequestMapper.toSendRequest(
            OTPGetCodeRequestArgs(type = "SMS", phoneNumber = "+85212345678", hlang = "zh_HK", marketId = 3, hcaptchaResponse = "cap")
        )
        val remote = OtpGetCodeArgsMapper.toOtpGetCodeArgs(params)

        assertEquals(
            listOf("SMS", "+85212345678", "zh_HK", 3, "cap", "app_driver"),
            listOf(remote.type, remote.phoneNumber, remote.hlang, remote.marketId, remote.hcaptchaResponse, remote.ua),
        )
    }

    @Test
    fun verifyArgumentsTakeTheEnteredCode() {
        val remote = OtpVerifyCodeArgsMapper.toOtpVerifyCodeArgs(OtpCodeRequest(clientId = "123456", phone = "+85212345678", countryCode = 3))

        assertEquals(
            listOf("123456", "+85212345678", 3, "app_driver"),
            listOf(remote.code, remote.phoneNumber, remote.marketId, remote.ua),
        )
    }
}
