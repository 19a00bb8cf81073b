package app.driver;

import com.garterio.app_common.web.referral.ReferralProgramWebActivity;
import com.garterio.app_common.web.referral.ReferralProgramWebViewModel;

/**
 * Field setter for ReferralProgramWebActivity's view model factory; WebViewActivityInjector sets the
 * fields of its base class.
 */
public final class ReferralProgramWebActivityMembersInjector {
    public static void injectViewModelFactory(ReferralProgramWebActivity instance,
            ReferralProgramWebViewModel.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
