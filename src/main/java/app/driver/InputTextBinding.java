/*
 * Wraps the app_common_input_text layout, whose root is itself an AppCompatEditText. The binding
 * therefore exposes one view under two names: the private root returned by getRoot and
 * getRootEditText, and the public editText field.
 */
package app.driver;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.garterio.app_common.R;

public final class InputTextBinding implements ViewBinding {
  @NonNull
  private final AppCompatEditText text;

  @NonNull
  public final AppCompatEditText editText;

  private InputTextBinding(@NonNull AppCompatEditText text,
      @NonNull AppCompatEditText editText) {
    this.text = text;
    this.editText = editText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootEditText();
  }

  @NonNull
  public AppCompatEditText getRootEditText() {
    return text;
  }

  @NonNull
  public static InputTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached so the call returns the edit text itself; it is added to parent only
    // when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.app_common_input_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputTextBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException whose message is the parameter name, before
    // the cast can run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root is the edit text; a root of any other type fails
    // here with ClassCastException.
    AppCompatEditText editText = (AppCompatEditText) rootView;
    return new InputTextBinding(editText, editText);
  }
}
