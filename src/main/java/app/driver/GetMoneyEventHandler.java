/*
 * Kotlin Function1 callback that takes a GetMoneyViewModel.CashOutUiState, hands it with its
 * activity to GetMoneyActivity.dispatchCall and returns the resulting Unit.
 */
package app.driver;

import com.garterio.driver.module_personal_center.mvp.ui.view.GetMoneyActivity;
import com.garterio.driver.module_personal_center.mvvm.viewmodel.GetMoneyViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GetMoneyEventHandler
  implements Function1
{
  public final GetMoneyActivity activity;

  public GetMoneyEventHandler(GetMoneyActivity paramGetMoneyActivity)
  {
    activity = paramGetMoneyActivity;
  }
  
  public final Object invoke(Object paramObject)
  {
    // The casts make an argument that is not a CashOutUiState, or a result that is not a Unit,
    // throw ClassCastException; the parameter variable is reused to hold the result.
    paramObject = (Unit)GetMoneyActivity.dispatchCall(new Object[] { activity, (GetMoneyViewModel.CashOutUiState)paramObject }, 952961982, -952961980, (int)System.currentTimeMillis());
    return paramObject;
  }
}
