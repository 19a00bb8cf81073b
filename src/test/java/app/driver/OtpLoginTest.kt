package app.driver

import com.garterio.global.driver.common.entity.exception.ODOKOHttpException
import com.garterio.global.driver.domain.launch.OtpClientIdBean
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The SMS-PIN login of the web screens' OTP module: sending a code (PhoneAuthHandler) and checking it
 * (OffBoardingRepository), each signing in first through SignInUseCase; the OTP server is the fake here.
 */
class OtpLoginTest {

    private val calls = mutableListOf<String>()

    private inner class Server(
        private val codeAnswer: () -> OTPGetCodeResult = { OTPGetCodeResult("req", "SMS", "60") },
        private val verifyAnswer: () -> OtpVerifyCodeResult = { OtpVerifyCodeResult("jwt-2", "Bearer", "3600") },
    ) : OtpRepository {
        override suspend fun fetchOtpToken(key: String): Result<String> {
            calls += "token $key"
            return Result.success("otp-client")
        }

        override suspend fun requestOtp(phoneNumber: String, marketId: String): Result<OtpJwtResult> {
            calls += "signIn $phoneNumber $marketId"
            return Result.success(OtpJwtResult("jwt-1", 60))
        }

        override suspend fun sendOtp(phoneNumber: String, marketId: String): Result<OtpJwtResult> = error("not used")

        override suspend fun submitOtpVerification(phoneNumber: String, marketId: String, request: OTPGetCodeRequestArgs): Result<OTPGetCodeResult> {
            calls += "code $phoneNumber $marketId $request"
            return runCatching(codeAnswer)
        }

        override suspend fun verifyOtpCode(phoneNumber: String, marketId: String, request: OtpVerifyCodeRequestArgs): Result<OtpVerifyCodeResult> {
            calls += "verify $phoneNumber $marketId $request"
            return runCatching(verifyAnswer)
        }

        override suspend fun uploadClientIds(clientIds: List<OtpClientIdBean>) = error("not used")
        override suspend fun fetchOtpConfigs(marketId: String, type: Int): ApiResult<OtpConfigBundle> = error("not used")
        override suspend fun clearOtpCache() = error("not used")
    }

    private val device = Proxy.newProxyInstance(DriverTripInfo::class.java.classLoader, arrayOf(DriverTripInfo::class.java)) { _, method, _ ->
        when (method.name) {
            "getNote" -> "en"
            "getRemark" -> "12"
            else -> error("not used: ${method.name}")
        }
    } as DriverTripInfo

    private fun signIn(server: OtpRepository) = SignInUseCase(server) { object : Labeled { override fun getLabel() = "session" } }

    @Test
    fun sendingACodeSignsInThenAsksWithTheSignInsJwt() = runBlocking {
        val server = Server()
        val sent = PhoneAuthHandler(signIn(server), server, device)
            .submitPhoneAuth(PhoneAuthHandler.AuthArgs.PhoneArgs("driver-app", "SMS", "+911234", "captcha"))

        assertEquals(PhoneAuthHandler.AuthResult.Success("otp-client"), sent.getOrNull())
        assertEquals(
            listOf(
                "token driver-app",
                "signIn otp-client +911234",
                "code otp-client jwt-1 " + OTPGetCodeRequestArgs("SMS", "+911234", "en", 12, "captcha"),
            ),
            calls,
        )

        val limited = Server(codeAnswer = { throw ODOKOHttpException("slow down", "TOO_MANY_REQUESTS") })
        assertEquals(
            PhoneAuthHandler.AuthResult.TooManyRequests,
            PhoneAuthHandler(signIn(limited), limited, device)
                .submitPhoneAuth(PhoneAuthHandler.AuthArgs.PhoneArgs("driver-app", "SMS", "+911234", "")).getOrNull(),
        )
    }

    @Test
    fun checkingACodeKeepsTheSignInClientAndTakesTheOtpJwt() = runBlocking {
        val server = Server()
        val checked = OffBoardingRepository(server, signIn(server))
            .login(OffBoardingRepository.AuthArgs.PhoneArgs("driver-app", "4321", "+911234", 12))

        assertEquals(OffBoardingRepository.AuthResult.Success("otp-client", "jwt-2", "Bearer", "3600"), checked.getOrNull())
        assertEquals("verify otp-client jwt-1 " + OtpVerifyCodeRequestArgs("4321", "+911234", 12), calls.last())

        val refused = Server(verifyAnswer = { throw ODOKOHttpException("no", "UNAUTHORIZED") })
        assertEquals(
            OffBoardingRepository.AuthResult.Unauthorized,
            OffBoardingRepository(refused, signIn(refused))
                .login(OffBoardingRepository.AuthArgs.PhoneArgs("driver-app", "0000", "+911234", 12)).getOrNull(),
        )
    }
}
