/*
 * Supplies DriverProfileFeedBackDetailsViewModel to Dagger through get(), which delegates to
 * createViewModel(). That method reads the seven providers in field order: events, profile info,
 * web links, account service, config, coroutine contexts and account queries. It forwards the
 * values to newViewModel, the only place the view model is constructed here.
 */
package app.driver;

import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverProfileFeedBackDetailsViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for creating DriverProfileFeedBackDetailsViewModel instances.
 */
public final class DriverProfileFeedBackDetailsViewModelFactory implements Factory {
    /**
     * Each field is read once per createViewModel() call and never replaced, so the factory can
     * build any number of view models from the same providers.
     */
    private final Provider<EventSink> eventSinkProvider;
    private final Provider<ProfileInfo> profileInfoProvider;
    private final Provider<WebLinkRepository> webLinkProvider;
    /**
     * accountServiceProvider yields the DriverAccountService and accountQueryProvider the
     * AccountQueryService; they are passed fourth and seventh.
     */
    private final Provider<DriverAccountService> accountServiceProvider;
    private final Provider<CommonConfigStore> settingsProvider;
    private final Provider<CoroutineContextProvider> resourceProvider;
    private final Provider<AccountQueryService> accountQueryProvider;

    public DriverProfileFeedBackDetailsViewModelFactory(Provider<EventSink> eventSinkProvider, Provider<ProfileInfo> profileInfoProvider, Provider<WebLinkRepository> webLinkProvider, Provider<DriverAccountService> accountServiceProvider, Provider<CommonConfigStore> settingsProvider, Provider<CoroutineContextProvider> resourceProvider, Provider<AccountQueryService> accountQueryProvider) {
        this.eventSinkProvider = eventSinkProvider;
        this.profileInfoProvider = profileInfoProvider;
        this.webLinkProvider = webLinkProvider;
        this.accountServiceProvider = accountServiceProvider;
        this.settingsProvider = settingsProvider;
        this.resourceProvider = resourceProvider;
        this.accountQueryProvider = accountQueryProvider;
    }

    public DriverProfileFeedBackDetailsViewModel createViewModel() {
        // The argument order must line up with newViewModel's parameter list, and get() on each
        // provider runs in the order listed.
        return newViewModel(
                this.eventSinkProvider.get(),
                this.profileInfoProvider.get(),
                this.webLinkProvider.get(),
                this.accountServiceProvider.get(),
                this.settingsProvider.get(),
                this.resourceProvider.get(),
                this.accountQueryProvider.get()
        );
    }

    /**
     * Static counterpart of the constructor, taking the seven providers in the same order and
     * returning a new factory on each call.
     */
    public static DriverProfileFeedBackDetailsViewModelFactory create(
            Provider<EventSink> eventSinkProvider,
            Provider<ProfileInfo> profileInfoProvider,
            Provider<WebLinkRepository> webLinkProvider,
            Provider<DriverAccountService> accountServiceProvider,
            Provider<CommonConfigStore> settingsProvider,
            Provider<CoroutineContextProvider> resourceProvider,
            Provider<AccountQueryService> accountQueryProvider
    ) {
        return new DriverProfileFeedBackDetailsViewModelFactory(
                eventSinkProvider,
                profileInfoProvider,
                webLinkProvider,
                accountServiceProvider,
                settingsProvider,
                resourceProvider,
                accountQueryProvider
        );
    }

    /**
     * Needs no providers: a caller holding the seven dependencies can build the view model
     * directly; settingsRepository here is the CommonConfigStore.
     */
    public static DriverProfileFeedBackDetailsViewModel newViewModel(
            EventSink eventSinkRepository,
            ProfileInfo profileInfoRepository,
            WebLinkRepository webLinkRepository,
            DriverAccountService accountServiceRepository,
            CommonConfigStore settingsRepository,
            CoroutineContextProvider resourceProvider,
            AccountQueryService accountQueryRepository
    ) {
        return new DriverProfileFeedBackDetailsViewModel(
                eventSinkRepository,
                profileInfoRepository,
                webLinkRepository,
                accountServiceRepository,
                settingsRepository,
                resourceProvider,
                accountQueryRepository
        );
    }

    /**
     * Returns Object because Factory is implemented without a type argument; every call builds a
     * new view model.
     */
    @Override
    public Object get() {
        return createViewModel();
    }
}
