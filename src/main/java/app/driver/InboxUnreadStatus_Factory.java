/*
 * Dagger factory that builds a new InboxStatusCache on every get(). get() calls
 * createUnreadStatus, which reads the Context and DriverAccountService providers at that moment
 * and passes them to the static newInstance. Nothing is cached between calls. create only wraps
 * the constructor.
 */
package app.driver;

import dagger.internal.Factory;

import android.content.Context;
import javax.inject.Provider;

public final class InboxUnreadStatus_Factory implements Factory {
    private final Provider<DriverAccountService> argusProvider;
    private final Provider<Context> contextProvider;

    @Override
    public Object get() {
        return createUnreadStatus();
    }

    public InboxUnreadStatus_Factory(Provider<Context> provider, Provider<DriverAccountService> provider2) {
        this.contextProvider = provider;
        this.argusProvider = provider2;
    }

    public InboxStatusCache createUnreadStatus() {
        // Argument order matches InboxStatusCache's constructor: the context first, then the
        // account service.
        return newInstance(this.contextProvider.get(), this.argusProvider.get());
    }

    public static InboxUnreadStatus_Factory create(Provider<Context> provider, Provider<DriverAccountService> provider2) {
        return new InboxUnreadStatus_Factory(provider, provider2);
    }

    public static InboxStatusCache newInstance(Context context, DriverAccountService driverAccountService) {
        return new InboxStatusCache(context, driverAccountService);
    }
}
