/*
 * Produces CameraEventTracker objects that wrap an EventSink. get calls provide, which reads the
 * sink provider at call time, and newPresenter constructs a new tracker on each call. The tracker
 * is the type that TakePhotoViewModelFactory takes through its presenterProvider, so this factory
 * can feed that one.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class TakePhotoPresenterFactory implements Factory {
    private final Provider<EventSink> eventSinkProvider;

    public TakePhotoPresenterFactory(Provider<EventSink> eventSinkProvider) {
        this.eventSinkProvider = eventSinkProvider;
    }

    @Override
    public Object get() {
        return provide();
    }

    /**
     * Creates a new creator.
     */
    public static TakePhotoPresenterFactory create(Provider<EventSink> eventSinkProvider) {
        return new TakePhotoPresenterFactory(eventSinkProvider);
    }

    /**
     * Provides a new instance of the originating class.
     */
    public CameraEventTracker provide() {
        return newPresenter(eventSinkProvider.get());
    }

    /**
     * Constructs a new instance.
     */
    public static CameraEventTracker newPresenter(EventSink eventSink) {
        return new CameraEventTracker(eventSink);
    }
}
