package app.driver;

import com.garterio.app_common.browser.SimpleWebBrowserFragment;

import app.driver.aqv;
import app.driver.lqe;

public final class SimpleWebBrowserFragmentMembersInjector implements lqe<SimpleWebBrowserFragment> {
    public static void injectViewModelFactory(SimpleWebBrowserFragment simpleWebBrowserFragment, aqv.OO00 viewModelFactory) {
        simpleWebBrowserFragment.viewModelFactory = viewModelFactory;
    }

    public static void injectAppLogger(SimpleWebBrowserFragment simpleWebBrowserFragment, Logger5 appLogger) {
        simpleWebBrowserFragment.appLogger = appLogger;
    }

    public static void injectWebViewTrackHandler(SimpleWebBrowserFragment simpleWebBrowserFragment, WebViewTracker webViewTracker) {
        simpleWebBrowserFragment.webViewTrackHandler = webViewTracker;
    }
}
