/*
 * Provides a DataStore of StoredPreferences from LocalModule.provideDefaultPreferencesDataStore
 * for injection. create captures the module and a context provider. Each get() resolves the
 * context and calls provideStore, which passes the module's result through
 * ProvisionChecks.checkProvided before returning it.
 */
package app.driver;

import javax.inject.Provider;
import androidx.datastore.core.DataStore;

import dagger.internal.Factory;

import android.content.Context;

import com.garterio.global.driver.local.LocalModule;

public final class ModuleContextAltFactory implements Factory {
    /**
     * The module is held directly, not through a provider, so every get() calls the same module
     * object.
     */
    private final LocalModule module;
    private final Provider<Context> contextProvider;

    public ModuleContextAltFactory(LocalModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public DataStore<StoredPreferences> createStore() {
        return provideStore(module, contextProvider.get());
    }

    public static ModuleContextAltFactory create(LocalModule module, Provider<Context> contextProvider) {
        return new ModuleContextAltFactory(module, contextProvider);
    }

    public static DataStore<StoredPreferences> provideStore(LocalModule module, Context context) {
        // This calls provideDefaultPreferencesDataStore, whereas the sibling factory calls
        // providePreferencesDataStore.
        return ProvisionChecks.checkProvided(module.provideDefaultPreferencesDataStore(context));
    }

    @Override
    public Object get() {
        return createStore();
    }
}
