package app.driver;

import com.garterio.driver.module_home.mvvm.inbox.notifications.NotificationsFragment;

/**
 * Single static setter that writes a view-model factory directly into a NotificationsFragment's
 * field.
 */
public final class NotificationsFragment_MembersInjector implements InstanceInjector<NotificationsFragment> {

    public static void setViewModelFactory(NotificationsFragment notificationsFragment, androidx.lifecycle.ViewModelProvider.Factory viewModelFactory) {
        notificationsFragment.viewModelFactory = viewModelFactory;
    }
}
