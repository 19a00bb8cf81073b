/*
 * Builds the injector for NumberKeptPrivateDialog. builder() returns a Builder that must receive
 * an AppComponent, through bindAppComponent or setComponent, before build creates
 * NumberKeptPrivateComponentImpl. That component's inject gives the dialog a MapViewModelFactory
 * whose map holds a single NumberKeptPrivateViewModel entry.
 */
package app.driver;

import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

import com.garterio.driver.module_record.mvvm.recordkeptprivate.NumberKeptPrivateDialog;
import com.garterio.driver.module_record.mvvm.recordkeptprivate.NumberKeptPrivateViewModel;
import com.garterio.lib_common.di.AppComponent;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

public final class NumberKeptPrivateComponent {

    static final class Builder implements NumberKeptPrivateDialogComponent.NumberKeptPrivateComponentBuilder {
        private AppComponent component;

        private Builder() {
        }

        @Override
        public NumberKeptPrivateDialogComponent.NumberKeptPrivateComponentBuilder bindAppComponent(AppComponent appComponent) {
            return setComponent(appComponent);
        }

        @Override
        public NumberKeptPrivateDialogComponent build() {
            // build checks that the component was set, then creates a new
            // NumberKeptPrivateComponentImpl on every call.
            Preconditions.checkBuilderRequirement(this.component, AppComponent.class);
            return new NumberKeptPrivateComponentImpl(this.component);
        }

        public Builder setComponent(AppComponent appComponent) {
            this.component = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    static final class NumberKeptPrivateComponentImpl implements NumberKeptPrivateDialogComponent {
        private final NumberKeptPrivateComponentImpl self = this;

        private NumberKeptPrivateComponentImpl(AppComponent appComponent) {
        }

        private MapViewModelFactory createMapViewModelFactory() {
            return new MapViewModelFactory(createViewModelMap());
        }

        private Map<Class<? extends ViewModel>, Provider<ViewModel>> createViewModelMap() {
            // The provider comes from a new NumberKeptPrivateViewModelProvider.create() call each
            // time. The raw cast lets it sit in a map typed for ViewModel.
            return ImmutableMap.of(NumberKeptPrivateViewModel.class, (Provider) NumberKeptPrivateViewModelProvider.create());
        }

        private NumberKeptPrivateDialog injectNumberKeptPrivateDialog(NumberKeptPrivateDialog numberKeptPrivateDialog) {
            // Every inject builds a new factory and a new map, so two dialogs injected by one
            // component do not share a factory.
            NumberKeptPrivateDialog_MembersInjector.injectViewModelFactory(numberKeptPrivateDialog, createMapViewModelFactory());
            return numberKeptPrivateDialog;
        }

        @Override
        public void inject(NumberKeptPrivateDialog numberKeptPrivateDialog) {
            injectNumberKeptPrivateDialog(numberKeptPrivateDialog);
        }
    }

    public static NumberKeptPrivateDialogComponent.NumberKeptPrivateComponentBuilder builder() {
        return new Builder();
    }
}
