/*
 * Provides FraudOrderHandler objects to Dagger, each wired to an EventSink taken from the stored
 * provider at the moment get() is called.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class FraudOrderHandlerFactory implements Factory {
    private final Provider<EventSink> eventSinkProvider;

    public FraudOrderHandlerFactory(Provider<EventSink> eventSinkProvider) {
        this.eventSinkProvider = eventSinkProvider;
    }

    @Override
    public Object get() {
        return createConsumer();
    }

    public static FraudOrderHandlerFactory create(Provider<EventSink> eventSinkProvider) {
        return new FraudOrderHandlerFactory(eventSinkProvider);
    }

    public FraudOrderHandler createConsumer() {
        return newConsumer(this.eventSinkProvider.get());
    }

    /**
     * Static entry point that skips the provider, for callers that already hold an EventSink.
     */
    public static FraudOrderHandler newConsumer(EventSink eventSink) {
        return new FraudOrderHandler(eventSink);
    }
}
