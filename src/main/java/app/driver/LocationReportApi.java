/*
 * Suspending report of one LatLng plus label and detail strings, resuming with Unit.
 */
package app.driver;

import com.garterio.global.driver.common.entity.LatLng;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface LocationReportApi {
    Object reportLocation(LatLng latLng, String label, String detail, Continuation<? super Unit> $completion);
}
