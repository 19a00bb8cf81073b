/*
 * One activity-scoped injection component shared by the off-boarding activity and five fragments
 * (withdrawal deposit, its confirmation, reason, summary and PIN verification), each with its own
 * inject overload, so the activity and its fragments can all be injected from one built component.
 */
package app.driver;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.driver.module_personal_center.mvvm.view.DriverOffBoardingReasonFragment;
import com.garterio.driver.module_personal_center.mvvm.view.DriverOffBoardingSummaryFragment;
import com.garterio.driver.module_personal_center.mvvm.view.DriverOffBoardingWithdrawalDepositConfirmationFragment;
import com.garterio.driver.module_personal_center.mvvm.view.DriverOffBoardingWithdrawalDepositFragment;
import com.garterio.driver.module_personal_center.mvvm.view.DriverOffboardingActivity;
import com.garterio.driver.module_personal_center.mvvm.view.VerifyPinFragment;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.di.scope.ActivityScope;

@ActivityScope
public interface DriverOffBoardingComponent {
    /**
     * Overloads are picked by the argument's static type, so a fragment held only as a plain
     * Fragment matches none of them and will not compile.
     */
    void inject(DriverOffBoardingWithdrawalDepositConfirmationFragment fragment);

    void inject(DriverOffBoardingWithdrawalDepositFragment driverOffBoardingWithdrawalDepositFragment);

    void inject(DriverOffBoardingReasonFragment driverOffBoardingReasonFragment);

    void inject(DriverOffBoardingSummaryFragment driverOffBoardingSummaryFragment);

    void inject(DriverOffboardingActivity driverOffBoardingActivity);

    void inject(VerifyPinFragment verifyPinFragment);

    interface Builder {
        Builder setAppComponent(AppComponent appComponent);

        Builder setActivityModule(ActivityModule activityModule);

        DriverOffBoardingComponent build();
    }
}
