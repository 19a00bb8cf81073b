package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garterio.app_common.R;

/**
 * View binding of base_bottom_sheet_dialog_fragment: a title, a subtitle and a list, the views a
 * BaseBottomSheetDialogFragment's subclass fills in bindViews.
 */
public final class BaseBottomSheetDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final RecyclerView recyclerView;

  private BaseBottomSheetDialogFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull TextView subtitle, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseBottomSheetDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_bottom_sheet_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseBottomSheetDialogFragmentBinding bind(@NonNull View rootView) {
    return new BaseBottomSheetDialogFragmentBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.title), rootView.findViewById(R.id.subtitle),
        rootView.findViewById(R.id.recyclerView));
  }
}
