package app.driver;

import com.garterio.app_common.web.genesys.GenesysWebActivity;
import com.garterio.app_common.web.genesys.GenesysWebViewModel;

/**
 * Field setters for GenesysWebActivity; each one only assigns the given dependency to the matching
 * field.
 */
public final class GenesysWebActivityMembersInjector {
    public static void injectViewModelFactory(GenesysWebActivity instance, GenesysWebViewModel.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectAppLogger(GenesysWebActivity instance, DriverLogger appLogger) {
        instance.appLogger = appLogger;
    }

    public static void injectWebViewTrackHandler(GenesysWebActivity instance, WebViewTracker webViewTrackHandler) {
        instance.webViewTrackHandler = webViewTrackHandler;
    }
}
