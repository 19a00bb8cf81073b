/*
 * Declares typed handles for the order district location screen: a top app bar, a header line, a
 * section header container and a recycler view, each set once by the constructor. Callers inflate
 * through the static methods, then supply a view model through the abstract setViewModel; the
 * subclass decides what storing it does.
 */
package app.driver;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.garterio.common_android.view.TopAppBar;
import com.garterio.driver.module_home.R;
import com.garterio.driver.module_home.mvvm.filter.OrderDistrictLocationViewModel;

public abstract class OrderDistrictLocationBinding extends ViewDataBinding {

	protected OrderDistrictLocationViewModel viewModel;

	public final View headerLine;
	public final RecyclerView recyclerView;
	public final FrameLayout sectionHeaderContainer;
	public final TopAppBar topAppBar;

	/**
	 * The parameters are positional, so the subclass must pass its views in this order.
	 */
	protected OrderDistrictLocationBinding(Object obj, View view, int i, View headerLine, RecyclerView recyclerView, FrameLayout sectionHeaderContainer, TopAppBar topAppBar) {
		super(obj, view, i);
		this.headerLine = headerLine;
		this.recyclerView = recyclerView;
		this.sectionHeaderContainer = sectionHeaderContainer;
		this.topAppBar = topAppBar;
	}

	public static OrderDistrictLocationBinding inflate(LayoutInflater layoutInflater) {
		return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static OrderDistrictLocationBinding inflate(LayoutInflater layoutInflater, Object obj) {
		// Inflates home_activity_order_district_location with no parent and unattached, so the
		// caller must add the returned root to a window or container.
		return (OrderDistrictLocationBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.home_activity_order_district_location, null, false, obj);
	}

	public abstract void setViewModel(OrderDistrictLocationViewModel orderdistrictlocationviewmodel);
}
