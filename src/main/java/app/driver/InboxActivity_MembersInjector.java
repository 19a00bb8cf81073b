/*
 * Static setters that write an InboxStatusCache, an EventSink and a view-model factory straight
 * into an InboxActivity's fields, without null checks. They must run before the activity uses
 * those fields.
 */
package app.driver;

import com.garterio.driver.module_home.mvvm.inbox.InboxActivity;

public final class InboxActivity_MembersInjector implements InstanceInjector<InboxActivity> {

    public static void setInboxUnreadStatus(InboxActivity inboxActivity, InboxStatusCache inboxUnreadStatus) {
        inboxActivity.inboxUnreadStatus = inboxUnreadStatus;
    }

    public static void setSensorTrackHandler(InboxActivity inboxActivity, EventSink sensorTrackHandler) {
        inboxActivity.sensorTrackHandler = sensorTrackHandler;
    }

    public static void setViewModelFactory(InboxActivity inboxActivity, androidx.lifecycle.ViewModelProvider.Factory viewModelFactory) {
        inboxActivity.viewModelFactory = viewModelFactory;
    }
}
