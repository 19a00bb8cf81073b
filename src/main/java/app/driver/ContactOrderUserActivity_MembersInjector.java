package app.driver;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

import com.garterio.driver.module_record.mvvm.ordercontact.ContactOrderUserActivity;

public final class ContactOrderUserActivity_MembersInjector implements MembersInjector<ContactOrderUserActivity> {
    private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public ContactOrderUserActivity_MembersInjector(
            javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(ContactOrderUserActivity instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Writes the factory straight into the activity field, replacing any earlier value.
     */
    public static void injectViewModelFactory(ContactOrderUserActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
