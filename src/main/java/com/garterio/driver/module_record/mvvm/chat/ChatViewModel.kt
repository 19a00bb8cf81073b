package com.garterio.driver.module_record.mvvm.chat

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.driver.AdRemoteApi
import app.driver.ChatEvent
import app.driver.ChatEventSource
import app.driver.ChatImageHelper
import app.driver.ChatLoader
import app.driver.ChatMessageStore
import app.driver.ConnectResult
import app.driver.JobLauncher
import app.driver.DriverLogger
import app.driver.OrderApiService
import app.driver.PermissionChecker
import app.driver.TimeProvider
import app.driver.Triple3Holder
import app.driver.ViewModelFactory
import com.garterio.driver.module_record.mvp.model.entity.WasherStatusInfo
import com.garterio.global.driver.common.entity.OrderInfo
import com.garterio.lib_common.im.entity.UserChatMessage
import com.google.gson.JsonObject
import java.io.File
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * View model of the chat with the customer of an order ([ChatNewActivity]): connects the IM,
 * follows the message list, checks each outgoing message against the ban filter before it is
 * sent, and compresses and uploads pictures.
 */
class ChatViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val orderApiService: OrderApiService,
    private val dispatchers: Triple3Holder,
    private val timeProvider: TimeProvider,
    internal val logger: DriverLogger,
    internal val accountRepository: AdRemoteApi,
    private val permissionChecker: PermissionChecker,
    internal val cameraHelper: ChatImageHelper,
    private val chatMessageStore: ChatMessageStore,
    private val chatEventSource: ChatEventSource,
    private val chatLoader: ChatLoader,
    private val jobLauncher: JobLauncher,
) : ViewModel() {

    /** Builds the view model around the screen's saved state (extras order_id, receiver_id). */
    interface ChatViewModelFactory : ViewModelFactory<ChatViewModel>

    /** The order the chat belongs to. */
    val orderId: String
        get() = savedStateHandle.get<String>("order_id").orEmpty()

    /** The customer's IM id. */
    val receiverId: String
        get() = savedStateHandle.get<String>("receiver_id").orEmpty()

    /** The order, once fetched. */
    internal var orderInfo: OrderInfo? = null

    internal val messagesState = MutableStateFlow<List<UserChatMessage>>(emptyList())
    val messages: StateFlow<List<UserChatMessage>> = messagesState.asStateFlow()

    /** The ban check could not run: the screen offers to send again. */
    internal val retryChannel = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val retryEvents: SharedFlow<Unit> = retryChannel.asSharedFlow()

    /** The ban check answered for a text: status 0 sends it, another shows the filter text. */
    internal val banStatusChannel = MutableSharedFlow<WasherStatusInfo>(extraBufferCapacity = 1)
    val banStatus: SharedFlow<WasherStatusInfo> = banStatusChannel.asSharedFlow()

    /** The order is known: the screen shows its address header. */
    internal val finishChannel = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val orderLoaded: SharedFlow<Unit> = finishChannel.asSharedFlow()

    internal val pictureSendFailedEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val pictureSendFailed: SharedFlow<Unit> = pictureSendFailedEvent.asSharedFlow()

    /** A picture is compressed and waits for the driver's confirmation (its path). */
    internal val pictureEvent = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val pictures: SharedFlow<String> = pictureEvent.asSharedFlow()

    private val connectionState = MutableStateFlow<ConnectResult?>(null)
    val connection: StateFlow<ConnectResult?> = connectionState.asStateFlow()

    private val chatEvents = MutableStateFlow<ChatEvent>(ChatEvent.Empty)
    val events: StateFlow<ChatEvent> = chatEvents.asStateFlow()

    /** Connects the IM once, follows the messages and loads the order. */
    fun start() {
        jobLauncher.launchOnce(viewModelScope, dispatchers.first) {
            chatMessageStore.registerListener(viewModelScope)
            viewModelScope.launch { chatMessageStore.observeMessages().collect(NewMessageListCollector(this@ChatViewModel)) }
            viewModelScope.launch { chatEventSource.observeEvents().collect { chatEvents.value = it } }
            connectionState.value = chatLoader.load()
            checkOrderDetailAndShowAddressInfo()
        }
    }

    internal suspend fun fetchOrderDetail() {
        if (orderId.isEmpty()) return
        orderApiService.fetchOrderInfo(orderId, 0)
            .onSuccess { orderInfo = it }
            .onFailure { logger.warn("ChatViewModel", it, "fetch order detail failed") }
    }

    /** Checks a text against the ban filter; [banStatus] answers. */
    fun checkText(content: String, info: WasherStatusInfo) {
        val request = JsonObject().apply {
            addProperty("order_uuid", orderId)
            addProperty("content", content)
            addProperty("type", "text")
        }
        viewModelScope.launch { checkIMBanStatus(request, "text", info) }
    }

    /** Sends a text the filter let through. */
    fun sendText(content: String) {
        viewModelScope.launch {
            chatMessageStore.insertMessage(receiverId, content)
        }
    }

    /** A picture was picked: it is compressed and comes back through [pictures]. */
    fun onPicturePicked(uri: Uri, path: String?) {
        viewModelScope.launch(dispatchers.second + CompressionExceptionHandler(this, uri)) {
            handleImagePreView(path)
        }
    }

    /** The driver confirmed the picture: it is uploaded and sent. */
    fun sendPicture(path: String) {
        viewModelScope.launch(dispatchers.second) {
            when (val result = cameraHelper.uploadImage(File(path), path)) {
                is ChatImageHelper.UploadResult.Success -> chatMessageStore.insertMessage(receiverId, result.imagePath)
                else -> {
                    logger.warn("ChatViewModel", "picture upload failed: $result")
                    pictureSendFailedEvent.tryEmit(Unit)
                }
            }
        }
    }

    /** The messages shown count as read. */
    fun markRead(messageId: String) {
        viewModelScope.launch { chatMessageStore.markAsRead(messageId) }
    }

    fun hasCameraPermission(): Boolean = permissionChecker.hasCameraPermission()

    /** The wait for the customer ran out, in seconds since the order's chat grace period. */
    fun isChatClosed(): Boolean {
        val end = orderInfo?.chatGracePeriod ?: return false
        return timeProvider.currentTimeMillis > end * 1000
    }
}
