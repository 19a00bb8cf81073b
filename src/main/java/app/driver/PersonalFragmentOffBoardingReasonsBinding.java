/*
 * Abstract data binding for the off-boarding reasons layout. Its constructor stores eight views
 * passed in by a concrete subclass. inflate either uses the default component from DataBindingUtil
 * or takes one explicitly, then lets ViewDataBinding.inflateInternal inflate the layout and create
 * the registered binding. Subclasses implement setViewModel, and getViewModel reads back the
 * protected mViewModel field.
 */
package app.driver;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.components.button.CommonButton;
import com.components.topAppBar.CommonTopAppBar;
import com.garterio.driver.module_personal_center.R;
import com.garterio.driver.module_personal_center.mvvm.viewmodel.DriverOffBoardingReasonViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public abstract class PersonalFragmentOffBoardingReasonsBinding extends ViewDataBinding {
  @NonNull
  public final CommonButton btnSubmit;

  @NonNull
  public final CardView cardReasonOne;

  @NonNull
  public final CommonTopAppBar topAppBar;

  @NonNull
  public final CardView cardReasonTwo;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final TextInputEditText etOtherReason;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Nothing in this class assigns it, so getViewModel returns null until a subclass sets it.
   */
  protected DriverOffBoardingReasonViewModel mViewModel;

  protected PersonalFragmentOffBoardingReasonsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonButton btnSubmit, CardView cardReasonOne,
      CommonTopAppBar topAppBar, CardView cardReasonTwo, MaterialTextView tvTitle,
      TextInputEditText etOtherReason, RecyclerView recyclerView, NestedScrollView scrollView) {
    // The local field count goes straight to ViewDataBinding, which uses it to size its tracking
    // of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.cardReasonOne = cardReasonOne;
    this.topAppBar = topAppBar;
    this.cardReasonTwo = cardReasonTwo;
    this.tvTitle = tvTitle;
    this.etOtherReason = etOtherReason;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
  }

  /**
   * Each concrete binding decides how the model is stored and what rebinding it triggers.
   */
  public abstract void setViewModel(@Nullable DriverOffBoardingReasonViewModel viewModel);

  /** The view model last given to setViewModel (the reasons screen reads and sets it as a property). */
  @Nullable
  public DriverOffBoardingReasonViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PersonalFragmentOffBoardingReasonsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was set as the default on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalFragmentOffBoardingReasonsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding registered for it. The cast
    // assumes that binding extends this class.
    return (PersonalFragmentOffBoardingReasonsBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.personal_fragment_off_boarding_reasons, root, attachToRoot, component);
  }
}
