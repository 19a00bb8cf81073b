/*
 * Binds the sticker sample bottom sheet: a title text view and a detail child that is wrapped in
 * its own StickerSampleBinding. inflate always inflates detached, adds the new root to parent only
 * when asked, then calls bind on that root. bind finds the title, then the detail view, and passes
 * the detail view to StickerSampleBinding.bind; the first missing ID is reported by name in a
 * NullPointerException.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.app_common.R;
import com.google.android.material.textview.MaterialTextView;

public final class BottomSheetStickerSampleBinding
  implements ViewBinding
{
  @NonNull
  private final ConstraintLayout rootView;
  /**
   * A nested binding built from the detail child view, not a raw view.
   */
  public final StickerSampleBinding bottomSheetDetail;
  public final MaterialTextView bottomSheetTitle;
  
  private BottomSheetStickerSampleBinding(ConstraintLayout rootView, MaterialTextView bottomSheetTitle, StickerSampleBinding bottomSheetDetail)
  {
    this.rootView = rootView;
    this.bottomSheetTitle = bottomSheetTitle;
    this.bottomSheetDetail = bottomSheetDetail;
  }
  
  @Override
  @NonNull
  public View getRoot()
  {
    // Delegates to getRootLayout, so both return the same object; getRootLayout keeps the
    // ConstraintLayout type.
    return getRootLayout();
  }
  
  @NonNull
  public ConstraintLayout getRootLayout()
  {
    return this.rootView;
  }
  
  @NonNull
  public static BottomSheetStickerSampleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // Inflating with attachToRoot false returns the layout's own root, which bind casts to
    // ConstraintLayout; with true it would return the parent instead.
    View root = inflater.inflate(R.layout.bottom_sheet_sticker_sample, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  @NonNull
  public static BottomSheetStickerSampleBinding bind(@NonNull View view)
  {
    int id = R.id.tv_sticker_bottom_sheet_title;
    Object titleView = ViewBindings.findChildViewById(view, id);
    if (titleView != null)
    {
      titleView = (MaterialTextView)titleView;
      id = R.id.view_bottom_sheet_detail;
      Object detailView = ViewBindings.findChildViewById(view, id);
      if (detailView != null)
      {
        StickerSampleBinding detailBinding = StickerSampleBinding.bind((View)detailView);
        return new BottomSheetStickerSampleBinding((ConstraintLayout)view, (MaterialTextView)titleView, detailBinding);
      }
    }
    // Reached from either failed lookup; id still holds the ID that was not found.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
