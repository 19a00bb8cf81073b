package com.ellenia.module_plus

import android.app.Application
import app.driver.ApiResult
import app.driver.CoroutineContextProvider
import app.driver.DeliveryModeRepository
import app.driver.DriverAccountInfoUseCase
import app.driver.DriverAccountService
import app.driver.DriverLogger
import app.driver.WebUrlDecorator
import com.ellenia.module_plus.deliveryPlusSetting.viewModel.DeliveryPlusSettingViewModel
import com.ellenia.module_plus.deliveryPlusWebView.viewModel.DeliveryPlusViewModel
import com.garterio.app_common.entity.LoadingState
import com.garterio.global.driver.common.entity.exception.HttpException
import com.garterio.global.driver.common.enums.DeliveryMode
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Delivery Plus: the web page asks for a login when the account can't be read; leaving Plus reports a failed save. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeliveryPlusViewModelsTest {

    private val dispatchers = object : CoroutineContextProvider(Dispatchers.Unconfined, Dispatchers.Unconfined) {}

    private inline fun <reified T> fake(crossinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    private fun modes(saved: Result<Unit>) = object : DeliveryModeRepository {
        override suspend fun fetchDeliveryMode(): Result<DeliveryMode?> = Result.success(null)
        override suspend fun saveDeliveryMode(mode: DeliveryMode): Result<Unit> = saved
        override fun currentDeliveryMode(): DeliveryMode? = null
        override suspend fun clearDeliveryMode() {}
    }

    @Test
    fun plusPageAsksForLoginWhenTheAccountCannotBeRead() = runBlocking {
        val accounts = fake<DriverAccountService> { if (it == "fetchAccountInfo") ApiResult.Error(IllegalStateException("offline")) else null }
        val viewModel = DeliveryPlusViewModel(
            modes(Result.success(Unit)), accounts, fake(), fake(), fake(), fake(),
            WebUrlDecorator(accounts, fake(), fake(), app.driver.UrlFilter(fake()), fake(), fake()), dispatchers, fake()
        )
        val loginRequired = mutableListOf<Boolean>()
        val collecting = launch(Dispatchers.Unconfined) { viewModel.loginRequired.toList(loginRequired) }

        viewModel.refreshPlusWebUrl()

        assertEquals(listOf(true), loginRequired)
        assertNull(viewModel.webPage.value)
        collecting.cancel()
    }

    @Test
    fun failedSwitchToNormalModeShowsTheNetworkErrorAndEndsLoading() = runBlocking {
        val logged = mutableListOf<String>()
        val viewModel = DeliveryPlusSettingViewModel(
            DriverAccountInfoUseCase(fake(), fake()),
            modes(Result.failure(HttpException("unavailable", 503))),
            dispatchers,
            fake<DriverLogger> { logged += it; null }
        )
        val messages = mutableListOf<Int>()
        val collecting = launch(Dispatchers.Unconfined) { viewModel.errorMessageFlow.toList(messages) }

        viewModel.switchToNormalModeBtnClicked()

        assertEquals(listOf(R.string.app_common_network_error_dialog_description), messages)
        assertEquals(LoadingState.IDLE, viewModel.loadingState.value)
        assertEquals(listOf("error"), logged)
        collecting.cancel()
    }
}
