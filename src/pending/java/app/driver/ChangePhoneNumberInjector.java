package app.driver;

import dagger.MembersInjector;

import com.garterio.driver.module_personal_center.mvvm.view.ChangePhoneNumberActivity;

/**
 * Assigns the view-model factory to a ChangePhoneNumberActivity.
 */
public final class ChangePhoneNumberInjector
  implements MembersInjector<ChangePhoneNumberActivity>
{
  public static void injectViewModelFactory(ChangePhoneNumberActivity paramChangePhoneNumberActivity, ViewModelSupport.Factory paramViewModelFactory)
  {
    paramChangePhoneNumberActivity.viewModelFactory = paramViewModelFactory;
  }
}
