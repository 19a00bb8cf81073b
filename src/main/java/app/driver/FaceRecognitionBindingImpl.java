package app.driver;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garterio.driver.module_home.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for the face recognition screen; the layout has no variables or observables.
 */
public class FaceRecognitionBindingImpl extends FaceRecognitionActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slots in the bindings array; slot 0 is the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_fr_back, 1);
        sViewsWithIds.put(R.id.tv_fr_title, 2);
        sViewsWithIds.put(R.id.rpv_fr_preview, 3);
        sViewsWithIds.put(R.id.tv_fr_error_msg, 4);
        sViewsWithIds.put(R.id.lv_fr_tick_anim, 5);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FaceRecognitionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five views mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FaceRecognitionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed here is the local field count, matching a layout with nothing observed.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (com.garterio.driver.module_home.customview.RoundPreviewView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root tag so the root is not treated as a tagged binding view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks everything dirty so the first pass runs once.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    // The layout has no expressions, so binding only clears the dirty flags.
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Updates observables within the layout.
     *
     * @param localFieldId The ID of the observable field within the layout.
     * @param object Object to listen for changes.
     * @param fieldId The field ID of the observable field within the object
     * @return always {@code false}.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing in the layout is observed, so changes are never reported.
        boolean dataChanged = false;
        return dataChanged;
    }

    /**
     * Sets the binding variable.
     *
     * @param variableId the variable ID.
     * @param variable the variable to set of type Object.
     * @return always {@code true}.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable as accepted although none are stored.
        boolean variableSet = true;
        return variableSet;
    }
}
