/*
 * Binds the proof-of-pickup layout: a ConstraintLayout root holding an app bar, a scroll view, an
 * example photo and message, an upload button and message, a photo RecyclerView, two CommonButton
 * actions, a barrier and an inner container. inflate builds it detached from
 * record_fragment_proof_of_pickup and attaches it when asked. bind finds all eleven children by ID
 * in a fixed order and throws on the first missing one, naming it. The root is cast only after
 * every lookup succeeds.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.common_android.view.CommonButton;
import com.garterio.common_android.view.TopAppBar;
import com.garterio.driver.module_record.R;

public final class ProofOfPickupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * A ConstraintLayout Barrier found by br_top_part_end; it positions other views rather than
   * showing content of its own.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Both action buttons are CommonButton, so the views under their IDs must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final CommonButton cannotPickUpButton;

  @NonNull
  public final CommonButton confirmButton;

  @NonNull
  public final TextView exampleMessage;

  @NonNull
  public final AppCompatImageView examplePhoto;

  @NonNull
  public final RecyclerView photoCollection;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TopAppBar topAppBar;

  /**
   * Found by the uploadBtn ID, whose name differs from this field's. It is a plain Button, unlike
   * the two CommonButton actions.
   */
  @NonNull
  public final Button uploadButton;

  @NonNull
  public final TextView uploadMessage;

  /**
   * An inner ConstraintLayout found by view_container among the descendants, so it is a different
   * view from the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout viewContainer;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ProofOfPickupBinding(@NonNull ConstraintLayout rootLayout, @NonNull Barrier barrier,
      @NonNull CommonButton cannotPickUpButton, @NonNull CommonButton confirmButton,
      @NonNull TextView exampleMessage, @NonNull AppCompatImageView examplePhoto,
      @NonNull RecyclerView photoCollection, @NonNull NestedScrollView scrollView,
      @NonNull TopAppBar topAppBar, @NonNull Button uploadButton, @NonNull TextView uploadMessage,
      @NonNull ConstraintLayout viewContainer) {
    this.rootLayout = rootLayout;
    this.barrier = barrier;
    this.cannotPickUpButton = cannotPickUpButton;
    this.confirmButton = confirmButton;
    this.exampleMessage = exampleMessage;
    this.examplePhoto = examplePhoto;
    this.photoCollection = photoCollection;
    this.scrollView = scrollView;
    this.topAppBar = topAppBar;
    this.uploadButton = uploadButton;
    this.uploadMessage = uploadMessage;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ProofOfPickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false so bind sees the layout root; addView needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.record_fragment_proof_of_pickup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProofOfPickupBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still names the missing ID.
    int id;
    missingId: {
      id = R.id.br_top_part_end;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cannotPickUpButton;
      CommonButton cannotPickUpButton = ViewBindings.findChildViewById(rootView, id);
      if (cannotPickUpButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      CommonButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.exampleMessage;
      TextView exampleMessage = ViewBindings.findChildViewById(rootView, id);
      if (exampleMessage == null) {
        break missingId;
      }

      id = R.id.examplePhoto;
      AppCompatImageView examplePhoto = ViewBindings.findChildViewById(rootView, id);
      if (examplePhoto == null) {
        break missingId;
      }

      id = R.id.photoCollection;
      RecyclerView photoCollection = ViewBindings.findChildViewById(rootView, id);
      if (photoCollection == null) {
        break missingId;
      }

      // Unlike the scroll content binding, scrollView here is a descendant found by scroll_view,
      // not the root.
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      TopAppBar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.uploadBtn;
      Button uploadButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadButton == null) {
        break missingId;
      }

      id = R.id.uploadMessage;
      TextView uploadMessage = ViewBindings.findChildViewById(rootView, id);
      if (uploadMessage == null) {
        break missingId;
      }

      id = R.id.view_container;
      ConstraintLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all eleven lookups, so a wrong root
      // type fails last with ClassCastException.
      return new ProofOfPickupBinding((ConstraintLayout) rootView, barrier, cannotPickUpButton,
          confirmButton, exampleMessage, examplePhoto, photoCollection, scrollView, topAppBar,
          uploadButton, uploadMessage, viewContainer);
    }
    // Reached only through a break; getResourceName gives the missing ID in package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
