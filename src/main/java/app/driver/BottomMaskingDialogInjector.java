/*
 * Sets the view-model factory field on a bottom masking dialog, so the dialog can later build its
 * view model from that factory.
 */
package app.driver;

import com.garterio.app_common.maskAddress.BottomMaskingDialog;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;

public final class BottomMaskingDialogInjector {

    public static void injectViewModelFactory(BottomMaskingDialog instance, ViewModelProvider.Factory viewModelFactory){
        instance.viewModelFactory = viewModelFactory;
    }
}
