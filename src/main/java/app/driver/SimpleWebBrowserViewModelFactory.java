/*
 * Creates SimpleWebBrowserViewModel instances for dependency injection. get and createViewModel
 * ask the stored Provider for an EventSink and build a new view model with it. The static create
 * and newSimpleWebBrowserViewModel offer the same steps without an existing factory.
 */
package app.driver;

import com.garterio.app_common.browser.SimpleWebBrowserViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SimpleWebBrowserViewModelFactory implements Factory {
    private final Provider<EventSink> provider;

    public SimpleWebBrowserViewModelFactory(Provider<EventSink> provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return createViewModel();
    }

    public SimpleWebBrowserViewModel createViewModel() {
        // The provider is asked again on every call, so the sink is not cached by this factory.
        return newSimpleWebBrowserViewModel(this.provider.get());
    }

    public static SimpleWebBrowserViewModelFactory create(Provider<EventSink> provider) {
        return new SimpleWebBrowserViewModelFactory(provider);
    }

    public static SimpleWebBrowserViewModel newSimpleWebBrowserViewModel(EventSink eventSink) {
        return new SimpleWebBrowserViewModel(eventSink);
    }
}
