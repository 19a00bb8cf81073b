/*
 * Static helpers that set a LocalLocationDialog's two tracking collaborators by writing its fields
 * directly. Each method sets one field and returns nothing.
 */
package app.driver;

import dagger.MembersInjector;

import com.garterio.app_common.manager.LocalLocationDialog;

public final class LocalLocationDialogMembersInjector {

    public static void injectFirebasePerformanceTrack(LocalLocationDialog instance, TimerTracker firebasePerformanceTrack) {
        instance.firebasePerformanceTrack = firebasePerformanceTrack;
    }

    public static void injectSensorTrackHandler(LocalLocationDialog instance, EventSink sensorTrackHandler) {
        instance.sensorTrackHandler = sensorTrackHandler;
    }
}
