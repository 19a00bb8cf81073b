/*
 * Data-binding base for the design demo layout. It exposes a TopAppBar and seven CardViews as
 * public final fields, each set once by the protected constructor. The static inflate methods
 * create personal_activity_design_demo through ViewDataBinding.inflateInternal with no parent. The
 * single-argument form forwards to the deprecated overload using DataBindingUtil's default
 * component. executeBindings hands off to clearDirtyFlags.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garterio.common_android.view.TopAppBar;
import com.garterio.driver.module_personal_center.R;

public abstract class DesignDemoBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardFirst;

  @NonNull
  public final CardView cardSecond;

  @NonNull
  public final CardView cardThird;

  @NonNull
  public final TopAppBar topAppBar;

  @NonNull
  public final CardView cardFourth;

  @NonNull
  public final CardView cardFifth;

  @NonNull
  public final CardView cardSixth;

  @NonNull
  public final CardView cardSeventh;

  protected DesignDemoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardFirst, CardView cardSecond, CardView cardThird, TopAppBar topAppBar,
      CardView cardFourth, CardView cardFifth, CardView cardSixth, CardView cardSeventh) {
    // The component, root and local field count go to ViewDataBinding before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardFirst = cardFirst;
    this.cardSecond = cardSecond;
    this.cardThird = cardThird;
    this.topAppBar = topAppBar;
    this.cardFourth = cardFourth;
    this.cardFifth = cardFifth;
    this.cardSixth = cardSixth;
    this.cardSeventh = cardSeventh;
  }

  @NonNull
  public static DesignDemoBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is null unless one was set through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DesignDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false attach, the returned root is not inside any container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.personal_activity_design_demo, null, false, component);
  }

  /** The binding classes name their executeBindings step clearDirtyFlags (it clears the dirty bits). */
  public void clearDirtyFlags() {
  }

  @Override
  protected void executeBindings() {
    clearDirtyFlags();
  }
}
