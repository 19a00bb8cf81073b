package app.driver;

import com.ellenia.wp.argus.android.online.auto.AutoEventTracking;

/**
 * Tracker for lifecycle events on non-fragment elements such as dialogs.
 *
 * @param <D> The type of the UI element being tracked.
 */
public abstract class LifecycleComponentTracker<D> extends RecordingLogger<D> {

    /** Called when a component needs to respond to 'start' event in its lifecycle. */
    public abstract void onStart(D detail);

    /** Called when a component needs to respond to 'stop' event in its lifecycle. */
    public abstract void onStop(D details);

    /**
     * All subclasses share one tag, so every non-fragment component event is recorded under the
     * page component lifecycle category.
     */
    @Override
    protected String getTag() {
        return AutoEventTracking.PAGE_COMPONENT_LIFECYCLE.tag();
    }
}
