package app.driver;

import com.garterio.app_common.web.fraud_enforcement.FraudOrderAppealWebActivity;

import app.driver.aqv;
import app.driver.lqe;

public final class FraudOrderAppealWebActivityInjector implements lqe<FraudOrderAppealWebActivity> {

    /**
     * Assigns the factory field that the activity uses to obtain its view model.
     */
    public static void injectViewModelFactory(FraudOrderAppealWebActivity activity, aqv.OO00 viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }

}
