package com.garterio.driver.module_record

import android.app.Application
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import app.driver.AdIdsResponse
import app.driver.AdRemoteApi
import app.driver.AdStatusData
import app.driver.AnalyticsTracker
import app.driver.ChatEventSource
import app.driver.ChatImageHelper
import app.driver.ChatLoader
import app.driver.ChatMessageStore
import app.driver.ChatViewModelFactory
import app.driver.ChatViewModelModule
import app.driver.CodeMessage
import app.driver.DeliveryRequest
import app.driver.DriverTripInfo
import app.driver.EventSink
import app.driver.InboxDataSource
import app.driver.JobLauncher
import app.driver.KeyValueStore
import app.driver.DriverLogger
import app.driver.MutableCodeLabel
import app.driver.OrderApiService
import app.driver.PermissionChecker
import app.driver.TimeProvider
import app.driver.Triple3Holder
import com.garterio.common_android.monitor.impl.image_upload.ImageCompressHelper
import com.garterio.common_android.monitor.impl.image_upload.ImageUploadMonitor
import com.garterio.driver.module_record.mvp.model.entity.WasherStatusInfo
import com.garterio.driver.module_record.mvvm.chat.ChatViewModel
import com.garterio.lib_common.utils.img.ImageCompressor
import java.io.File
import java.lang.reflect.Proxy
import javax.inject.Provider
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Chat with the customer, built as DaggerChatComponent builds it (ChatViewModelModule and
 * ChatViewModelFactory): a text goes to the ban filter first and the filter's answer decides; a
 * failed check offers a retry; a picked picture under the size limit is offered as it is, and a
 * pick without a file is a failed send.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatViewModelTest {

    private inline fun <reified T> quiet(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private val checked = mutableListOf<String>()

    private fun banFilter(answer: Result<AdStatusData>) = object : AdRemoteApi {
        override suspend fun submitRecord(token: String, cidType: Int, packageName: String?, ids: List<String>?): Result<MutableCodeLabel> = error("not used")
        override suspend fun uploadAdIds(token: String, packageName: String, ids: List<String>): Result<Unit> = error("not used")
        override suspend fun fetchRecord(token: String, cidType: Int, packageName: String): Result<CodeMessage> = error("not used")
        override suspend fun fetchAdIds(token: String): Result<AdIdsResponse> = error("not used")
        override suspend fun fetchStatus(orderId: String): Result<AdStatusData> {
            checked += orderId
            return answer
        }
    }

    private fun viewModel(answer: Result<AdStatusData> = Result.success(AdStatusData(0, null))): ChatViewModel {
        val context = RuntimeEnvironment.getApplication()
        val dispatchers = Triple3Holder(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
        val imageHelper = ChatImageHelper(
            context, quiet<TimeProvider>(), quiet<DriverLogger>(), ImageCompressor(quiet<KeyValueStore>(), context), dispatchers,
            quiet<InboxDataSource>(),
            ImageUploadMonitor(quiet<AnalyticsTracker>(), quiet<DriverTripInfo>(), quiet<DeliveryRequest>()),
            ImageCompressHelper(quiet<EventSink>()),
        )
        val module = ChatViewModelModule.create(
            Provider { quiet<OrderApiService>() }, Provider { dispatchers }, Provider { quiet<TimeProvider>() },
            Provider { quiet<DriverLogger>() }, Provider { banFilter(answer) }, Provider { PermissionChecker(context) },
            Provider { imageHelper }, Provider { quiet<ChatMessageStore>() }, Provider { quiet<ChatEventSource>() },
            Provider { quiet<ChatLoader>() }, Provider { JobLauncher() },
        )
        val handle = SavedStateHandle(mapOf("order_id" to "order-7", "receiver_id" to "user-3"))
        return ChatViewModelFactory.provide(module).get().create(handle) as ChatViewModel
    }

    @Test
    fun aTextIsCheckedAgainstTheBanFilterAndItsAnswerDecides() = runBlocking<Unit> {
        val viewModel = viewModel(Result.success(AdStatusData(1, "no phone numbers")))
        val answer = async(start = CoroutineStart.UNDISPATCHED) { viewModel.banStatus.first() }

        viewModel.checkText("call me at 555", WasherStatusInfo())

        val info = withTimeout(5_000) { answer.await() }
        assertEquals(1, info.status)
        assertEquals("no phone numbers", info.filterContent)
        assertTrue(checked.single(), checked.single().contains("\"order_uuid\":\"order-7\""))
    }

    @Test
    fun aFailedBanCheckOffersARetry() = runBlocking<Unit> {
        val viewModel = viewModel(Result.failure(IllegalStateException("offline")))
        val retry = async(start = CoroutineStart.UNDISPATCHED) { viewModel.retryEvents.first() }

        viewModel.checkText("hello", WasherStatusInfo())

        withTimeout(5_000) { retry.await() }
        assertEquals(1, checked.size)
    }

    @Test
    fun aSmallPictureIsOfferedAsItIsAndAPickWithoutAFileFails() = runBlocking<Unit> {
        val viewModel = viewModel()
        val picture = File.createTempFile("chat", ".jpg").apply { writeBytes(ByteArray(2048)) }
        val offered = async(start = CoroutineStart.UNDISPATCHED) { viewModel.pictures.first() }

        viewModel.onPicturePicked(Uri.fromFile(picture), picture.path)
        assertEquals(picture.absolutePath, withTimeout(5_000) { offered.await() })

        val failed = async(start = CoroutineStart.UNDISPATCHED) { viewModel.pictureSendFailed.first() }
        viewModel.onPicturePicked(Uri.fromFile(picture), null)
        withTimeout(5_000) { failed.await() }
        picture.delete()
    }
}
