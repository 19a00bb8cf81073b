/*
 * Click listener bound to one GetMoneyActivity that routes each click to
 * GetMoneyActivity.dispatchCall, passing the activity and the clicked view with fixed integer
 * codes.
 */
package app.driver;

import android.view.View;

import com.garterio.driver.module_personal_center.mvp.ui.view.GetMoneyActivity;

public final class GetMoneyClickListener
  implements View.OnClickListener
{
  public final GetMoneyActivity activity;

  public GetMoneyClickListener(GetMoneyActivity paramGetMoneyActivity)
  {
    activity = paramGetMoneyActivity;
  }
  
  public final void onClick(View paramView)
  {
    // The last argument is the current time in milliseconds cast down to int.
    GetMoneyActivity.dispatchCall(new Object[] { activity, paramView }, 1953809421, -1953809421, (int)System.currentTimeMillis());
  }
}
