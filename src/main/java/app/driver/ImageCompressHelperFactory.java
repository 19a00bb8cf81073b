/*
 * Gives Dagger ImageCompressHelper instances from the shared image upload monitor package, each
 * constructed with an EventSink drawn from the stored provider.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import com.garterio.common_android.monitor.impl.image_upload.ImageCompressHelper;

public final class ImageCompressHelperFactory implements Factory {
    private final Provider<EventSink> eventSinkProvider;

    public ImageCompressHelperFactory(Provider<EventSink> eventSinkProvider) {
        this.eventSinkProvider = eventSinkProvider;
    }

    @Override
    public Object get() {
        return createHelper();
    }

    public static ImageCompressHelperFactory create(Provider<EventSink> eventSinkProvider) {
        return new ImageCompressHelperFactory(eventSinkProvider);
    }

    /**
     * The EventSink is fetched at call time, not when the factory is created, so each new helper
     * gets whatever the provider returns at that moment.
     */
    public ImageCompressHelper createHelper() {
        return newHelper(this.eventSinkProvider.get());
    }

    public static ImageCompressHelper newHelper(EventSink eventSink) {
        return new ImageCompressHelper(eventSink);
    }
}
