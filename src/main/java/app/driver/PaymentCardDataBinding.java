/*
 * Concrete binding for the payment card layout that turns four Boolean flags into view visibility
 * and a horizontal shift. Each setter stores its value, ORs in one dirty bit, notifies observers
 * and requests a rebind. executeBindings then copies and clears the flags under the lock and
 * updates only the views whose bits are set. The constructor finds the views once through
 * mapBindings, partly by tag index and partly by the IDs in sViewsWithIds. After construction, the
 * dirty mask is read and written only inside synchronized(this).
 */
package app.driver;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garterio.app_common.R;

public class PaymentCardDataBinding extends PaymentCardBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps the icon and title IDs to slots 6 and 7; mapBindings fills the slots not listed
        // here from the views' binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_payment_card_icon, 6);
        sViewsWithIds.put(R.id.tv_payment_card_title, 7);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout cardFrame;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PaymentCardDataBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: index 0 is the root frame, 1 to 5 are the tagged views, and 6 and 7 are the
        // ID-mapped check icon and title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private PaymentCardDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order does not follow the parent's parameter order; for example, bindings[5] is the
        // action button and bindings[1] is the card layout.
        super(bindingComponent, root, 0
                , (com.components.button.CommonButton) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (android.view.View) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (com.google.android.material.textview.MaterialTextView) bindings[7]
        );
        // Clears the binding tags on the views that mapBindings found by tag; checkIcon and
        // titleText were found by ID, so their tags are left as they are.
        this.actionButton.setTag(null);
        this.cardLayout.setTag(null);
        this.cardIcon.setTag(null);
        this.divider.setTag(null);
        this.arrowIcon.setTag(null);
        this.cardFrame = (android.widget.FrameLayout) bindings[0];
        this.cardFrame.setTag(null);

        setRootTag(root);
        // Replaces the initial all-ones mask with the full-refresh bit, so the first
        // executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit layout: 0x1 enabled, 0x2 selected, 0x4 primary, 0x8 defaultCard, 0x10 full
            // refresh. Each branch of executeBindings tests its own bit together with 0x10.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Casts without a type check, so a non-Boolean value for one of these IDs throws
        // ClassCastException; any other ID returns false.
        if (SlotIndexConstants.ENABLED == variableId) {
            setEnabled((java.lang.Boolean) variable);
        } else if (SlotIndexConstants.SELECTED == variableId) {
            setSelected((java.lang.Boolean) variable);
        } else if (SlotIndexConstants.PRIMARY == variableId) {
            setPrimary((java.lang.Boolean) variable);
        } else if (SlotIndexConstants.DEFAULT_CARD == variableId) {
            setDefaultCard((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        this.enabled = Enabled;
        synchronized (this) {
            // The bit is set under the lock before requestRebind, so the pass that follows sees
            // it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered on this binding that the ENABLED property changed.
        notifyPropertyChanged(SlotIndexConstants.ENABLED);
        // requestRebind schedules executeBindings instead of running it, so several setters called
        // before the pass runs are handled together, with their bits combined.
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.selected = Selected;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(SlotIndexConstants.SELECTED);
        super.requestRebind();
    }

    @Override
    public void setPrimary(@Nullable java.lang.Boolean Primary) {
        this.primary = Primary;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(SlotIndexConstants.PRIMARY);
        super.requestRebind();
    }

    @Override
    public void setDefaultCard(@Nullable java.lang.Boolean DefaultCard) {
        this.defaultCard = DefaultCard;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(SlotIndexConstants.DEFAULT_CARD);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the mask in one locked step; a setter that runs after this point sets
        // a fresh bit and requests another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep each value fixed for the rest of this pass.
        java.lang.Boolean enabled = this.enabled;
        java.lang.Boolean selected = this.selected;
        java.lang.Boolean primary = this.primary;
        java.lang.Boolean defaultCard = this.defaultCard;
        int enabledViewVISIBLEViewGONE = 0;
        int selectedViewVISIBLEViewINVISIBLE = 0;
        int selectedCardLayoutTranslationXNegativeActionButtonWidth = 0;
        int primaryDividerViewVISIBLEViewGONE = 0;
        int defaultCardArrowVisibilityViewVISIBLEViewGONE = 0;

        // 0x11 means enabled changed or a full refresh was requested. For example, enabled == TRUE
        // gives VISIBLE for cardIcon, and FALSE gives GONE.
        if ((dirtyFlags & 0x11L) != 0) {
            // read enabled, null counts as false
            boolean enabled1 = safeUnbox(enabled);
            if((dirtyFlags & 0x11L) != 0) {
                if(enabled1) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

            // read enabled ? View.VISIBLE : View.GONE
            enabledViewVISIBLEViewGONE = ((enabled1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // selected drives two outputs. For example, TRUE with a 96-pixel-wide action button gives
        // VISIBLE and a shift of -96, sliding the card left by the button's width; FALSE gives
        // INVISIBLE, which keeps the button's space, and a shift of 0.
        if ((dirtyFlags & 0x12L) != 0) {
            // read selected, null counts as false
            boolean selected1 = safeUnbox(selected);
            if((dirtyFlags & 0x12L) != 0) {
                if(selected1) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }

            // read selected ? View.VISIBLE : View.INVISIBLE
            selectedViewVISIBLEViewINVISIBLE = ((selected1) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));

            // read selected ? -actionButton.getWidth() : 0
            selectedCardLayoutTranslationXNegativeActionButtonWidth = ((selected1) ? (-this.actionButton.getWidth()) : (0));
        }
        // primary controls only the divider: VISIBLE when true, GONE (no space kept) when false or
        // null.
        if ((dirtyFlags & 0x14L) != 0) {
            // read primary, null counts as false
            boolean primary1 = safeUnbox(primary);
            if((dirtyFlags & 0x14L) != 0) {
                if(primary1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // read primary ? View.VISIBLE : View.GONE
            primaryDividerViewVISIBLEViewGONE = ((primary1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // defaultCard controls only the arrow icon, with the same VISIBLE or GONE choice.
        if ((dirtyFlags & 0x18L) != 0) {
            // read defaultCard, null counts as false
            boolean defaultCard1 = safeUnbox(defaultCard);
            if((dirtyFlags & 0x18L) != 0) {
                if(defaultCard1) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

            // read defaultCard ? View.VISIBLE : View.GONE
            defaultCardArrowVisibilityViewVISIBLEViewGONE = ((defaultCard1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Views are written only after all values are computed, and each write is guarded by the
        // same mask as its computation, so flags that did not change leave their views untouched.
        if ((dirtyFlags & 0x12L) != 0) {
            this.actionButton.setVisibility(selectedViewVISIBLEViewINVISIBLE);
            // setTranslationX exists from API 11 on; below that level the card is not shifted.
            if (getBuildSdkInt() >= 11) {
                this.cardLayout.setTranslationX(selectedCardLayoutTranslationXNegativeActionButtonWidth);
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.cardIcon.setVisibility(enabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.divider.setVisibility(primaryDividerViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.arrowIcon.setVisibility(defaultCardArrowVisibilityViewVISIBLEViewGONE);
        }
    }
}
