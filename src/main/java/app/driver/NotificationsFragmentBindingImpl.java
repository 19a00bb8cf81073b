/*
 * Concrete binding that keeps the notifications screen in step with its view model. Two LiveData
 * values from the model are observed in slots 0 and 1, and they set dirty bits 0x1 and 0x2 when
 * they change. setViewModel sets 0x4 and invalidateAll sets 0x8. executeBindings snapshots and
 * clears the bits, then uses the masks 0xd and 0xe to rebuild the header visibility, the list
 * contents or both, and applies the list spacing only on 0x8.
 */
package app.driver;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.garterio.driver.module_home.R;
import com.garterio.driver.module_home.mvvm.inbox.notifications.NotificationsViewModel;

import java.util.List;

public class NotificationsFragmentBindingImpl extends NotificationsFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long dirtyFlags;
    private final RelativeLayout containerLayout;
    private final LinearLayout headerLayout;

    public NotificationsFragmentBindingImpl(DataBindingComponent bindingComponent,
                                            View root) {
        // Three slots: the root container at 0, the list at 1 and the header at 2, matching the
        // casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes,
                sViewsWithIds));
    }

    private NotificationsFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
                                             Object[] bindings) {
        // The local field count is 2, one per observed LiveData: hasData in slot 0 and
        // notifications in slot 1.
        super(bindingComponent, root, 2,
                (RecyclerView) bindings[1]);
        this.dirtyFlags = -1L;
        this.containerLayout = (RelativeLayout) bindings[0];
        containerLayout.setTag(null);
        this.headerLayout = (LinearLayout) bindings[2];
        headerLayout.setTag(null);
        recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the first-bind bit is set here; the masks in executeBindings include 0x8, so this still
            // refreshes every binding.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other variable ID is reported as not handled by returning false.
        if (BR.viewModel == variableId) {
            setViewModel((NotificationsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(NotificationsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x4 is in both 0xd and 0xe, so a new model makes the next pass re-read and
            // re-register both LiveData values.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasData((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelNotifications((LiveData<List<NotificationItem>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelHasData(LiveData<Boolean> ViewModelHasData, int fieldId) {
        // Only BR._all, which LiveData changes report, marks the header dirty.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNotifications(LiveData<List<NotificationItem>> ViewModelNotifications, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        LiveData<Boolean> viewModelHasData = null;
        LiveData<List<NotificationItem>> viewModelNotifications = null;
        List<NotificationItem> viewModelNotificationsGetValue = null;
        NotificationsViewModel viewModel = this.viewModel;
        Boolean viewModelHasDataGetValue = null;
        boolean viewModelHasDataUnboxed = false;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // 0xd is 0x1, 0x4 and 0x8 combined. For example, when the hasData LiveData emits,
        // dirtyFlags becomes 0x1: this block and the header update run, and the 0xe blocks are
        // skipped, so the list is not resubmitted.
        if ((dirtyFlags & 0xdL) != 0) {

            if (viewModel != null) {
                viewModelHasData = viewModel.getHasData();
            }
            // Points slot 0 at the current LiveData. With no model it receives null and stops
            // observing the previous one.
            updateLiveDataRegistration(0, viewModelHasData);

            viewModelHasDataGetValue = (viewModelHasData != null) ? viewModelHasData.getValue() : null;
            // A null model, LiveData or value unboxes to false.
            viewModelHasDataUnboxed = ViewDataBinding.safeUnbox(viewModelHasDataGetValue);
        }
        // 0xe is 0x2, 0x4 and 0x8 combined, so a notifications emission (0x2) refreshes only the
        // list.
        if ((dirtyFlags & 0xeL) != 0) {

            if (viewModel != null) {
                viewModelNotifications = viewModel.getNotifications();
            }
            updateLiveDataRegistration(1, viewModelNotifications);

            viewModelNotificationsGetValue = (viewModelNotifications != null) ? viewModelNotifications.getValue() : null;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindingsKt.setVisible(this.headerLayout, viewModelHasDataUnboxed);
        }
        // Bit 0x8 is set only by invalidateAll, so the spacing is added on the first bind and
        // after each later invalidateAll, never on data changes.
        if ((dirtyFlags & 0x8L) != 0) {
            // one-time spacing setup for the list
            ViewBindingsKt.addSpacing(this.recyclerView, 1, Integer.valueOf(getColorFromResource(recyclerView, R.color.nobel_100)), Integer.valueOf(30), null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The list passed here is null when there is no model or the LiveData holds no value
            // yet.
            ViewBindingsKt.submitItems(this.recyclerView, viewModelNotificationsGetValue, null);
        }
    }
}
