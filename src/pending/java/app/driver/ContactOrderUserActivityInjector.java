package app.driver;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

import com.garterio.driver.module_record.mvvm.ordercontact.ContactOrderUserActivity;

public final class ContactOrderUserActivityInjector implements MembersInjector<ContactOrderUserActivity> {
    /**
     * Writes the factory straight into the activity field, replacing any earlier value.
     */
    public static void injectViewModelFactory(ContactOrderUserActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
