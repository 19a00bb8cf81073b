package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import com.garterio.driver.login.forgetpassword.ForgetPassWordViewModel;

/**
 * Provider of ForgetPassWordViewModel, the form ForgetPasswordComponentFactory calls: a new view model on every get(),
 * from what the providers hold at that moment.
 */
public final class ForgetPassWordViewModelFactory implements Factory<ForgetPassWordViewModel> {
    private final Provider<? extends EventSink> eventSinkProvider;
    private final Provider<? extends LaunchRepository> repositoryProvider;
    private final Provider<? extends KeyValueStore> configStoreProvider;
    private final Provider<? extends CoroutineContextProvider> dispatcherProvider;

    public ForgetPassWordViewModelFactory(Provider<? extends EventSink> eventSinkProvider, Provider<? extends LaunchRepository> repositoryProvider, Provider<? extends KeyValueStore> configStoreProvider, Provider<? extends CoroutineContextProvider> dispatcherProvider) {
        this.eventSinkProvider = eventSinkProvider;
        this.repositoryProvider = repositoryProvider;
        this.configStoreProvider = configStoreProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public ForgetPassWordViewModel get() {
        return new ForgetPassWordViewModel(eventSinkProvider.get(), repositoryProvider.get(), configStoreProvider.get(), dispatcherProvider.get());
    }

    public static ForgetPassWordViewModelFactory create(Provider<? extends EventSink> eventSinkProvider, Provider<? extends LaunchRepository> repositoryProvider, Provider<? extends KeyValueStore> configStoreProvider, Provider<? extends CoroutineContextProvider> dispatcherProvider) {
        return new ForgetPassWordViewModelFactory(eventSinkProvider, repositoryProvider, configStoreProvider, dispatcherProvider);
    }
}
