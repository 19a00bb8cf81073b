package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.components.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding for the tooltip layout (common_tooltip) merged into a CommonTooltip; the tooltip
 * itself becomes the root.
 */
public final class CommonTooltipBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView arrowTop;

  @NonNull
  public final AppCompatImageView arrowBottom;

  @NonNull
  public final AppCompatImageView arrowStart;

  @NonNull
  public final AppCompatImageView arrowEnd;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialTextView heading;

  @NonNull
  public final MaterialTextView message;

  @NonNull
  public final AppCompatImageView closeButton;

  private CommonTooltipBinding(@NonNull View rootView, @NonNull AppCompatImageView arrowTop,
      @NonNull AppCompatImageView arrowBottom, @NonNull AppCompatImageView arrowStart,
      @NonNull AppCompatImageView arrowEnd, @NonNull AppCompatImageView icon,
      @NonNull MaterialTextView heading, @NonNull MaterialTextView message,
      @NonNull AppCompatImageView closeButton) {
    this.rootView = rootView;
    this.arrowTop = arrowTop;
    this.arrowBottom = arrowBottom;
    this.arrowStart = arrowStart;
    this.arrowEnd = arrowEnd;
    this.icon = icon;
    this.heading = heading;
    this.message = message;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.common_tooltip, parent);
    return bind(parent);
  }

  @NonNull
  public static CommonTooltipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrowTop;
      AppCompatImageView arrowTop = ViewBindings.findChildViewById(rootView, id);
      if (arrowTop == null) {
        break missingId;
      }

      id = R.id.arrowBottom;
      AppCompatImageView arrowBottom = ViewBindings.findChildViewById(rootView, id);
      if (arrowBottom == null) {
        break missingId;
      }

      id = R.id.arrowStart;
      AppCompatImageView arrowStart = ViewBindings.findChildViewById(rootView, id);
      if (arrowStart == null) {
        break missingId;
      }

      id = R.id.arrowEnd;
      AppCompatImageView arrowEnd = ViewBindings.findChildViewById(rootView, id);
      if (arrowEnd == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.heading;
      MaterialTextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.message;
      MaterialTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.closeButton;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      return new CommonTooltipBinding(rootView, arrowTop, arrowBottom, arrowStart, arrowEnd, icon,
          heading, message, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
