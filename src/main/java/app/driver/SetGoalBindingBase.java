/*
 * Abstract data-binding base for the goal-setting layout: it holds public final references to the
 * three text inputs, their TextInputLayout wrappers, the save button and the toolbar, plus the
 * current view model. SetGoalBinding finds the views, passes them to this constructor and
 * implements setViewModel.
 */
package app.driver;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.components.button.CommonButton;
import com.components.topAppBar.CommonTopAppBar;
import com.garterio.driver.module_personal_center.goal.SetGoalViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SetGoalBindingBase extends ViewDataBinding {
  public final TextInputEditText incomeGoalInput;

  public final TextInputLayout incomeGoalLayout;

  public final TextInputEditText orderGoalInput;

  public final TextInputLayout orderGoalLayout;

  public final TextInputEditText quoteInput;

  public final TextInputLayout quoteLayout;

  public final CommonButton saveButton;

  public final CommonTopAppBar toolbar;

  /**
   * Read by SetGoalBinding's watchers and executeBindings each time they run; null is allowed and
   * leaves the inputs disabled and the watchers writing nothing back.
   */
  protected SetGoalViewModel viewModel;

  protected SetGoalBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText incomeGoalInput, TextInputLayout incomeGoalLayout,
      TextInputEditText orderGoalInput, TextInputLayout orderGoalLayout,
      TextInputEditText quoteInput, TextInputLayout quoteLayout, CommonButton saveButton,
      CommonTopAppBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.incomeGoalInput = incomeGoalInput;
    this.incomeGoalLayout = incomeGoalLayout;
    this.orderGoalInput = orderGoalInput;
    this.orderGoalLayout = orderGoalLayout;
    this.quoteInput = quoteInput;
    this.quoteLayout = quoteLayout;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the model here and mark the binding dirty so the next bind re-reads its
   * LiveData.
   */
  public abstract void setViewModel(SetGoalViewModel viewModel);
}
