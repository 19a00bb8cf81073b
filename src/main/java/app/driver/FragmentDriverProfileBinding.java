/*
 * Holds typed references to the views of the driver-profile screen layout and inflates that layout
 * into a binding. The static inflate methods call ViewDataBinding.inflateInternal with
 * R.layout.personal_fragment_driver_profile, which builds the concrete subclass; that subclass
 * passes each view into the protected constructor, which stores them in public final fields.
 * Callers read views straight from these fields after inflation; no variables or setters are
 * declared here.
 */
package app.driver;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garterio.driver.module_personal_center.R;

/**
 * Abstract: instances come from a subclass that has located every view in the inflated tree, so
 * each field is set once and is non-null as annotated.
 */
public abstract class FragmentDriverProfileBinding extends ViewDataBinding {
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView1;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView textView1;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView textView2;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layout1;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layout2;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layout3;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layout4;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layout5;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView3;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView4;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView5;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView6;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView7;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView8;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView9;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView10;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView11;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView12;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView13;
    @NonNull
    public final com.google.android.material.card.MaterialCardView card;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layout6;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView14;
    /**
     * Before the stub is inflated, getRoot() and getBinding() on this proxy return null and only
     * getViewStub() is usable; check isInflated() before reaching into the inflated section.
     */
    @NonNull
    public final androidx.databinding.ViewStubProxy qualityLayout;
    /**
     * Only the reference is held here; this class sets no adapter or layout manager, so whatever
     * owns the binding must supply them before items appear.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * A Space reserves room in the layout without drawing; it is exposed only as a reference.
     */
    @NonNull
    public final android.widget.Space spacer;
    /**
     * textView3 through textView17 come after the list and spacer in constructor order, not right
     * after textView2; keep that order when matching arguments to fields.
     */
    @NonNull
    public final com.google.android.material.textview.MaterialTextView textView3;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView textView4;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView textView5;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView textView6;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView textView7;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView textView8;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView textView9;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView textView10;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView textView11;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView textView12;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView textView13;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView textView14;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView textView15;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView textView16;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView textView17;

    /**
     * Takes all 41 views positionally, so a subclass must pass them in exactly this order; many
     * neighbours share a type, so a swapped pair of same-typed arguments still compiles and wires
     * the wrong view into a field.
     */
    protected FragmentDriverProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView imageView1
        , com.google.android.material.textview.MaterialTextView textView1
        , com.google.android.material.textview.MaterialTextView textView2
        , androidx.constraintlayout.widget.ConstraintLayout layout1
        , androidx.constraintlayout.widget.ConstraintLayout layout2
        , androidx.constraintlayout.widget.ConstraintLayout layout3
        , androidx.constraintlayout.widget.ConstraintLayout layout4
        , androidx.constraintlayout.widget.ConstraintLayout layout5
        , androidx.appcompat.widget.AppCompatImageView imageView2
        , androidx.appcompat.widget.AppCompatImageView imageView3
        , androidx.appcompat.widget.AppCompatImageView imageView4
        , androidx.appcompat.widget.AppCompatImageView imageView5
        , androidx.appcompat.widget.AppCompatImageView imageView6
        , androidx.appcompat.widget.AppCompatImageView imageView7
        , androidx.appcompat.widget.AppCompatImageView imageView8
        , androidx.appcompat.widget.AppCompatImageView imageView9
        , androidx.appcompat.widget.AppCompatImageView imageView10
        , androidx.appcompat.widget.AppCompatImageView imageView11
        , androidx.appcompat.widget.AppCompatImageView imageView12
        , androidx.appcompat.widget.AppCompatImageView imageView13
        , com.google.android.material.card.MaterialCardView card
        , androidx.constraintlayout.widget.ConstraintLayout layout6
        , androidx.appcompat.widget.AppCompatImageView imageView14
        , androidx.databinding.ViewStubProxy qualityLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.Space spacer
        , com.google.android.material.textview.MaterialTextView textView3
        , com.google.android.material.textview.MaterialTextView textView4
        , com.google.android.material.textview.MaterialTextView textView5
        , com.google.android.material.textview.MaterialTextView textView6
        , com.google.android.material.textview.MaterialTextView textView7
        , com.google.android.material.textview.MaterialTextView textView8
        , com.google.android.material.textview.MaterialTextView textView9
        , com.google.android.material.textview.MaterialTextView textView10
        , com.google.android.material.textview.MaterialTextView textView11
        , com.google.android.material.textview.MaterialTextView textView12
        , com.google.android.material.textview.MaterialTextView textView13
        , com.google.android.material.textview.MaterialTextView textView14
        , com.google.android.material.textview.MaterialTextView textView15
        , com.google.android.material.textview.MaterialTextView textView16
        , com.google.android.material.textview.MaterialTextView textView17
        ) {
        // _localFieldCount tells ViewDataBinding how many observable slots to reserve; the value
        // comes from the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        // Fields are final and assigned once here, so a binding never switches to a different
        // view; inflating the layout again yields a new binding.
        this.imageView1 = imageView1;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.layout4 = layout4;
        this.layout5 = layout5;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.imageView10 = imageView10;
        this.imageView11 = imageView11;
        this.imageView12 = imageView12;
        this.imageView13 = imageView13;
        this.card = card;
        this.layout6 = layout6;
        this.imageView14 = imageView14;
        // This holds the proxy of the quality section's view stub, not a View.
        this.qualityLayout = qualityLayout;
        this.recyclerView = recyclerView;
        this.spacer = spacer;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView17 = textView17;
    }


    /**
     * With attachToRoot true, LayoutInflater adds the inflated view to root at once; a fragment's
     * onCreateView passes false because the fragment manager adds the view itself.
     */
    @NonNull
    public static FragmentDriverProfileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets a caller supply its own binding component instead of the default; the three-argument
     * form routes through here, so this is the single path to inflateInternal.
     */
    @Deprecated
    @NonNull
    public static FragmentDriverProfileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the fixed layout resource and returns the binding created for
        // it; the cast holds because that resource maps to a subclass of this class, and a null
        // root only means no layout params come from a parent.
        return (FragmentDriverProfileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.personal_fragment_driver_profile, root, attachToRoot, bindingComponent);
    }


}
