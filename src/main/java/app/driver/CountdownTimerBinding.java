/*
 * Wraps an already inflated countdown timer layout: a ConstraintLayout root holding five
 * MaterialTextView children. Only bind is offered, so the caller inflates or finds the layout and
 * passes its root in. bind looks the five children up in a fixed order, casting each, and builds
 * the holder only when every one is found; otherwise it throws a NullPointerException naming the
 * first ID that was missing.
 */
package app.driver;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.app_common.R;
import com.google.android.material.textview.MaterialTextView;

public final class CountdownTimerBinding
  implements ViewBinding
{
  @NonNull
  private final ConstraintLayout rootView;
  /**
   * All five text view fields are set by bind and are non-null on any successfully built instance.
   */
  public final MaterialTextView colonSign;
  public final MaterialTextView firstDigitMin;
  public final MaterialTextView firstDigitSecond;
  public final MaterialTextView secDigitMin;
  public final MaterialTextView secDigitSecond;
  
  private CountdownTimerBinding(ConstraintLayout rootView, MaterialTextView colonSign, MaterialTextView firstDigitMin, MaterialTextView firstDigitSecond, MaterialTextView secDigitMin, MaterialTextView secDigitSecond)
  {
    this.rootView = rootView;
    this.colonSign = colonSign;
    this.firstDigitMin = firstDigitMin;
    this.firstDigitSecond = firstDigitSecond;
    this.secDigitMin = secDigitMin;
    this.secDigitSecond = secDigitSecond;
  }
  
  @Override
  @NonNull
  public View getRoot()
  {
    // Same object as getRootLayout, exposed as a plain View to satisfy ViewBinding.
    return getRootLayout();
  }
  
  @NonNull
  public ConstraintLayout getRootLayout()
  {
    return this.rootView;
  }
  
  @NonNull
  public static CountdownTimerBinding bind(@NonNull View view)
  {
    // Lookup order decides which ID the error names: colon_sign is checked first and
    // sec_digit_second last, so if both first_digit_min and sec_digit_min are missing the message
    // names first_digit_min and later IDs are never searched.
    int id = R.id.colon_sign;
    Object colonView = ViewBindings.findChildViewById(view, id);
    if (colonView != null)
    {
      colonView = (MaterialTextView)colonView;
      id = R.id.first_digit_min;
      Object firstDigitMinView = ViewBindings.findChildViewById(view, id);
      if (firstDigitMinView != null)
      {
        firstDigitMinView = (MaterialTextView)firstDigitMinView;
        id = R.id.first_digit_second;
        Object firstDigitSecondView = ViewBindings.findChildViewById(view, id);
        if (firstDigitSecondView != null)
        {
          firstDigitSecondView = (MaterialTextView)firstDigitSecondView;
          id = R.id.sec_digit_min;
          Object secDigitMinView = ViewBindings.findChildViewById(view, id);
          if (secDigitMinView != null)
          {
            secDigitMinView = (MaterialTextView)secDigitMinView;
            id = R.id.sec_digit_second;
            Object secDigitSecondView = ViewBindings.findChildViewById(view, id);
            if (secDigitSecondView != null)
            {
              secDigitSecondView = (MaterialTextView)secDigitSecondView;
              // The view passed in must itself be a ConstraintLayout; otherwise this cast throws
              // ClassCastException even after all five children were found.
              return new CountdownTimerBinding((ConstraintLayout)view, (MaterialTextView)colonView, (MaterialTextView)firstDigitMinView, (MaterialTextView)firstDigitSecondView, (MaterialTextView)secDigitMinView, (MaterialTextView)secDigitSecondView);
            }
          }
        }
      }
    }
    // id still holds the ID whose lookup returned null.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
