/*
 * Abstract binding for a screen made of a fragment container and a top app bar. It only stores the
 * two views its subclass constructor passes in and has no inflate helpers.
 */
package app.driver;

import androidx.databinding.ViewDataBinding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import com.components.topAppBar.CommonTopAppBar;

public abstract class FragmentContainerBinding extends ViewDataBinding {

    public final FragmentContainerView fragmentContainer;

    public final CommonTopAppBar topAppBar;

    protected FragmentContainerBinding(Object dataBindingComponent, View view, int i, FragmentContainerView fragmentContainerView, CommonTopAppBar topAppBar) {
        super(dataBindingComponent, view, i);
        this.fragmentContainer = fragmentContainerView;
        this.topAppBar = topAppBar;
    }
}
