/*
 * Binds the new-station card: a ConstraintLayout holding an icon and name and address texts,
 * framed by a top and a bottom dashed divider. inflate creates the card and defers to bind, which
 * finds each child by id and throws, naming the first id with no matching view, if any child is
 * absent. The root is exposed three ways, through getRoot, getRootView and the stationRoot field,
 * and all three are the same object.
 */
package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.app_common.R;
import com.garterio.app_common.ui.util.DashedDividerView;

public final class NewStationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DashedDividerView bottomDivider;

    @NonNull
    public final DashedDividerView topDivider;

    /**
     * Always the same object as rootView, because bind casts the root once and passes it into both
     * constructor slots.
     */
    @NonNull
    public final ConstraintLayout stationRoot;

    @NonNull
    public final ImageView pointIcon;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView nameText;

    private NewStationBinding(@NonNull ConstraintLayout rootView,
                              @NonNull DashedDividerView bottomDivider,
                              @NonNull DashedDividerView topDivider,
                              @NonNull ConstraintLayout stationRoot,
                              @NonNull ImageView pointIcon,
                              @NonNull TextView addressText,
                              @NonNull TextView nameText) {
        this.rootView = rootView;
        this.bottomDivider = bottomDivider;
        this.topDivider = topDivider;
        this.stationRoot = stationRoot;
        this.pointIcon = pointIcon;
        this.addressText = addressText;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** The root under the name the pick-up address card reads it by. */
    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static NewStationBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Inflates detached so the card root itself comes back for bind, with parent used only for
        // layout parameters; attaching happens through addView.
        View root = inflater.inflate(R.layout.app_common_new_view_station, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewStationBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be named in the error.
        int id;
        missingId: {
            // Lookups run bottom divider, top divider, icon, address, name, and the error names
            // the first absent one in that order; for example, with both dividers absent only the
            // bottom one is reported.
            id = R.id.app_common_dashed_divider_view_bottom;
            DashedDividerView bottomDivider =
                    ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.app_common_dashed_divider_view_top;
            DashedDividerView topDivider =
                    ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            // The root is cast before the icon and text lookups. A root of the wrong type
            // therefore throws ClassCastException even when one of those children is also absent,
            // while a missing divider is still reported first.
            ConstraintLayout stationRoot = (ConstraintLayout) rootView;
            id = R.id.iv_new_station_point;
            ImageView pointIcon = ViewBindings.findChildViewById(rootView, id);
            if (pointIcon == null) {
                break missingId;
            }

            id = R.id.tv_new_station_address;
            TextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }

            id = R.id.tv_new_station_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            return new NewStationBinding(stationRoot,
                    bottomDivider,
                    topDivider,
                    stationRoot,
                    pointIcon,
                    addressText,
                    nameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
