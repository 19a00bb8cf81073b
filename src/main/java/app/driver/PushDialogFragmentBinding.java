/*
 * Declares the data-binding base for the push_dialog_fragment layout: public fields for the
 * dialog's views plus two bound variables, the dialog data and the fragment that owns it. Either
 * variable is set through the abstract setters, which a generated implementation overrides to
 * record what changed and schedule a rebind. The inflate methods return that implementation
 * through ViewDataBinding.inflateInternal.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.garterio.app_common.R;
import com.garterio.common_android.view.CommonButton;
import com.garterio.lib_common.dialog.push.PushDialogFragment;
import com.google.android.material.textview.MaterialTextView;

public abstract class PushDialogFragmentBinding extends ViewDataBinding {

   public final View botShadow;
   public final CommonButton btnPrimary;
   public final CommonButton btnSecondary;
   public final AppCompatImageButton closeButton;
   public final ImageView dialogImage;
   public final View dividerView;
   public final MaterialTextView messageText;
   public final ScrollView scrollView;
   public final MaterialTextView titleText;
   public final View topShadow;
   protected PushDialogFragment.Data data;
   protected PushDialogFragment fragment;

   /**
    * Arguments are positional and do not follow the field order (messageText comes before
    * titleText, scrollView before dividerView), so any subclass must pass views in exactly this
    * parameter order.
    */
   protected PushDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, View botShadow, CommonButton btnPrimary, CommonButton btnSecondary, AppCompatImageButton closeButton, ImageView dialogImage, MaterialTextView messageText, MaterialTextView titleText, ScrollView scrollView, View dividerView, View topShadow) {
      super(_bindingComponent, _root, _localFieldCount);
      this.botShadow = botShadow;
      this.btnPrimary = btnPrimary;
      this.btnSecondary = btnSecondary;
      this.closeButton = closeButton;
      this.dialogImage = dialogImage;
      this.messageText = messageText;
      this.titleText = titleText;
      this.scrollView = scrollView;
      this.dividerView = dividerView;
      this.topShadow = topShadow;
   }

   public PushDialogFragment.Data getData() {
      return data;
   }

   public static PushDialogFragmentBinding inflate(LayoutInflater inflater,
         ViewGroup root, boolean attachToRoot) {
      // Uses the process-wide default binding component held by DataBindingUtil, which is null
      // unless one has been configured.
      return inflate(inflater, root, attachToRoot,
            androidx.databinding.DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static PushDialogFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
         boolean attachToRoot, Object bindingComponent) {
      return (PushDialogFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.push_dialog_fragment, root, attachToRoot, bindingComponent);
   }

   /**
    * Abstract so the implementation can mark its dirty state and request a rebind; assigning the
    * protected fields directly would skip that.
    */
   public abstract void setFragment(PushDialogFragment fragment);
   public abstract void setData(PushDialogFragment.Data data);

   public PushDialogFragment getFragment() {
      return fragment;
   }
}
