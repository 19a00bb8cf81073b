package app.driver;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

/**
 * Base for the binding classes whose generated methods stand under short renamed names: data
 * binding's abstract steps reach them here (OO0o = invalidateAll, OOo0 = hasPendingBindings,
 * OOoo(int, Object) = setVariable, OOOO = onFieldChange, OOO0() = executeBindings,
 * OOoo(LifecycleOwner) = setLifecycleOwner).
 */
public abstract class RenamedDataBinding extends DataBinding {
    protected RenamedDataBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public abstract void OO0o();

    @Override
    public abstract boolean OOo0();

    /**
     * A subclass gives either OOoo(int, Object) or setVariable itself (the one it leaves out reaches
     * the other), and either OOOO or onFieldChange; OOOO's default, for a subclass that gives
     * onFieldChange, observes nothing.
     */
    public boolean OOOO(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public abstract void OOO0();

    @Override
    public void OOoo(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        OO0o();
    }

    @Override
    public boolean hasPendingBindings() {
        return OOo0();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return OOoo(variableId, variable);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return OOOO(localFieldId, object, fieldId);
    }

    @Override
    protected void executeBindings() {
        OOO0();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        OOoo(lifecycleOwner);
    }
}
