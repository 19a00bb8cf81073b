/*
 * Implements the push dialog binding by mapping the layout's tagged views into a slot array, then
 * pushing values from the bound Data object into the views on each rebind. The setters store a
 * variable, set a bit in mDirtyFlags under the object's lock and request a rebind. executeBindings
 * later takes and clears those bits and updates only the views whose inputs changed. The close
 * button's click goes through a PositionClickListener back to onPositionClick, which forwards it
 * to the bound fragment.
 */
package app.driver;

import androidx.fragment.app.Fragment;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garterio.app_common.R;
import com.garterio.common_android.view.CommonButton;
import com.garterio.lib_common.dialog.push.PushDialogFragment;
import com.google.android.material.textview.MaterialTextView;

public class PushDialogFragmentBindingImpl extends PushDialogFragmentBinding implements PositionClickListener.PositionClickCallback {

   private static final IncludedLayouts sIncludes;
   private static final SparseIntArray sViewsWithIds;
   private final View.OnClickListener clickCallback;
   private long mDirtyFlags;
   private final ConstraintLayout rootLayout;

   static {
      IncludedLayouts includedLayouts = null;
      SparseIntArray sparseIntArray = new SparseIntArray();
      // Views without binding expressions are registered by id so mapBindings can place them in
      // slots 7 to 10 of the array. Slots 0 to 6 are found through the tags the data-binding
      // layout gives to bound views.
      sparseIntArray.put(R.id.topShadow, 7);
      sparseIntArray.put(R.id.botShadow, 8);
      sparseIntArray.put(R.id.btnPrimary, 9);
      sparseIntArray.put(R.id.btnSecondary, 10);
      sIncludes = includedLayouts;
      sViewsWithIds = sparseIntArray;
   }

   public PushDialogFragmentBindingImpl(DataBindingComponent _bindingComponent, View _root) {
      // 11 is the slot count, one more than the highest index used, 10.
      this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 11, sIncludes,
            sViewsWithIds));
   }

   private PushDialogFragmentBindingImpl(DataBindingComponent _bindingComponent, View _root,
         Object[] _bindings) {
      super(_bindingComponent, _root, 0, (View) _bindings[8], (CommonButton) _bindings[9],
            (CommonButton) _bindings[10], (AppCompatImageButton) _bindings[2],
            (ImageView) _bindings[3], (MaterialTextView) _bindings[6],
            (com.google.android.material.textview.MaterialTextView) _bindings[4],
            (ScrollView) _bindings[5], (View) _bindings[1], (View) _bindings[7]);
      this.mDirtyFlags = -1L;
      // Clears the tags that mapBindings used to find these views, leaving their tag property free
      // for other use.
      this.closeButton.setTag(null);
      this.dialogImage.setTag(null);
      this.messageText.setTag(null);
      this.titleText.setTag(null);
      this.rootLayout = (ConstraintLayout) _bindings[0];
      this.rootLayout.setTag(null);
      this.scrollView.setTag(null);
      this.dividerView.setTag(null);
      setRootTag(_root);
      // The id 1 passed here comes back to onPositionClick, which does not examine it because the
      // close button is the only view given this listener.
      this.clickCallback = new PositionClickListener(this, 1);
      invalidateAll();
   }

   // dirty flag bits: 0x1 = fragment, 0x2 = data, 0x4 = click listener
   @Override
   public void invalidateAll() {
      synchronized(this) {
        // Assigns rather than ORs, so only the click-listener bit remains; data-driven views are
        // not refreshed until setData sets bit 0x2.
        mDirtyFlags = 0x4L;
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
      boolean variableSet = true;
        if (SlotIndexConstants.fragment == variableId) {
            setFragment((PushDialogFragment) variable);
        }
        else if (SlotIndexConstants.data == variableId) {
            setData((PushDialogFragment.Data) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
   }

   @Override
   public void setFragment(PushDialogFragment Fragment) {
      this.fragment = Fragment;
      synchronized(this) {
        // executeBindings tests only masks 6 and 4, so this bit alone updates no view; the
        // fragment is read at click time instead.
        mDirtyFlags |= 0x1l;
      }
      notifyPropertyChanged(SlotIndexConstants.fragment);
      super.requestRebind();
   }

   @Override
   public void setData(PushDialogFragment.Data Data) {
      this.data = Data;
      synchronized(this) {
        // Sets the bit that makes the next executeBindings rewrite every data-driven view,
        // including when Data is null.
        mDirtyFlags |= 0x2l;
      }
      notifyPropertyChanged(SlotIndexConstants.data);
      super.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public void executeBindings() {
      long dirtyFlags = 0;
      // The flags are read and zeroed in one locked step, so a setter called while the views are
      // being updated leaves its bit for the next pass instead of being lost.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0;
      }
      boolean isTitleEmpty = false;
      CharSequence dataTitle = null;
      com.garterio.lib_common.dialog.push.PushDialogFragment fragment = this.fragment;
      boolean isMessageEmpty = false;
      boolean dataIsShowCloseButton = false;
      int closeButtonVisibility = 0;
      CharSequence dataMessage = null;
      boolean hasImage = false;
      boolean noImage = false;
      int dividerVisibility = 0;
      int imageVisibility = 0;
      int dataDialogImage = 0;
      int titleVisibility = 0;
      int messageVisibility = 0;
      int textGravity = 0;
      PushDialogFragment.Data data = this.data;
      if ((dirtyFlags & 6) != 0) {
         // With null Data the defaults stand. The empty title and message hide both texts and the
         // scroll view, the close button is gone and the divider shown, image id 0 hides the
         // image, and gravity is CENTER_VERTICAL.
         if (data != null) {
            dataTitle = data.getTitle();
            dataMessage = data.getMessage();
            dataIsShowCloseButton = data.isShowCloseButton();
            dataDialogImage = data.getDialogImage();
         }
         if ((dirtyFlags & 6) != 0) {
            dirtyFlags = (dirtyFlags | (dataIsShowCloseButton ? 0x10l : 0x8l)) | (dataIsShowCloseButton ? 0x40l : 0x20l);
         }
         isTitleEmpty = TextUtils.isEmpty(dataTitle);
         isMessageEmpty = TextUtils.isEmpty(dataMessage);
         // The divider and the close button are mutually exclusive.
         dividerVisibility = dataIsShowCloseButton ? View.GONE : View.VISIBLE;
         closeButtonVisibility = dataIsShowCloseButton ? View.VISIBLE : View.GONE;
         // An image resource id of 0 means no image. Example: title set, message empty, close
         // shown and image non-zero gives title visible, message and scroll view gone, close
         // visible, divider gone, image visible, and both texts CENTER.
         hasImage = dataDialogImage != 0;
         noImage = dataDialogImage == 0;
         if ((dirtyFlags & 6) != 0) {
            dirtyFlags = isTitleEmpty ? dirtyFlags | 0x400l : dirtyFlags | 0x200l;
         }
         if ((dirtyFlags & 6) != 0) {
            dirtyFlags = isMessageEmpty ? dirtyFlags | 0x100l : dirtyFlags | 0x80l;
         }
         if ((dirtyFlags & 6) != 0) {
            dirtyFlags = hasImage ? dirtyFlags | 0x1000l : dirtyFlags | 0x800l;
         }
         if ((dirtyFlags & 6) != 0) {
            dirtyFlags = noImage ? dirtyFlags | 0x4000l : dirtyFlags | 0x2000l;
         }
         titleVisibility = isTitleEmpty ? View.GONE : View.VISIBLE;
         messageVisibility = isMessageEmpty ? View.GONE : View.VISIBLE;
         textGravity = hasImage ? Gravity.CENTER : Gravity.CENTER_VERTICAL;
         imageVisibility = noImage ? View.GONE : View.VISIBLE;
      }
      // Set only when bit 4 is dirty, which construction and later invalidateAll calls provide, so
      // the listener is not reattached on data changes.
      if ((dirtyFlags & 4) != 0) {
         this.closeButton.setOnClickListener(this.clickCallback);
      }
      if ((dirtyFlags & 6) != 0) {
         this.closeButton.setVisibility(closeButtonVisibility);
         this.dialogImage.setVisibility(imageVisibility);
         ViewBindingsKt.setImageResIfSet(this.dialogImage, dataDialogImage);
         this.messageText.setGravity(textGravity);
         TextViewBindingAdapter.setText(this.messageText, dataMessage);
         this.messageText.setVisibility(messageVisibility);
         this.titleText.setGravity(textGravity);
         TextViewBindingAdapter.setText(this.titleText, dataTitle);
         this.titleText.setVisibility(titleVisibility);
         // The scroll view follows the message's visibility, so an empty message hides its scroll
         // area too.
         this.scrollView.setVisibility(messageVisibility);
         this.dividerView.setVisibility(dividerVisibility);
      }
   }

   @Override
   public final void onPositionClick(int id, View view) {
        PushDialogFragment fragment;
        fragment = this.fragment;
        if (fragment != null) {
            fragment.onClickCancelAction();
        }
    }

}
