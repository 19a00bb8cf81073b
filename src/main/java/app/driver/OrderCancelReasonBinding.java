/*
 * Binds the cancel reason layout to a title, a RecyclerView and a top bar. inflate builds the
 * tree, and bind looks up each view by ID, throwing with the first missing ID or passing all three
 * to the private constructor.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.common_android.view.TopAppBar;
import com.garterio.driver.module_record.R;
import com.google.android.material.textview.MaterialTextView;

public final class OrderCancelReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView cancelTitle;

  /**
   * Named differently from its ID: bind finds it under rv_order_cancel_reason.
   */
  @NonNull
  public final RecyclerView reasonList;

  /**
   * Found under toolbar_record_cancel. The constructor parameter keeps the ID-based name and is
   * stored here.
   */
  @NonNull
  public final TopAppBar toolbar;

  private OrderCancelReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView cancelTitle, @NonNull RecyclerView rvOrderCancelReason,
      @NonNull TopAppBar toolbarRecordCancel) {
    this.rootView = rootView;
    this.cancelTitle = cancelTitle;
    this.reasonList = rvOrderCancelReason;
    this.toolbar = toolbarRecordCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static OrderCancelReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.record_fragment_order_cancel_main_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCancelReasonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was missing.
    missingId: {
      id = R.id.cancel_title;
      MaterialTextView cancelTitle = ViewBindings.findChildViewById(rootView, id);
      if (cancelTitle == null) {
        break missingId;
      }

      id = R.id.rv_order_cancel_reason;
      RecyclerView rvOrderCancelReason = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderCancelReason == null) {
        break missingId;
      }

      id = R.id.toolbar_record_cancel;
      TopAppBar toolbarRecordCancel = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRecordCancel == null) {
        break missingId;
      }

      return new OrderCancelReasonBinding((ConstraintLayout) rootView, cancelTitle,
          rvOrderCancelReason, toolbarRecordCancel);
    }
    // Converts the failing id to its resource name for the message. No binding is built on this
    // path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
