package app.driver;

import dagger.internal.InstanceFactory;

/**
 * Builds SameDayTooltipPrefs over the preferences store; every get asks the provider again, so
 * sharing depends on how that provider is scoped.
 */
public final class SameDayTooltipPrefsFactory implements InstanceFactory {
    private final DependencyProvider<PersistentStore<StoredPreferences>> storeProvider;

    public SameDayTooltipPrefsFactory(DependencyProvider<PersistentStore<StoredPreferences>> storeProvider) {
        this.storeProvider = storeProvider;
    }

    public SameDayTooltipPrefs createTooltipPrefs() {
        return newInstance(storeProvider.get());
    }

    public static SameDayTooltipPrefsFactory create(DependencyProvider<PersistentStore<StoredPreferences>> storeProvider) {
        return new SameDayTooltipPrefsFactory(storeProvider);
    }

    public static SameDayTooltipPrefs newInstance(PersistentStore<StoredPreferences> store) {
        return new SameDayTooltipPrefs(store);
    }

    @Override
    public Object get() {
        return createTooltipPrefs();
    }
}
