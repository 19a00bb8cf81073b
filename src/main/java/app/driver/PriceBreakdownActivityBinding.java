/*
 * Inflates the price-breakdown screen layout and exposes its LinearLayout root plus six required
 * children: earnings title and amount texts, a RecyclerView, the rlPerquisite container, the top
 * app bar and a sticker banner text. inflate always builds a detached root and passes it to bind,
 * which looks the children up in a fixed order and throws on the first missing id. getRoot and
 * getRootLayout return the same root object.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.components.topAppBar.CommonTopAppBar;
import com.garterio.driver.module_home.R;
import com.google.android.material.textview.MaterialTextView;

public final class PriceBreakdownActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final MaterialTextView earningsAmount;

  @NonNull
  public final MaterialTextView earningsTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rlPerquisite;

  @NonNull
  public final CommonTopAppBar toolbar;

  @NonNull
  public final MaterialTextView tvStickerBanner;

  private PriceBreakdownActivityBinding(@NonNull LinearLayout rootLayout,
      @NonNull MaterialTextView earningsAmount, @NonNull MaterialTextView earningsTitle,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout rlPerquisite,
      @NonNull CommonTopAppBar toolbar, @NonNull MaterialTextView tvStickerBanner) {
    this.rootLayout = rootLayout;
    this.earningsAmount = earningsAmount;
    this.earningsTitle = earningsTitle;
    this.recyclerView = recyclerView;
    this.rlPerquisite = rlPerquisite;
    this.toolbar = toolbar;
    this.tvStickerBanner = tvStickerBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /** The screen's name for {@link #getRoot()}. */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static PriceBreakdownActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceBreakdownActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, so the explicit addView below is the
    // only attach and happens at most once.
    View root = inflater.inflate(R.layout.home_price_breakdown_activity, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceBreakdownActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    missingId: {
      // Example: if earningsAmount and earningsTitle are found but recyclerView is not, the break
      // leaves id at R.id.recyclerView and the last three lookups are skipped.
      id = R.id.earningsAmount;
      MaterialTextView earningsAmount = ViewBindings.findChildViewById(rootView, id);
      if (earningsAmount == null) {
        break missingId;
      }

      id = R.id.earningsTitle;
      MaterialTextView earningsTitle = ViewBindings.findChildViewById(rootView, id);
      if (earningsTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_perquisite;
      ConstraintLayout rlPerquisite = ViewBindings.findChildViewById(rootView, id);
      if (rlPerquisite == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonTopAppBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvStickerBanner;
      MaterialTextView tvStickerBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvStickerBanner == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; another root type throws
      // ClassCastException here.
      return new PriceBreakdownActivityBinding((LinearLayout) rootView, earningsAmount, earningsTitle,
          recyclerView, rlPerquisite, toolbar, tvStickerBanner);
    }
    // Names the first view that failed the lookup, taken from the id left over after the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
