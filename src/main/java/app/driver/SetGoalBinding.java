/*
 * Binds the goal-setting screen's three text inputs to SetGoalViewModel in both directions. Model
 * to view: onFieldChange sets a dirty bit when one of four observed LiveData changes, and
 * executeBindings reads the bits, then re-registers and reads only the affected LiveData before
 * pushing text and enabled state into the inputs. View to model: three InverseBindingListener
 * watchers copy typed text back into the matching MutableLiveData. All paths share mDirtyFlags,
 * which is read and changed only under the instance lock.
 */
package app.driver;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.garterio.driver.module_personal_center.R;

public class SetGoalBinding extends SetGoalBindingBase  {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps ids of views without expressions to slots 4 to 8 of the array mapBindings fills; slot 0
   * is the root and slots 1 to 3 are the tagged edit texts, which is why the constructor asks for
   * 9 slots.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbar, 4);
    sViewsWithIds.put(R.id.orderGoalLayout, 5);
    sViewsWithIds.put(R.id.incomeGoalLayout, 6);
    sViewsWithIds.put(R.id.quoteLayout, 7);
    sViewsWithIds.put(R.id.saveBtn, 8);
  }

  /**
   * Runs when the income field's text changes and writes the new string into getIncomeInput();
   * with no view model or a null LiveData the edit goes nowhere, so the field can hold text the
   * model never receives.
   */
  private InverseBindingListener incomeGoalWatcher = new InverseBindingListener() {
    @Override
    public void onChange() {
      String callbackArg_0 = TextViewBindingAdapter.getTextString(incomeGoalInput);
      com.garterio.driver.module_personal_center.goal.SetGoalViewModel viewModel = SetGoalBinding.this.viewModel;
      if (viewModel != null) {
        MutableLiveData<String> incomeInput = viewModel.getIncomeInput();
        if (incomeInput != null) {
          incomeInput.setValue(callbackArg_0);
        }
      }
    }
  };
  /**
   * Same path for the order field, writing into getGoalCountInput().
   */
  private InverseBindingListener orderGoalWatcher = new InverseBindingListener() {
    @Override
    public void onChange() {
      String callbackArg_0 = TextViewBindingAdapter.getTextString(orderGoalInput);
      com.garterio.driver.module_personal_center.goal.SetGoalViewModel viewModel = SetGoalBinding.this.viewModel;
      if (viewModel != null) {
        MutableLiveData<String> goalCountInput = viewModel.getGoalCountInput();
        if (goalCountInput != null) {
          goalCountInput.setValue(callbackArg_0);
        }
      }
    }
  };
  /**
   * Same path for the quote field, whose text lands in getNoteInput().
   */
  private InverseBindingListener quoteWatcher = new InverseBindingListener() {
    @Override
    public void onChange() {
      String callbackArg_0 = TextViewBindingAdapter.getTextString(quoteInput);
      com.garterio.driver.module_personal_center.goal.SetGoalViewModel viewModel = SetGoalBinding.this.viewModel;
      if (viewModel != null) {
        MutableLiveData<String> noteInput = viewModel.getNoteInput();
        if (noteInput != null) {
          noteInput.setValue(callbackArg_0);
        }
      }
    }
  };
  /**
   * Dirty bits: 0x1 input-enabled LiveData, 0x2 note, 0x4 income, 0x8 order count, 0x10 a new view
   * model, 0x20 full invalidation. Starting at -1L sets every bit until the constructor's
   * invalidateAll replaces it with 0x20.
   */
  private long mDirtyFlags = -1L;

  private final CoordinatorLayout rootView;

  public SetGoalBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private SetGoalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts each slot to the view type the base constructor expects, in its parameter order; 4 is
    // the number of LiveData fields this binding observes, ids 0 to 3 in onFieldChange. The
    // setTag(null) calls clear the tags mapBindings used to find those views.
    super(bindingComponent, root, 4, (com.google.android.material.textfield.TextInputEditText) bindings[2], (com.google.android.material.textfield.TextInputLayout) bindings[6], (com.google.android.material.textfield.TextInputEditText) bindings[1], (com.google.android.material.textfield.TextInputLayout) bindings[5], (com.google.android.material.textfield.TextInputEditText) bindings[3], (com.google.android.material.textfield.TextInputLayout) bindings[7], (com.components.button.CommonButton) bindings[8], (com.components.topAppBar.CommonTopAppBar) bindings[4]);
    this.incomeGoalInput.setTag(null);
    this.rootView = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.rootView.setTag(null);
    this.orderGoalInput.setTag(null);
    this.quoteInput.setTag(null);
    setRootTag(root);
    // Schedules the first full bind; nothing is written to the views until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 alone is enough: every group mask in executeBindings includes that bit, and it is
        // the only bit that attaches the text watchers.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only the viewModel variable is accepted; any other id returns false so the caller knows it
    // was not applied.
    if (BR.viewModel == variableId) {
      setViewModel((com.garterio.driver.module_personal_center.goal.SetGoalViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(com.garterio.driver.module_personal_center.goal.SetGoalViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // 0x10 is in every group mask except the watcher one, so a new view model refreshes all four
      // LiveData registrations and values without re-attaching the watchers, which read
      // this.viewModel each time they fire anyway.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids match the slots passed to updateLiveDataRegistration in executeBindings: 0
    // enabled, 1 note, 2 income, 3 order count.
    switch (localFieldId) {
      case 0 :
        return onChangeModelEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeModelQuote((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeModelIncomeGoal((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeModelOrderGoal((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeModelEnabled(LiveData<Boolean> modelEnabled, int fieldId) {
    // Only a whole-value change (BR._all) counts; returning true tells the base class to schedule
    // a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeModelIncomeGoal(MutableLiveData<String> modelIncomeGoal, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeModelOrderGoal(MutableLiveData<String> modelOrderGoal, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeModelQuote(MutableLiveData<String> modelQuote, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Taking and clearing the flags in one locked step means a change that arrives during this
    // pass sets fresh bits and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    boolean modelEnabled = false;
    java.lang.String modelIncomeGoalGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> modelQuote = null;
    java.lang.String modelOrderGoalGetValue = null;
    java.lang.String modelQuoteGetValue = null;
    com.garterio.driver.module_personal_center.goal.SetGoalViewModel viewModel = this.viewModel;
    androidx.lifecycle.MutableLiveData<java.lang.String> modelIncomeGoal = null;
    java.lang.Boolean modelEnabledGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> modelOrderGoal = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> modelInputFieldEnabled = null;

    // Worked case: an edit to getNoteInput() leaves only 0x2 set; 0x2 & 0x3f is non-zero and only
    // the 0x32 group matches, so just the note LiveData is re-read and only quoteInput's text is
    // set.
    if ((dirtyFlags & 0x3fL) != 0) {


        if ((dirtyFlags & 0x31L) != 0) {

          if (viewModel != null) {
            // read viewModel.getInputFieldEnabled()
            modelInputFieldEnabled = viewModel.getInputFieldEnabled();
          }
          // Registers this LiveData as local field 0 and replaces any earlier one; passing null
          // when there is no view model drops the observer.
          updateLiveDataRegistration(0, modelInputFieldEnabled);


          if (modelInputFieldEnabled != null) {
            modelEnabledGetValue = modelInputFieldEnabled.getValue();
          }
          // safeUnbox turns a null value into false, so the inputs stay disabled until the
          // LiveData holds true.
          modelEnabled = ViewDataBinding.safeUnbox(modelEnabledGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            if (viewModel != null) {
              // read viewModel.getNoteInput()
              modelQuote = viewModel.getNoteInput();
            }
            updateLiveDataRegistration(1, modelQuote);


            if (modelQuote != null) {
              modelQuoteGetValue = modelQuote.getValue();
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            if (viewModel != null) {
              // read viewModel.getIncomeInput()
              modelIncomeGoal = viewModel.getIncomeInput();
            }
            updateLiveDataRegistration(2, modelIncomeGoal);


            if (modelIncomeGoal != null) {
              modelIncomeGoalGetValue = modelIncomeGoal.getValue();
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            if (viewModel != null) {
              // read viewModel.getGoalCountInput()
              modelOrderGoal = viewModel.getGoalCountInput();
            }
            updateLiveDataRegistration(3, modelOrderGoal);


            if (modelOrderGoal != null) {
              modelOrderGoalGetValue = modelOrderGoal.getValue();
            }
        }
    }
    if ((dirtyFlags & 0x31L) != 0) {

      // All three inputs take their enabled state from the same single LiveData.
      this.incomeGoalInput.setEnabled(modelEnabled);
      this.orderGoalInput.setEnabled(modelEnabled);
      this.quoteInput.setEnabled(modelEnabled);
    }
    if ((dirtyFlags & 0x34L) != 0) {

      // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so the
      // watcher's write-back does not echo into another edit and rebind cycle.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.incomeGoalInput, modelIncomeGoalGetValue);
    }
    // Watchers are attached only on full invalidation (0x20), which the constructor's
    // invalidateAll guarantees before the first bind.
    if ((dirtyFlags & 0x20L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.incomeGoalInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, incomeGoalWatcher);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.orderGoalInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, orderGoalWatcher);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.quoteInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, quoteWatcher);
    }
    if ((dirtyFlags & 0x38L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderGoalInput, modelOrderGoalGetValue);
    }
    if ((dirtyFlags & 0x32L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quoteInput, modelQuoteGetValue);
    }
  }
}
