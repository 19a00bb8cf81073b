/*
 * View binding for the login_registration_web_browser_activity layout. inflate creates the view
 * tree, and bind finds the progress bar, top app bar and fragment container by id and keeps them
 * as public fields next to the ConstraintLayout root. The constructor is reached only after every
 * lookup succeeds, so a binding either holds all three views or bind throws.
 */
package app.driver;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.components.topAppBar.CommonTopAppBar;
import com.garterio.driver.login.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

@SuppressWarnings({
        "unchecked",
        "CPD-START"
})
public final class WebBrowserActivityBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final LinearProgressIndicator progressBar;

    public final CommonTopAppBar topAppBar;

    public final FragmentContainerView webBrowserContainer;

    @Override
    public View getRoot() {
        return rootLayout;
    }

    private WebBrowserActivityBinding(ConstraintLayout rootLayout,
                                      LinearProgressIndicator progressBar, CommonTopAppBar topAppBar,
                                      FragmentContainerView webBrowserContainer) {
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.topAppBar = topAppBar;
        this.webBrowserContainer = webBrowserContainer;
    }

    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    public static WebBrowserActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @SuppressWarnings("all")
    public static WebBrowserActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                    boolean attachToParent) {
        // Inflates without attaching and adds the view afterwards, so a given parent still
        // supplies layout params and bind sees the same root in both cases.
        View root = inflater.inflate(R.layout.login_registration_web_browser_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WebBrowserActivityBinding bind(View rootView) {

        int id;
        // The labeled block exits on the first missing view while id still holds that view's id,
        // so the exception names exactly which view is absent.
        missingId:
        {
            id = R.id.progressBar;
            LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // The topAppBar field is found under the R.id.toolbar id.
            CommonTopAppBar topAppBar = (CommonTopAppBar) ViewBindings.findChildViewById(rootView, id);
            if (topAppBar == null) {
                break missingId;
            }

            id = R.id.webBrowserContainer;
            FragmentContainerView webBrowserContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (webBrowserContainer == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout, so a root of another type fails with
            // ClassCastException.
            return new WebBrowserActivityBinding((ConstraintLayout) rootView, progressBar, topAppBar,
                    webBrowserContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
