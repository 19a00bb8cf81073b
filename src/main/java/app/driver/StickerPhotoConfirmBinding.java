/*
 * Binds the layout_sticker_photo_confirm layout, rooted at a ConstraintLayout, to fields for two
 * images, a LinearLayout container and three text views. inflate creates the layout detached,
 * optionally attaches it, and calls bind. bind looks up each view by id and throws if one is
 * missing, so every field of a returned binding is non-null.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.app_common.R;

public final class StickerPhotoConfirmBinding implements ViewBinding {

   private final ConstraintLayout rootView;
   public final TextView contentText;
   public final ImageView exampleImage;
   public final LinearLayout confirmDialogLayout;
   public final ImageView recognitionImage;
   public final TextView submitButton;
   public final TextView tryAgainButton;

   /**
    * Parameter order differs from the field declaration order, so bind must pass views in this
    * exact order.
    */
   private StickerPhotoConfirmBinding(ConstraintLayout rootView, ImageView exampleImage, ImageView recognitionImage, LinearLayout confirmDialogLayout, TextView contentText, TextView submitButton, TextView tryAgainButton) {
      this.rootView = rootView;
      this.exampleImage = exampleImage;
      this.recognitionImage = recognitionImage;
      this.confirmDialogLayout = confirmDialogLayout;
      this.contentText = contentText;
      this.submitButton = submitButton;
      this.tryAgainButton = tryAgainButton;
   }

   /**
    * The first missing view ends the nested checks and falls through to the throw. For example, if
    * tv_recognition_submit is absent, the message names that id and tv_recognition_try_again is
    * never looked up.
    */
   public static StickerPhotoConfirmBinding bind(View rootView) {
      // id holds the last looked-up view id, reported if that view is missing
      int id = R.id.iv_example_confirm;
      ImageView exampleImage = ViewBindings.findChildViewById(rootView, id);
      if (exampleImage != null) {
         id = R.id.iv_recognition_confirm;
         ImageView recognitionImage = ViewBindings.findChildViewById(rootView, id);
         if (recognitionImage != null) {
            id = R.id.ll_confirm_dialog;
            LinearLayout confirmDialogLayout = ViewBindings.findChildViewById(rootView, id);
            if (confirmDialogLayout != null) {
               id = R.id.tv_confirm_dialog_content;
               TextView contentText = ViewBindings.findChildViewById(rootView, id);
               if (contentText != null) {
                  id = R.id.tv_recognition_submit;
                  TextView submitButton = ViewBindings.findChildViewById(rootView, id);
                  if (submitButton != null) {
                     id = R.id.tv_recognition_try_again;
                     TextView tryAgainButton = ViewBindings.findChildViewById(rootView, id);
                     if (tryAgainButton != null) {
                        // The cast throws ClassCastException if the view passed to bind is not a
                        // ConstraintLayout.
                        return new StickerPhotoConfirmBinding((ConstraintLayout) rootView, exampleImage,
                           recognitionImage, confirmDialogLayout, contentText, submitButton,
                           tryAgainButton);
                     }
                  }
               }
            }
         }
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static StickerPhotoConfirmBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      // Inflated with attachToRoot false so the layout's own root comes back for bind. It is added
      // to root by hand only when attachToRoot is true, which then requires a non-null root.
      View view = inflater.inflate(R.layout.layout_sticker_photo_confirm, root, false);
      if (attachToRoot) {
         root.addView(view);
      }
      return bind(view);
   }

   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }
}
