package app.driver;

import com.garterio.driver.module_home.mvvm.pricebreakdown.PriceBreakdownActivity;
import com.garterio.driver.module_home.mvvm.pricebreakdown.PriceBreakdownViewModel;

/**
 * Static setters that write a PriceBreakdownViewModel.Factory, an EventSink and a DriverLogger
 * directly into a PriceBreakdownActivity's fields. Each overwrites any earlier value, and they
 * must run before the activity reads those fields.
 */
public final class PriceBreakdownActivity_MembersInjector implements InstanceInjector<PriceBreakdownActivity> {

    public static void injectViewModelFactory(PriceBreakdownActivity priceBreakdownActivity, PriceBreakdownViewModel.Factory viewModelFactory) {
        priceBreakdownActivity.viewModelFactory = viewModelFactory;
    }

    public static void injectSensorTrackHandler(PriceBreakdownActivity priceBreakdownActivity, EventSink sensorTrackHandler) {
        priceBreakdownActivity.sensorTrackHandler = sensorTrackHandler;
    }

    public static void injectAppLogger(PriceBreakdownActivity priceBreakdownActivity, DriverLogger appLogger) {
        priceBreakdownActivity.appLogger = appLogger;
    }
}
