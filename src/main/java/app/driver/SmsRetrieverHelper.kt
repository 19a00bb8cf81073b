package app.driver

import android.content.Context
import com.google.android.gms.auth.api.phone.SmsRetriever
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The SMS Retriever side of one-time-code sign-up: [start] asks Play services to watch for the
 * verification SMS, the broadcast receiver hands the code it finds to [sendCode], and the screen
 * collects [smsCodes].
 *
 * The receiver gets a new helper from its component on every broadcast, so the codes go through one
 * flow shared by every helper of the process.
 */
class SmsRetrieverHelper(private val context: Context) {

    /** Resumes once Play services listens for the SMS; throws what it failed with. */
    suspend fun start() {
        suspendCancellableCoroutine { continuation ->
            SmsRetriever.getClient(context).startSmsRetriever()
                .addOnSuccessListener { continuation.resume(Unit) }
                .addOnFailureListener { continuation.resumeWithException(it) }
        }
    }

    suspend fun sendCode(code: String) {
        codes.emit(code)
    }

    fun smsCodes(): Flow<String> = codes.asSharedFlow()

    private companion object {
        val codes = MutableSharedFlow<String>(extraBufferCapacity = 1)
    }
}
