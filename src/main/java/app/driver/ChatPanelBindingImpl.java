/*
 * Binds the chat screen layout to an ActivityRecordChatNewBinding that has no data variables. The
 * public constructor gathers the root and ten id-mapped views into an eleven-slot array, and the
 * private constructor hands them to the superclass as typed fields. The only state is a dirty-flag
 * word guarded by the instance lock. invalidateAll sets it, hasPendingBindings reports it, and
 * executeBindings just clears it, so a rebind pass changes no view.
 */
package app.driver;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garterio.driver.module_record.R;

public class ChatPanelBindingImpl extends ActivityRecordChatNewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so R.id.header
     * lands in slot 1 and R.id.tv_end in slot 10, which is why mapBindings is asked for 11 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.chat_list, 2);
        sViewsWithIds.put(R.id.input_panel, 3);
        sViewsWithIds.put(R.id.ll_address_info, 4);
        sViewsWithIds.put(R.id.tv_order_time, 5);
        sViewsWithIds.put(R.id.v_order_time_line, 6);
        sViewsWithIds.put(R.id.iv_start_icon, 7);
        sViewsWithIds.put(R.id.tv_start, 8);
        sViewsWithIds.put(R.id.iv_end_icon, 9);
        sViewsWithIds.put(R.id.tv_end, 10);
    }

    // dirty flag
    private  long mDirtyFlags = -1L;

    public ChatPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the superclass parameter order, not slot order: chat_list from slot 2 comes
     * first and the root layout from slot 0 second. The local field count of 0 means no observable
     * fields are tracked.
     */
    private ChatPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.garterio.common_android.view.TopAppBar) bindings[1]
            , (com.garterio.driver.module_record.mvvm.chat.view.ChatInputNew) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.view.View) bindings[6]
            );
        this.layoutTop.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
