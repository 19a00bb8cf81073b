/*
 * Builds AuditBalanceRecordViewModel instances for Dagger: get() delegates to createViewModel(),
 * which pulls an EventSink from the stored provider and passes it to newViewModel, the static
 * wrapper around the view model's constructor.
 */
package app.driver;

import com.garterio.driver.module_personal_center.mvvm.viewmodel.AuditBalanceRecordViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuditBalanceRecordViewModelFactory implements Factory {
    /**
     * Named recordProvider but typed to supply an EventSink; get() is called on it again on every
     * createViewModel() call.
     */
    private final Provider<EventSink> recordProvider;

    public AuditBalanceRecordViewModelFactory(Provider<EventSink> recordProvider) {
        this.recordProvider = recordProvider;
    }

    public AuditBalanceRecordViewModel createViewModel() {
        return newViewModel(this.recordProvider.get());
    }

    public static AuditBalanceRecordViewModelFactory create(Provider<EventSink> recordProvider) {
        return new AuditBalanceRecordViewModelFactory(recordProvider);
    }

    public static AuditBalanceRecordViewModel newViewModel(EventSink recordRepository) {
        return new AuditBalanceRecordViewModel(recordRepository);
    }

    @Override
    public Object get() {
        return createViewModel();
    }
}
