package app.driver

import androidx.fragment.app.FragmentActivity
import dagger.internal.Factory
import javax.inject.Inject
import javax.inject.Provider

/**
 * The screen's dialog-result source that ActivityComponents builds: the first commit's
 * PushDialogResultListener, listening on the activity's fragment results.
 */
class ActivityNotificationPresenterImpl @Inject constructor(
    activity: FragmentActivity,
) : ActivityNotificationPresenter, NotificationFilter by PushDialogResultListener(activity)

/** Builds a new ActivityNotificationPresenterImpl per get(). */
object ActivityNotificationPresenterImplFactory {
    @JvmStatic
    fun create(activity: Provider<FragmentActivity>): Factory<ActivityNotificationPresenterImpl> =
        Factory { ActivityNotificationPresenterImpl(activity.get()) }
}
