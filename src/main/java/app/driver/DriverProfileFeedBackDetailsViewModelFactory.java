package app.driver;

import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverProfileFeedBackDetailsViewModel;

import app.driver.lqh;
import app.driver.lty;

/**
 * Factory for creating DriverProfileFeedBackDetailsViewModel instances.
 */
public final class DriverProfileFeedBackDetailsViewModelFactory implements lqh {
    /**
     * Seven providers, each resolved every time createViewModel runs.
     */
    private final lty<EventSink> eventSinkProvider;
    private final lty<ProfileInfo> profileInfoProvider;
    private final lty<WebLinkRepository> webLinkProvider;
    private final lty<DriverAccountService> accountServiceProvider;
    private final lty<SettingsStore2> settingsProvider;
    private final lty<CoroutineContextProvider> resourceProvider;
    private final lty<AccountQueryService> accountQueryProvider;

    public DriverProfileFeedBackDetailsViewModelFactory(lty<EventSink> eventSinkProvider, lty<ProfileInfo> profileInfoProvider, lty<WebLinkRepository> webLinkProvider, lty<DriverAccountService> accountServiceProvider, lty<SettingsStore2> settingsProvider, lty<CoroutineContextProvider> resourceProvider, lty<AccountQueryService> accountQueryProvider) {
        this.eventSinkProvider = eventSinkProvider;
        this.profileInfoProvider = profileInfoProvider;
        this.webLinkProvider = webLinkProvider;
        this.accountServiceProvider = accountServiceProvider;
        this.settingsProvider = settingsProvider;
        this.resourceProvider = resourceProvider;
        this.accountQueryProvider = accountQueryProvider;
    }

    /**
     * Resolution order follows the constructor parameter order of
     * DriverProfileFeedBackDetailsViewModel; keep both in step when adding a dependency.
     */
    public DriverProfileFeedBackDetailsViewModel createViewModel() {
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
     * Static factory method so the graph can build the factory without calling the constructor
     * directly.
     */
    public static DriverProfileFeedBackDetailsViewModelFactory create(
            lty<EventSink> eventSinkProvider,
            lty<ProfileInfo> profileInfoProvider,
            lty<WebLinkRepository> webLinkProvider,
            lty<DriverAccountService> accountServiceProvider,
            lty<SettingsStore2> settingsProvider,
            lty<CoroutineContextProvider> resourceProvider,
            lty<AccountQueryService> accountQueryProvider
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
     * Static construction from resolved values; useful where the providers are not available.
     */
    public static DriverProfileFeedBackDetailsViewModel newViewModel(
            EventSink eventSinkRepository,
            ProfileInfo profileInfoRepository,
            WebLinkRepository webLinkRepository,
            DriverAccountService accountServiceRepository,
            SettingsStore2 settingsRepository,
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
     * Provider entry point returning a new view model per call.
     */
    @Override
    public Object get() {
        return createViewModel();
    }
}
