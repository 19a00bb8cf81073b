/*
 * View binding for the onboarding fragment layout with a ConstraintLayout root. It exposes two
 * buttons, their card container, an image, the bullets RecyclerView, the top app bar and the title
 * text. inflate inflates the layout and defers to bind. bind looks up each required child by id
 * and throws a NullPointerException naming the first one that is absent.
 */
package app.driver;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.components.button.CommonButton;
import com.components.topAppBar.CommonTopAppBar;
import com.garterio.global.driver.onboarding.R;
import com.google.android.material.textview.MaterialTextView;

public final class OnboardingFragmentBinding implements ViewBinding {

    public final CommonButton primaryButton;

    public final CommonButton secondaryButton;

    public final CardView buttonContainer;

    public final AppCompatImageView imageView;

    public final RecyclerView bulletsRecycler;

    public final CommonTopAppBar toolbar;

    public final MaterialTextView titleText;

    private final ConstraintLayout rootLayout;

    private OnboardingFragmentBinding(ConstraintLayout rootLayout, CommonButton primaryButton, CommonButton secondaryButton, CardView buttonContainer, AppCompatImageView imageView, RecyclerView bulletsRecycler, CommonTopAppBar toolbar, MaterialTextView titleText) {
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.buttonContainer = buttonContainer;
        this.imageView = imageView;
        this.bulletsRecycler = bulletsRecycler;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static OnboardingFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false to the inflater and adding the view by hand makes the returned view the
        // layout root rather than the parent. When attachToParent is true, parent must be
        // non-null.
        View view = inflater.inflate(R.layout.onboarding_fragment, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static OnboardingFragmentBinding bind(View rootView) {
        // Holds the id of the lookup in progress, so after a failure it still names the missing
        // view.
        int id;
        // The labelled block has two exits. It returns when every view is found, or breaks as soon
        // as a lookup yields null and falls through to the error below.
        missingId:
        {
            // Lookups run in a fixed order and stop at the first null. Example: if btnPrimary and
            // btnSecondary exist but buttonContainer does not, id is R.id.buttonContainer at the
            // break and the message names that resource; the views after it are not checked.
            id = R.id.btnPrimary;
            CommonButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton != null) {
                id = R.id.btnSecondary;
                CommonButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
                if (secondaryButton != null) {
                    id = R.id.buttonContainer;
                    CardView buttonContainer = ViewBindings.findChildViewById(rootView, id);
                    if (buttonContainer != null) {
                        id = R.id.ivImage;
                        AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
                        if (imageView != null) {
                            id = R.id.rvBullets;
                            RecyclerView bulletsRecycler = ViewBindings.findChildViewById(rootView, id);
                            if (bulletsRecycler != null) {
                                id = R.id.toolbar;
                                CommonTopAppBar toolbar = ViewBindings.findChildViewById(rootView, id);
                                if (toolbar != null) {
                                    id = R.id.tvOnboardingTitle;
                                    MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
                                    if (titleText != null) {
                                        // The root itself is cast to ConstraintLayout, so a root
                                        // of another type fails here with a ClassCastException,
                                        // after all children were found.
                                        return new OnboardingFragmentBinding((ConstraintLayout) rootView, primaryButton, secondaryButton, buttonContainer, imageView, bulletsRecycler, toolbar, titleText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
