package app.driver;

import com.garterio.app_common.paladin.EventTrackerModule;

import app.driver.lqe;

public final class EventTrackerInjector implements lqe<EventTrackerModule> {

    public static void injectSensorTrackHandler(EventTrackerModule instance, EventSink sensorTrackHandler){
        instance.sensorTrackHandler = sensorTrackHandler;
    }
}
