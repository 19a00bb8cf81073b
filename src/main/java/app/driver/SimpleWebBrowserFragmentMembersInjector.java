/*
 * Assigns injected dependencies to a SimpleWebBrowserFragment: its view model factory, a
 * DriverLogger and a WebViewTracker. Each static method writes one of them straight into a field
 * of the fragment.
 */
package app.driver;

import com.garterio.app_common.browser.SimpleWebBrowserFragment;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

public final class SimpleWebBrowserFragmentMembersInjector {
    public static void injectViewModelFactory(SimpleWebBrowserFragment simpleWebBrowserFragment, ViewModelProvider.Factory viewModelFactory) {
        simpleWebBrowserFragment.viewModelFactory = viewModelFactory;
    }

    public static void injectAppLogger(SimpleWebBrowserFragment simpleWebBrowserFragment, DriverLogger appLogger) {
        simpleWebBrowserFragment.appLogger = appLogger;
    }

    /**
     * The tracker is stored in the fragment's field named webViewTrackHandler.
     */
    public static void injectWebViewTrackHandler(SimpleWebBrowserFragment simpleWebBrowserFragment, WebViewTracker webViewTracker) {
        simpleWebBrowserFragment.webViewTrackHandler = webViewTracker;
    }
}
