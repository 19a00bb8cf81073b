package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garterio.app_common.R;

/**
 * Binding of road_restriction_dialog.xml, the road-restriction panel RoadRestrictionDialog shows:
 * the close icon, the title, the restricted road or area, its times and the guide link ("mark").
 */
public final class RoadRestrictionBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView closeIcon;

    public final TextView title;

    public final TextView subtitle;

    public final TextView time;

    public final TextView mark;

    private RoadRestrictionBinding(LinearLayout rootView, ImageView closeIcon, TextView title,
                                   TextView subtitle, TextView time, TextView mark) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.title = title;
        this.subtitle = subtitle;
        this.time = time;
        this.mark = mark;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static RoadRestrictionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.road_restriction_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RoadRestrictionBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.close_icon;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }
            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }
            id = R.id.mark;
            TextView mark = ViewBindings.findChildViewById(rootView, id);
            if (mark == null) {
                break missingId;
            }
            return new RoadRestrictionBinding((LinearLayout) rootView, closeIcon, title, subtitle, time, mark);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
