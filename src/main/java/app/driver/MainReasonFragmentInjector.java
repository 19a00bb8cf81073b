/*
 * Declares one inject call that an implementer performs on a RecordCancelOrderMainReasonFragment.
 */
package app.driver;

import com.garterio.driver.module_record.mvvm.order_cacel.RecordCancelOrderMainReasonFragment;

public interface MainReasonFragmentInjector {
  void inject(RecordCancelOrderMainReasonFragment fragment);
}
