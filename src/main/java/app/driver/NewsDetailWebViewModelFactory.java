package app.driver;

import com.garterio.app_common.web.news.NewsDetailWebViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new NewsDetailWebViewModel from the account info use case on every get().
 */
public final class NewsDetailWebViewModelFactory implements Factory<NewsDetailWebViewModel> {
    private final Provider<DriverAccountInfoUseCase> accountRepositoryProvider;

    public NewsDetailWebViewModelFactory(Provider<DriverAccountInfoUseCase> accountRepositoryProvider) {
        this.accountRepositoryProvider = accountRepositoryProvider;
    }

    @Override
    public NewsDetailWebViewModel get() {
        return newInstance(accountRepositoryProvider.get());
    }

    public static NewsDetailWebViewModelFactory create(Provider<DriverAccountInfoUseCase> accountRepositoryProvider) {
        return new NewsDetailWebViewModelFactory(accountRepositoryProvider);
    }

    public static NewsDetailWebViewModel newInstance(DriverAccountInfoUseCase accountRepository) {
        return new NewsDetailWebViewModel(accountRepository);
    }
}
