/*
 * Lets a SavedStateHandle be supplied when the view model is requested, while every other
 * dependency comes from the RecordSendBillViewModelModule, which builds the view model.
 * createFactory wraps one new factory in an InstanceFactory, so that provider always returns the
 * same factory object.
 */
package app.driver;

import androidx.lifecycle.ViewModel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;
import androidx.lifecycle.SavedStateHandle;

import com.garterio.driver.module_record.mvvm.sendbill.RecordSendBillViewModel;

public final class RecordSendBillViewModelFactoryImpl implements RecordSendBillViewModel.RecordSendBillViewModelFactory {
    private final RecordSendBillViewModelModule module;
    
    @Override
    public ViewModel create(SavedStateHandle savedStateHandle) {
        return createViewModel(savedStateHandle);
    }
    
    RecordSendBillViewModelFactoryImpl(RecordSendBillViewModelModule module) {
        this.module = module;
    }
    
    public RecordSendBillViewModel createViewModel(SavedStateHandle savedStateHandle) {
        return module.createViewModel(savedStateHandle);
    }
    
    public static Provider<RecordSendBillViewModel.RecordSendBillViewModelFactory> createFactory(RecordSendBillViewModelModule module) {
        return InstanceFactory.create(new RecordSendBillViewModelFactoryImpl(module));
    }
}
