/*
 * Inflates the round camera-preview layout: a FrameLayout root over two CircleImageView layers and
 * a CameraX PreviewView. inflate builds the root detached and adds it to parent when asked; bind
 * then resolves civ_bg, civ_mask and pv_fr_preview in that order, so the first absent one is named
 * in the thrown exception and no binding is ever built with a missing view.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.driver.module_home.R;
import com.garterio.lib_common_ui.widget.CircleImageView;

public final class RoundPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final CircleImageView civBg;

  @NonNull
  public final CircleImageView civMask;

  @NonNull
  public final PreviewView pvFrPreview;

  private RoundPreviewBinding(@NonNull FrameLayout rootLayout, @NonNull CircleImageView civBg,
      @NonNull CircleImageView civMask, @NonNull PreviewView pvFrPreview) {
    this.rootLayout = rootLayout;
    this.civBg = civBg;
    this.civMask = civMask;
    this.pvFrPreview = pvFrPreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static RoundPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Parent lends layout params; attaching happens only through the explicit addView.
    View root = inflater.inflate(R.layout.home_view_round_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoundPreviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    missingId: {
      // Example: if civ_bg and civ_mask exist but pv_fr_preview does not, id ends at
      // R.id.pv_fr_preview when the break fires and the message names that view.
      id = R.id.civ_bg;
      CircleImageView civBg = ViewBindings.findChildViewById(rootView, id);
      if (civBg == null) {
        break missingId;
      }

      id = R.id.civ_mask;
      CircleImageView civMask = ViewBindings.findChildViewById(rootView, id);
      if (civMask == null) {
        break missingId;
      }

      id = R.id.pv_fr_preview;
      PreviewView pvFrPreview = ViewBindings.findChildViewById(rootView, id);
      if (pvFrPreview == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; another root type throws
      // ClassCastException.
      return new RoundPreviewBinding((FrameLayout) rootView, civBg, civMask, pvFrPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
