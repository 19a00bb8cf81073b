/*
 * Abstract data binding for the achievements screen layout, holding its frame container and top
 * app bar. The inflate helpers pass the layout resource to ViewDataBinding.inflateInternal, which
 * builds the concrete binding whose constructor fills both fields.
 */
package app.driver;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.components.topAppBar.CommonTopAppBar;
import com.garterio.driver.module_personal_center.R;

public abstract class AchievementBinding extends ViewDataBinding {

    public final FrameLayout flContainer;

    public final CommonTopAppBar topAppBar;

    protected AchievementBinding(Object dataBindingComponent, View view, int i, FrameLayout fl_main, CommonTopAppBar topAppBar) {
        super(dataBindingComponent, view, i);
        this.flContainer = fl_main;
        this.topAppBar = topAppBar;
    }

    public static AchievementBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AchievementBinding inflate(LayoutInflater inflater, Object component) {
        // The layout is inflated with no parent and no attach, so the caller places the root view
        // itself.
        return (AchievementBinding) ViewDataBinding.inflateInternal(inflater, R.layout.personal_activity_my_chievement, null, false, component);
    }
}
