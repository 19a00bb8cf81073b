package app.driver;

import com.garterio.app_common.browser.SimpleWebBrowserViewModel;

import app.driver.lqh;
import app.driver.lty;

public final class SimpleWebBrowserViewModelFactory implements lqh {
    private final lty<EventSink> provider;

    public SimpleWebBrowserViewModelFactory(lty<EventSink> provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return createViewModel();
    }

    public SimpleWebBrowserViewModel createViewModel() {
        return newSimpleWebBrowserViewModel(this.provider.get());
    }

    public static SimpleWebBrowserViewModelFactory create(lty<EventSink> provider) {
        return new SimpleWebBrowserViewModelFactory(provider);
    }

    public static SimpleWebBrowserViewModel newSimpleWebBrowserViewModel(EventSink eventSink) {
        return new SimpleWebBrowserViewModel(eventSink);
    }
}
