package app.driver;

import dagger.internal.InstanceFactory;

import com.garterio.driver.module_home.mvvm.inbox.InboxViewModel;

/**
 * Every get() creates a new InboxViewModel from the service and the holder.
 */
public final class InboxViewModel_Factory implements InstanceFactory {
    private final InstanceProvider<Triple3Holder> configProvider;
    private final InstanceProvider<InboxService> repositoryProvider;

    @Override
    public Object get() {
        return createViewModel();
    }

    /**
     * The service comes first and the holder second. This differs from the field declaration
     * order.
     */
    public InboxViewModel_Factory(InstanceProvider<InboxService> provider, InstanceProvider<Triple3Holder> provider2) {
        this.repositoryProvider = provider;
        this.configProvider = provider2;
    }

    public InboxViewModel createViewModel() {
        return newInstance(this.repositoryProvider.get(), this.configProvider.get());
    }

    public static InboxViewModel_Factory create(InstanceProvider<InboxService> provider, InstanceProvider<Triple3Holder> provider2) {
        return new InboxViewModel_Factory(provider, provider2);
    }

    public static InboxViewModel newInstance(InboxService inboxService, Triple3Holder triple3Holder) {
        return new InboxViewModel(inboxService, triple3Holder);
    }
}
