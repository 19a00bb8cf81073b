package com.garterio.driver.module_record

import android.app.Application
import app.driver.AnalyticsTracker
import app.driver.DeliveryRequest
import app.driver.DriverTripInfo
import app.driver.ErrorResolver
import app.driver.EventSink
import app.driver.InboxDataSource
import app.driver.InfractionAppealApi
import app.driver.InfractionAppealResult
import app.driver.DriverLogger
import app.driver.ResourceResolver
import app.driver.TimeProvider
import app.driver.Triple3Holder
import com.garterio.common_android.monitor.impl.image_upload.ImageCompressHelper
import com.garterio.common_android.monitor.impl.image_upload.ImageUploadMonitor
import com.garterio.driver.module_record.mvvm.infractionappeal.InfractionAppealViewModel
import com.garterio.driver.module_record.mvvm.infractionappeal.InfractionAppealViewModel.MessageEvent
import com.garterio.driver.module_record.mvvm.infractionappeal.InfractionAppealViewModel.NavigationEvent
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Infraction appeal: an empty appeal is refused; a described one is sent for the violation. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InfractionAppealViewModelTest {

    private inline fun <reified T> quiet(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private val submitted = mutableListOf<Triple<List<String>, List<String>, String>>()
    private val api = object : InfractionAppealApi {
        override suspend fun submitAppeal(reasonIds: List<String>, fileIds: List<String>, remark: String): Result<InfractionAppealResult> {
            submitted += Triple(reasonIds, fileIds, remark)
            return Result.success(InfractionAppealResult(reviewDays = 3))
        }
    }
    private val errors = object : ErrorResolver {
        override fun isRetryable(throwable: Throwable) = false
        override fun getErrorMessage(throwable: Throwable?) = throwable?.message.orEmpty()
    }
    private val resources = ResourceResolver(RuntimeEnvironment.getApplication())

    private val viewModel = InfractionAppealViewModel(
        quiet<DriverLogger>(), quiet<InboxDataSource>(), errors, api,
        Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
        quiet<TimeProvider>(),
        ImageUploadMonitor(quiet<AnalyticsTracker>(), quiet<DriverTripInfo>(), quiet<DeliveryRequest>()),
        resources, ImageCompressHelper(quiet<EventSink>())
    )

    @Test
    fun anAppealWithoutDescriptionOrPhotoIsRefused() = runBlocking {
        viewModel.submitAppeal("V-1")

        assertEquals(
            MessageEvent.ErrorType(resources.getFormattedString(R.string.appeal_form_empty_evidence_error)),
            viewModel.messageEventsFlow.first()
        )
        assertEquals(emptyList<Any>(), submitted)
    }

    @Test
    fun aDescribedAppealIsSentForTheViolationAndOpensTheSuccessPage() = runBlocking {
        viewModel.setDescription("The light was green")
        viewModel.submitAppeal("V-1")

        assertEquals(listOf(Triple(listOf("V-1"), emptyList<String>(), "The light was green")), submitted)
        assertEquals(NavigationEvent.ShowSuccessPage(3), viewModel.navigationEventsFlow.first())
        assertEquals("The light was green", viewModel.formStateFlow.value.description)
    }
}
