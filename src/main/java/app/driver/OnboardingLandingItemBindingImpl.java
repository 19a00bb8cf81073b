/*
 * Data-binding implementation for an onboarding landing row shown as a card. Setters store the
 * item or view model, set a dirty bit and request a rebind. executeBindings reads the title,
 * subtitle and status from the item and applies them to the title, description, image and inner
 * layout. A card click goes through the listener built in the constructor to onPositionClick,
 * which passes the current item to the view model.
 */
package app.driver;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garterio.global.driver.domain.onboarding.OnboardingStatus;
import com.garterio.global.driver.onboarding.viewmodel.OnboardingViewModel;
import com.google.android.material.card.MaterialCardView;

public class OnboardingLandingItemBindingImpl extends OnboardingItemBinding implements PositionClickListener.PositionClickCallback {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray sViewsWithIds;

    static {
        INCLUDES = null;
        // With no id map, mapBindings finds all five slots through the layout's binding tags: card
        // 0, inner layout 1, image 2, description 3, title 4.
        sViewsWithIds = null;
    }

    private final MaterialCardView cardView;

    private final ConstraintLayout layout;

    private final View.OnClickListener callback;

    /**
     * Dirty bits are 1 for the item, 2 for the view model and 4 for a full refresh. The initial -1
     * is replaced with 4 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public OnboardingLandingItemBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 5, INCLUDES, sViewsWithIds));
    }

    private OnboardingLandingItemBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[3]);
        imageView.setTag(null);
        cardView = (MaterialCardView) bindings[0];
        cardView.setTag(null);
        layout = (ConstraintLayout) bindings[1];
        layout.setTag(null);
        titleView.setTag(null);
        descriptionView.setTag(null);
        setRootTag(root);
        // Created once with this binding as callback and 1 as position; it is attached to the card
        // only on a full refresh.
        callback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 discards pending bits 1 and 2. This loses nothing, since mask 5 in
            // executeBindings also matches bit 4.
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
            // No step in executeBindings tests bit 2, so a new view model changes no view by
            // itself; it is read when the card is clicked.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Bits are copied and cleared under one lock, so a setter racing the pass leaves its bit
        // for the next rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        OnboardingStatus.OnboardingItem item = this.item;
        OnboardingViewModel viewModel = this.viewModel;
        String subtitleViewText = null;
        String status = null;
        String titleViewText = null;

        // A null item leaves all three values null; the status helpers then receive null and the
        // text views get null text.
        if ((dirtyFlags & 5L) != 0L && item != null) {
            subtitleViewText = item.getSubtitle();
            titleViewText = item.getTitle();
            status = item.getStatus();
        }

        if ((dirtyFlags & 5L) != 0L) {
            // Example: setItem alone sets bit 1. Since 1 & 5 is nonzero these five updates run,
            // but 1 & 4 is zero, so the listener below is not set again.
            OnboardingBindings.setStatusIcon(imageView, status);
            OnboardingBindings.setStatusBackground(layout, status);
            TextViewBindingAdapter.setText(titleView, titleViewText);
            OnboardingBindings.setStatusTextColor(descriptionView, status);
            TextViewBindingAdapter.setText(descriptionView, subtitleViewText);
        }

        if ((dirtyFlags & 4L) != 0L) {
            cardView.setOnClickListener(callback);
        }
    }

    @Override
    public final void onPositionClick(int position, View view) {
        // Read at click time, so a click after setItem forwards the new item. With a null view
        // model the click is dropped, and position is not used.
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
