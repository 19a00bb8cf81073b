/*
 * Concrete binding for the driver kit layout. The public constructor resolves the views by id into
 * an array, passes them to the parent constructor, and tracks one dirty flag. No variables or
 * observed fields are handled, so executing bindings only clears that flag.
 */
package app.driver;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garterio.driver.module_record.R;

public class DriverKitNativeViewBindingImpl extends DriverKitNativeViewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray viewIdsMap;
    // Maps each view id to its slot in the array returned by mapBindings.
    static {
        // No included layouts, so mapBindings receives no include table.
        sIncludes = null;
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.tl_navigation, 1);
        viewIdsMap.put(R.id.scroll_view, 2);
        viewIdsMap.put(R.id.content_view, 3);
        viewIdsMap.put(R.id.reject_reason, 4);
        viewIdsMap.put(R.id.animated_preview, 5);
        viewIdsMap.put(R.id.title, 6);
        viewIdsMap.put(R.id.description, 7);
        viewIdsMap.put(R.id.image_preview, 8);
        viewIdsMap.put(R.id.bottom_layout, 9);
        viewIdsMap.put(R.id.action_buttons, 10);
        viewIdsMap.put(R.id.scan_photo_btn, 11);
        viewIdsMap.put(R.id.no_driver_bag_btn, 12);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts with all bits set; the constructor's invalidateAll then sets it to 1, and
     * executeBindings sets it to 0.
     */
    private long dirtyFlags = -1L;

    public DriverKitNativeViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 is the array length: slot 0 holds the root and slots 1 to 12 hold the ids in
        // viewIdsMap. A newly mapped view needs both a new map entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, viewIdsMap));
    }

    private DriverKitNativeViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the parent expects; for example, the view with id
        // scroll_view lands in slot 2 and is passed as the ScrollView argument. The local field
        // count is 0 because no fields are observed.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (com.airbnb.lottie.LottieAnimationView) bindings[5]
                , (com.google.android.material.card.MaterialCardView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (com.google.android.material.textview.MaterialTextView) bindings[7]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
                , (com.garterio.common_android.view.CommonButton) bindings[12]
                , (com.google.android.material.textview.MaterialTextView) bindings[4]
                , (com.garterio.common_android.view.CommonButton) bindings[11]
                , (android.widget.ScrollView) bindings[2]
                , (com.google.android.material.textview.MaterialTextView) bindings[6]
                , (com.garterio.common_android.view.TopAppBar) bindings[1]
                );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view, so the
        // binding can later be found from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Reads and writes of dirtyFlags all happen under this object's lock, so the flag stays
        // consistent across threads.
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // After the flag is set, a rebind is scheduled, and hasPendingBindings reports true until
        // executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId,
            Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int localFieldId,
            Object variable) {
        // Returns true for every id and stores nothing.
        return true;
    }

}
