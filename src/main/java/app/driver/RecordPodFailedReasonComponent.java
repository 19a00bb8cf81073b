/*
 * Activity-scoped interface with one inject method taking a RecordPodFailedReasonActivity for an
 * implementation to populate.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.pod.failedreason.RecordPodFailedReasonActivity;
import com.garterio.lib_common.di.scope.ActivityScope;

@ActivityScope
public interface RecordPodFailedReasonComponent {
    void inject(final RecordPodFailedReasonActivity recordPodFailedReasonActivity);
}
