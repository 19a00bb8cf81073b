/*
 * Provides a DataStore of StoredPreferences from LocalModule.providePreferencesDataStore for
 * injection. create keeps the module and a context provider. Each get() resolves the context and
 * calls provideStore, which passes the module's result through ProvisionChecks.checkProvided.
 */
package app.driver;

import javax.inject.Provider;
import androidx.datastore.core.DataStore;

import dagger.internal.Factory;

import android.content.Context;

import com.garterio.global.driver.local.LocalModule;

public final class ModuleContextFactory implements Factory {
    /**
     * Held directly, not through a provider, so each get() uses this same module instance.
     */
    private final LocalModule module;
    private final Provider<Context> contextProvider;

    public ModuleContextFactory(LocalModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public DataStore<StoredPreferences> createStore() {
        return provideStore(module, contextProvider.get());
    }

    public static ModuleContextFactory create(LocalModule module, Provider<Context> contextProvider) {
        return new ModuleContextFactory(module, contextProvider);
    }

    public static DataStore<StoredPreferences> provideStore(LocalModule module, Context context) {
        // Here the call is providePreferencesDataStore; the alternate factory calls
        // provideDefaultPreferencesDataStore.
        return ProvisionChecks.checkProvided(module.providePreferencesDataStore(context));
    }

    @Override
    public Object get() {
        return createStore();
    }
}
