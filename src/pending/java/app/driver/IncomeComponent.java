package app.driver;

import com.garterio.driver.module_personal_center.mvp.ui.view.IncomeFragment;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.di.scope.ActivityScope;

@ActivityScope
public interface IncomeComponent {
    /**
     * The builder binds the view instance, so the presenter is built against this exact view.
     */
    interface Builder {
        Builder setAppComponent(AppComponent appComponent);

        /**
         * Supplies the view the presenter will receive; required to build.
         */
        Builder setView(IncomeContract.View2 view);

        IncomeComponent build();
    }

    void inject(IncomeFragment incomeFragment);
}
