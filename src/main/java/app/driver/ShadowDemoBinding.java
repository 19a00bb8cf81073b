/*
 * Abstract data binding for the shadow demo layout, exposing four ShadowView samples and a
 * TopAppBar header. The inflate helpers have inflateInternal build the concrete subclass, which
 * fills these fields through the protected constructor.
 */
package app.driver;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;

import com.garterio.common_android.view.TopAppBar;
import com.garterio.driver.module_personal_center.R;
import com.garterio.lib_common.widget.ShadowView;

public abstract class ShadowDemoBinding extends ViewDataBinding {

    public final ShadowView svBottomSheet;

    public final ShadowView svCard;

    public final ShadowView svDialog;

    public final TopAppBar navigationHeader;

    public final ShadowView svSwitchC;

    /**
     * Subclasses must pass views in this parameter order. ShadowDemoBindingImpl feeds them from
     * slots 4, 3, 5, 1 and 2.
     */
    protected ShadowDemoBinding(Object bindingComponent, View root, int localFieldCount,
                                ShadowView bottomSheet, ShadowView card, ShadowView dialog,
                                TopAppBar navigationHeader, ShadowView switchC) {
        super(bindingComponent, root, localFieldCount);
        this.svBottomSheet = bottomSheet;
        this.svCard = card;
        this.svDialog = dialog;
        this.navigationHeader = navigationHeader;
        this.svSwitchC = switchC;
    }

    public static ShadowDemoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShadowDemoBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // The root is inflated without a parent and left detached, so the caller attaches it.
        return (ShadowDemoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.personal_activity_shadow_demo, null, false, bindingComponent);
    }
}
