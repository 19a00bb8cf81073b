/*
 * Inflates the recommendation bottom-sheet layout and holds typed references to its
 * ConstraintLayout root and its single title text view. Both inflate overloads end in bind, which
 * looks the title up under the root and only then builds the binding, so no binding exists without
 * a title view.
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

import com.garterio.driver.module_home.R;
import com.google.android.material.textview.MaterialTextView;

public final class OrderRecommendationBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialTextView title;

  private OrderRecommendationBottomSheetBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull MaterialTextView title) {
    this.rootLayout = rootLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static OrderRecommendationBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach gives a detached root that takes no layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderRecommendationBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root afterwards when asked, so the same root is
    // returned either way; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.home_order_recommendation_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderRecommendationBottomSheetBinding bind(@NonNull View rootView) {
    int id = R.id.title;
    // Searches the root's descendants for the title id; a null result means the inflated layout
    // has no such view.
    MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      // The full resource name identifies the absent view in the exception message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast needs the layout's root to be a ConstraintLayout; any other root type fails here
    // with ClassCastException.
    return new OrderRecommendationBottomSheetBinding((ConstraintLayout) rootView, title);
  }
}
