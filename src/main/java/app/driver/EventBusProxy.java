/*
 * Forwards every event-bus call (each post overload, sticky posts, registration and
 * unregistration) unchanged to the wrapped delegate. It adds no null check, so the delegate must
 * be non-null before any call, or that call throws NullPointerException.
 */
package app.driver;

import com.ellenia.post.map.common.eventbus.IEventBusDelegate;

import java.util.HashMap;

/**
 * Class Name:EventBusProxy
 **/
public class EventBusProxy implements IEventBusDelegate {
    /**
     * Package-private, so other code in the same package can read or replace the target.
     */
    IEventBusDelegate delegate;

    public EventBusProxy(IEventBusDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void post(Class eventBusService, Object message) {
        delegate.post(eventBusService, message);
    }


    @Override
    public void postSticky(Object message) {
        delegate.postSticky(message);
    }

    @Override
    public void register(Object subscribe, boolean isSticky, boolean isMainThread) {
        // The flags pass through as given. The shorter register overloads forward to the
        // delegate's own matching overloads, not to this one.
        delegate.register(subscribe, isSticky, isMainThread);
    }

    @Override
    public void unregister(Object subscribe) {
        delegate.unregister(subscribe);
    }

    @Override
    public void post(Object message) {
        delegate.post(message);
    }

    @Override
    public void register(Object subscribe, boolean isSticky) {
        delegate.register(subscribe, isSticky);
    }

    @Override
    public void post(String action) {
        delegate.post(action);
    }

    @Override
    public void register(Object subscribe) {
        delegate.register(subscribe);
    }

    @Override
    public void post(String action, HashMap<String, Object> params) {
        // The params map is handed over by reference and is not copied.
        delegate.post(action, params);
    }

    @Override
    public void post(Object message, String action) {
        delegate.post(message, action);
    }
}
