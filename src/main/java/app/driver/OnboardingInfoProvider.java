/*
 * Builds LocalDriverOnboardingRepository instances over a DataStore of LocalDriverOnboardingInfo
 * for Dagger's Factory interface. get() and createStore() resolve the DataStore provider on each
 * call and hand the result to the static createStoreFrom(). of() builds the factory itself from
 * that provider.
 */
package app.driver;

import androidx.datastore.core.DataStore;

import javax.inject.Provider;
import dagger.internal.Factory;

import com.garterio.global.driver.local.onboarding.LocalDriverOnboardingInfo;

public final class OnboardingInfoProvider implements Factory {
    private final Provider<DataStore<LocalDriverOnboardingInfo>> source;

    public OnboardingInfoProvider(Provider<DataStore<LocalDriverOnboardingInfo>> dataStoreProvider) {
        this.source = dataStoreProvider;
    }

    @Override
    public Object get() {
        return createStore();
    }

    public LocalDriverOnboardingRepository createStore() {
        // Resolving per call keeps the store's lifetime under the control of the provider's
        // binding.
        return createStoreFrom(source.get());
    }

    public static OnboardingInfoProvider of(Provider<DataStore<LocalDriverOnboardingInfo>> dataStoreProvider) {
        return new OnboardingInfoProvider(dataStoreProvider);
    }

    public static LocalDriverOnboardingRepository createStoreFrom(DataStore<LocalDriverOnboardingInfo> dataStore) {
        return new LocalDriverOnboardingRepository(dataStore);
    }
}
