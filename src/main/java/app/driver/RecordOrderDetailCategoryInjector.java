/*
 * Static setter that stores an EventSink directly in a RecordOrderDetailUpdatedCategoryActivity;
 * the field must stay public, since the activity is in another package.
 */
package app.driver;

import dagger.MembersInjector;

import com.garterio.driver.module_record.mvvm.orderdetails.RecordOrderDetailUpdatedCategoryActivity;

public final class RecordOrderDetailCategoryInjector {
    public static void injectSensorTrackHandler(RecordOrderDetailUpdatedCategoryActivity instance, EventSink sensorTrackHandler) {
        instance.sensorTrackHandler = sensorTrackHandler;
    }
}
