package app.driver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.components.R;
import com.components.topAppBar.TopAppBarEndButtonView;
import com.components.topAppBar.TopAppBarMiddleView;
import com.components.topAppBar.TopAppBarStartButtonView;

/**
 * Binding of common_top_app_bar.xml, which is merged into the top app bar passed as parent; that
 * parent is the root.
 */
public final class CommonTopAppBarBinding implements ViewBinding {
    private final View rootView;

    public final TopAppBarStartButtonView startSection;

    public final TopAppBarMiddleView middleSection;

    public final TopAppBarEndButtonView endSection;

    private CommonTopAppBarBinding(View rootView, TopAppBarStartButtonView startSection,
                                   TopAppBarMiddleView middleSection, TopAppBarEndButtonView endSection) {
        this.rootView = rootView;
        this.startSection = startSection;
        this.middleSection = middleSection;
        this.endSection = endSection;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static CommonTopAppBarBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.common_top_app_bar, parent);
        return bind(parent);
    }

    public static CommonTopAppBarBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.start_section;
            TopAppBarStartButtonView startSection = ViewBindings.findChildViewById(rootView, id);
            if (startSection == null) {
                break missingId;
            }

            id = R.id.middle_section;
            TopAppBarMiddleView middleSection = ViewBindings.findChildViewById(rootView, id);
            if (middleSection == null) {
                break missingId;
            }

            id = R.id.end_section;
            TopAppBarEndButtonView endSection = ViewBindings.findChildViewById(rootView, id);
            if (endSection == null) {
                break missingId;
            }

            return new CommonTopAppBarBinding(rootView, startSection, middleSection, endSection);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
