/*
 * Data-binding class that turns an inflated view tree into typed view fields and tracks whether a
 * rebind is pending. The public constructor uses sViewsWithIds to map the tree into a 15-slot
 * array. The private constructor casts each slot and hands it to the superclass, then tags the
 * root and calls invalidateAll. It binds no variables or observable fields, so its dirty flags are
 * its only state.
 */
package app.driver;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garterio.driver.module_record.R;

public class ChatInputBinding extends ImViewChatInputNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Gives each view id its slot in the bindings array, from 1 to 14; slot 0, which is passed
        // on as the root layout, is not in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewSplitLine, 1);
        sViewsWithIds.put(R.id.chatGroup, 2);
        sViewsWithIds.put(R.id.editInput, 3);
        sViewsWithIds.put(R.id.btnInputBoard, 4);
        sViewsWithIds.put(R.id.btnAdd, 5);
        sViewsWithIds.put(R.id.btnSend, 6);
        sViewsWithIds.put(R.id.tvChatComplete, 7);
        sViewsWithIds.put(R.id.line, 8);
        sViewsWithIds.put(R.id.typicalSentencesListview, 9);
        sViewsWithIds.put(R.id.morePanel, 10);
        sViewsWithIds.put(R.id.ivImage, 11);
        sViewsWithIds.put(R.id.tvImage, 12);
        sViewsWithIds.put(R.id.ivTakePhoto, 13);
        sViewsWithIds.put(R.id.tvTakePhoto, 14);
    }

    /**
     * All bits are set, so hasPendingBindings is true even before the constructor calls
     * invalidateAll; zero means nothing is pending.
     */
    private long mDirtyFlags = -1L;

    public ChatInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots hold index 0 plus the 14 mapped ids; a smaller count would leave no slot
        // for tvTakePhoto at index 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ChatInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass parameter order, with indices taken from
        // sViewsWithIds: btnSend is slot 6, so bindings[6] goes in as the Button.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[5]
            , (ImageButton) bindings[4]
            , (Button) bindings[6]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (EditText) bindings[3]
            , (ImageView) bindings[11]
            , (ImageView) bindings[13]
            , (View) bindings[8]
            , (ConstraintLayout) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[12]
            , (TextView) bindings[14]
            , (ListView) bindings[9]
            , (View) bindings[1]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One nonzero bit is enough to mark a rebind as pending; requestRebind then
                // schedules it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Stores nothing and returns true for any variableId.
            return variableSet;
    }

    @Override
    public void resetDirtyFlags() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
