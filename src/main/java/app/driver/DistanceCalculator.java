/*
 * Suspending computation of the distance between two LatLng points, returned as an Integer.
 */
package app.driver;

import com.garterio.global.driver.common.entity.LatLng;

import kotlin.coroutines.Continuation;

public interface DistanceCalculator {
    Object calculateDistance(LatLng latLng, LatLng latLng2, Continuation<? super Integer> continuation);
}
