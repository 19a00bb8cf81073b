package app.driver;

import dagger.internal.Factory;

import com.garterio.driver.module_home.mvvm.inbox.news.NewsViewModel;
import javax.inject.Provider;

/**
 * Dagger factory that builds a new NewsViewModel on every get() from five providers, reading each
 * one at call time. createViewModel passes the values to newInstance in the constructor's order:
 * event sink, inbox service, Triple3Holder, AdIdsSaveUseCase, logger. Nothing is cached between
 * calls.
 */
public final class NewsViewModel_Factory implements Factory {
    private final Provider<DriverLogger> appLoggerProvider;
    /**
     * Supplies the AdIdsSaveUseCase argument, despite its name.
     */
    private final Provider<AdIdsSaveUseCase> dataSourceProvider;
    private final Provider<Triple3Holder> configProvider;
    private final Provider<InboxService> repositoryProvider;
    private final Provider<EventSink> sensorTrackProvider;

    @Override
    public Object get() {
        return createViewModel();
    }

    /**
     * The parameter order here, which create and newInstance also use, differs from the field
     * declaration order; callers must follow the parameter order.
     */
    public NewsViewModel_Factory(Provider<EventSink> provider, Provider<InboxService> provider2, Provider<Triple3Holder> provider3, Provider<AdIdsSaveUseCase> provider4, Provider<DriverLogger> provider5) {
        this.sensorTrackProvider = provider;
        this.repositoryProvider = provider2;
        this.configProvider = provider3;
        this.dataSourceProvider = provider4;
        this.appLoggerProvider = provider5;
    }

    public NewsViewModel createViewModel() {
        return newInstance(this.sensorTrackProvider.get(), this.repositoryProvider.get(), this.configProvider.get(), this.dataSourceProvider.get(), this.appLoggerProvider.get());
    }

    public static NewsViewModel_Factory create(Provider<EventSink> provider, Provider<InboxService> provider2, Provider<Triple3Holder> provider3, Provider<AdIdsSaveUseCase> provider4, Provider<DriverLogger> provider5) {
        return new NewsViewModel_Factory(provider, provider2, provider3, provider4, provider5);
    }

    public static NewsViewModel newInstance(EventSink eventSink, InboxService inboxService, Triple3Holder triple3Holder, AdIdsSaveUseCase adIdsSaveUseCase, DriverLogger logger5) {
        return new NewsViewModel(eventSink, inboxService, triple3Holder, adIdsSaveUseCase, logger5);
    }
}
