package app.driver;

import dagger.internal.Factory;

import androidx.fragment.app.FragmentManager;

import com.garterio.common_android.di.ActivityModule;

/**
 * Supplies the FragmentManager held by the activity module; the module is fixed at construction
 * and read on each get().
 */
public final class ActivityFragmentManagerFactory implements Factory {
    private final ActivityModule module;

    public ActivityFragmentManagerFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return provideFragmentManager();
    }

    /**
     * Creates a new creator.
     */
    public static ActivityFragmentManagerFactory create(ActivityModule module) {
        return new ActivityFragmentManagerFactory(module);
    }

    /**
     * Provides a new instance of the originating class.
     */
    public FragmentManager provideFragmentManager() {
        return provideFragmentManager(module);
    }

    /**
     * Takes the fragment manager from the module, which must not be null.
     */
    public static FragmentManager provideFragmentManager(ActivityModule module) {
        // Preconditions.OOoo is applied to the module's result before it is returned, matching the
        // non-null rule stated above.
        return Preconditions.checkNotNullFromProvides(module.provideFragmentManager());
    }
}
