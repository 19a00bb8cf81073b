/*
 * Produces PushEventTracker objects for Dagger from four providers: an EventSink, a TimeProvider,
 * a kotlinx serialization Json instance and a PushReceivedEventReporter. The reporter is the same
 * type that ApiMonitorFactory produces. get() goes through createRouter(), which resolves all four
 * providers and hands them to newRouter() to construct the tracker.
 */
package app.driver;

import kotlinx.serialization.json.Json;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class PushRouterFactory implements Factory {
    private final Provider<EventSink> eventSinkProvider;
    private final Provider<TimeProvider> timeProviderProvider;
    private final Provider<Json> jsonProvider;
    private final Provider<PushReceivedEventReporter> pushReceivedEventReporterProvider;

    public PushRouterFactory(Provider<EventSink> eventSinkProvider, Provider<TimeProvider> timeProviderProvider, Provider<Json> jsonProvider, Provider<PushReceivedEventReporter> pushReceivedEventReporterProvider) {
        this.eventSinkProvider = eventSinkProvider;
        this.timeProviderProvider = timeProviderProvider;
        this.jsonProvider = jsonProvider;
        this.pushReceivedEventReporterProvider = pushReceivedEventReporterProvider;
    }

    @Override
    public Object get() {
        return createRouter();
    }

    public static PushRouterFactory create(Provider<EventSink> eventSinkProvider, Provider<TimeProvider> timeProviderProvider, Provider<Json> jsonProvider, Provider<PushReceivedEventReporter> pushReceivedEventReporterProvider) {
        return new PushRouterFactory(eventSinkProvider, timeProviderProvider, jsonProvider, pushReceivedEventReporterProvider);
    }

    /**
     * All four providers are queried on each call.
     */
    public PushEventTracker createRouter() {
        return newRouter(this.eventSinkProvider.get(), this.timeProviderProvider.get(), this.jsonProvider.get(), this.pushReceivedEventReporterProvider.get());
    }

    /**
     * The argument order, event sink, time, Json, reporter, matches the PushEventTracker
     * constructor and every other method here.
     */
    public static PushEventTracker newRouter(EventSink eventSink, TimeProvider timeProvider, Json json, PushReceivedEventReporter pushReceivedEventReporter) {
        return new PushEventTracker(eventSink, timeProvider, json, pushReceivedEventReporter);
    }
}
