/*
 * Dagger factory that builds a new InboxViewModel on every get(). It reads the InboxService and
 * Triple3Holder providers at call time and hands them to newInstance in constructor order, service
 * first. Nothing is cached, so each call yields a separate view model.
 */
package app.driver;

import dagger.internal.Factory;

import com.garterio.driver.module_home.mvvm.inbox.InboxViewModel;
import javax.inject.Provider;

public final class InboxViewModel_Factory implements Factory {
    private final Provider<Triple3Holder> configProvider;
    private final Provider<InboxService> repositoryProvider;

    @Override
    public Object get() {
        return createViewModel();
    }

    public InboxViewModel_Factory(Provider<InboxService> provider, Provider<Triple3Holder> provider2) {
        this.repositoryProvider = provider;
        this.configProvider = provider2;
    }

    public InboxViewModel createViewModel() {
        return newInstance(this.repositoryProvider.get(), this.configProvider.get());
    }

    public static InboxViewModel_Factory create(Provider<InboxService> provider, Provider<Triple3Holder> provider2) {
        return new InboxViewModel_Factory(provider, provider2);
    }

    public static InboxViewModel newInstance(InboxService inboxService, Triple3Holder triple3Holder) {
        return new InboxViewModel(inboxService, triple3Holder);
    }
}
