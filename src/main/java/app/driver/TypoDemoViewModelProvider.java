/*
 * A Dagger factory that builds a new TypoDemoViewModel from the Context provider on each get() or
 * newViewModel() call. create wraps the provider, and newInstance constructs the view model
 * directly from a given Context.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

import com.garterio.driver.module_personal_center.mvvm.viewmodel.TypoDemoViewModel;

public final class TypoDemoViewModelProvider implements Factory {
    private final Provider<Context> contextProvider;

    public TypoDemoViewModelProvider(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return newViewModel();
    }

    /**
     * The Context is fetched on every call and never cached in this class.
     */
    public TypoDemoViewModel newViewModel() {
        return newInstance(this.contextProvider.get());
    }

    public static TypoDemoViewModelProvider create(Provider<Context> contextProvider) {
        return new TypoDemoViewModelProvider(contextProvider);
    }

    public static TypoDemoViewModel newInstance(Context context) {
        return new TypoDemoViewModel(context);
    }
}
