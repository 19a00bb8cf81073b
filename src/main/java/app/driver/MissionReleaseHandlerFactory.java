/*
 * Hands Dagger MissionReleaseHandler objects, each built around an EventSink obtained from the
 * stored provider when get() runs.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class MissionReleaseHandlerFactory implements Factory {
    private final Provider<EventSink> eventSinkProvider;

    public MissionReleaseHandlerFactory(Provider<EventSink> eventSinkProvider) {
        this.eventSinkProvider = eventSinkProvider;
    }

    @Override
    public Object get() {
        return createHandler();
    }

    /**
     * Only wraps the provider.
     */
    public static MissionReleaseHandlerFactory create(Provider<EventSink> eventSinkProvider) {
        return new MissionReleaseHandlerFactory(eventSinkProvider);
    }

    /**
     * get() routes here; the provider lookup happens on each call, and then newHandler() does the
     * construction.
     */
    public MissionReleaseHandler createHandler() {
        return newHandler(this.eventSinkProvider.get());
    }

    public static MissionReleaseHandler newHandler(EventSink eventSink) {
        return new MissionReleaseHandler(eventSink);
    }
}
