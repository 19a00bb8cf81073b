/*
 * Builds DriverDocumentsPreviewViewModel from a SavedStateHandle supplied at call time; the
 * factory holds no state, so the instance method and the static newViewModel give the same result.
 */
package app.driver;

import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverDocumentsPreviewViewModel;

import androidx.lifecycle.SavedStateHandle;

public final class DriverDocumentsPreviewFactory {
    public DriverDocumentsPreviewViewModel createViewModel(SavedStateHandle savedState) {
        return newViewModel(savedState);
    }

    public static DriverDocumentsPreviewFactory create() {
        return new DriverDocumentsPreviewFactory();
    }

    public static DriverDocumentsPreviewViewModel newViewModel(SavedStateHandle savedState) {
        return new DriverDocumentsPreviewViewModel(savedState);
    }
}
