/*
 * Declares one inject call that an implementer performs on a
 * RecordCancelOrderDetailReasonFragment.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.order_cacel.RecordCancelOrderDetailReasonFragment;

public interface DetailReasonFragmentInjector {
  void inject(RecordCancelOrderDetailReasonFragment fragment);
}
