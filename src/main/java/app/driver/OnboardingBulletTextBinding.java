/*
 * View binding for a one-view layout whose root is itself the bullet TextView, so getRoot,
 * getRootTextView, textView and getBulletText all refer to one object. inflate inflates the layout
 * and passes the view to bind, which checks and casts it.
 */
package app.driver;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garterio.global.driver.onboarding.R;

public final class OnboardingBulletTextBinding implements ViewBinding {

    public final TextView textView;

    private final TextView rootView;

    private OnboardingBulletTextBinding(TextView rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    /** The root under the name HtmlBulletAdapter gives its row. */
    public TextView getRootTextView() {
        return rootView;
    }

    /** textView under the name HtmlBulletAdapter binds. */
    public TextView getBulletText() {
        return textView;
    }

    public static OnboardingBulletTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding the view by hand makes the inflater return
        // the TextView rather than the parent. When attachToParent is true, parent must be
        // non-null.
        View view = inflater.inflate(R.layout.onboarding_landing_bullet_text, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static OnboardingBulletTextBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a TextView fails here with a ClassCastException.
        TextView textView = (TextView) rootView;
        return new OnboardingBulletTextBinding((TextView) rootView, textView);
    }
}
