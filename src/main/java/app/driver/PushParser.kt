/*
 * Gates incoming pushes on login state and delivery mode. A logged-out user or PLUS mode yields a
 * marker result; otherwise the push is returned as Success. parsePush decodes a JSON string first,
 * while filterPush applies the same gates to an already-decoded PushObject.
 */
package app.driver

import com.garterio.common_android.push.data.PushObject
import com.garterio.global.driver.common.enums.DeliveryMode
import com.garterio.lib_common.login.LoginState
import javax.inject.Inject
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class PushParser @Inject constructor(
    private val userSession: LoginStateProvider,
    private val deliveryModeProvider: DeliveryModeRepository,
    private val jsonConverter: Json,
    private val logger: DriverLogger,
) {

    interface ParseResult {
        object LoggedOut : ParseResult
        object PlusMode : ParseResult
        data class Success(val pushObject: PushObject) : ParseResult
        data class ParseError(val throwable: Throwable) : ParseResult
    }

    suspend fun parsePush(base64Message: String): Result<ParseResult> {
        try {
            if (userSession.loginState.value == LoginState.LOGGED_OUT) {
                return Result.success(ParseResult.LoggedOut)
            }

            // 查询 delivery mode
            val deliveryMode = deliveryModeProvider.fetchDeliveryMode().getOrNull()
            // A failed delivery-mode lookup becomes null through getOrNull, so it does not block
            // the push; only an explicit PLUS stops it.
            if (deliveryMode == DeliveryMode.PLUS) {
                return Result.success(ParseResult.PlusMode)
            }

            val pushObject = kotlin.runCatching {
                jsonConverter.decodeFromString<PushObject>(base64Message)

            }.onFailure { throwable ->
                logger.warn(throwable, "push message parse error")
                // This return is non-local because runCatching and onFailure are inline. A decode
                // error therefore ends parsePush with a successful Result holding ParseError, not
                // with a failure.
                return Result.success(ParseResult.ParseError(throwable))
            }.getOrThrow()

            return Result.success(ParseResult.Success(pushObject))

        } catch (e: Exception) {
            // Reached only for exceptions raised outside decoding, such as from the login-state
            // read; these are the only cases that return Result.failure.
            logger.warn(e, "push message parse error")
            return Result.failure(e)
        }
    }

    /**
     * Has no try/catch, so exceptions from the gates propagate to the caller instead of becoming a
     * failed Result.
     */
    suspend fun filterPush(pushObject: PushObject): Result<ParseResult> {
        if (userSession.loginState.value == LoginState.LOGGED_OUT) {
            return Result.success(ParseResult.LoggedOut)
        }

        // 查询 delivery mode
        val deliveryMode = deliveryModeProvider.fetchDeliveryMode().getOrNull()
        if (deliveryMode == DeliveryMode.PLUS) {
            return Result.success(ParseResult.PlusMode)
        }

        return Result.success(ParseResult.Success(pushObject))
    }

}
