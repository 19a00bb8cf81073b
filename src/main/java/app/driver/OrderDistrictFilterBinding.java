/*
 * Declares typed handles for the views of the order district filter screen and the entry points
 * that inflate it. The binding logic is left to a subclass. Each public final field holds one view
 * from the inflated tree and is set once by the constructor, so callers reach views without
 * lookups. Callers inflate through the static methods, then pass a view model with setViewModel or
 * setVm. Both end in the abstract setViewModel, and the subclass decides how a new view model
 * schedules a rebind. The view model sits in the protected field so that subclass click handling
 * can read it when an event arrives.
 */
package app.driver;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.components.badge.CommonBadgeView;
import com.components.banner.CommonBanner;
import com.components.button.CommonButton;
import com.components.topAppBar.CommonTopAppBar;
import com.garterio.driver.module_home.R;
import com.garterio.driver.module_home.mvvm.filter.OrderDistrictFilterViewModel;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textview.MaterialTextView;

public abstract class OrderDistrictFilterBinding extends ViewDataBinding {

	/**
	 * Only subclass setViewModel writes this field. It stays null until a view model is supplied,
	 * and getVm returns that null as is.
	 */
	protected OrderDistrictFilterViewModel viewModel;

	public final CommonTopAppBar appBar;
	public final MaterialCheckBox cbNow;
	public final MaterialCheckBox cbLaterToday;
	public final MaterialCheckBox cbNextThirtyDays;
	public final View divider;
	public final MaterialTextView filterByTitle;
	public final View immediateDivider;
	public final AppCompatImageView immediateDropoffNavigateIcon;
	public final CommonBanner immediateFilterBanner;
	public final AppCompatImageView immediatePickupIcon;
	public final AppCompatImageView immediatePickupNavigateIcon;
	public final LinearLayout llImmediateOrder;
	public final AppCompatTextView locationTitle;
	public final CommonBadgeView newBadge;
	public final AppCompatImageView recordNewOrderItemImmediateStopLastIcon;
	public final AppCompatImageView recordNewOrderItemStopLastIcon;
	public final MaterialTextView rhOrderFirstDesc;
	public final MaterialTextView rhOrderFirstTitle;
	public final MaterialSwitch rhSwitch;
	public final ConstraintLayout rhOrderLayout;
	public final ConstraintLayout timeFilterLayout;
	public final ConstraintLayout immediateLocationLayout;
	public final ConstraintLayout locationFilterLayout;
	public final ConstraintLayout dayFilterLayout;
	public final View scheduledDivider;
	public final AppCompatImageView scheduledDropoffNavigateIcon;
	public final AppCompatImageView scheduledPickupIcon;
	public final AppCompatImageView scheduledPickupNavigateIcon;
	public final AppCompatTextView scheduledTitle;
	public final ConstraintLayout sortBySection;
	public final MaterialTextView sortByTitle;
	public final MaterialTextView timeTitle;
	public final CommonButton applyButton;
	public final AppCompatTextView tvDropOff;
	public final AppCompatTextView tvDropOffLocation;
	public final AppCompatTextView tvImmediateDropOff;
	public final AppCompatTextView tvImmediateDropOffLocation;
	public final AppCompatTextView tvImmediatePickUp;
	public final AppCompatTextView tvImmediatePickUpLocation;
	public final AppCompatTextView tvPickUp;
	public final AppCompatTextView tvPickUpLocation;

	/**
	 * The parameters are positional, so the subclass must pass its resolved views in exactly this
	 * order; the parameter names carry no meaning. The three check boxes arrive as later-today,
	 * next-thirty-days, then now. The scheduled drop-off icon comes after the scheduled title.
	 * Reordering parameters of the same type silently swaps views without any compile error. The
	 * int goes straight to ViewDataBinding as its count of observed local fields.
	 */
	protected OrderDistrictFilterBinding(Object obj, View view, int i, CommonTopAppBar commonTopAppBar, MaterialCheckBox materialCheckBox, MaterialCheckBox materialCheckBox2, MaterialCheckBox materialCheckBox3, View view2, MaterialTextView materialTextView, View view3, AppCompatImageView appCompatImageView, CommonBanner commonBanner, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, LinearLayout linearLayout, AppCompatTextView appCompatTextView, CommonBadgeView commonBadgeView, AppCompatImageView appCompatImageView4, AppCompatImageView appCompatImageView5, MaterialTextView materialTextView2, MaterialTextView materialTextView3, MaterialSwitch materialSwitch, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5, View view4, AppCompatImageView appCompatImageView6, AppCompatImageView appCompatImageView7, AppCompatTextView appCompatTextView2, AppCompatImageView appCompatImageView8, ConstraintLayout constraintLayout6, MaterialTextView materialTextView4, MaterialTextView materialTextView5, CommonButton commonButton, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6, AppCompatTextView appCompatTextView7, AppCompatTextView appCompatTextView8, AppCompatTextView appCompatTextView9, AppCompatTextView appCompatTextView10) {
		super(obj, view, i);
		this.appBar = commonTopAppBar;
		this.cbLaterToday = materialCheckBox;
		this.cbNextThirtyDays = materialCheckBox2;
		this.cbNow = materialCheckBox3;
		this.divider = view2;
		this.filterByTitle = materialTextView;
		this.immediateDivider = view3;
		this.immediateDropoffNavigateIcon = appCompatImageView;
		this.immediateFilterBanner = commonBanner;
		this.immediatePickupIcon = appCompatImageView2;
		this.immediatePickupNavigateIcon = appCompatImageView3;
		this.llImmediateOrder = linearLayout;
		this.locationTitle = appCompatTextView;
		this.newBadge = commonBadgeView;
		this.recordNewOrderItemImmediateStopLastIcon = appCompatImageView4;
		this.recordNewOrderItemStopLastIcon = appCompatImageView5;
		this.rhOrderFirstDesc = materialTextView2;
		this.rhOrderFirstTitle = materialTextView3;
		this.rhSwitch = materialSwitch;
		this.rhOrderLayout = constraintLayout;
		this.timeFilterLayout = constraintLayout2;
		this.immediateLocationLayout = constraintLayout3;
		this.locationFilterLayout = constraintLayout4;
		this.dayFilterLayout = constraintLayout5;
		this.scheduledDivider = view4;
		this.scheduledPickupIcon = appCompatImageView6;
		this.scheduledPickupNavigateIcon = appCompatImageView7;
		this.scheduledDropoffNavigateIcon = appCompatImageView8;
		this.scheduledTitle = appCompatTextView2;
		this.sortBySection = constraintLayout6;
		this.sortByTitle = materialTextView4;
		this.timeTitle = materialTextView5;
		this.applyButton = commonButton;
		this.tvDropOff = appCompatTextView3;
		this.tvDropOffLocation = appCompatTextView4;
		this.tvImmediateDropOff = appCompatTextView5;
		this.tvImmediateDropOffLocation = appCompatTextView6;
		this.tvImmediatePickUp = appCompatTextView7;
		this.tvImmediatePickUpLocation = appCompatTextView8;
		this.tvPickUp = appCompatTextView9;
		this.tvPickUpLocation = appCompatTextView10;
	}

	/**
	 * Uses the app-wide default DataBindingComponent, so binding adapters resolve the same way as
	 * for layouts inflated through DataBindingUtil.
	 */
	public static OrderDistrictFilterBinding inflate(LayoutInflater layoutInflater) {
		return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static OrderDistrictFilterBinding inflate(LayoutInflater layoutInflater, Object obj) {
		// Inflates home_activity_order_district_filter with no parent and attachToParent false, so
		// the caller must add the returned root to a window or container itself. The cast holds
		// because inflateInternal returns the binding class registered for that layout.
		return (OrderDistrictFilterBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.home_activity_order_district_filter, null, false, obj);
	}

	/**
	 * Subclasses store the view model here and decide whether to mark dirty bits and schedule a
	 * rebind. setVm and the subclass setVariable both route through this method.
	 */
	public abstract void setViewModel(OrderDistrictFilterViewModel orderdistrictfilterviewmodel);

	/** The view model under the name the filter screen sets it (vm). */
	public OrderDistrictFilterViewModel getVm() {
		return viewModel;
	}

	public void setVm(OrderDistrictFilterViewModel vm) {
		// This goes through the abstract setter rather than assigning the field. That way the
		// subclass's dirty-flag, notifyPropertyChanged and requestRebind steps still run.
		setViewModel(vm);
	}
}
