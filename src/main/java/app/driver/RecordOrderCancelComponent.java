/*
 * Activity-scoped injection contract for the order cancel flow. One activity and three fragments
 * (main reason, detail reason and evidence) each get their own inject method, named so that call
 * sites choose by name. A nested builder takes an OrderInfoModule, an AppComponent and an
 * ActivityModule, and each setter returns the builder so the calls chain into build().
 */
package app.driver;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.driver.module_record.di.module.OrderInfoModule;
import com.garterio.driver.module_record.mvvm.order_cacel.RecordCancelOrderDetailReasonFragment;
import com.garterio.driver.module_record.mvvm.order_cacel.RecordCancelOrderEvidenceFragment;
import com.garterio.driver.module_record.mvvm.order_cacel.RecordCancelOrderMainReasonFragment;
import com.garterio.driver.module_record.mvvm.order_cacel.RecordOrderCancelActivity;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.di.scope.ActivityScope;

@ActivityScope
public interface RecordOrderCancelComponent {
    void injectDetailReason(final RecordCancelOrderDetailReasonFragment recordCancelOrderDetailReasonFragment);

    void injectEvidence(final RecordCancelOrderEvidenceFragment recordCancelOrderEvidenceFragment);

    void injectMainReason(final RecordCancelOrderMainReasonFragment recordCancelOrderMainReasonFragment);

    void injectActivity(final RecordOrderCancelActivity recordOrderCancelActivity);

    /**
     * This is the only builder in this package that also binds an OrderInfoModule, the module type
     * that OrderInfoProvider reads its OrderInfo from.
     */
    public interface RecordOrderCancelComponentBuilder {
        RecordOrderCancelComponentBuilder bindOrderInfoModule(final OrderInfoModule p0);

        RecordOrderCancelComponentBuilder bindAppComponent(final AppComponent p0);

        RecordOrderCancelComponentBuilder bindActivityModule(final ActivityModule p0);

        RecordOrderCancelComponent build();
    }
}
