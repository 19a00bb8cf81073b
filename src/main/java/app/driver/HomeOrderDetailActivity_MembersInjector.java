/*
 * Static setters that each write one dependency into a field of a HomeOrderDetailActivity,
 * assigning the given value directly with no null check. Whatever calls them must do so before the
 * activity reads those fields. Calling a setter twice leaves the last value. The class implements
 * InstanceInjector but declares no instance methods; all of its work is in these static methods.
 */
package app.driver;

import com.garterio.common_android.monitor.impl.OrderFlowMonitor;
import com.garterio.driver.module_home.mvp.ui.activity.HomeOrderDetailActivity;
import com.garterio.driver.module_home.mvvm.viewmodel.HomeOrderDetailViewModel;

public final class HomeOrderDetailActivity_MembersInjector implements InstanceInjector<HomeOrderDetailActivity> {

    public static void setCommonConfigProvider(HomeOrderDetailActivity homeOrderDetailActivity, CommonConfigStore commonConfigProvider) {
        homeOrderDetailActivity.commonConfigProvider = commonConfigProvider;
    }

    public static void setViewModelFactory(HomeOrderDetailActivity homeOrderDetailActivity, HomeOrderDetailViewModel.Factory viewModelFactory) {
        homeOrderDetailActivity.viewModelFactory = viewModelFactory;
    }

    public static void setSensorTrackHandler(HomeOrderDetailActivity homeOrderDetailActivity, EventTracker sensorTrackHandler) {
        homeOrderDetailActivity.sensorTrackHandler = sensorTrackHandler;
    }

    /**
     * Takes the same TimeProvider type as setCurrentTimeProvider but fills a different field, so
     * passing values to the wrong setter still compiles.
     */
    public static void setTimeProvider(HomeOrderDetailActivity homeOrderDetailActivity, TimeProvider timeProvider) {
        homeOrderDetailActivity.timeProvider = timeProvider;
    }

    public static void setOrderFlowMonitor(HomeOrderDetailActivity homeOrderDetailActivity, OrderFlowMonitor orderFlowMonitor) {
        homeOrderDetailActivity.orderFlowMonitor = orderFlowMonitor;
    }

    /**
     * Fills orderPerfectRateMonitor with an OrderFlowReporter, a different type from the
     * OrderFlowMonitor set just above.
     */
    public static void setOrderPerfectRateMonitor(HomeOrderDetailActivity homeOrderDetailActivity, OrderFlowReporter orderPerfectRateMonitor) {
        homeOrderDetailActivity.orderPerfectRateMonitor = orderPerfectRateMonitor;
    }

    public static void setAppLogger(HomeOrderDetailActivity homeOrderDetailActivity, DriverLogger appLogger) {
        homeOrderDetailActivity.appLogger = appLogger;
    }

    public static void setCurrentTimeProvider(HomeOrderDetailActivity homeOrderDetailActivity, TimeProvider currentTimeProvider) {
        homeOrderDetailActivity.currentTimeProvider = currentTimeProvider;
    }

    public static void setIArgus(HomeOrderDetailActivity homeOrderDetailActivity, AnalyticsTracker iArgus) {
        homeOrderDetailActivity.iArgus = iArgus;
    }

    public static void setPriceTransformer(HomeOrderDetailActivity homeOrderDetailActivity, PriceTransformer priceTransformer) {
        homeOrderDetailActivity.priceTransformer = priceTransformer;
    }

    /**
     * Fills firebasePerformanceTrack with a TimerTracker.
     */
    public static void setFirebasePerformanceTrack(HomeOrderDetailActivity homeOrderDetailActivity, TimerTracker firebasePerformanceTrack) {
        homeOrderDetailActivity.firebasePerformanceTrack = firebasePerformanceTrack;
    }
}
