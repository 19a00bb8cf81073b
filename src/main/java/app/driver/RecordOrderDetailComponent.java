/*
 * Activity-scoped injection contract covering two order detail activities. Each activity has its
 * own inject method because the parameter types differ. A builder takes an AppComponent and an
 * ActivityModule.
 */
package app.driver;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.driver.module_record.mvvm.orderdetails.RecordOrderDetailNewActivity;
import com.garterio.driver.module_record.mvvm.orderdetails.RecordOrderDetailUpdatedCategoryActivity;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.di.scope.ActivityScope;

@ActivityScope
public interface RecordOrderDetailComponent {
    void injectUpdatedCategory(final RecordOrderDetailUpdatedCategoryActivity recordOrderDetailUpdatedCategoryActivity);

    void injectNew(final RecordOrderDetailNewActivity recordOrderDetailNewActivity);

    /**
     * Both bind methods return the builder, so they can be called in either order and chained into
     * build().
     */
    interface RecordOrderDetailComponentBuilder {
        RecordOrderDetailComponentBuilder bindAppComponent(final AppComponent p0);

        RecordOrderDetailComponentBuilder bindActivityModule(final ActivityModule p0);

        RecordOrderDetailComponent build();
    }
}
