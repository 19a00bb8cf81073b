/*
 * Typed holder for the toll fee reminder layout: a ConstraintLayout root with a CommonButton, two
 * text views and an image view. inflate always inflates without attaching, adds the new root to
 * parent only when asked, and passes that root to bind. bind looks up the button, description,
 * image and title in that order, casting each, and constructs the holder once all four are found;
 * the first missing ID is reported by name in a NullPointerException. getRoot and getRootLayout
 * return the same root, the latter typed as ConstraintLayout.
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
import com.garterio.common_android.view.CommonButton;
import com.google.android.material.textview.MaterialTextView;

public final class TollFeeReminderBinding
  implements ViewBinding
{
  @NonNull
  private final ConstraintLayout rootView;
  /**
   * Set only by bind and non-null on any built instance, as are the other three view fields.
   */
  public final CommonButton tollFeeBtn;
  public final MaterialTextView tollFeeDesc;
  public final AppCompatImageView tollFeeImg;
  public final MaterialTextView tollFeeTitle;
  
  private TollFeeReminderBinding(ConstraintLayout rootView, CommonButton tollFeeBtn, MaterialTextView tollFeeDesc, AppCompatImageView tollFeeImg, MaterialTextView tollFeeTitle)
  {
    this.rootView = rootView;
    this.tollFeeBtn = tollFeeBtn;
    this.tollFeeDesc = tollFeeDesc;
    this.tollFeeImg = tollFeeImg;
    this.tollFeeTitle = tollFeeTitle;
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
  public static TollFeeReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // Passing false returns the layout's own root, which bind casts to ConstraintLayout, while
    // parent is still used for layout parameters.
    View root = inflater.inflate(R.layout.app_common_toll_fee_reminder, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  @NonNull
  public static TollFeeReminderBinding bind(@NonNull View view)
  {
    // Lookup order decides the error message: if toll_fee_btn and toll_fee_desc are found but
    // toll_fee_img is missing, the title is never searched and the message names toll_fee_img.
    int id = R.id.toll_fee_btn;
    Object buttonView = ViewBindings.findChildViewById(view, id);
    if (buttonView != null)
    {
      buttonView = (CommonButton)buttonView;
      id = R.id.toll_fee_desc;
      Object descView = ViewBindings.findChildViewById(view, id);
      if (descView != null)
      {
        descView = (MaterialTextView)descView;
        id = R.id.toll_fee_img;
        Object imgView = ViewBindings.findChildViewById(view, id);
        if (imgView != null)
        {
          imgView = (AppCompatImageView)imgView;
          id = R.id.toll_fee_title;
          Object titleView = ViewBindings.findChildViewById(view, id);
          if (titleView != null)
          {
            titleView = (MaterialTextView)titleView;
            // The root itself must be a ConstraintLayout; otherwise this cast throws
            // ClassCastException after all four children were found.
            return new TollFeeReminderBinding((ConstraintLayout)view, (CommonButton)buttonView, (MaterialTextView)descView, (AppCompatImageView)imgView, (MaterialTextView)titleView);
          }
        }
      }
    }
    // id still holds the ID whose lookup returned null.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
