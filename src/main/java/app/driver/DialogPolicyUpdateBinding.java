/*
 * Declares the view fields and the nullable PolicyUpdateViewModel variable of the policy update
 * dialog. setModel is left to DialogPolicyUpdateBindingImpl, which reads LiveData from the model
 * and writes it into rvPolicyList and the three text views. The static inflate methods build an
 * instance through ViewDataBinding.inflateInternal for the layout resource, and the shorter one
 * supplies the default DataBindingComponent. Callers inflate, then call setModel, and the views
 * update on the next rebind.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.components.button.CommonButton;
import com.garterio.driver.main.R;
import com.garterio.driver.main.policyupdate.PolicyUpdateViewModel;
import com.google.android.material.textview.MaterialTextView;

/**
 * Data-binding wrapper for module_main_dialog_policy_update.xml
 */
public abstract class DialogPolicyUpdateBinding extends ViewDataBinding {

	public final CommonButton btnPolicyDetailAgree;
	public final CardView cvPolicyDialogBtn;
	public final CardView cvPolicyDialogTitle;
	public final ConstraintLayout root;
	public final RecyclerView rvPolicyList;
	public final View shadowView;
	public final NestedScrollView svPolicyDetails;
	public final MaterialTextView tvPolicySubtitle;
	public final MaterialTextView tvPolicyDisclaimer;
	public final MaterialTextView tvPolicyTitle;

	/**
	 * Read only during executeBindings; it stays null until setModel runs, and a null model leaves
	 * the list and the texts bound from null values.
	 */
	@Nullable
	protected PolicyUpdateViewModel model;

	/**
	 * localFields is the count of observed LiveData slots: two in the Impl, one for the policy
	 * points and one for the dialog content.
	 */
	protected DialogPolicyUpdateBinding(
			@Nullable Object bindingComponent,
			@NonNull View view,
			int localFields,
			@NonNull CommonButton btnPolicyDetailAgree,
			@NonNull CardView cvPolicyDialogBtn,
			@NonNull CardView cvPolicyDialogTitle,
			@NonNull ConstraintLayout root,
			@NonNull RecyclerView rvPolicyList,
			@NonNull View shadowView,
			@NonNull NestedScrollView svPolicyDetails,
			@NonNull MaterialTextView tvPolicySubtitle,
			@NonNull MaterialTextView tvPolicyDisclaimer,
			@NonNull MaterialTextView tvPolicyTitle) {
		super(bindingComponent, view, localFields);
		this.btnPolicyDetailAgree = btnPolicyDetailAgree;
		this.cvPolicyDialogBtn = cvPolicyDialogBtn;
		this.cvPolicyDialogTitle = cvPolicyDialogTitle;
		this.root = root;
		this.rvPolicyList = rvPolicyList;
		this.shadowView = shadowView;
		this.svPolicyDetails = svPolicyDetails;
		this.tvPolicySubtitle = tvPolicySubtitle;
		this.tvPolicyDisclaimer = tvPolicyDisclaimer;
		this.tvPolicyTitle = tvPolicyTitle;
	}

	/**
	 * Implementations store the model, mark it dirty and request a rebind; passing null makes the
	 * next pass bind nulls.
	 */
	public abstract void setModel(@Nullable PolicyUpdateViewModel model);

	@NonNull
	public static DialogPolicyUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static DialogPolicyUpdateBinding inflate(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent,
			boolean attachToParent,
			@Nullable Object bindingComponent) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.module_main_dialog_policy_update, parent, attachToParent, bindingComponent);
	}
}
