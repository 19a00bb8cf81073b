package app.driver

import com.garterio.global.driver.common.enums.DeliveryMode
import com.garterio.global.driver.domain.login.ILoginRepository
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Login stores the server's answer as the current user, in the fields its readers use; a bad answer is refused. */
class LoginRepositoryImplTest {

    private val savedParams = mutableListOf<LoginParams>()

    /** Local store: nothing stored at start; saveTask is recorded. */
    private val localStore = Proxy.newProxyInstance(
        TaskRepository::class.java.classLoader, arrayOf(TaskRepository::class.java)
    ) { _, method, args ->
        when (method.name) {
            "loadCurrentTask", "loadTasks" -> null
            "saveTask" -> { savedParams += args[0] as LoginParams; Unit }
            else -> Unit
        }
    } as TaskRepository

    private val logger = Proxy.newProxyInstance(
        DriverLogger::class.java.classLoader, arrayOf(DriverLogger::class.java)
    ) { _, _, _ -> null } as DriverLogger

    private val dispatchers = object : CoroutineContextProvider(Dispatchers.Unconfined, Dispatchers.Unconfined) {}

    private fun repository(response: LoginSuccessResultResponse?) = LoginRepositoryImpl(
        object : TaskSubmitApi {
            override suspend fun submitTask(
                taskId: String?, type: String?, value: String?, label: String?, detail: String?, extra: String?,
            ): LoginSuccessResultResponse? = response
        },
        localStore, CoroutineScope(Dispatchers.Unconfined), dispatchers, logger,
    )

    @Test
    fun loginKeepsTokenAndPhoneWhereTheReadersLookForThem() = runBlocking {
        val repository = repository(
            LoginSuccessResultResponse(1, "plus", 1, 12, "C12", "sig-1", "jwt-1", null)
        )

        val result = repository.login("+852", "90000000", "pw", "sig", "device", "captcha").getOrThrow()

        assertEquals(LoginSuccessResult(changePwd = true, cityId = 12, sig = "sig-1"), result)
        val user = repository.getCurrentUser()!!
        // orderId is read as the session token (MqttConfigGetter, LoginTokenProvider), token as the phone number
        assertEquals("jwt-1", user.orderId)
        assertEquals("90000000", user.token)
        assertEquals(12, user.countryId)
        assertTrue(user.isScheduled)
        assertEquals(DeliveryMode.PLUS, user.deliveryMode)
        assertEquals("unclassified", user.note)
        assertEquals("jwt-1", savedParams.single().phone)
    }

    @Test
    fun loginWithoutCityIsRefusedAndNothingIsStored() = runBlocking {
        val repository = repository(LoginSuccessResultResponse(0, "core", 0, 0, "", "", "jwt-1", ""))

        val error = repository.login("+852", "90000000", "pw", "sig", "device", "captcha").exceptionOrNull()

        assertTrue(error is ILoginRepository.LoginResultValidationException)
        assertNull(repository.getCurrentUser())
        assertTrue(savedParams.isEmpty())
    }
}
