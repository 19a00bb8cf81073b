/*
 * Contract for BankInfoWebActivity's injector: a builder takes an ActivityModule and an
 * AppComponent, and build() yields a component whose inject fills the activity.
 */
package app.driver;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.driver.module_personal_center.mvvm.view.BankInfoWebActivity;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.di.scope.ActivityScope;

@ActivityScope
public interface BankInfoWebActivityComponent {
  void inject(BankInfoWebActivity activity);

  interface BankInfoWebActivityComponentBuilder {
    BankInfoWebActivityComponentBuilder withModule(
        ActivityModule module);

    BankInfoWebActivityComponentBuilder withComponent(
        AppComponent component);

    BankInfoWebActivityComponent build();
  }

  /**
   * The builder under the name DaggerActivityComponent gives it, with the setter names
   * BankInfoWebActivity calls.
   */
  interface Builder extends BankInfoWebActivityComponentBuilder {
    default Builder appComponent(AppComponent component) {
      // The cast works only if withComponent returns an object that also implements Builder;
      // otherwise it throws ClassCastException.
      return (Builder) withComponent(component);
    }

    default Builder activityModule(ActivityModule module) {
      // Same cast rule as appComponent, applied to withModule's result.
      return (Builder) withModule(module);
    }
  }
}
