/*
 * Adapts ActivityHelperFactoryBuilder to the DeepLinkHandlerFactory interface, so callers holding
 * only that interface can get a DeepLinkHandler for any Activity.
 */
package app.driver;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import android.app.Activity;

public final class ActivityHelperProvider implements DeepLinkHandlerFactory {
    private final ActivityHelperFactoryBuilder helperFactory;

    ActivityHelperProvider(ActivityHelperFactoryBuilder helperFactory) {
        this.helperFactory = helperFactory;
    }


    @Override
    public DeepLinkHandler create(Activity activity) {
        return helperFactory.createHelper(activity);
    }

    /**
     * InstanceFactory wraps one adapter, so every get on the returned Provider yields that same
     * object.
     */
    public static Provider<DeepLinkHandlerFactory> create(ActivityHelperFactoryBuilder builder) {
        return InstanceFactory.create(new ActivityHelperProvider(builder));
    }
}
