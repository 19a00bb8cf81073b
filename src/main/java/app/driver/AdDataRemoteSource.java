/*
 * Suspend-style contract that turns an AdDataPayload into an AdDataResponse, delivered through the
 * Kotlin Continuation.
 */
package app.driver;

import com.garterio.global.driver.data.ad.AdDataResponse;

import kotlin.coroutines.Continuation;

public interface AdDataRemoteSource {
    Object fetchAd(AdDataPayload adDataPayload, Continuation<? super AdDataResponse> continuation);
}
