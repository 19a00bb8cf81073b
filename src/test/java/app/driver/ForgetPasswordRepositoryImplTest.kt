package app.driver

import com.garterio.global.driver.remote.dapi.DapiResponse
import java.io.IOException
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Resetting a forgotten password with the SMS code: what is sent, what comes back. */
class ForgetPasswordRepositoryImplTest {

    private var sentArgs: String? = null
    private var sentPassword: String? = null
    private var answer = DapiResponse.EmptyData()
    private var failure: IOException? = null

    private val unusedCalls = Proxy.newProxyInstance(
        DriverBackendApi::class.java.classLoader, arrayOf(DriverBackendApi::class.java)
    ) { _, _, _ -> null } as DriverBackendApi

    private val api = object : DriverBackendApi by unusedCalls {
        override suspend fun resetPassword(args: String, pwd: String): DapiResponse.EmptyData {
            failure?.let { throw it }
            sentArgs = args
            sentPassword = pwd
            return answer
        }
    }

    private val repository = ForgetPasswordRepositoryImpl(
        RemoteForgetPasswordDataSourceImpl(
            api,
            Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
            JsonHelper(),
        )
    )

    private val args = ResetPasswordArgs.SmsCodeArgs(smsCode = "4321", phoneNo = "0812", newPassword = "secret")

    @Test
    fun resetSendsPhoneCodeAndPasswordAndKeepsTheServerAnswer() = runBlocking {
        answer = DapiResponse.EmptyData(ret = 1002, msg = "wrong code")

        val result = repository.resetWithSmsCode(args).getOrThrow()

        assertEquals(ForgetPasswordCommonResult(false, 1002, "wrong code"), result)
        assertEquals("{\"phone_no\":\"0812\",\"sms_code\":\"4321\",\"new_pwd\":\"secret\"}", sentArgs)
        assertEquals("secret", sentPassword)
    }

    @Test
    fun aFailedCallIsAFailedResult() = runBlocking {
        failure = IOException("offline")

        val result = repository.resetWithSmsCode(args)

        assertTrue(result.exceptionOrNull() is IOException)
    }
}
