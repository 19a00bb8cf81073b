/*
 * Wraps the map tools bottom sheet layout, giving typed access to its title text and to the
 * RecyclerView that lists navigation tools. Callers either inflate the layout, which then runs
 * bind, or call bind on a root that is already inflated. bind looks up each child by id and either
 * returns a filled binding or throws, naming the first view it could not find.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.app_common.R;
import com.google.android.material.textview.MaterialTextView;

public final class MapToolsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView mapSheetTitle;

  @NonNull
  public final RecyclerView navigationToolList;

  private MapToolsBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView mapSheetTitle, @NonNull RecyclerView navigationToolList) {
    this.rootView = rootView;
    this.mapSheetTitle = mapSheetTitle;
    this.navigationToolList = navigationToolList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapToolsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapToolsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent shape the layout parameters while returning
    // the inflated root itself, which bind needs; with attach true the inflater would return
    // parent instead. Attaching is done separately by addView.
    View root = inflater.inflate(R.layout.app_common_map_tools_select_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapToolsBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.map_sheet_title;
      MaterialTextView mapSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (mapSheetTitle == null) {
        break missingId;
      }

      id = R.id.navigationToolList;
      RecyclerView navigationToolList = ViewBindings.findChildViewById(rootView, id);
      if (navigationToolList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new MapToolsBottomSheetBinding((ConstraintLayout) rootView, mapSheetTitle,
          navigationToolList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
