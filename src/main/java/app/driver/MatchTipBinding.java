package app.driver;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of the match tip banner (the order detail's remark tip): a single text view, so the root and
 * tipText are the same object.
 */
public final class MatchTipBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView tipText;

  private MatchTipBinding(@NonNull MaterialTextView rootView) {
    this.rootView = rootView;
    this.tipText = rootView;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchTipBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new MatchTipBinding((MaterialTextView) rootView);
  }
}
