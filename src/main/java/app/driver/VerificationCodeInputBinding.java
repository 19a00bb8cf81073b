/*
 * Typed holder for the verification code input layout: a ConstraintLayout root holding two nested
 * ConstraintLayouts, a text view and an image view. inflate always inflates without attaching,
 * adds the new root to parent only when asked, and then calls bind on it. bind looks up
 * codeInputLayout, errTxt, errorMsg and img in that order and constructs the holder only when all
 * four are found; the first missing ID is reported by name in a NullPointerException.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.app_common.R;
import com.google.android.material.textview.MaterialTextView;

public final class VerificationCodeInputBinding
  implements ViewBinding
{
  @NonNull
  private final ConstraintLayout rootView;
  /**
   * codeInputLayout and errorMsg are ConstraintLayouts like the root, but are separate child views
   * found by their own IDs.
   */
  public final ConstraintLayout codeInputLayout;
  public final MaterialTextView errTxt;
  public final ConstraintLayout errorMsg;
  public final AppCompatImageView img;
  
  private VerificationCodeInputBinding(ConstraintLayout rootView, ConstraintLayout codeInputLayout, MaterialTextView errTxt, ConstraintLayout errorMsg, AppCompatImageView img)
  {
    this.rootView = rootView;
    this.codeInputLayout = codeInputLayout;
    this.errTxt = errTxt;
    this.errorMsg = errorMsg;
    this.img = img;
  }
  
  @Override
  @NonNull
  public View getRoot()
  {
    return getRootLayout();
  }
  
  @NonNull
  public ConstraintLayout getRootLayout()
  {
    return this.rootView;
  }
  
  @NonNull
  public static VerificationCodeInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // Passing false makes inflate return the layout's own root, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.app_common_verification_code_input, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  @NonNull
  public static VerificationCodeInputBinding bind(@NonNull View view)
  {
    // id tracks the lookup in progress: if codeInputLayout and errTxt are found but errorMsg is
    // missing, img is never searched and the message names errorMsg.
    int id = R.id.codeInputLayout;
    Object codeInputView = ViewBindings.findChildViewById(view, id);
    if (codeInputView != null)
    {
      ConstraintLayout codeInputLayout = (ConstraintLayout)codeInputView;
      id = R.id.errTxt;
      Object errTxtView = ViewBindings.findChildViewById(view, id);
      if (errTxtView != null)
      {
        MaterialTextView errTxt = (MaterialTextView)errTxtView;
        id = R.id.errorMsg;
        Object errorMsgView = ViewBindings.findChildViewById(view, id);
        if (errorMsgView != null)
        {
          errorMsgView = (ConstraintLayout)errorMsgView;
          id = R.id.img;
          Object imgView = ViewBindings.findChildViewById(view, id);
          if (imgView != null)
          {
            imgView = (AppCompatImageView)imgView;
            // The cast of view requires the root passed to bind to be a ConstraintLayout, even
            // when all four children exist.
            return new VerificationCodeInputBinding((ConstraintLayout)view, codeInputLayout, errTxt, (ConstraintLayout)errorMsgView, (AppCompatImageView)imgView);
          }
        }
      }
    }
    // Reached from any of the four failed lookups.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
