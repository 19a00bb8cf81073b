/*
 * View binding for the news fragment layout. inflate creates the tree without attaching it and
 * adds it to parent only on request. bind then resolves the no-data layout, the list and the
 * swipe-refresh container by ID and wraps them with the ConstraintLayout root. Any missing view
 * aborts with a NullPointerException that carries that view's resource name.
 */
package app.driver;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garterio.driver.module_home.R;

public final class HomeNewsFragmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout noDataLayout;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  private HomeNewsFragmentBinding(ConstraintLayout rootView,
      LinearLayout noDataLayout, RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.noDataLayout = noDataLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  public View getRoot() {
    return getRootLayout();
  }

  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  public static HomeNewsFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the return value is the inflated root rather than parent; a true
    // attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.home_fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HomeNewsFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      // The view with ID llNoData becomes the noDataLayout field.
      id = R.id.llNoData;
      LinearLayout llNoData = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new HomeNewsFragmentBinding((ConstraintLayout) rootView, llNoData, recyclerView,
          refreshLayout);
    }
    // id still holds the ID that failed, because the checks run in order and stop at the first
    // gap. For example, it is R.id.recyclerView if only the list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
