/*
 * Turns the status code and result bean from the restrict-region API callback into a
 * RestrictRegionHintResult and resumes the suspended caller with it. The code picks the result
 * variant, and only code 0 reads the bean.
 */
package app.driver

import com.ellenia.post.mb.global_order.callback.ServiceCallBack
import com.ellenia.post.mb.global_order.model.RestrictRegionHintResultBean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class RestrictRegionHintCallback(
    private val continuation: Continuation<RestrictRegionHintResult>
) : ServiceCallBack<RestrictRegionHintResultBean> {

    /**
     * Each instance wraps a single continuation, so the API must call this at most once; a second
     * resume of a suspendCoroutine continuation throws IllegalStateException.
     */
    override fun onServiceCallback(code: Int, result: RestrictRegionHintResultBean?) {
        handleCallback(code, result)
    }

    private fun handleCallback(code: Int, bean: RestrictRegionHintResultBean?) {
        when (code) {
            -2 -> continuation.resume(RestrictRegionHintResult.Failed)
            -1 -> continuation.resume(RestrictRegionHintResult.Idle)
            // On success the bean must be non-null; otherwise the !! throws inside the callback
            // and the continuation is never resumed.
            0 -> {
                // hasRestricted is true only for hit == 1. The raw hit value is still passed on as
                // restrictedCode, so other values stay visible to the consumer.
                val hasRestricted = bean!!.hit == 1
                val restrictedCode = bean.hit
                val fences = bean.fences
                val lines = bean.lines
                continuation.resume(
                    RestrictRegionHintResult.Ready(hasRestricted, restrictedCode, fences, lines)
                )
            }

            else -> continuation.resume(RestrictRegionHintResult.Loading)
        }
    }
}
