/*
 * Declares the data-binding base for the title_bottom_sheet_dialog_fragment layout with one bound
 * variable, a TitleBottomSheetModel, set through the abstract setViewModel.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garterio.app_common.R;

public abstract class TitleBottomSheetDialogBinding extends ViewDataBinding {

   protected TitleBottomSheetModel viewModel;

   protected TitleBottomSheetDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
      super(_bindingComponent, _root, _localFieldCount);
   }

   public static TitleBottomSheetDialogBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static TitleBottomSheetDialogBinding inflate(LayoutInflater inflater,
         Object bindingComponent) {
      // Always inflates with no parent and without attaching, so the root element's layout
      // parameters are not applied and the caller must place the returned root itself.
      return (TitleBottomSheetDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.title_bottom_sheet_dialog_fragment, null, false, bindingComponent);
   }

   public abstract void setViewModel(TitleBottomSheetModel viewModel);
}
