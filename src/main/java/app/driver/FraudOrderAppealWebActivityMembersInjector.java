package app.driver;

import com.garterio.app_common.web.fraud_enforcement.FraudOrderAppealWebActivity;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

public final class FraudOrderAppealWebActivityMembersInjector {

    /**
     * Assigns the factory field that the activity uses to obtain its view model.
     */
    public static void injectViewModelFactory(FraudOrderAppealWebActivity activity, ViewModelProvider.Factory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }

}
