/*
 * Builds a component for ContactListDialogFragment from an AppComponent alone. builder() returns a
 * builder whose build() checks that setAppComponent was called and then constructs
 * ContactListDialogComponentImpl. The component keeps no reference to the AppComponent it
 * receives.
 */
package app.driver;

import com.garterio.driver.module_record.mvp.ui.dialog.ContactListDialogFragment;
import com.garterio.lib_common.di.AppComponent;

import app.driver.Preconditions;

public final class ContactListDialogComponentFactory {
    public static ContactListDialogComponent.Builder builder() {
        return new ContactListDialogComponentBuilderImpl();
    }

    static final class ContactListDialogComponentImpl implements ContactListDialogComponent {
        private final ContactListDialogComponentImpl contactListDialogComponentImpl = this;

        private ContactListDialogComponentImpl(AppComponent appComponentParam) {
        }

        @Override
        public void inject(ContactListDialogFragment contactListDialogFragment) {
        }
    }

    /**
     * Unlike the contact-order builder, this one needs no ActivityModule. setAppComponent
     * delegates to assignAppComponent, which returns the same builder for chaining.
     */
    static final class ContactListDialogComponentBuilderImpl implements ContactListDialogComponent.Builder {
        private AppComponent appComponent;

        private ContactListDialogComponentBuilderImpl() {
        }

        @Override
        public ContactListDialogComponent.Builder setAppComponent(AppComponent appComponentParam) {
            return assignAppComponent(appComponentParam);
        }

        @Override
        public ContactListDialogComponent build() {
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new ContactListDialogComponentImpl(this.appComponent);
        }

        public ContactListDialogComponentBuilderImpl assignAppComponent(AppComponent appComponentParam) {
            // The argument passes through checkNotNull before it is stored.
            this.appComponent = Preconditions.checkNotNull(appComponentParam);
            return this;
        }
    }
}
