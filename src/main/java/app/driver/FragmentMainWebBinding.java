/*
 * Data-binding class for the task_fragment_main_web layout. It exposes the header bar, web view,
 * error image, error title, error description and refresh button as final fields. The static
 * inflate methods inflate that layout through ViewDataBinding, and a concrete subclass hands the
 * located views to the protected constructor.
 */
package app.driver;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garterio.common_android.view.TopAppBar;
import com.garterio.driver.module_task.R;
import com.garterio.webkit.view.GlobalWebView;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentMainWebBinding extends ViewDataBinding {
    public final TextView errorDescription;
    public final ImageView errorImageView;
    public final TextView errorTitle;
    public final MaterialButton refreshBtn;
    public final TopAppBar rlTaskMainHeader;
    public final GlobalWebView taskMainWeb;

    /**
     * Uses the default binding component from DataBindingUtil; the boolean says whether the
     * inflated view is attached to the given parent.
     */
    public static FragmentMainWebBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    protected FragmentMainWebBinding(Object obj, View view, int i, TextView textView, ImageView imageView, TextView textView2, MaterialButton materialButton, TopAppBar topAppBar, GlobalWebView globalWebView) {
        super(obj, view, i);
        this.errorDescription = textView;
        this.errorImageView = imageView;
        this.errorTitle = textView2;
        this.refreshBtn = materialButton;
        this.rlTaskMainHeader = topAppBar;
        this.taskMainWeb = globalWebView;
    }

    /**
     * Same inflation, but with an explicitly passed binding component instead of the default.
     */
    @Deprecated
    public static FragmentMainWebBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (FragmentMainWebBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.task_fragment_main_web, viewGroup, z, obj);
    }
}
