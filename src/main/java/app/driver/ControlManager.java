/*
 * Returns module config values through a lazily created singleton. Lookups go to a delegate set
 * with setDelegate, and when no delegate is set the caller's own default comes back.
 */
package app.driver;

import com.ellenia.post.map.common.IControlDelegate;

/**
 * Class Name:ControlManager
 **/

public final class ControlManager implements IControlDelegate {
    /**
     * Null until setDelegate runs. Passing null later returns lookups to the defaults-only
     * behaviour.
     */
    private IControlDelegate delegate;

    private ControlManager() {
    }

    public IControlDelegate getDelegate() {
        return delegate;
    }

    public void setDelegate(IControlDelegate delegate) {
        this.delegate = delegate;
    }

    public static ControlManager getInstance() {
        if (instance == null) {
            synchronized (ControlManager.class) {
                if (instance == null) {
                    instance = new ControlManager();
                }
            }
        }
        return instance;
    }

    /**
     * volatile, so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile ControlManager instance;

    @Override
    public <T> T getControlConfig(String module, Class<T> clazz, T defaultValue) {
        // Without a delegate, defaultValue comes back unchanged. For example,
        // getControlConfig("x", Boolean.class, false) yields false.
        if (delegate != null) {
            return delegate.getControlConfig(module, clazz, defaultValue);
        }
        return defaultValue;
    }
}
