/*
 * Assigns the send-bill view model factory straight into the viewModelFactory field of
 * RecordSendBillActivity; a caller invokes this static method itself, since the class implements
 * no injector interface.
 */
package app.driver;

import dagger.MembersInjector;

import com.garterio.driver.module_record.mvvm.sendbill.RecordSendBillActivity;
import com.garterio.driver.module_record.mvvm.sendbill.RecordSendBillViewModel;

public final class RecordSendBillActivity_MembersInjector {
    
    public static void injectViewModelFactory(RecordSendBillActivity instance, RecordSendBillViewModel.RecordSendBillViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
