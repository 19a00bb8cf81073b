/*
 * Activity-scoped interface with one inject method that takes a RecordAdditionalFeeActivity for an
 * implementation to populate.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.sendbill.RecordAdditionalFeeActivity;
import com.garterio.lib_common.di.scope.ActivityScope;

@ActivityScope
public interface RecordAdditionalFeeComponent {
    void inject(final RecordAdditionalFeeActivity recordAdditionalFeeActivity);
}
