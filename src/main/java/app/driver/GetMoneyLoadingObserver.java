/*
 * LiveData observer that casts each emitted value to LoadingState and passes it, with the owning
 * GetMoneyActivity, to GetMoneyActivity.dispatchCall.
 */
package app.driver;

import androidx.lifecycle.Observer;
import com.garterio.app_common.entity.LoadingState;
import com.garterio.driver.module_personal_center.mvp.ui.view.GetMoneyActivity;

public final class GetMoneyLoadingObserver
  implements Observer
{
  public final GetMoneyActivity activity;

  public GetMoneyLoadingObserver(GetMoneyActivity paramGetMoneyActivity)
  {
    activity = paramGetMoneyActivity;
  }
  
  public final void onChanged(Object paramObject)
  {
    // A value of any other type fails the cast with ClassCastException.
    GetMoneyActivity.dispatchCall(new Object[] { activity, (LoadingState)paramObject }, 187934852, -187934848, (int)System.currentTimeMillis());
  }
}
