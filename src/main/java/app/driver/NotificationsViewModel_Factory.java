package app.driver;

import dagger.internal.Factory;

import com.garterio.driver.module_home.mvvm.inbox.notifications.NotificationsViewModel;
import javax.inject.Provider;

/**
 * Dagger factory that builds a new NotificationsViewModel on every get() from six providers, each
 * read at call time. The values go to newInstance in this order: logger, InboxStatusCache, event
 * sink, inbox service, DriverRemoteDataSource, Triple3Holder. No instance is kept between calls.
 */
public final class NotificationsViewModel_Factory implements Factory {
    private final Provider<DriverLogger> appLoggerProvider;
    private final Provider<Triple3Holder> configProvider;
    /**
     * Supplies the DriverRemoteDataSource argument.
     */
    private final Provider<DriverRemoteDataSource> filterProvider;
    private final Provider<InboxService> repositoryProvider;
    private final Provider<EventSink> sensorTrackProvider;
    /**
     * Supplies the InboxStatusCache, which newInstance passes as the second argument.
     */
    private final Provider<InboxStatusCache> unreadStatusProvider;

    @Override
    public Object get() {
        return createViewModel();
    }

    /**
     * The constructor, create and newInstance all take the logger first and Triple3Holder last;
     * this differs from the field declaration order.
     */
    public NotificationsViewModel_Factory(Provider<DriverLogger> provider, Provider<InboxStatusCache> provider2, Provider<EventSink> provider3, Provider<InboxService> provider4, Provider<DriverRemoteDataSource> provider5, Provider<Triple3Holder> provider6) {
        this.appLoggerProvider = provider;
        this.unreadStatusProvider = provider2;
        this.sensorTrackProvider = provider3;
        this.repositoryProvider = provider4;
        this.filterProvider = provider5;
        this.configProvider = provider6;
    }

    public NotificationsViewModel createViewModel() {
        return newInstance(this.appLoggerProvider.get(), this.unreadStatusProvider.get(), this.sensorTrackProvider.get(), this.repositoryProvider.get(), this.filterProvider.get(), this.configProvider.get());
    }

    public static NotificationsViewModel_Factory create(Provider<DriverLogger> provider, Provider<InboxStatusCache> provider2, Provider<EventSink> provider3, Provider<InboxService> provider4, Provider<DriverRemoteDataSource> provider5, Provider<Triple3Holder> provider6) {
        return new NotificationsViewModel_Factory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    public static NotificationsViewModel newInstance(DriverLogger logger5, InboxStatusCache inboxStatusCache, EventSink eventSink, InboxService inboxService, DriverRemoteDataSource driverRemoteDataSource, Triple3Holder triple3Holder) {
        return new NotificationsViewModel(logger5, inboxStatusCache, eventSink, inboxService, driverRemoteDataSource, triple3Holder);
    }
}
