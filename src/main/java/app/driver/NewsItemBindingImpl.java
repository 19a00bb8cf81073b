/*
 * Data binding for a news list item that shows a NotificationItem. setNewsItem stores the item and
 * sets dirty bit 0x2, invalidateAll sets 0x4, and a change in the item's observed Boolean LiveData
 * sets 0x1. executeBindings snapshots and clears these bits, then refreshes only the views tied to
 * them. The icon's visibility follows the LiveData, the three text views follow the item's fields,
 * and a tap on the root calls markRead on the current item.
 */
package app.driver;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class NewsItemBindingImpl extends HomeItemBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private long dirtyFlags;
    private final RelativeLayout rootLayout;
    /**
     * Created once in the constructor with source ID 1; onClick receives that ID back but does not
     * branch on it.
     */
    private final View.OnClickListener itemClickListener;

    public NewsItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 and the four child views at 1 to 4, which are cast below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes,
                sViewsWithIds));
    }

    private NewsItemBindingImpl(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // The local field count is 1; slot 0 is the only observed LiveData, the one that
        // item.getReadState() returns.
        super(bindingComponent, root, 1,
                (ImageView) bindings[1],
                (TextView) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[2]);
        this.dirtyFlags = -1L;
        this.ivIcon.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        this.tvPrimary.setTag(null);
        this.tvSecondary.setTag(null);
        this.tvTertiary.setTag(null);
        setRootTag(root);
        itemClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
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
        // Any other variable ID returns false, so the caller can tell the variable was not taken
        // here.
        if (BR.newsItem == variableId) {
            setNewsItem((NotificationItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setNewsItem(NotificationItem NewsItem) {
        this.item = NewsItem;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.newsItem);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // A change to the watched LiveData arrives as BR._all; other field IDs are not
                // marked dirty.
                return onChangeItemFlag((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemFlag(LiveData<Boolean> ItemFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int itemSpanSize = 0;
        String itemLabel = null;
        long itemReadState = 0;
        String itemTitle = null;
        LiveData<Boolean> itemReadEvent = null;
        Boolean itemReadEventGetValue = null;
        NotificationItem item = this.item;
        boolean itemReadEventUnboxed = false;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // 0x7 covers all three bits, so the LiveData is re-read and re-registered on every rebind.
        // A null item registers null, which drops the earlier observation.
        if ((dirtyFlags & 0x7L) != 0) {

                // The field reads need bit 0x2 or 0x4. When item is null, the values stay 0 and
                // null, and those are what the setters below receive.
                if ((dirtyFlags & 0x6L) != 0 && item != null) {
                    // read item.spanSize
                    itemSpanSize = item.getSpanSize();
                    // read item.label
                    itemLabel = item.getLabel();
                    // read item.readState
                    itemReadState = item.getTimestamp();
                    // read item.title
                    itemTitle = item.getTitle();
                }
                if (item != null) {
                    // read item.readEvent
                    itemReadEvent = item.getReadState();
                }
                updateLiveDataRegistration(0, itemReadEvent);

                // read item.readEvent's current value
                itemReadEventGetValue = (itemReadEvent != null) ? itemReadEvent.getValue() : null;
                // safeUnbox turns a null value, or a missing LiveData, into false for setVisible.
                itemReadEventUnboxed = ViewDataBinding.safeUnbox(itemReadEventGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingsKt.setVisible(this.ivIcon, itemReadEventUnboxed);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on a full invalidation, since the listener instance never changes.
            this.rootLayout.setOnClickListener(itemClickListener);
        }
        // For example, a LiveData emission sets only 0x1, so just the icon above updates and these
        // four setters are skipped. setNewsItem sets 0x2, so they run.
        if ((dirtyFlags & 0x6L) != 0) {
            this.tvPrimary.setMaxLines(itemSpanSize);
            TextViewBindingAdapter.setText(this.tvPrimary, itemTitle);
            TextViewBindingAdapter.setText(this.tvSecondary, itemLabel);
            DurationTextBinder.bindDuration(this.tvTertiary, itemReadState);
        }
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // The item is read at click time, so a tap after setNewsItem(null) does nothing.
        NotificationItem item = this.item;
        if (item != null) {
            item.markRead();
        }
    }
}
