/*
 * Static setters that write a FeeViewModelFactory and a WebViewTracker into the matching fields of
 * a FeeActivity; the two calls are independent and only assign.
 */
package app.driver;

import dagger.MembersInjector;

import com.garterio.driver.module_personal_center.mvp.ui.view.FeeActivity;
import com.garterio.driver.module_personal_center.mvvm.viewmodel.FeeViewModel;

public final class FeeActivityInjector
{
  public static void injectViewModelFactory(FeeActivity paramFeeActivity, FeeViewModel.FeeViewModelFactory paramFeeViewModelFactory)
  {
    paramFeeActivity.viewModelFactory = paramFeeViewModelFactory;
  }
  
  public static void injectWebViewTrackHandler(FeeActivity paramFeeActivity, WebViewTracker paramWebViewTracker)
  {
    paramFeeActivity.webViewTrackHandler = paramWebViewTracker;
  }
}
