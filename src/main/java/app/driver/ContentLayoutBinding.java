/*
 * Declares a data-binding base holding an image view, a container, and title and subtitle text
 * views, all set once by the subclass constructor.
 */
package app.driver;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ContentLayoutBinding extends ViewDataBinding {
  /**
   * Image view of the layout; like the other fields it is final and is set only in the
   * constructor.
   */
  public final ImageView imageView;

  /**
   * The container layout.
   */
  public final LinearLayout container;

  /**
   * The title text view.
   */
  public final TextView titleText;

  /**
   * The subtitle text view.
   */
  public final TextView subtitleText;

  protected ContentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, LinearLayout container,
      TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
