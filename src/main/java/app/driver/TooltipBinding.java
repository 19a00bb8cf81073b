/*
 * Binds the general tooltip layout to typed fields. inflate() inflates
 * R.layout.view_tooltip_general and hands the root to bind(), which looks up four arrow images,
 * the close button, the content card, the icon and two text views by ID, failing on the first one
 * missing. The root ConstraintLayout is stored twice, as rootView and as tooltipLayout, so
 * getRoot() and tooltipLayout give the same view.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class TooltipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowBottom;

  @NonNull
  public final AppCompatImageView arrowLeft;

  @NonNull
  public final AppCompatImageView arrowRight;

  @NonNull
  public final AppCompatImageView arrowTop;

  @NonNull
  public final AppCompatImageView tooltipClose;

  @NonNull
  public final MaterialCardView tooltipContent;

  @NonNull
  public final AppCompatImageView tooltipIcon;

  /**
   * Same object as rootView; bind() does no ID lookup for it.
   */
  @NonNull
  public final ConstraintLayout tooltipLayout;

  @NonNull
  public final MaterialTextView tooltipText;

  @NonNull
  public final MaterialTextView tooltipTextDummy;

  /**
   * Private, so only bind() constructs it, after every lookup has succeeded.
   */
  private TooltipBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView arrowBottom,
      @NonNull AppCompatImageView arrowLeft, @NonNull AppCompatImageView arrowRight,
      @NonNull AppCompatImageView arrowTop, @NonNull AppCompatImageView tooltipClose,
      @NonNull MaterialCardView tooltipContent, @NonNull AppCompatImageView tooltipIcon,
      @NonNull ConstraintLayout tooltipLayout, @NonNull MaterialTextView tooltipText,
      @NonNull MaterialTextView tooltipTextDummy) {
    this.rootView = rootView;
    this.arrowBottom = arrowBottom;
    this.arrowLeft = arrowLeft;
    this.arrowRight = arrowRight;
    this.arrowTop = arrowTop;
    this.tooltipClose = tooltipClose;
    this.tooltipContent = tooltipContent;
    this.tooltipIcon = tooltipIcon;
    this.tooltipLayout = tooltipLayout;
    this.tooltipText = tooltipText;
    this.tooltipTextDummy = tooltipTextDummy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the inflated view itself while parent still
    // supplies its layout params; with attachToParent true, parent has to be non-null.
    View root = inflater.inflate(R.layout.view_tooltip_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipBinding bind(@NonNull View rootView) {
    // Tracks the ID under lookup so the error path can name it after a break.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first is
      // reported; a layout lacking both arrowLeft and tooltipText reports arrowLeft.
      id = R.id.arrowBottom;
      AppCompatImageView arrowBottom = ViewBindings.findChildViewById(rootView, id);
      if (arrowBottom == null) {
        break missingId;
      }

      id = R.id.arrowLeft;
      AppCompatImageView arrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (arrowLeft == null) {
        break missingId;
      }

      id = R.id.arrowRight;
      AppCompatImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.arrowTop;
      AppCompatImageView arrowTop = ViewBindings.findChildViewById(rootView, id);
      if (arrowTop == null) {
        break missingId;
      }

      id = R.id.tooltipClose;
      AppCompatImageView tooltipClose = ViewBindings.findChildViewById(rootView, id);
      if (tooltipClose == null) {
        break missingId;
      }

      id = R.id.tooltipContent;
      MaterialCardView tooltipContent = ViewBindings.findChildViewById(rootView, id);
      if (tooltipContent == null) {
        break missingId;
      }

      id = R.id.tooltipIcon;
      AppCompatImageView tooltipIcon = ViewBindings.findChildViewById(rootView, id);
      if (tooltipIcon == null) {
        break missingId;
      }

      // The root view doubles as the tooltip layout
      ConstraintLayout tooltipLayout = (ConstraintLayout) rootView;

      // tooltipLayout needs no lookup, so it can never be the view reported as missing.
      id = R.id.tooltipText;
      MaterialTextView tooltipText = ViewBindings.findChildViewById(rootView, id);
      if (tooltipText == null) {
        break missingId;
      }

      id = R.id.tooltipTextDummy;
      MaterialTextView tooltipTextDummy = ViewBindings.findChildViewById(rootView, id);
      if (tooltipTextDummy == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, and that same root also arrives again as
      // tooltipLayout.
      return new TooltipBinding((ConstraintLayout) rootView, arrowBottom, arrowLeft, arrowRight,
          arrowTop, tooltipClose, tooltipContent, tooltipIcon, tooltipLayout, tooltipText,
          tooltipTextDummy);
    }
    // getResourceName gives the full resource name of the failing ID; it throws instead if the ID
    // is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as NullPointerException carrying that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
