/*
 * Defines the data-binding base for the CPF statement layout. It exposes six public final view
 * fields, which the protected constructor sets after passing the binding component, root and local
 * field count to ViewDataBinding. The static inflate methods build personal_activity_cpf_statement
 * through ViewDataBinding.inflateInternal and return the result typed as this class.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.components.topAppBar.CommonTopAppBar;
import com.garterio.driver.module_personal_center.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class CpfStatementBinding extends ViewDataBinding {
  @NonNull
  public final Group noCpfStatementGroup;

  @NonNull
  public final CommonTopAppBar topAppBar;

  @NonNull
  public final AppCompatImageView illustration;

  @NonNull
  public final RecyclerView cpfStatementList;

  @NonNull
  public final MaterialTextView statementTips;

  @NonNull
  public final MaterialTextView statementTitle;

  protected CpfStatementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group noCpfStatementGroup, CommonTopAppBar topAppBar, AppCompatImageView illustration,
      RecyclerView cpfStatementList, MaterialTextView statementTips,
      MaterialTextView statementTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noCpfStatementGroup = noCpfStatementGroup;
    this.topAppBar = topAppBar;
    this.illustration = illustration;
    this.cpfStatementList = cpfStatementList;
    this.statementTips = statementTips;
    this.statementTitle = statementTitle;
  }

  @NonNull
  public static CpfStatementBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever default component DataBindingUtil holds, which is null unless one was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CpfStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach mean the returned root sits in no container until the caller
    // adds it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.personal_activity_cpf_statement, null, false, component);
  }


}
