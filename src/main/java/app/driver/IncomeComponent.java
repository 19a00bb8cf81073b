/*
 * Activity-scoped injection component for IncomeFragment, built from the AppComponent plus the
 * screen's View2, which the Builder takes through incomeModule or its alias fragment.
 */
package app.driver;

import com.garterio.driver.module_personal_center.mvp.ui.view.IncomeFragment;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.di.scope.ActivityScope;

@ActivityScope
public interface IncomeComponent {
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder incomeModule(IncomeContract.View2 view);

        IncomeComponent build();

        /** The screen hands itself in as the view under this name. */
        default Builder fragment(IncomeContract.View2 view) {
            // Delegates, so both names set the same builder input.
            return incomeModule(view);
        }
    }

    void inject(IncomeFragment incomeFragment);
}
