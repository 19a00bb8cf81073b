/*
 * Gives typed access to the views of the infraction appeal screen. inflate builds the layout and
 * passes its root to bind, which looks up fifteen views by id and constructs the binding only once
 * every one is found. The root must be a ConstraintLayout, because bind casts it unconditionally
 * and getRoot returns it. The binding holds only these final view references, so it can be built
 * from a freshly inflated layout or from an existing view passed to bind.
 */
package app.driver;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.garterio.common_android.view.CommonButton;
import com.garterio.common_android.view.TopAppBar;
import com.garterio.driver.module_record.R;
import com.google.android.material.textview.MaterialTextView;

public final class InfractionAppealBinding implements ViewBinding {

    /**
     * Root of the layout, kept private and exposed through getRootView and getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView appealContentTitle;

    @NonNull
    public final AppCompatImageView arrowBtnBg;

    @NonNull
    public final AppCompatImageView btnIcon;

    @NonNull
    public final CommonButton btnSend;

    @NonNull
    public final MaterialTextView btnText;

    @NonNull
    public final MaterialTextView characterLeft;

    /**
     * Found by id photo_list; the binding only locates it and sets no adapter or layout manager.
     */
    @NonNull
    public final RecyclerView photoList;

    @NonNull
    public final ConstraintLayout photoSubmissionBtn;

    @NonNull
    public final MaterialTextView photoSubmissionDesc;

    @NonNull
    public final MaterialTextView photoSubmissionTitle;

    @NonNull
    public final ConstraintLayout reasonBox;

    @NonNull
    public final EditText reasonTextArea;

    @NonNull
    public final FrameLayout submissionIcon;

    /**
     * Filled from the view with id sv, not from an id named after the field.
     */
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Filled from the view with id tl_navigation.
     */
    @NonNull
    public final TopAppBar toolbar;

    /**
     * Arguments are positional, and their names do not match bind's locals. Here constraintLayout2
     * is photoSubmissionBtn and constraintLayout3 is reasonBox, while in bind those views are
     * constraintLayout and constraintLayout2. Any reordering must be mirrored in both places.
     */
    private InfractionAppealBinding(@NonNull ConstraintLayout constraintLayout, @NonNull MaterialTextView materialTextView, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2, @NonNull CommonButton commonButton, @NonNull MaterialTextView materialTextView2, @NonNull MaterialTextView materialTextView3, @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout constraintLayout2, @NonNull MaterialTextView materialTextView4, @NonNull MaterialTextView materialTextView5, @NonNull ConstraintLayout constraintLayout3, @NonNull EditText editText, @NonNull FrameLayout frameLayout, @NonNull NestedScrollView nestedScrollView, @NonNull TopAppBar topAppBar) {
        this.rootView = constraintLayout;
        this.appealContentTitle = materialTextView;
        this.arrowBtnBg = appCompatImageView;
        this.btnIcon = appCompatImageView2;
        this.btnSend = commonButton;
        this.btnText = materialTextView2;
        this.characterLeft = materialTextView3;
        this.photoList = recyclerView;
        this.photoSubmissionBtn = constraintLayout2;
        this.photoSubmissionDesc = materialTextView4;
        this.photoSubmissionTitle = materialTextView5;
        this.reasonBox = constraintLayout3;
        this.reasonTextArea = editText;
        this.submissionIcon = frameLayout;
        this.scrollView = nestedScrollView;
        this.toolbar = topAppBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same ConstraintLayout as getRootView, widened to View for the ViewBinding
        // interface.
        return getRootView();
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    @NonNull
    public static InfractionAppealBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // viewGroup is passed to the inflater only for layout params. Because nothing is attached
        // yet, the inflater returns the layout root rather than the parent, and that root is what
        // bind receives. viewGroup may be null when z is false.
        View inflate = layoutInflater.inflate(R.layout.record_activity_infraction_appeal, viewGroup, false);
        // When z is true, viewGroup must be non-null, otherwise addView throws a
        // NullPointerException.
        if (z) {
            viewGroup.addView(inflate);
        }
        InfractionAppealBinding bind = bind(inflate);
        return bind;
    }

    @NonNull
    public static InfractionAppealBinding bind(@NonNull View view) {
        // i is reassigned before every lookup, so when a view is missing it still holds the
        // failing id and the throw below can name it.
        int i = R.id.appeal_content_title;
        // Each lookup nests inside the previous check, and the first null skips past the remaining
        // ifs to the exception. Each cast assumes the layout declares that id on a view of the
        // named class; a view of another class raises a ClassCastException instead of the
        // missing-view error.
        MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, i);
        if (materialTextView != null) {
            i = R.id.arrow_btn_bg;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
            if (appCompatImageView != null) {
                i = R.id.btn_icon;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                if (appCompatImageView2 != null) {
                    i = R.id.btnSend;
                    CommonButton commonButton = (CommonButton) ViewBindings.findChildViewById(view, i);
                    if (commonButton != null) {
                        i = R.id.btn_text;
                        MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(view, i);
                        if (materialTextView2 != null) {
                            i = R.id.character_left;
                            MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(view, i);
                            if (materialTextView3 != null) {
                                i = R.id.photo_list;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                if (recyclerView != null) {
                                    i = R.id.photo_submission_btn;
                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                    if (constraintLayout != null) {
                                        i = R.id.photo_submission_desc;
                                        MaterialTextView materialTextView4 = (MaterialTextView) ViewBindings.findChildViewById(view, i);
                                        if (materialTextView4 != null) {
                                            i = R.id.photo_submission_title;
                                            MaterialTextView materialTextView5 = (MaterialTextView) ViewBindings.findChildViewById(view, i);
                                            if (materialTextView5 != null) {
                                                i = R.id.reason_box;
                                                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                if (constraintLayout2 != null) {
                                                    i = R.id.reason_text_area;
                                                    EditText editText = (EditText) ViewBindings.findChildViewById(view, i);
                                                    if (editText != null) {
                                                        i = R.id.submission_icon;
                                                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                                        if (frameLayout != null) {
                                                            i = R.id.sv;
                                                            NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, i);
                                                            if (nestedScrollView != null) {
                                                                i = R.id.tl_navigation;
                                                                TopAppBar topAppBar = (TopAppBar) ViewBindings.findChildViewById(view, i);
                                                                if (topAppBar != null) {
                                                                    // Casting the root throws ClassCastException if it
                                                                    // is not a ConstraintLayout, even when all fifteen
                                                                    // views were found.
                                                                    InfractionAppealBinding infractionAppealBinding = new InfractionAppealBinding((ConstraintLayout) view, materialTextView, appCompatImageView, appCompatImageView2, commonButton, materialTextView2, materialTextView3, recyclerView, constraintLayout, materialTextView4, materialTextView5, constraintLayout2, editText, frameLayout, nestedScrollView, topAppBar);
                                                                    return infractionAppealBinding;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, a layout without reason_text_area
        // leaves i at R.id.reason_text_area, and getResourceName turns that id into a
        // package:id/name string for the message.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        throw nullPointerException;
    }
}
