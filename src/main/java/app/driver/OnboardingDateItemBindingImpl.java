/*
 * Data-binding implementation for a dated onboarding row. Setters store the item or view model,
 * set a dirty bit (item 1, view model 2, full refresh 4) and request a rebind. executeBindings
 * then takes and clears the bits under the lock and copies text from the item into four text
 * views. A card click reaches onPositionClick through the listener built in the constructor and is
 * forwarded to the view model with the current item.
 */
package app.driver;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garterio.global.driver.domain.onboarding.OnboardingStatus;
import com.garterio.global.driver.onboarding.R;
import com.garterio.global.driver.onboarding.viewmodel.OnboardingViewModel;
import com.google.android.material.card.MaterialCardView;

public class OnboardingDateItemBindingImpl extends AbstractOnboardingDateItemBinding implements PositionClickListener.PositionClickCallback {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps the date view's id to slot 5 of the binding array, which becomes the root layout passed
     * to the base class.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        INCLUDES = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.onboarding_item_date_view, 5);
    }

    private final MaterialCardView cardView;

    private final TextView titleView2;

    private final TextView subtitleView2;

    private final View.OnClickListener callback;

    private long mDirtyFlags = -1L;

    public OnboardingDateItemBindingImpl(DataBindingComponent component, View root) {
        // mapBindings fills an array of six views. Slot 5 is found through sViewsWithIds and slots
        // 0 to 4 through the layout's binding tags.
        this(component, root, mapBindings(component, root, 6, INCLUDES, sViewsWithIds));
    }

    private OnboardingDateItemBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (LinearLayout) bindings[5], (TextView) bindings[4], (TextView) bindings[3]);
        cardView = (MaterialCardView) bindings[0];
        cardView.setTag(null);
        titleView2 = (TextView) bindings[1];
        titleView2.setTag(null);
        subtitleView2 = (TextView) bindings[2];
        subtitleView2.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        setRootTag(root);
        // Built once with this binding as its callback and 1 as its position. The card receives it
        // only when bit 4 is set.
        callback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 drops any pending bits 1 and 2. Nothing is lost, because mask 5 in
            // executeBindings also matches bit 4, so the text is re-read from the current item.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.item == variableId) {
            setItem((OnboardingStatus.OnboardingItem) variable);
        } else {
            if (BR.viewModel == variableId) {
                setViewModel((OnboardingViewModel) variable);
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public void setItem(OnboardingStatus.OnboardingItem item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setViewModel(OnboardingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // executeBindings never tests bit 2, so a new view model alone changes no view; it is
            // read on the next click.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the bits inside one lock means a setter running during the pass
        // leaves its bit for the next rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        OnboardingStatus.OnboardingItem item = this.item;
        OnboardingViewModel viewModel = this.viewModel;
        String subtitleViewText = null;
        String titleViewText = null;
        String dayTextViewText = null;
        String monthTextViewText = null;

        // Mask 5 matches an item change or a full refresh. Example: setItem after the first pass
        // leaves bits at 1, so 1 & 5 is nonzero and the text is refreshed, while 1 & 4 is zero and
        // the click listener is not set again.
        if ((dirtyFlags & 5L) != 0L) {
            OnboardingStatus.OnboardingItem.ItemAttributes attributes = null;
            if (item != null) {
                subtitleViewText = item.getSubtitle();
                titleViewText = item.getTitle();
                attributes = item.getAttributes();
            }
            // With a null item, attributes stays null and all four strings stay null, so each view
            // receives null text.
            if (attributes != null) {
                dayTextViewText = attributes.getDay();
                monthTextViewText = attributes.getMonth();
            }
        }

        if ((dirtyFlags & 4L) != 0L) {
            cardView.setOnClickListener(callback);
        }

        if ((dirtyFlags & 5L) != 0L) {
            TextViewBindingAdapter.setText(titleView2, monthTextViewText);
            TextViewBindingAdapter.setText(subtitleView2, dayTextViewText);
            TextViewBindingAdapter.setText(titleView, subtitleViewText);
            TextViewBindingAdapter.setText(subtitleView, titleViewText);
        }
    }

    @Override
    public final void onPositionClick(int position, View view) {
        // The item is read at click time, so the view model gets whatever is bound now, including
        // null. With a null view model the click is dropped, and the position argument is not
        // used.
        OnboardingStatus.OnboardingItem item = this.item;
        OnboardingViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onItemClick(item);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
