/*
 * Binds the views of the record_fragment_pooled_order_cancel layout, whose root is a
 * ConstraintLayout, to typed fields. inflate builds the tree and hands its root to bind. bind
 * looks up seven required views by id in a fixed order and constructs the binding only when every
 * one is found. If a view is missing, bind throws a NullPointerException naming the first absent
 * id, so callers either get a fully populated binding or none at all.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.common_android.view.TopAppBar;
import com.garterio.driver.module_record.R;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class PooledOrderCancelBinding implements ViewBinding {
  /**
   * Returned by both getRoot and getRootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and set only in the constructor, after bind has confirmed it
   * is non-null.
   */
  @NonNull
  public final CardView cardStopList;

  @NonNull
  public final View divider;

  /**
   * bind only finds and stores this container view; nothing here places a fragment in it.
   */
  @NonNull
  public final FragmentContainerView fragmentContainerCancelStopList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView textCompletedTime;

  @NonNull
  public final AppCompatTextView textOrderDisplayId;

  @NonNull
  public final TopAppBar topAppBar;

  private PooledOrderCancelBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardStopList, @NonNull View divider,
      @NonNull FragmentContainerView fragmentContainerCancelStopList,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView textCompletedTime,
      @NonNull AppCompatTextView textOrderDisplayId, @NonNull TopAppBar topAppBar) {
    this.rootView = rootView;
    this.cardStopList = cardStopList;
    this.divider = divider;
    this.fragmentContainerCancelStopList = fragmentContainerCancelStopList;
    this.scrollView = scrollView;
    this.textCompletedTime = textCompletedTime;
    this.textOrderDisplayId = textOrderDisplayId;
    this.topAppBar = topAppBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, typed as ConstraintLayout.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  /**
   * parent may be null only while attachToParent is false. With a null parent and true, the
   * addView call throws NullPointerException.
   */
  @NonNull
  public static PooledOrderCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives the layout root; parent, if given, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.record_fragment_pooled_order_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must have a ConstraintLayout at its root, or the cast at construction throws
   * ClassCastException.
   */
  @NonNull
  public static PooledOrderCancelBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set.
    int id;
    // Any failed lookup breaks here to the error path. The check order decides which id is
    // reported when several are missing.
    missingId: {
      id = R.id.card_stop_list;
      CardView cardStopList = ViewBindings.findChildViewById(rootView, id);
      if (cardStopList == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fragment_container_cancel_stop_list;
      FragmentContainerView fragmentContainerCancelStopList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerCancelStopList == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_completed_time;
      AppCompatTextView textCompletedTime = ViewBindings.findChildViewById(rootView, id);
      if (textCompletedTime == null) {
        break missingId;
      }

      id = R.id.text_order_display_id;
      AppCompatTextView textOrderDisplayId = ViewBindings.findChildViewById(rootView, id);
      if (textOrderDisplayId == null) {
        break missingId;
      }

      id = R.id.top_app_bar;
      TopAppBar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded.
      return new PooledOrderCancelBinding((ConstraintLayout) rootView, cardStopList, divider,
          fragmentContainerCancelStopList, scrollView, textCompletedTime, textOrderDisplayId,
          topAppBar);
    }
    // id holds the failed lookup's id, and getResourceName renders it as package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
