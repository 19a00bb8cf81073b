/*
 * Fragment result listener that forwards the request key and result Bundle, together with its
 * GetMoneyActivity, to GetMoneyActivity.dispatchCall; the call's return value is discarded.
 */
package app.driver;

import androidx.fragment.app.FragmentResultListener;

import android.os.Bundle;

import com.garterio.driver.module_personal_center.mvp.ui.view.GetMoneyActivity;

public final class GetMoneyResultListener
  implements FragmentResultListener
{
  public final GetMoneyActivity activity;

  public GetMoneyResultListener(GetMoneyActivity paramGetMoneyActivity)
  {
    activity = paramGetMoneyActivity;
  }
  
  public final void onFragmentResult(String paramString, Bundle paramBundle)
  {
    GetMoneyActivity.dispatchCall(new Object[] { activity, paramString, paramBundle }, 1947056406, -1947056405, (int)System.currentTimeMillis());
  }
}
