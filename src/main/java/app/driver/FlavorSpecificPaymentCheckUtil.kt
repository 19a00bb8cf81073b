package app.driver

import android.app.Activity
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The payment page's flavour-specific check, provided by FlavorSpecificPaymentCheckModule (which
 * names it PaymentCheck) and injected into BasePaymentActivity (which names it PaymentCheckUtil).
 * The page reports the payment result through webExAction; the activity observes it and hands it
 * back to the page's callback. NO_RESULT means there is nothing to report.
 */
class FlavorSpecificPaymentCheckUtil {

    private val result = MutableStateFlow(NO_RESULT)

    /** Hands every result to onResult, starting with the current one; returns when the caller's scope ends. */
    suspend fun observeResult(onResult: (Int) -> Unit) {
        result.collect { onResult(it) }
    }

    /**
     * Handles the page's payment actions: "payResult" stores the result the page reports,
     * "resetPayResult" clears it and confirms through onReset, and "openPayUrl" opens the given
     * url through onOpenUrl. Other actions are left to the activity.
     */
    fun handleWebExAction(
        activity: Activity,
        json: JsonObject,
        onReset: () -> Unit,
        onOpenUrl: (String) -> Unit
    ) {
        if (activity.isFinishing) return
        when (json.stringOrNull("action")) {
            "payResult" -> json.stringOrNull("result")?.toIntOrNull()?.let { result.value = it }
            "resetPayResult" -> {
                result.value = NO_RESULT
                onReset()
            }
            "openPayUrl" -> json.stringOrNull("url")?.takeIf { it.isNotBlank() }?.let(onOpenUrl)
        }
    }

    private fun JsonObject.stringOrNull(key: String): String? =
        (get(key) as? JsonPrimitive)?.takeIf { !it.isJsonNull }?.asString

    companion object {
        const val NO_RESULT = -1
    }
}
