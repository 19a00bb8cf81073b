/*
 * Declares one inject call that an implementer performs on a RecordCancelOrderEvidenceFragment.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.order_cacel.RecordCancelOrderEvidenceFragment;

public interface EvidenceFragmentInjector {
  void inject(RecordCancelOrderEvidenceFragment fragment);
}
