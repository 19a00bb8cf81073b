/*
 * Abstract data-binding holder for the sticker instruction screen. It exposes the top app bar,
 * button, title text and an included sticker sample binding as public final fields, which a
 * concrete subclass fills in through the protected constructor. The static inflate methods inflate
 * the layout with no parent and let the data-binding runtime create the concrete class.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.components.topAppBar.CommonTopAppBar;
import com.garterio.app_common.R;
import com.garterio.common_android.view.CommonButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class ActivityStickerInstructionBinding extends ViewDataBinding {

  @NonNull
  public final CommonButton button;

  /**
   * Binding for an included layout; the subclass builds it from the included view rather than
   * holding that view directly.
   */
  @NonNull
  public final StickerSampleBinding contentBinding;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final CommonTopAppBar topAppBar;

  protected ActivityStickerInstructionBinding(Object _bindingComponent, View _root,
                                              int _localFieldCount, CommonTopAppBar topAppBar,
                                              CommonButton button, MaterialTextView titleText,
                                              StickerSampleBinding contentBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topAppBar = topAppBar;
    this.button = button;
    this.titleText = titleText;
    this.contentBinding = contentBinding;
  }

  @NonNull
  public static ActivityStickerInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the process-wide default binding component, so callers without a component of
    // their own use this overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStickerInstructionBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object component) {
    // Passes a null parent and false for attaching, so the returned root is detached and the
    // caller must place it in a window or container.
    return ViewDataBinding.<ActivityStickerInstructionBinding>inflateInternal(inflater, R.layout.activity_sticker_instruction, null, false, component);
  }
}
