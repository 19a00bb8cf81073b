/*
 * Binds the help-center dialog layout to a DialogOptionHandler. The constructor maps four views,
 * creates two click listeners (positions 1 and 2) and calls invalidateAll. On a full rebind,
 * executeBindings attaches position 2 to the cancel text and position 1 to the live-chat text.
 * onPositionClick turns the position into a DialogOption and passes it to the handler current at
 * click time. mDirtyFlags, guarded by synchronized(this), records what changed between a setter
 * and the next executeBindings.
 */
package app.driver;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garterio.app_common.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HelpCenterDialogBinding extends HelpCenterDialogBaseBinding implements PositionClickListener.PositionClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the main layout is found by id. Slots 0 to 2 (the root, the live-chat text and the
        // cancel text) are read without an id entry.
        sViewsWithIds.put(R.id.ll_main, 3);
    }
    /**
     * -1 keeps hasPendingBindings true until invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout mboundView0;
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback10;

    public HelpCenterDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HelpCenterDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes cancelText and slot 1 becomes liveChatText, and this decides which text
        // receives which listener in executeBindings.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.cancelText.setTag(null);
        this.liveChatText.setTag(null);
        setRootTag(root);
        // The names and positions cross over: mCallback11 has position 1 (live chat) and
        // mCallback10 has position 2 (cancel).
        this.mCallback11 = new PositionClickListener(this, 1);
        this.mCallback10 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    // Marks every binding dirty and requests a rebind.
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit that makes executeBindings attach the two listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // Whether any binding is still waiting to be applied.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Sets a layout variable by its id; returns false for unknown ids.
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (SlotIndexConstants.HANDLER == variableId) {
            setHandler((DialogOptionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable DialogOptionHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 only records the handler change. executeBindings does not act on it, because
            // clicks read mHandler when they happen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(SlotIndexConstants.HANDLER);
        super.requestRebind();
    }

    // No observable fields in this layout.
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Applies the pending bindings to the views.
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DialogOptionHandler handler = mHandler;
        // Runs on full invalidation only. For example, a handler change after the first rebind
        // leaves dirtyFlags at 0x1 and skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.cancelText.setOnClickListener(mCallback10);
            this.liveChatText.setOnClickListener(mCallback11);
        }
    }
    // callback impls
    @Override
    public final void onPositionClick(int position, android.view.View callbackArg_0) {
        // Position 1 comes from the live-chat listener and position 2 from the cancel listener.
        // Any other position is ignored.
        switch(position) {
            case 1: {

                // handler
                DialogOptionHandler handler = mHandler;
                // handler.select(DialogOption.LIVE_CHAT)
                com.garterio.app_common.dialog.helpCenterDialog.DialogOption handlerSelectDialogOptionLIVE_CHAT = com.garterio.app_common.dialog.helpCenterDialog.DialogOption.LIVE_CHAT;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                // With no handler set, the click is dropped.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.select(handlerSelectDialogOptionLIVE_CHAT);
                }
                break;
            }
            case 2: {

                // handler
                DialogOptionHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler.select(DialogOption.CANCEL)
                com.garterio.app_common.dialog.helpCenterDialog.DialogOption handlerSelectDialogOptionCANCEL = com.garterio.app_common.dialog.helpCenterDialog.DialogOption.CANCEL;



                // Same null guard as in the live-chat case.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    handler.select(handlerSelectDialogOptionCANCEL);
                }
                break;
            }
        }
    }
}
