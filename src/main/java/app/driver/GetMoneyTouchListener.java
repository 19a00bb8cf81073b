/*
 * Touch listener that passes the activity, view and motion event to GetMoneyActivity.dispatchCall
 * and returns its Boolean result as whether the touch was consumed.
 */
package app.driver;

import android.view.MotionEvent;
import android.view.View;

import com.garterio.driver.module_personal_center.mvp.ui.view.GetMoneyActivity;

public final class GetMoneyTouchListener
  implements View.OnTouchListener
{
  public final GetMoneyActivity activity;

  public GetMoneyTouchListener(GetMoneyActivity paramGetMoneyActivity)
  {
    activity = paramGetMoneyActivity;
  }
  
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    // Unboxing requires dispatchCall to return a non-null Boolean for these codes.
    boolean bool = ((Boolean)GetMoneyActivity.dispatchCall(new Object[] { activity, paramView, paramMotionEvent }, -1268393800, 1268393808, (int)System.currentTimeMillis())).booleanValue();
    return bool;
  }
}
