package com.garterio.driver.login

import android.app.Application
import app.driver.DeliveryModeRepository
import app.driver.DeliveryRequest
import app.driver.EventSink
import app.driver.Triple3Holder
import com.garterio.driver.login.login.deliverymodeselection.viewmodel.DeliveryModeSelectionViewModel
import com.garterio.driver.login.login.deliverymodeselection.viewmodel.DeliveryModeSelectionViewModel.DeliveryModeUiState
import com.garterio.global.driver.common.enums.DeliveryMode
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Delivery mode: the session's mode is preselected and Start saves the chosen one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeliveryModeSelectionViewModelTest {

    private inline fun <reified T> nothing(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private val saved = mutableListOf<DeliveryMode>()

    private fun viewModel(current: DeliveryMode?, answer: Result<Unit>) = DeliveryModeSelectionViewModel(
        object : DeliveryModeRepository by nothing<DeliveryModeRepository>() {
            override suspend fun saveDeliveryMode(mode: DeliveryMode): Result<Unit> = answer.also { saved += mode }
        },
        nothing<EventSink>(),
        Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
        object : DeliveryRequest by nothing<DeliveryRequest>() {
            override val deliveryMode: DeliveryMode? = current
        },
    )

    @Test
    fun startSavesTheChosenModeAndOnlyASuccessfulSaveProceeds() {
        val fresh = viewModel(null, Result.success(Unit))
        assertEquals(DeliveryModeUiState(false, false, false), fresh.uiState.value)
        fresh.onStartButtonClicked()
        assertEquals(emptyList<DeliveryMode>(), saved)

        val returning = viewModel(DeliveryMode.NORMAL, Result.success(Unit))
        assertEquals(DeliveryModeUiState(true, false, true), returning.uiState.value)
        returning.onStartButtonClicked()
        assertEquals(listOf(DeliveryMode.NORMAL), saved)
        assertEquals(true, returning.proceedSuccess.value)

        val failing = viewModel(DeliveryMode.NORMAL, Result.failure(IllegalStateException("offline")))
        failing.onStartButtonClicked()
        assertEquals(false, failing.proceedSuccess.value)
    }
}
