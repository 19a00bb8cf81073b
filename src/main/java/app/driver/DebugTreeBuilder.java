package app.driver;

import javax.inject.Inject;
import timber.log.Timber;

/**
 * Has no state. Each build() call returns a new Timber.DebugTree typed as Timber.Tree.
 */
public final class DebugTreeBuilder {
    @Inject
    public DebugTreeBuilder() {
    }

    /**
     * A new object is returned on every call, so callers never share a result.
     */
    public final Timber.Tree build() {
        return new Timber.DebugTree();
    }
}
