/*
 * Editor-action listener for a GetMoneyActivity text field that forwards the activity, view,
 * action id and key event to GetMoneyActivity.dispatchCall and returns its result.
 */
package app.driver;

import android.view.KeyEvent;
import android.widget.TextView;

import com.garterio.driver.module_personal_center.mvp.ui.view.GetMoneyActivity;

public final class GetMoneyEditorListener
  implements TextView.OnEditorActionListener
{
  public final GetMoneyActivity activity;

  public GetMoneyEditorListener(GetMoneyActivity paramGetMoneyActivity)
  {
    activity = paramGetMoneyActivity;
  }
  
  public final boolean onEditorAction(TextView paramTextView, int paramInt, KeyEvent paramKeyEvent)
  {
    // The result is unboxed from Boolean, so dispatchCall must return a non-null Boolean here;
    // unlike the sibling listeners, the action id rather than the clock is the last argument.
    boolean bool = ((Boolean)GetMoneyActivity.dispatchCall(new Object[] { activity, paramTextView, Integer.valueOf(paramInt), paramKeyEvent }, -1633748804, 1633748809, paramInt)).booleanValue();
    return bool;
  }
}
