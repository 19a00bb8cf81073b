/*
 * Binds the order cancellation evidence layout. inflate builds the tree from
 * record_fragment_order_cancel_evidence and passes its root to bind. bind looks up the eleven
 * required children in field order and passes them to the private constructor. It returns a
 * binding only when every child is present, and otherwise throws naming the first missing ID.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.common_android.view.CommonButton;
import com.garterio.common_android.view.TopAppBar;
import com.garterio.driver.module_record.R;
import com.google.android.material.textview.MaterialTextView;

public final class OrderCancelEvidenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView appealContentTitle;

  @NonNull
  public final CommonButton btnSubmit;

  @NonNull
  public final MaterialTextView characterLeft;

  @NonNull
  public final RecyclerView photoList;

  @NonNull
  public final MaterialTextView photoSubmissionDesc;

  @NonNull
  public final MaterialTextView photoSubmissionTitle;

  @NonNull
  public final ConstraintLayout reasonBox;

  @NonNull
  public final LinearLayout reasonError;

  @NonNull
  public final EditText reasonTextArea;

  @NonNull
  public final NestedScrollView sv;

  @NonNull
  public final TopAppBar topAppBar;

  /**
   * The parameter order must match the new call at the end of bind. Four of the parameters are
   * MaterialTextView, so swapping them would compile unnoticed.
   */
  private OrderCancelEvidenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView appealContentTitle, @NonNull CommonButton btnSubmit,
      @NonNull MaterialTextView characterLeft, @NonNull RecyclerView photoList,
      @NonNull MaterialTextView photoSubmissionDesc, @NonNull MaterialTextView photoSubmissionTitle,
      @NonNull ConstraintLayout reasonBox, @NonNull LinearLayout reasonError,
      @NonNull EditText reasonTextArea, @NonNull NestedScrollView sv,
      @NonNull TopAppBar topAppBar) {
    this.rootView = rootView;
    this.appealContentTitle = appealContentTitle;
    this.btnSubmit = btnSubmit;
    this.characterLeft = characterLeft;
    this.photoList = photoList;
    this.photoSubmissionDesc = photoSubmissionDesc;
    this.photoSubmissionTitle = photoSubmissionTitle;
    this.reasonBox = reasonBox;
    this.reasonError = reasonError;
    this.reasonTextArea = reasonTextArea;
    this.sv = sv;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must not be null, because it is passed to addView.
   */
  @NonNull
  public static OrderCancelEvidenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while a non-null parent still supplies layout
    // params. The return value is therefore the inflated root.
    View root = inflater.inflate(R.layout.record_fragment_order_cancel_evidence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast in the final new call throws after all
   * lookups pass.
   */
  @NonNull
  public static OrderCancelEvidenceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its ID before searching, so a break leaves id set to the view that was not
    // found. The code below the block reports that ID.
    missingId: {
      id = R.id.appealContentTitle;
      MaterialTextView appealContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (appealContentTitle == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      CommonButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.characterLeft;
      MaterialTextView characterLeft = ViewBindings.findChildViewById(rootView, id);
      if (characterLeft == null) {
        break missingId;
      }

      id = R.id.photoList;
      RecyclerView photoList = ViewBindings.findChildViewById(rootView, id);
      if (photoList == null) {
        break missingId;
      }

      id = R.id.photoSubmissionDesc;
      MaterialTextView photoSubmissionDesc = ViewBindings.findChildViewById(rootView, id);
      if (photoSubmissionDesc == null) {
        break missingId;
      }

      id = R.id.photoSubmissionTitle;
      MaterialTextView photoSubmissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (photoSubmissionTitle == null) {
        break missingId;
      }

      id = R.id.reasonBox;
      ConstraintLayout reasonBox = ViewBindings.findChildViewById(rootView, id);
      if (reasonBox == null) {
        break missingId;
      }

      id = R.id.reasonError;
      LinearLayout reasonError = ViewBindings.findChildViewById(rootView, id);
      if (reasonError == null) {
        break missingId;
      }

      id = R.id.reasonTextArea;
      // An EditText or any subclass under this ID passes. A view of another class throws
      // ClassCastException on this assignment.
      EditText reasonTextArea = ViewBindings.findChildViewById(rootView, id);
      if (reasonTextArea == null) {
        break missingId;
      }

      id = R.id.sv;
      NestedScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      TopAppBar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null.
      return new OrderCancelEvidenceBinding((ConstraintLayout) rootView, appealContentTitle,
          btnSubmit, characterLeft, photoList, photoSubmissionDesc, photoSubmissionTitle, reasonBox,
          reasonError, reasonTextArea, sv, topAppBar);
    }
    // Turns the numeric id into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
