/*
 * Binds the stop info layout, which embeds a stop item content layout. bind finds each required
 * view by ID. For the embedded layout it finds the container view and passes it to
 * StopItemContentBinding.bind, so a view missing inside the embedded layout raises that class's
 * error instead of this one's. There is only bind and no inflate, so callers supply a view that is
 * already inflated.
 */
package app.driver;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.app_common.R;
import com.garterio.app_common.ui.util.DashedDividerView;

public final class StopInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout stopInfoContainer;

  @NonNull
  public final StopItemContentBinding stopItemContent;

  @NonNull
  public final DashedDividerView dashDivider;

  @NonNull
  public final View spacer;

  private StopInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout stopInfoContainer, @NonNull StopItemContentBinding stopItemContent,
      @NonNull DashedDividerView dashDivider, @NonNull View spacer) {
    this.rootView = rootView;
    this.stopInfoContainer = stopInfoContainer;
    this.stopItemContent = stopItemContent;
    this.dashDivider = dashDivider;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StopInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.stop_info_container;
      ConstraintLayout stopInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (stopInfoContainer == null) {
        break missingId;
      }

      // The embedded layout's container is located by ID here and then bound in full, nesting one
      // binding inside the other.
      id = R.id.stop_item_content_container;
      View stopItemContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (stopItemContentContainer == null) {
        break missingId;
      }
      // There is no null check, because StopItemContentBinding.bind throws itself when one of its
      // views is missing and otherwise returns a holder.
      StopItemContentBinding stopItemContent = StopItemContentBinding.bind(stopItemContentContainer);

      id = R.id.view_dash;
      DashedDividerView dashDivider = ViewBindings.findChildViewById(rootView, id);
      if (dashDivider == null) {
        break missingId;
      }

      id = R.id.view_spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast requires a ConstraintLayout.
      return new StopInfoBinding((ConstraintLayout) rootView, stopInfoContainer, stopItemContent,
          dashDivider, spacer);
    }
    // id still holds the ID tried last, which is the first one found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
