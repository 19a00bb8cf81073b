package com.garterio.driver.module_personal_center

import android.app.Application
import android.os.Looper
import app.driver.ActionRemote
import app.driver.CoroutineContextProvider
import app.driver.DriverLogger
import app.driver.SubmitActionUseCase
import com.garterio.driver.module_personal_center.mvvm.viewmodel.BankInfoWebViewModel
import com.garterio.global.driver.common.entity.exception.ApiException
import java.lang.reflect.Proxy
import kotlin.concurrent.thread
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The bank details web page: its edit flag and the "modify_bank_detail" action's outcome. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BankInfoWebViewModelTest {

    private fun viewModel(outcome: Result<Unit>) = BankInfoWebViewModel(
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DriverLogger::class.java)) { _, _, _ -> null } as DriverLogger,
        SubmitActionUseCase(object : ActionRemote {
            override suspend fun submit(action: String): Result<Unit> =
                if (action == "modify_bank_detail") outcome else error(action)
        }),
        object : CoroutineContextProvider(Dispatchers.Unconfined, Dispatchers.Unconfined) {},
    )

    @Test
    fun onlyFlagOneEnablesEditingFromThePagesBridgeThread() {
        val vm = viewModel(Result.success(Unit))
        // As BankInfoWebActivity hands the bridge's unhandled actions on: on the web view's bridge thread.
        fun fromTheBridge(flag: String) {
            thread { vm.handleBankDetailsEdit(JSONObject().put("action", "bankDetailsEditHandler").put("flag", flag)) }.join()
            shadowOf(Looper.getMainLooper()).idle()
        }
        fromTheBridge("1")
        assertEquals(true, vm.editStatus.value)
        fromTheBridge("true")
        assertEquals(false, vm.editStatus.value)
    }

    @Test
    fun forbiddenActionShowsServerMessageAndSuccessBindsBank() {
        val forbidden = viewModel(Result.failure(ApiException(403, 1, "not allowed", "")))
        forbidden.retrieveStatusBasedControlAction()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("not allowed", forbidden.errorMessage.value?.value)
        assertNull(forbidden.bankBoundEvent.value)

        val bound = viewModel(Result.success(Unit))
        bound.retrieveStatusBasedControlAction()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(bound.bankBoundEvent.value)
    }
}
