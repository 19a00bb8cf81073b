/*
 * Drives chat sign-in and sign-out from the login state stream and publishes the result as a
 * StateFlow of ChatEvent, which starts as Message2.Image2. observeLoginState calls signIn or
 * logout for each state. signIn checks SDK support, then logs in with the stored token and a user
 * id built from the account phone number and tripInfo.paymentMethod. On ConnectKicked it retries
 * through load with a refreshed token. A ConnectClosed result from either path sets Message2.Text
 * and starts messageFeed; logout reverses this and resets ChatEventBus.
 */
package app.driver

import android.content.Context
import com.garterio.lib_common.login.LoginState
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@Singleton
class ImManager @Inject constructor(
    private val context: Context,
    private val loginStateProvider: LoginStateProvider,
    private val accountService: DriverAccountService,
    private val tripInfo: DriverTripInfo,
    private val tokenStore: SignatureTokenStore,
    @Named("GlobalScope") private val globalScope: CoroutineScope,
    private val triple3Holder: Triple3Holder,
    private val logger: DriverLogger,
    private val analyticsTracker: AnalyticsTracker,
    private val messageFeed: MessageFeed
) : LoginStateObserver, ChatEventSource, ChatLoader {

    /**
     * Holds only the latest state: StateFlow does not re-emit a value equal to the current one,
     * and late collectors see just the most recent value.
     */
    private val _chatEventFlow = MutableStateFlow<ChatEvent>(ChatEvent.Message2.Image2)
    private val chatEventFlow = _chatEventFlow.asStateFlow()

    override fun observeEvents(): StateFlow<ChatEvent> {
        return chatEventFlow
    }

    override suspend fun observeLoginState() {
        loginStateProvider.loginState.collect {
            // Checked for every emitted state, so an empty remark publishes Empty and skips both
            // sign-in and sign-out; return@collect ends only this value's handling, not the
            // collection.
            if (!hasUserId()) {
                _chatEventFlow.tryEmit(ChatEvent.Empty)
                logger.error("ImManager", "skip init IM in japan")
                return@collect
            }
            // Exceptions from signIn or logout are caught here; one escaping the lambda would end
            // the collect loop and stop all later login handling.
            try {
                when (it) {
                    LoginState.LOGGED_IN -> signIn()
                    LoginState.LOGGED_OUT -> logout()
                    LoginState.INIT -> logger.info("ImManager", "app not login yet")
                    else -> {}
                }
            } catch (e: Exception) {
                logger.info("ImManager", "login/logout ${e.message}")
            }
        }
    }

    private suspend fun signIn() {
        // An unsupported SDK ends sign-in before any token or user id is read.
        if (!initSdk()) {
            logger.error("ImManager", "im sdk init failed")
            return
        }

        val sig = tokenStore.token
        val userId = getPhoneNumber()

        if (sig == null || userId == null) {
            logger.error("ImManager", "get im sig or useId failed")
            return
        }

        // This first attempt uses the cached token; only load asks for a refreshed one.
        val result = loginIm(sig = sig, userId = userId)

        when (result) {
            is ConnectResult.ConnectClosed -> onImLoggedIn()
            is ConnectResult.ConnectKicked -> if (load() == null) {
                logger.error("ImManager", "get im sig or useId failed")
            }
            is ConnectResult.UnknownFailure -> {
                reportLoginError(sig, result.code, result.desc)
            }
            is ConnectResult.ConnectInProgress -> logger.error("ImManager", "login in progress")
        }

    }

    private fun onImLoggedIn() {
        _chatEventFlow.value = ChatEvent.Message2.Text
        messageFeed.start()
    }

    private fun reportLoginError(sig: String, code: Int, errorMsg: String) {
        // The token is masked, but the user id is rebuilt by getPhoneNumber, so it can differ from
        // the id used at login, or be null.
        logger.error("ImManager", "login with sig: ***, userId: ${getPhoneNumber()}, code: $code, errorMsg:$errorMsg")
        analyticsTracker.logEventWithParams("imLoginError", mapOf("code" to code.toString(), "errorMsg" to errorMsg))
        logger.error("ImManager", "retry login failed")
    }

    private fun hasUserId(): Boolean {
        return tripInfo.remark != ""
    }

    fun initSdk(): Boolean {
        return ChatEventBus.isSupported(context, tripInfo.status, object : ChatListener() {})
    }

    private suspend fun fetchImSig(): String? {
        // Calls refreshToken with true and turns a failed Result into null.
        return tokenStore.refreshToken(true).getOrNull()
    }

    /**
     * Retry path: unlike signIn it skips initSdk and returns the raw result; null means the token
     * or user id was unavailable.
     */
    override suspend fun load(): ConnectResult? {
        val sig = fetchImSig()
        if (sig == null) {
            logger.error("ImManager", "get im sig failed")
            return null
        }

        val userId = getPhoneNumber()
        if (userId == null) {
            logger.error("ImManager", "user id is null")
            return null
        }

        val result = loginIm(sig = sig, userId = userId)

        when (result) {
            is ConnectResult.ConnectClosed -> onImLoggedIn()
            is ConnectResult.ConnectKicked -> logger.error("ImManager", "retry login sig expired")
            else -> logger.error("ImManager", "retry login failed")
        }
        return result
    }

    private inner class ImLoginRetryCoroutine {
        suspend operator fun invoke() {
            try {
                load()
            } catch (e: Exception) {
                logger.info("ImManager", "login failed ${e.message}")
            }
        }
    }

    suspend fun loginIm(sig: String, userId: String): ConnectResult {
        return ChatEventBus.fetchMessages(userId, sig)
    }

    private suspend fun logout() {
        // State is reset and the feed stopped before the SDK calls, so collectors see the
        // logged-out state even if startLoading throws.
        _chatEventFlow.value = ChatEvent.Message2.Image2
        messageFeed.stop()

        val result = ChatEventBus.startLoading()
        // reset runs whatever startLoading returned; only an Idle result is logged as success.
        ChatEventBus.reset()
        if (result is LoadState.Idle) {
            logger.info("ImManager", "logout success")
        } else {
            logger.info("ImManager", "logout failed")
        }
    }

    private fun getPhoneNumber(): String? {
        // Yields null when there is no account or the account has no phone number.
        accountService.getAccountInfo()?.let { account ->
            val phoneNo = account.phoneNo ?: return null
            val countryCode = tripInfo.paymentMethod
            // && binds tighter than ||, so a number starting with + is kept as is, and one already
            // starting with a non-empty country code is not prefixed twice. Example: code 44 with
            // phone 7700 gives prefix+447700; phone 447700 also gives prefix+447700.
            return if (countryCode.isNotEmpty() && phoneNo.startsWith(countryCode) || phoneNo.startsWith("+")) {
                "${unpackString(0, 0, 0)}$phoneNo"
            } else {
                "${unpackString(0, 0, 0)}${countryCode}${phoneNo}"
            }
        }

        return null
    }


    companion object {
        private val encodedBytes: ByteArray = byteArrayOf()
        private const val unusedKey = 16

        // Builds a string byte by byte from encodedBytes, starting from the given seeds.
        private fun unpackString(indexSeed: Int, lengthSeed: Short, valueSeed: Short): String {
            // Length and start positions come from the seeds; each output byte is the running
            // value, then the next source byte is subtracted from it, and the bytes are read as
            // ISO-8859-1.
            val length = 1 - lengthSeed * 4
            var index = indexSeed * 2 + 4
            var value = valueSeed * 4 + 100
            val source = encodedBytes
            val out = ByteArray(length)
            var pos = 0
            while (true) {
                val next = pos + 1
                out[pos] = value.toByte()
                if (next == length) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val b = source[index]
                index++
                pos = next
                value = -b + value
            }
        }
    }
}
