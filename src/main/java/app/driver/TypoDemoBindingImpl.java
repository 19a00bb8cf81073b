package app.driver;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.InverseBindingListener;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garterio.driver.module_personal_center.R;
import com.garterio.driver.module_personal_center.mvvm.viewmodel.TypoDemoViewModel;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binds one text value from the view model to an edit field and 24 text views, and writes edits
 * from any of those views back into that same value.
 */
public class TypoDemoBindingImpl extends TypoDemoBinding {

  /**
   * No included layouts are mapped, so mapBindings resolves only views with ids or binding
   * expressions.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The navigation header sits at slot 26 of the bindings array, after the 26 bound views in
    // slots 0 to 25, so the array passed to mapBindings must hold 27 entries.
    sViewsWithIds.put(R.id.navigationHeader, 26);

  }
  /**
   * Slot 0 of the bindings array, the root of the inflated layout.
   */
  private final LinearLayout rootLayout;

  private final MaterialTextView textView2;

  private final MaterialTextView textView3;

  private final MaterialTextView textView4;

  private final MaterialTextView textView5;

  private final MaterialTextView textView6;

  private final MaterialTextView textView7;

  private final MaterialTextView textView8;

  private final MaterialTextView textView9;

  private final MaterialTextView textView10;

  private final MaterialTextView textView11;

  private final MaterialTextView textView12;

  private final MaterialTextView textView13;

  private final MaterialTextView textView14;

  private final MaterialTextView textView15;

  private final MaterialTextView textView16;

  private final MaterialTextView textView17;

  private final MaterialTextView textView18;

  private final MaterialTextView textView19;

  private final MaterialTextView textView20;

  private final MaterialTextView textView21;

  private final MaterialTextView textView22;

  private final MaterialTextView textView23;

  private final MaterialTextView textView24;

  private final MaterialTextView textView25;

  /**
   * Copies the edit field's text into viewModel.text. If the view model or its LiveData is null,
   * the edit is dropped and nothing is written.
   */
  private InverseBindingListener primaryTextListener = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of viewModel.text.getValue()
          String primaryTextVal = TextViewBindingAdapter.getTextString(etText);
          // viewModel != null
          TypoDemoViewModel viewModelObj = viewModel;
          if (viewModelObj != null) {
              // viewModel.text != null
              MutableLiveData<String> viewModelPrimaryText = viewModelObj.getText();
              if (viewModelPrimaryText != null) {
                  viewModelPrimaryText.setValue(primaryTextVal);
              }
          }
      }
  };
  /**
   * Each listener from here on follows the same pattern for one text view. All of them write to
   * the same viewModel.text, so a change in any view reaches every other view on the next rebind.
   */
  private InverseBindingListener secondaryTextListener = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of viewModel.text.getValue()
          String primaryTextVal = TextViewBindingAdapter.getTextString(textView10);
          // viewModel != null
          TypoDemoViewModel viewModelObj = viewModel;
          if (viewModelObj != null) {
              // viewModel.text != null
              MutableLiveData<String> viewModelPrimaryText = viewModelObj.getText();
              if (viewModelPrimaryText != null) {
                  viewModelPrimaryText.setValue(primaryTextVal);
              }
          }
      }
  };
  private InverseBindingListener tertiaryTextListener = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of viewModel.text.getValue()
          String primaryTextVal = TextViewBindingAdapter.getTextString(textView11);
          // viewModel != null
          TypoDemoViewModel viewModelObj = viewModel;
          if (viewModelObj != null) {
              // viewModel.text != null
              MutableLiveData<String> viewModelPrimaryText = viewModelObj.getText();
              if (viewModelPrimaryText != null) {
                  viewModelPrimaryText.setValue(primaryTextVal);
              }
          }
      }
  };
  private InverseBindingListener quaternaryTextListener = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of viewModel.text.getValue()
          String primaryTextVal = TextViewBindingAdapter.getTextString(textView12);
          // viewModel != null
          TypoDemoViewModel viewModelObj = viewModel;
          if (viewModelObj != null) {
              // viewModel.text != null
              MutableLiveData<String> viewModelPrimaryText = viewModelObj.getText();
              if (viewModelPrimaryText != null) {
                  viewModelPrimaryText.setValue(primaryTextVal);
              }
          }
      }
  };
  private InverseBindingListener quinaryTextListener = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of viewModel.text.getValue()
          String primaryTextVal = TextViewBindingAdapter.getTextString(textView13);
          // viewModel != null
          TypoDemoViewModel viewModelObj = viewModel;
          if (viewModelObj != null) {
              // viewModel.text != null
              MutableLiveData<String> viewModelPrimaryText = viewModelObj.getText();
              if (viewModelPrimaryText != null) {
                  viewModelPrimaryText.setValue(primaryTextVal);
              }
          }
      }
  };
  private InverseBindingListener senaryTextListener = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of viewModel.text.getValue()
          String primaryTextVal = TextViewBindingAdapter.getTextString(textView14);
          // viewModel != null
          TypoDemoViewModel viewModelObj = viewModel;
          if (viewModelObj != null) {
              // viewModel.text != null
              MutableLiveData<String> viewModelPrimaryText = viewModelObj.getText();
              if (viewModelPrimaryText != null) {
                  viewModelPrimaryText.setValue(primaryTextVal);
              }
          }
      }
  };
  private InverseBindingListener septenaryTextListener = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of viewModel.text.getValue()
          String primaryTextVal = TextViewBindingAdapter.getTextString(textView15);
          // viewModel != null
          TypoDemoViewModel viewModelObj = viewModel;
          if (viewModelObj != null) {
              // viewModel.text != null
              MutableLiveData<String> viewModelPrimaryText = viewModelObj.getText();
              if (viewModelPrimaryText != null) {
                  viewModelPrimaryText.setValue(primaryTextVal);
              }
          }
      }
  };
  private InverseBindingListener octonaryTextListener = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of viewModel.text.getValue()
          String primaryTextVal = TextViewBindingAdapter.getTextString(textView16);
          // viewModel != null
          TypoDemoViewModel viewModelObj = viewModel;
          if (viewModelObj != null) {
              // viewModel.text != null
              MutableLiveData<String> viewModelPrimaryText = viewModelObj.getText();
              if (viewModelPrimaryText != null) {
                  viewModelPrimaryText.setValue(primaryTextVal);
              }
          }
      }
  };
  private InverseBindingListener nonaryTextListener = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of viewModel.text.getValue()
          String primaryTextVal = TextViewBindingAdapter.getTextString(textView17);
          // viewModel != null
          TypoDemoViewModel viewModelObj = viewModel;
          if (viewModelObj != null) {
              // viewModel.text != null
              MutableLiveData<String> viewModelPrimaryText = viewModelObj.getText();
              if (viewModelPrimaryText != null) {
                  viewModelPrimaryText.setValue(primaryTextVal);
              }
          }
      }
  };
  private InverseBindingListener denaryTextListener = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of viewModel.text.getValue()
          String primaryTextVal = TextViewBindingAdapter.getTextString(textView18);
          // viewModel != null
          TypoDemoViewModel viewModelObj = viewModel;
          if (viewModelObj != null) {
              // viewModel.text != null
              MutableLiveData<String> viewModelPrimaryText = viewModelObj.getText();
              if (viewModelPrimaryText != null) {
                  viewModelPrimaryText.setValue(primaryTextVal);
              }
          }
      }
  };
  private InverseBindingListener undenaryTextListener = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of viewModel.text.getValue()
          String primaryTextVal = TextViewBindingAdapter.getTextString(textView19);
          // viewModel != null
          TypoDemoViewModel viewModelObj = viewModel;
          if (viewModelObj != null) {
              // viewModel.text != null
              MutableLiveData<String> viewModelPrimaryText = viewModelObj.getText();
              if (viewModelPrimaryText != null) {
                  viewModelPrimaryText.setValue(primaryTextVal);
              }
          }
      }
  };
  /**
   * Watches textView2 even though it is declared twelfth. The listener names follow the order of
   * setTextWatcher calls, not the view numbers.
   */
  private InverseBindingListener duodenaryTextListener = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of viewModel.text.getValue()
          String primaryTextVal = TextViewBindingAdapter.getTextString(textView2);
          // viewModel != null
          TypoDemoViewModel viewModelObj = viewModel;
          if (viewModelObj != null) {
              // viewModel.text != null
              MutableLiveData<String> viewModelPrimaryText = viewModelObj.getText();
              if (viewModelPrimaryText != null) {
                  viewModelPrimaryText.setValue(primaryTextVal);
              }
          }
      }
  };
  private InverseBindingListener tredenaryTextListener = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of viewModel.text.getValue()
          String primaryTextVal = TextViewBindingAdapter.getTextString(textView20);
          // viewModel != null
          TypoDemoViewModel viewModelObj = viewModel;
          if (viewModelObj != null) {
              // viewModel.text != null
              MutableLiveData<String> viewModelPrimaryText = viewModelObj.getText();
              if (viewModelPrimaryText != null) {
                  viewModelPrimaryText.setValue(primaryTextVal);
              }
          }
      }
  };
  private InverseBindingListener quattuordenaryTextListener = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of viewModel.text.getValue()
          String primaryTextVal = TextViewBindingAdapter.getTextString(textView21);
          // viewModel != null
          TypoDemoViewModel viewModelObj = viewModel;
          if (viewModelObj != null) {
              // viewModel.text != null
              MutableLiveData<String> viewModelPrimaryText = viewModelObj.getText();
              if (viewModelPrimaryText != null) {
                  viewModelPrimaryText.setValue(primaryTextVal);
              }
          }
      }
  };
  private InverseBindingListener quindenaryTextListener = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of viewModel.text.getValue()
          String primaryTextVal = TextViewBindingAdapter.getTextString(textView22);
          // viewModel != null
          TypoDemoViewModel viewModelObj = viewModel;
          if (viewModelObj != null) {
              // viewModel.text != null
              MutableLiveData<String> viewModelPrimaryText = viewModelObj.getText();
              if (viewModelPrimaryText != null) {
                  viewModelPrimaryText.setValue(primaryTextVal);
              }
          }
      }
  };
  private InverseBindingListener sexdenaryTextListener = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of viewModel.text.getValue()
          String primaryTextVal = TextViewBindingAdapter.getTextString(textView23);
          // viewModel != null
          TypoDemoViewModel viewModelObj = viewModel;
          if (viewModelObj != null) {
              // viewModel.text != null
              MutableLiveData<String> viewModelPrimaryText = viewModelObj.getText();
              if (viewModelPrimaryText != null) {
                  viewModelPrimaryText.setValue(primaryTextVal);
              }
          }
      }
  };
  private InverseBindingListener septendenaryTextListener = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of viewModel.text.getValue()
          String primaryTextVal = TextViewBindingAdapter.getTextString(textView24);
          // viewModel != null
          TypoDemoViewModel viewModelObj = viewModel;
          if (viewModelObj != null) {
              // viewModel.text != null
              MutableLiveData<String> viewModelPrimaryText = viewModelObj.getText();
              if (viewModelPrimaryText != null) {
                  viewModelPrimaryText.setValue(primaryTextVal);
              }
          }
      }
  };
  private InverseBindingListener octodenaryTextListener = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of viewModel.text.getValue()
          String primaryTextVal = TextViewBindingAdapter.getTextString(textView25);
          // viewModel != null
          TypoDemoViewModel viewModelObj = viewModel;
          if (viewModelObj != null) {
              // viewModel.text != null
              MutableLiveData<String> viewModelPrimaryText = viewModelObj.getText();
              if (viewModelPrimaryText != null) {
                  viewModelPrimaryText.setValue(primaryTextVal);
              }
          }
      }
  };
  /**
   * Watches textView3, which the listener order places after textView25.
   */
  private InverseBindingListener novendenaryTextListener = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of viewModel.text.getValue()
          String primaryTextVal = TextViewBindingAdapter.getTextString(textView3);
          // viewModel != null
          TypoDemoViewModel viewModelObj = viewModel;
          if (viewModelObj != null) {
              // viewModel.text != null
              MutableLiveData<String> viewModelPrimaryText = viewModelObj.getText();
              if (viewModelPrimaryText != null) {
                  viewModelPrimaryText.setValue(primaryTextVal);
              }
          }
      }
  };
  private InverseBindingListener vigintiTextListener = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of viewModel.text.getValue()
          String primaryTextVal = TextViewBindingAdapter.getTextString(textView4);
          // viewModel != null
          TypoDemoViewModel viewModelObj = viewModel;
          if (viewModelObj != null) {
              // viewModel.text != null
              MutableLiveData<String> viewModelPrimaryText = viewModelObj.getText();
              if (viewModelPrimaryText != null) {
                  viewModelPrimaryText.setValue(primaryTextVal);
              }
          }
      }
  };
  private InverseBindingListener vigintiOneTextListener = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of viewModel.text.getValue()
          String primaryTextVal = TextViewBindingAdapter.getTextString(textView5);
          // viewModel != null
          TypoDemoViewModel viewModelObj = viewModel;
          if (viewModelObj != null) {
              // viewModel.text != null
              MutableLiveData<String> viewModelPrimaryText = viewModelObj.getText();
              if (viewModelPrimaryText != null) {
                  viewModelPrimaryText.setValue(primaryTextVal);
              }
          }
      }
  };
  private InverseBindingListener vigintiTwoTextListener = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of viewModel.text.getValue()
          String primaryTextVal = TextViewBindingAdapter.getTextString(textView6);
          // viewModel != null
          TypoDemoViewModel viewModelObj = viewModel;
          if (viewModelObj != null) {
              // viewModel.text != null
              MutableLiveData<String> viewModelPrimaryText = viewModelObj.getText();
              if (viewModelPrimaryText != null) {
                  viewModelPrimaryText.setValue(primaryTextVal);
              }
          }
      }
  };
  private InverseBindingListener vigintiThreeTextListener = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of viewModel.text.getValue()
          String primaryTextVal = TextViewBindingAdapter.getTextString(textView7);
          // viewModel != null
          TypoDemoViewModel viewModelObj = viewModel;
          if (viewModelObj != null) {
              // viewModel.text != null
              MutableLiveData<String> viewModelPrimaryText = viewModelObj.getText();
              if (viewModelPrimaryText != null) {
                  viewModelPrimaryText.setValue(primaryTextVal);
              }
          }
      }
  };
  private InverseBindingListener vigintiFourTextListener = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of viewModel.text.getValue()
          String primaryTextVal = TextViewBindingAdapter.getTextString(textView8);
          // viewModel != null
          TypoDemoViewModel viewModelObj = viewModel;
          if (viewModelObj != null) {
              // viewModel.text != null
              MutableLiveData<String> viewModelPrimaryText = viewModelObj.getText();
              if (viewModelPrimaryText != null) {
                  viewModelPrimaryText.setValue(primaryTextVal);
              }
          }
      }
  };
  private InverseBindingListener vigintiFiveTextListener = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of viewModel.text.getValue()
          String primaryTextVal = TextViewBindingAdapter.getTextString(textView9);
          // viewModel != null
          TypoDemoViewModel viewModelObj = viewModel;
          if (viewModelObj != null) {
              // viewModel.text != null
              MutableLiveData<String> viewModelPrimaryText = viewModelObj.getText();
              if (viewModelPrimaryText != null) {
                  viewModelPrimaryText.setValue(primaryTextVal);
              }
          }
      }
  };
  /**
   * Starts as all bits set so the binding counts as pending before the constructor runs
   * invalidateAll, which then narrows the flags to 0x4.
   */
  private long dirtyFlags = -1L;

  public TypoDemoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 27 is the size of the bindings array. It must stay one more than the highest index placed in
    // sViewsWithIds, which is 26.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }

  private TypoDemoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 reserves one observable local field, slot 0, which executeBindings uses to observe
    // viewModel.text.
    super(bindingComponent, root, 1
        , (com.google.android.material.textfield.TextInputEditText) bindings[1]
        , (com.garterio.common_android.view.TopAppBar) bindings[26]
        );
    // Clearing the tags set at inflation keeps them from being read as binding tags once the views
    // are mapped.
    this.etText.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.textView10 = (com.google.android.material.textview.MaterialTextView) bindings[10];
    this.textView10.setTag(null);
    this.textView11 = (com.google.android.material.textview.MaterialTextView) bindings[11];
    this.textView11.setTag(null);
    this.textView12 = (com.google.android.material.textview.MaterialTextView) bindings[12];
    this.textView12.setTag(null);
    this.textView13 = (com.google.android.material.textview.MaterialTextView) bindings[13];
    this.textView13.setTag(null);
    this.textView14 = (com.google.android.material.textview.MaterialTextView) bindings[14];
    this.textView14.setTag(null);
    this.textView15 = (com.google.android.material.textview.MaterialTextView) bindings[15];
    this.textView15.setTag(null);
    this.textView16 = (com.google.android.material.textview.MaterialTextView) bindings[16];
    this.textView16.setTag(null);
    this.textView17 = (com.google.android.material.textview.MaterialTextView) bindings[17];
    this.textView17.setTag(null);
    this.textView18 = (com.google.android.material.textview.MaterialTextView) bindings[18];
    this.textView18.setTag(null);
    this.textView19 = (com.google.android.material.textview.MaterialTextView) bindings[19];
    this.textView19.setTag(null);
    this.textView2 = (com.google.android.material.textview.MaterialTextView) bindings[2];
    this.textView2.setTag(null);
    this.textView20 = (com.google.android.material.textview.MaterialTextView) bindings[20];
    this.textView20.setTag(null);
    this.textView21 = (com.google.android.material.textview.MaterialTextView) bindings[21];
    this.textView21.setTag(null);
    this.textView22 = (com.google.android.material.textview.MaterialTextView) bindings[22];
    this.textView22.setTag(null);
    this.textView23 = (com.google.android.material.textview.MaterialTextView) bindings[23];
    this.textView23.setTag(null);
    this.textView24 = (com.google.android.material.textview.MaterialTextView) bindings[24];
    this.textView24.setTag(null);
    this.textView25 = (com.google.android.material.textview.MaterialTextView) bindings[25];
    this.textView25.setTag(null);
    this.textView3 = (com.google.android.material.textview.MaterialTextView) bindings[3];
    this.textView3.setTag(null);
    this.textView4 = (com.google.android.material.textview.MaterialTextView) bindings[4];
    this.textView4.setTag(null);
    this.textView5 = (com.google.android.material.textview.MaterialTextView) bindings[5];
    this.textView5.setTag(null);
    this.textView6 = (com.google.android.material.textview.MaterialTextView) bindings[6];
    this.textView6.setTag(null);
    this.textView7 = (com.google.android.material.textview.MaterialTextView) bindings[7];
    this.textView7.setTag(null);
    this.textView8 = (com.google.android.material.textview.MaterialTextView) bindings[8];
    this.textView8.setTag(null);
    this.textView9 = (com.google.android.material.textview.MaterialTextView) bindings[9];
    this.textView9.setTag(null);
    // Tags the root with this binding so the binding can be found from the view later. This must
    // run before invalidateAll requests the first rebind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the listener and constant flag. That flag also passes the 0x7 test in
        // executeBindings, so the first pass pushes the text and attaches every watcher.
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means executeBindings has work left to do.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // The view model is the only variable this layout accepts. Any other id returns false, so the
    // caller can tell the variable was not applied.
    if (BR.viewModel == variableId) {
      setViewModel((com.garterio.driver.module_personal_center.mvvm.viewmodel.TypoDemoViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.garterio.driver.module_personal_center.mvvm.viewmodel.TypoDemoViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Marks the view model as changed, so the next pass re-reads viewModel.text and moves the
      // LiveData observation to the new object.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only observed field. Changes from any other slot are ignored and trigger no
    // rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelText((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelText(MutableLiveData<String> ViewModelText, int fieldId) {
    // Only a whole-value change marks the text dirty. Returning true tells the caller that a
    // rebind is needed.
    if (fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
        return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copies and clears the flags under the lock, so a change that arrives during this pass sets
      // fresh bits and schedules another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Field Declarations
    java.lang.String viewModelTextValue = null;
    // viewModel
    com.garterio.driver.module_personal_center.mvvm.viewmodel.TypoDemoViewModel viewModel = this.viewModel;
    // viewModel.text
    MutableLiveData<String> viewModelText = null;

    // 0x7 covers all three flags, so a change to the text, the view model, or the initial
    // invalidation all lead to a re-read of the text.
    if ((dirtyFlags & 0x7L) != 0) {
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.text != null
      boolean viewModelTextJavaLangObjectNull = false;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {
        viewModelText = viewModel.getText();
      }
      // Runs even when viewModelText is null, so a null or replaced view model stops observation
      // of the old LiveData.
      updateLiveDataRegistration(0, viewModelText);

      // A null view model or LiveData leaves viewModelTextValue null, and that null is what gets
      // pushed to every view.
      viewModelTextJavaLangObjectNull = (viewModelText) != (null);
      if (viewModelTextJavaLangObjectNull) {
        viewModelTextValue = viewModelText.getValue();
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Pushes the same value to all 25 views. After a view's own watcher writes to the LiveData,
      // the rebind sends that text back to the same view. This depends on the text adapter
      // skipping text that has not changed, otherwise edits would loop or move the cursor.
      TextViewBindingAdapter.setText(this.etText, viewModelTextValue);
      TextViewBindingAdapter.setText(this.textView10, viewModelTextValue);
      TextViewBindingAdapter.setText(this.textView11, viewModelTextValue);
      TextViewBindingAdapter.setText(this.textView12, viewModelTextValue);
      TextViewBindingAdapter.setText(this.textView13, viewModelTextValue);
      TextViewBindingAdapter.setText(this.textView14, viewModelTextValue);
      TextViewBindingAdapter.setText(this.textView15, viewModelTextValue);
      TextViewBindingAdapter.setText(this.textView16, viewModelTextValue);
      TextViewBindingAdapter.setText(this.textView17, viewModelTextValue);
      TextViewBindingAdapter.setText(this.textView18, viewModelTextValue);
      TextViewBindingAdapter.setText(this.textView19, viewModelTextValue);
      TextViewBindingAdapter.setText(this.textView2, viewModelTextValue);
      TextViewBindingAdapter.setText(this.textView20, viewModelTextValue);
      TextViewBindingAdapter.setText(this.textView21, viewModelTextValue);
      TextViewBindingAdapter.setText(this.textView22, viewModelTextValue);
      TextViewBindingAdapter.setText(this.textView23, viewModelTextValue);
      TextViewBindingAdapter.setText(this.textView24, viewModelTextValue);
      TextViewBindingAdapter.setText(this.textView25, viewModelTextValue);
      TextViewBindingAdapter.setText(this.textView3, viewModelTextValue);
      TextViewBindingAdapter.setText(this.textView4, viewModelTextValue);
      TextViewBindingAdapter.setText(this.textView5, viewModelTextValue);
      TextViewBindingAdapter.setText(this.textView6, viewModelTextValue);
      TextViewBindingAdapter.setText(this.textView7, viewModelTextValue);
      TextViewBindingAdapter.setText(this.textView8, viewModelTextValue);
      TextViewBindingAdapter.setText(this.textView9, viewModelTextValue);
    }
    // Watchers and strike-through are attached only on the 0x4 pass, which is the constructor's
    // invalidateAll, so they are set once and not again on each text change.
    if ((dirtyFlags & 0x4L) != 0) {

      TextViewBindingAdapter.setTextWatcher(this.etText, null, null, null, primaryTextListener);
      TextViewBindingAdapter.setTextWatcher(this.textView10, null, null, null, secondaryTextListener);
      TextViewBindingAdapter.setTextWatcher(this.textView11, null, null, null, tertiaryTextListener);
      TextViewBindingAdapter.setTextWatcher(this.textView12, null, null, null, quaternaryTextListener);
      TextViewBindingAdapter.setTextWatcher(this.textView13, null, null, null, quinaryTextListener);
      TextViewBindingAdapter.setTextWatcher(this.textView14, null, null, null, senaryTextListener);
      TextViewBindingAdapter.setTextWatcher(this.textView15, null, null, null, septenaryTextListener);
      TextViewBindingAdapter.setTextWatcher(this.textView16, null, null, null, octonaryTextListener);
      TextViewBindingAdapter.setTextWatcher(this.textView17, null, null, null, nonaryTextListener);
      TextViewBindingAdapter.setTextWatcher(this.textView18, null, null, null, denaryTextListener);
      TextViewBindingAdapter.setTextWatcher(this.textView19, null, null, null, undenaryTextListener);
      TextViewBindingAdapter.setTextWatcher(this.textView2, null, null, null, duodenaryTextListener);
      TextViewBindingAdapter.setTextWatcher(this.textView20, null, null, null, tredenaryTextListener);

      // Strike-through is a constant setting applied only to textView21 and textView25.
      ViewBindingsKt.setStrikeThrough(this.textView21,true);
      TextViewBindingAdapter.setTextWatcher(this.textView21, null, null, null, quattuordenaryTextListener);
      TextViewBindingAdapter.setTextWatcher(this.textView22, null, null, null, quindenaryTextListener);
      TextViewBindingAdapter.setTextWatcher(this.textView23, null, null, null, sexdenaryTextListener);
      TextViewBindingAdapter.setTextWatcher(this.textView24, null, null, null, septendenaryTextListener);

      ViewBindingsKt.setStrikeThrough(this.textView25,true);
      TextViewBindingAdapter.setTextWatcher(this.textView25, null, null, null, octodenaryTextListener);
      TextViewBindingAdapter.setTextWatcher(this.textView3, null, null, null, novendenaryTextListener);
      TextViewBindingAdapter.setTextWatcher(this.textView4, null, null, null, vigintiTextListener);
      TextViewBindingAdapter.setTextWatcher(this.textView5, null, null, null, vigintiOneTextListener);
      TextViewBindingAdapter.setTextWatcher(this.textView6, null, null, null, vigintiTwoTextListener);
      TextViewBindingAdapter.setTextWatcher(this.textView7, null, null, null, vigintiThreeTextListener);
      TextViewBindingAdapter.setTextWatcher(this.textView8, null, null, null, vigintiFourTextListener);
      TextViewBindingAdapter.setTextWatcher(this.textView9, null, null, null, vigintiFiveTextListener);
    }
  }
  /* flag mapping
        flag 0 (0x1L): viewModel.text
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): listeners and constant bindings
    flag mapping end*/
}
