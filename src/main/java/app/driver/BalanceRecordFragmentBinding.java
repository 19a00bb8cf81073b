package app.driver;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garterio.driver.module_personal_center.R;

/**
 * Plain view binding (no data binding) for the balance record screen.
 */
public final class BalanceRecordFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recordList;

    @NonNull
    public final TextView noDetailText;

    private BalanceRecordFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView recordList,
            @NonNull TextView noDetailText) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.recordList = recordList;
        this.noDetailText = noDetailText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BalanceRecordFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching, then adds to parent by hand. A null parent with
        // attachToParent true throws.
        View root = inflater.inflate(R.layout.personal_fragment_balance_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BalanceRecordFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Looks up each required view in order and leaves the block at the first missing one, so
        // id then holds the id that failed.
        missingId: {
            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rvBalanceRecordList;
            RecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
            if (recordList == null) {
                break missingId;
            }

            id = R.id.tvNoDetail;
            TextView noDetailText = ViewBindings.findChildViewById(rootView, id);
            if (noDetailText == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout.
            return new BalanceRecordFragmentBinding((ConstraintLayout) rootView, refreshLayout, recordList,
                    noDetailText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Names the missing view's resource in the error so the layout mismatch is easy to find.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
