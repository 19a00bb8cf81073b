/*
 * Turns a coordinate into an address through a one-shot reverse geocode that runs on callbacks,
 * wrapped as a suspend call. A listener is registered, the async query starts, and the listener
 * then resumes the coroutine with Success or Failure and unregisters itself. Cancelling the
 * coroutine also unregisters the listener. destroy releases the injected search object.
 */
package app.driver

import com.ellenia.post.search.GeocodeSearch
import com.ellenia.post.search.RegeocodeQuery
import com.ellenia.post.search.enums.RGCScene
import com.ellenia.post.search.enums.SearchErrCode
import com.ellenia.post.search.model.RegeocodeResult
import com.garterio.global.driver.common.entity.LatLng

import javax.inject.Inject

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

import kotlin.coroutines.resume

class SosAddressResolver @Inject constructor(
    private val logger: Logger,
    private val geocodeSearch: GeocodeSearch
) {

    companion object {
        private const val TAG = "sosWrapper"
    }

    /**
     * 逆地理编码结果
     */
    sealed class GeocodeResult {
        /**
         * addr can be null even on success, when the result or its address is missing.
         */
        data class Success(val addr: String?) : GeocodeResult()
        data class Failure(val errCode: SearchErrCode) : GeocodeResult()
    }

    /**
     * 逆地理编码：获取 SOS 状态下的地址
     */
    suspend fun reverseGeocode(
        centerMarker: LatLng,
        businessLine: String
    ): GeocodeResult = suspendCancellableCoroutine { continuation ->
        val listener = ReverseGeocodeListener(continuation, geocodeSearch, logger)

        // Converts the app's LatLng into the map library's own LatLng type.
        val query = RegeocodeQuery(
            com.ellenia.post.map.common.model.LatLng(
                centerMarker.latitude,
                centerMarker.longitude
            )
        ).apply {
            // Tags the request as an emergency call for the given business line.
            setScene(RGCScene.EMERGENCY_CALL)
            setBizLine(businessLine)
        }
        // The listener is added before the query starts, so a fast callback is not missed.
        geocodeSearch.addOnGeocodeSearchListener(listener)

        geocodeSearch.getFromLocationAsync(query)

        // On cancellation the listener is removed, so a late callback is not delivered to this
        // listener.
        continuation.invokeOnCancellation {
            logger.info(TAG, "cancel")
            geocodeSearch.removeOnGeocodeSearchListener(listener)
        }
    }

    /**
     * 逆地理编码结果监听器
     */
    private class ReverseGeocodeListener(
        private val continuation: CancellableContinuation<GeocodeResult>,
        private val geocodeSearch: GeocodeSearch,
        private val logger: Logger
    ) : GeocodeSearch.OnGeocodeSearchListener {
        override fun onRegeocodeSearched(result: RegeocodeResult?, err: SearchErrCode) {
            // After a cancellation or an earlier resume the callback is ignored, so the
            // continuation is never resumed twice.
            if (continuation.isActive) {
                geocodeSearch.removeOnGeocodeSearchListener(this)
                // Only NO_ERROR counts as success; every other code is returned as a Failure.
                if (err == SearchErrCode.NO_ERROR) {
                    logger.info(TAG, "success")
                    continuation.resume(GeocodeResult.Success(result?.regeocodeAddress?.formattedAddress))
                } else {
                    continuation.resume(GeocodeResult.Failure(err))
                }
            }
        }
    }

    /**
     * 清理资源
     */
    fun destroy() {
        geocodeSearch.destroy()
    }
}
