package app.driver;

import com.garterio.app_common.paladin.EventTrackerModule;

import dagger.MembersInjector;

public final class EventTrackerModule_MembersInjector {

    public static void injectSensorTrackHandler(EventTrackerModule instance, EventSink sensorTrackHandler){
        instance.sensorTrackHandler = sensorTrackHandler;
    }
}
