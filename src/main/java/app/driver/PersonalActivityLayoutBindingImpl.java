package app.driver;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;

import com.components.topAppBar.CommonTopAppBar;
import com.garterio.driver.module_personal_center.R;

/**
 * Binding for a layout with no variables, so all work is setting up views and a single dirty flag.
 */
public class PersonalActivityLayoutBindingImpl extends FragmentContainerBinding {

    /**
     * No included layouts are bound here, so null is passed to the view mapping.
     */
    private static final IncludedLayouts sBindingComponent = null;

    /**
     * Maps view ids to slots in the bindings array; slot 0 is the root, which is why the mapping
     * below asks for 3 slots.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutHeader, 1);
        sViewsWithIds.put(R.id.fragment_container, 2);
    }

    private final LinearLayout llRoot;
    private long mDirtyFlags;
    public PersonalActivityLayoutBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The size 3 covers the root plus the two id-mapped views; adding an id without raising it
        // would overflow the array.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sBindingComponent, sViewsWithIds));
    }

    private PersonalActivityLayoutBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2 is the fragment container and slot 1 the header, matching the id map above;
        // swapping them breaks the casts.
        super(bindingComponent, view, 0, (FragmentContainerView) bindings[2], (CommonTopAppBar) bindings[1]);
        // All bits set first, so the binding counts as pending until invalidateAll and the first
        // executeBindings clear it.
        this.mDirtyFlags = -1L;
        this.llRoot = (LinearLayout) bindings[0];
        // Clears the tag the inflated root carried so it is not mistaken for an unbound layout
        // tag.
        this.llRoot.setTag(null);
        setRootTag(view);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that writers use.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because there is only the one invalidation state.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and ignores the value, since the layout declares none.
        return true;
    }

    @Override
    public void executeBindings() {
        // Only clears the dirty state; there are no expressions to evaluate.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
