/*
 * Supplies StickerEventReporter objects to Dagger, each constructed with an AnalyticsTracker
 * resolved from the stored provider when get() calls createEvent().
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class StickerEventReporterFactory implements Factory {
    private final Provider<AnalyticsTracker> analyticsTrackerProvider;

    /**
     * Stores the provider only; no tracker is resolved yet.
     */
    public StickerEventReporterFactory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    @Override
    public Object get() {
        return createEvent();
    }

    public static StickerEventReporterFactory create(Provider<AnalyticsTracker> analyticsTrackerProvider) {
        return new StickerEventReporterFactory(analyticsTrackerProvider);
    }

    public StickerEventReporter createEvent() {
        return newEvent(this.analyticsTrackerProvider.get());
    }

    /**
     * Static so code that already holds a tracker can build a reporter without going through a
     * provider.
     */
    public static StickerEventReporter newEvent(AnalyticsTracker analyticsTracker) {
        return new StickerEventReporter(analyticsTracker);
    }
}
