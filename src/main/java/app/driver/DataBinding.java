package app.driver;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

/**
 * The name two binding bases give data binding's ViewDataBinding: they extend it and call its
 * inflateInternal and IncludedLayouts through it. The short renamed names some binding classes
 * call on it stand for its own methods (see RenamedDataBinding for the bases that declare them).
 */
public abstract class DataBinding extends ViewDataBinding {
    protected DataBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /** invalidateAll. */
    public void OO0o() {
        invalidateAll();
    }

    /** hasPendingBindings. */
    public boolean OOo0() {
        return hasPendingBindings();
    }

    /** setVariable. */
    public boolean OOoo(int variableId, Object variable) {
        return setVariable(variableId, variable);
    }

    /** setLifecycleOwner. */
    public void OOoo(LifecycleOwner lifecycleOwner) {
        setLifecycleOwner(lifecycleOwner);
    }

    /** requestRebind. */
    protected void OoOO() {
        requestRebind();
    }

    /** setRootTag. */
    protected void OOO0(View root) {
        setRootTag(root);
    }

    /** setContainedBinding. */
    protected void OOoo(ViewDataBinding included) {
        setContainedBinding(included);
    }

    /** getColorFromResource. */
    protected static int OOoo(View view, int resourceId) {
        return getColorFromResource(view, resourceId);
    }

    /** updateLiveDataRegistration. */
    protected boolean OOO0(int localFieldId, LiveData<?> observable) {
        return updateLiveDataRegistration(localFieldId, observable);
    }

    /** executeBindingsOn. */
    protected static void OOO0(ViewDataBinding other) {
        executeBindingsOn(other);
    }
}
