package app.driver;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

import com.garterio.driver.module_personal_center.mvvm.view.ChangePhoneNumberActivity;

/**
 * Assigns the view-model factory to a ChangePhoneNumberActivity.
 */
public final class ChangePhoneNumberActivityInjector
{
  public static void injectViewModelFactory(ChangePhoneNumberActivity paramChangePhoneNumberActivity, ViewModelProvider.Factory paramViewModelFactory)
  {
    paramChangePhoneNumberActivity.viewModelFactory = paramViewModelFactory;
  }
}
