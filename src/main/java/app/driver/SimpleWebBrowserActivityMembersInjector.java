/*
 * Sets the view model factory on a SimpleWebBrowserActivity by assigning its field directly, for
 * use by dependency injection.
 */
package app.driver;

import com.garterio.app_common.browser.SimpleWebBrowserActivity;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

public final class SimpleWebBrowserActivityMembersInjector {
    public static void injectViewModelFactory(SimpleWebBrowserActivity simpleWebBrowserActivity, ViewModelProvider.Factory viewModelFactory) {
        simpleWebBrowserActivity.viewModelFactory = viewModelFactory;
    }
}
