package app.driver;

import androidx.lifecycle.ViewModelProvider;

import com.garterio.app_common.web.news.NewsDetailWebActivity;

/**
 * Field setters for NewsDetailWebActivity's own fields; WebViewActivityInjector sets the ones of
 * its base class.
 */
public final class NewsDetailWebActivityMembersInjector {
    public static void injectViewModelFactory(NewsDetailWebActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectAppLogger(NewsDetailWebActivity instance, DriverLogger appLogger) {
        instance.appLogger = appLogger;
    }
}
