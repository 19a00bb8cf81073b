/*
 * Holds typed handles for the chat screen's views and inflates that layout through data binding.
 * The layout declares no variables, so the class has no setters. The constructor only stores the
 * views it is handed. The static inflate methods produce a concrete binding by inflating
 * R.layout.record_activity_chat_new without a parent.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garterio.driver.module_record.R;

public abstract class ActivityRecordChatNewBinding extends ViewDataBinding {
    // views
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutTop;
    public final com.garterio.common_android.view.TopAppBar topAppBar;
    public final com.garterio.driver.module_record.mvvm.chat.view.ChatInputNew chatInput;
    public final androidx.appcompat.widget.AppCompatImageView imageLeft;
    public final androidx.appcompat.widget.AppCompatImageView imageRight;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutBottom;
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;
    public final androidx.appcompat.widget.AppCompatTextView tvSubtitle;
    public final androidx.appcompat.widget.AppCompatTextView tvEmpty;
    public final android.view.View divider;

    /**
     * Receives the views already located by the concrete subclass, in this fixed order. The three
     * AppCompatTextView arguments, or the two image views, would compile in any order, so the call
     * must match this list exactly.
     */
    protected ActivityRecordChatNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.constraintlayout.widget.ConstraintLayout layoutTop
        , com.garterio.common_android.view.TopAppBar topAppBar
        , com.garterio.driver.module_record.mvvm.chat.view.ChatInputNew chatInput
        , androidx.appcompat.widget.AppCompatImageView imageLeft
        , androidx.appcompat.widget.AppCompatImageView imageRight
        , androidx.constraintlayout.widget.ConstraintLayout layoutBottom
        , androidx.appcompat.widget.AppCompatTextView tvTitle
        , androidx.appcompat.widget.AppCompatTextView tvSubtitle
        , androidx.appcompat.widget.AppCompatTextView tvEmpty
        , android.view.View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.layoutTop = layoutTop;
        this.topAppBar = topAppBar;
        this.chatInput = chatInput;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.layoutBottom = layoutBottom;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvEmpty = tvEmpty;
        this.divider = divider;
    }

    public static ActivityRecordChatNewBinding inflate(LayoutInflater inflater) {
        // Uses the process-wide default DataBindingComponent, which is null unless the app has set
        // one.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRecordChatNewBinding inflate(LayoutInflater inflater,
            Object bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the root gets no layout params
        // from a container. The cast relies on the layout producing a subclass of this type.
        return (ActivityRecordChatNewBinding)inflateInternal(inflater, R.layout.record_activity_chat_new, null, false, bindingComponent);
    }
}
