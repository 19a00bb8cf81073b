/*
 * Turns a GeneralDialogFragment.Data into view text, visibility and gravity for the general dialog
 * layout, and routes close-button clicks back to the fragment. Each setter stores its variable,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings later copies and clears those
 * bits under the lock and applies only the updates the bits call for. Bit 1 marks the fragment,
 * bit 2 the data, and bit 4 a full refresh from invalidateAll. Every access to mDirtyFlags is
 * synchronized on the instance, so setters and the binding pass see a consistent value.
 */
package app.driver;

import androidx.fragment.app.Fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garterio.lib_common.dialog.GeneralDialogFragment;

public class GeneralDialogFragmentBindingImpl extends GeneralDialogFragmentBinding implements PositionClickListener.PositionClickCallback {

    /**
     * The layout has no included sub-layouts, so mapBindings gets null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps four view IDs to slots 7 to 10 of the 11-slot bindings array. Views without an
        // entry here (slots 0 to 6) are found by mapBindings through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garterio.app_common.R.id.topShadow, 7);
        sViewsWithIds.put(com.garterio.app_common.R.id.botShadow, 8);
        sViewsWithIds.put(com.garterio.app_common.R.id.btnPrimary, 9);
        sViewsWithIds.put(com.garterio.app_common.R.id.btnSecondary, 10);
    }

    /**
     * Root ConstraintLayout from slot 0, kept so its binding tag can be cleared in the
     * constructor.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created once with this binding as the callback and the number 1, and attached to the close
     * button during a full refresh.
     */
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 4 before any
     * bind pass runs.
     */
    private long mDirtyFlags = -1;

    public GeneralDialogFragmentBindingImpl(
            @NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // mapBindings walks the root and fills 11 slots, one for each view the binding needs,
        // using the tag and ID tables above.
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent,
                        root,
                        11,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    private GeneralDialogFragmentBindingImpl(
            @NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings
    ) {
        // The slot order differs from the constructor's parameter order. For example, slot 8
        // (botShadow) goes to bottomShadow and slot 7 (topShadow) goes to topShadow. If the
        // layout's slot assignment changes, these indices must change together with sViewsWithIds.
        super(
                bindingComponent,
                root,
                0,
                (android.view.View) bindings[8],
                (com.garterio.common_android.view.CommonButton) bindings[9],
                (com.garterio.common_android.view.CommonButton) bindings[10],
                (androidx.appcompat.widget.AppCompatImageButton) bindings[2],
                (android.widget.ImageView) bindings[3],
                (com.google.android.material.textview.MaterialTextView) bindings[6],
                (com.google.android.material.textview.MaterialTextView) bindings[4],
                (android.widget.ScrollView) bindings[5],
                (android.view.View) bindings[1],
                (android.view.View) bindings[7]
        );

        // Clears the binding tags once the views are found. setRootTag then marks the root as
        // belonging to this binding.
        this.closeButton.setTag(null);
        this.dialogImage.setTag(null);
        this.messageView.setTag(null);
        this.titleView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.scrollView.setTag(null);
        this.titleDivider.setTag(null);
        setRootTag(root);
        this.mCallback1 = new PositionClickListener(this, 1);

        // Schedules the first bind pass, so the click listener and all data-driven view state are
        // applied even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment instead of OR: bit 4 already forces a full refresh, so any earlier
            // pending bits add nothing.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for variable IDs this layout does not declare, so a caller setting
        // variables generically learns the value was ignored.
        boolean variableSet = true;
        if (SlotIndexConstants.FRAGMENT == variableId) {
            setFragment((com.garterio.lib_common.dialog.GeneralDialogFragment) variable);
        } else if (SlotIndexConstants.DATA == variableId) {
            setData((com.garterio.lib_common.dialog.GeneralDialogFragment.Data) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable GeneralDialogFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            // Bit 1 alone causes no view update in executeBindings, because the fragment is read
            // only when the close button is clicked.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(SlotIndexConstants.FRAGMENT);
        super.requestRebind();
    }

    @Override
    public void setData(@Nullable GeneralDialogFragment.Data Data) {
        this.mData = Data;
        synchronized (this) {
            // Bit 2 makes the next pass recompute and apply all data-driven view state.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(SlotIndexConstants.DATA);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so a field change never requests
        // a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the bits under the lock. Changes that arrive during this pass set
        // fresh bits and cause another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field mFragment
        com.garterio.lib_common.dialog.GeneralDialogFragment Fragment = mFragment;
        // field mData
        com.garterio.lib_common.dialog.GeneralDialogFragment.Data Data = mData;
        // These defaults stand when Data is null. An empty title and message hide those views, the
        // close button is hidden, the divider is shown, and image 0 hides the image and selects
        // CENTER_VERTICAL gravity.
        boolean dataDialogImageIsZero = false;
        java.lang.CharSequence dataTitle = null;
        java.lang.CharSequence dataMessage = null;
        boolean dataIsShowCloseButton = false;
        int dataIsShowCloseButtonViewGONEViewVISIBLE = 0;
        boolean dataMessageIsEmpty = false;
        boolean dataTitleIsEmpty = false;
        int messageGravity = 0;
        int dataDialogImage = 0;
        int dataIsShowCloseButtonViewVISIBLEViewGONE = 0;
        int dataTitleIsEmptyViewGONEViewVISIBLE = 0;
        int dataMessageIsEmptyViewGONEViewVISIBLE = 0;
        int dataDialogImageIsZeroViewGONEViewVISIBLE = 0;
        boolean dataDialogImageIsNonZero = false;

        // 6 covers bits 2 and 4, so values are recomputed when the data changed or everything was
        // invalidated.
        if ((dirtyFlags & 6) != 0) {

                // With null Data every read keeps its default, so among the views set below only
                // the title divider ends up visible.
                if (Data != null) {
                    // read data.title
                    dataTitle = Data.getTitle();
                    // read data.message
                    dataMessage = Data.getMessage();
                    // read data.isShowCloseButton
                    dataIsShowCloseButton = Data.isShowCloseButton();
                    // read data.dialogImage
                    dataDialogImage = Data.getDialogImage();
                }


            if ((dirtyFlags & 6) != 0) {
                if (dataIsShowCloseButton) {
                        dirtyFlags |= 16L;
                        dirtyFlags |= 64L;
                } else {
                        dirtyFlags |= 8L;
                        dirtyFlags |= 32L;
                }
            }


            // read TextUtils.isEmpty(data.title)
            dataTitleIsEmpty = android.text.TextUtils.isEmpty(dataTitle);
            // read TextUtils.isEmpty(data.message)
            dataMessageIsEmpty = android.text.TextUtils.isEmpty(dataMessage);
            // read data.isShowCloseButton ? View.GONE : View.VISIBLE
            dataIsShowCloseButtonViewGONEViewVISIBLE = ((dataIsShowCloseButton) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read data.isShowCloseButton ? View.VISIBLE : View.GONE
            dataIsShowCloseButtonViewVISIBLEViewGONE = ((dataIsShowCloseButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read data.dialogImage != 0
            dataDialogImageIsNonZero = (dataDialogImage) != (0);
            // read data.dialogImage == 0
            dataDialogImageIsZero = (dataDialogImage) == (0);

            if ((dirtyFlags & 6) != 0) {
                if(dataTitleIsEmpty) {
                            dirtyFlags |= 1024L;
                } else {
                            dirtyFlags |= 512L;
                }
            }
            if ((dirtyFlags & 6) != 0) {
                if(dataMessageIsEmpty) {
                            dirtyFlags |= 256L;
                } else {
                            dirtyFlags |= 128L;
                }
            }
            if ((dirtyFlags & 6) != 0) {
                if(dataDialogImageIsNonZero) {
                            dirtyFlags |= 4096L;
                } else {
                            dirtyFlags |= 2048L;
                }
            }
            if ((dirtyFlags & 6) != 0) {
                if(dataDialogImageIsZero) {
                            dirtyFlags |= 16384L;
                } else {
                            dirtyFlags |= 8192L;
                }
            }


                // read TextUtils.isEmpty(data.title) ? View.GONE : View.VISIBLE
                dataTitleIsEmptyViewGONEViewVISIBLE = ((dataTitleIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(data.message) ? View.GONE : View.VISIBLE
                dataMessageIsEmptyViewGONEViewVISIBLE = ((dataMessageIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read data.dialogImage != 0 ? Gravity.CENTER : Gravity.CENTER_VERTICAL
                messageGravity = ((dataDialogImageIsNonZero) ? (android.view.Gravity.CENTER) : (android.view.Gravity.CENTER_VERTICAL));
                // read data.dialogImage == 0 ? View.GONE : View.VISIBLE
                dataDialogImageIsZeroViewGONEViewVISIBLE = ((dataDialogImageIsZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The listener is set only on the first pass or after invalidateAll, because mCallback1
        // never changes.
        if ((dirtyFlags & 4) != 0) {
            this.closeButton.setOnClickListener(mCallback1);
        }
        // Worked example: title "", message "Hi", close button shown and image 0 give these
        // results. titleView is GONE, messageView and scrollView are VISIBLE, closeButton is
        // VISIBLE, titleDivider is GONE, dialogImage is GONE, and both text views get
        // CENTER_VERTICAL gravity. The close button and the title divider always take opposite
        // visibility.
        if ((dirtyFlags & 6) != 0) {
            this.closeButton.setVisibility(dataIsShowCloseButtonViewVISIBLEViewGONE);
            this.dialogImage.setVisibility(dataDialogImageIsZeroViewGONEViewVISIBLE);
            ViewBindingsKt.setImageResIfSet(this.dialogImage, dataDialogImage);
            this.messageView.setGravity(messageGravity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, dataMessage);
            this.messageView.setVisibility(dataMessageIsEmptyViewGONEViewVISIBLE);
            // The title shares the message's gravity, so it too is centered horizontally only when
            // an image is set.
            this.titleView.setGravity(messageGravity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, dataTitle);
            this.titleView.setVisibility(dataTitleIsEmptyViewGONEViewVISIBLE);
            // The scroll view follows the message's visibility, so an empty message hides its
            // whole scroll area.
            this.scrollView.setVisibility(dataMessageIsEmptyViewGONEViewVISIBLE);
            this.titleDivider.setVisibility(dataIsShowCloseButtonViewGONEViewVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void onPositionClick(int position, android.view.View callbackArg_0) {
        // data
        com.garterio.lib_common.dialog.GeneralDialogFragment data = mFragment;
        // data != null
        boolean dataJavaLangObjectNull = false;



        // The fragment is read at click time, so a fragment set after binding is still used, and a
        // null fragment makes the click do nothing. The position and view arguments are not used.
        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {






            data.onClickCancelAction();
        }
    }

}
