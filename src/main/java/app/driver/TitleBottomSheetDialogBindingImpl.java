/*
 * Implements the bottom sheet binding. It takes the root, an icon and two text views from the slot
 * array, writes the view model's title and content into the texts on each rebind, and routes icon
 * clicks to the view model. setViewModel and invalidateAll set bits in mDirtyFlags and request a
 * rebind; executeBindings takes and clears those bits before touching the views.
 */
package app.driver;

import androidx.lifecycle.ViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TitleBottomSheetDialogBindingImpl extends TitleBottomSheetDialogBinding implements PositionClickListener.PositionClickCallback {

   private static final IncludedLayouts sIncludes;
   private static final SparseIntArray sViewsWithIds;
   private final View.OnClickListener clickCallback;
   private final TextView contentText;
   private final ImageView iconImage;
   private long mDirtyFlags;
   private final LinearLayout rootLayout;
   private final TextView titleText;

   static {
      IncludedLayouts includedLayouts = null;
      // No id-only views exist here, so all four slots are found through the layout's binding
      // tags.
      SparseIntArray sparseIntArray = null;
      sIncludes = includedLayouts;
      sViewsWithIds = sparseIntArray;
   }

   public TitleBottomSheetDialogBindingImpl(DataBindingComponent _bindingComponent, View _root) {
      this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 4, sIncludes,
            sViewsWithIds));
   }

   private TitleBottomSheetDialogBindingImpl(DataBindingComponent _bindingComponent, View _root,
         Object[] _bindings) {
      super(_bindingComponent, _root, 0);
      this.mDirtyFlags = -1L;
      this.rootLayout = (LinearLayout) _bindings[0];
      this.rootLayout.setTag(null);
      this.iconImage = (ImageView) _bindings[1];
      this.iconImage.setTag(null);
      this.titleText = (TextView) _bindings[2];
      this.titleText.setTag(null);
      this.contentText = (TextView) _bindings[3];
      this.contentText.setTag(null);
      setRootTag(_root);
      this.clickCallback = new PositionClickListener(this, 1);
      invalidateAll();
   }

   // dirty flag bits: 0x1 = viewModel, 0x2 = click listener
   @Override
   public void invalidateAll() {
      synchronized(this) {
        // Bit 0x2 lies inside both masks tested in executeBindings, so invalidation attaches the
        // click listener and also rereads title and content from the view model.
        mDirtyFlags = 0x2l;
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
        // The view-model slot is keyed by SlotIndexConstants.fragment, the same constant
        // setViewModel notifies with, so the two must change together.
        if (SlotIndexConstants.fragment == variableId) {
            setViewModel((TitleBottomSheetModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
   }

   @Override
   public void setViewModel(TitleBottomSheetModel ViewModel) {
      this.viewModel = ViewModel;
      synchronized(this) {
        mDirtyFlags |= 0x1l;
      }
      notifyPropertyChanged(SlotIndexConstants.fragment);
      super.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public void executeBindings() {
      long dirtyFlags = 0;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0;
      }
      java.lang.String content = null;
      java.lang.String title = null;
      TitleBottomSheetModel ViewModel = this.viewModel;
      if ((dirtyFlags & 3) != 0) {
         // With no view model, title and content stay null and both text views are cleared.
         if (ViewModel != null) {
            content = ViewModel.getContent();
            title = ViewModel.getTitle();
         }
      }
      // The listener is set only on invalidation, not on each view-model change.
      if ((dirtyFlags & 2) != 0) {
         this.iconImage.setOnClickListener(this.clickCallback);
      }
      if ((dirtyFlags & 3) != 0) {
         TextViewBindingAdapter.setText(this.titleText, title);
         TextViewBindingAdapter.setText(this.contentText, content);
      }
   }

   @Override
   public final void onPositionClick(int id, View view) {
        TitleBottomSheetModel ViewModel;
        ViewModel = viewModel;
        if (ViewModel != null) {
            ViewModel.onIconClick();
        }
    }

}
