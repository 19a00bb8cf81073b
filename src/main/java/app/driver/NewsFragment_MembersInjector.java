/*
 * Static setters that write a view-model factory and a TimeProvider directly into a NewsFragment's
 * fields, without null checks.
 */
package app.driver;

import com.garterio.driver.module_home.mvvm.inbox.news.NewsFragment;

public final class NewsFragment_MembersInjector implements InstanceInjector<NewsFragment> {

    public static void setViewModelFactory(NewsFragment newsFragment, androidx.lifecycle.ViewModelProvider.Factory viewModelFactory) {
        newsFragment.viewModelFactory = viewModelFactory;
    }

    public static void setTimeProvider(NewsFragment newsFragment, TimeProvider timeProvider) {
        newsFragment.timeProvider = timeProvider;
    }
}
