package app.driver;

import com.garterio.app_common.browser.SimpleWebBrowserActivity;

import app.driver.aqv;
import app.driver.lqe;

public final class SimpleWebBrowserActivityMembersInjector implements lqe<SimpleWebBrowserActivity> {
    public static void injectViewModelFactory(SimpleWebBrowserActivity simpleWebBrowserActivity, aqv.OO00 viewModelFactory) {
        simpleWebBrowserActivity.viewModelFactory = viewModelFactory;
    }
}
