/*
 * Abstract data-binding base for a layout with twenty view references, among them a SignaturePad,
 * two TextInputEditText fields with two TextInputLayouts, and image and text views. It also has
 * two bindable variables, a view model and an activity. A concrete subclass resolves the views,
 * passes them to this constructor, and implements the setters for both variables.
 */
package app.driver;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.garterio.common_android.view.CommonButton;
import com.garterio.common_android.view.TopAppBar;
import com.garterio.driver.module_record.mvvm.pod.ordersign.RecordOrderSignActivity;
import com.garterio.driver.module_record.mvvm.pod.ordersign.RecordOrderSignViewModel;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class RecordOrderSignActivityBinding extends ViewDataBinding {

    public final TextView tvTitle1;
    public final TextView tvTitle2;
    public final TextInputEditText etPodRemark;
    public final TextInputEditText etSecondRemark;
    public final CommonButton btnConfirm;
    public final ImageView ivExample;
    public final LinearLayout layoutContact;
    public final AppCompatImageView ivSign;
    public final ScrollView svScrollView;
    public final ImageView ivPhoto;
    /**
     * A SignaturePad view from the gcacace signature-pad library, held like the other views as a
     * final reference that the constructor sets.
     */
    public final SignaturePad signaturePad;
    public final TextView tvContactName;
    public final TextView tvContactDivider;
    public final TextInputLayout tlRemark;
    public final TextInputLayout tlOtherReason;
    public final TextView tvAddress;
    public final TopAppBar topBar;
    public final TextView tvContactPhone;
    public final TextView tvExtra1;
    public final TextView tvExtra2;
    /**
     * Protected so a subclass can store it in setViewModel and read it while binding; null until
     * set.
     */
    protected RecordOrderSignViewModel mViewModel;
    /**
     * Written only through setActivity in a subclass; it stays null until then.
     */
    protected RecordOrderSignActivity mActivity;
    /**
     * @param bindingComponent the data binding component used by this instance
     * @param root the root view
     * @param localFieldCount the number of assigned local fields
     */
    protected RecordOrderSignActivityBinding(Object bindingComponent, View root, int localFieldCount, TextView tvTitle1, TextView tvTitle2, TextInputEditText etPodRemark,
                                             TextInputEditText etSecondRemark, CommonButton btnConfirm, ImageView ivExample, LinearLayout layoutContact,
                                             AppCompatImageView ivSign, ScrollView svScrollView, ImageView ivPhoto, SignaturePad signaturePad,
                                             TextView tvContactName, TextView tvContactDivider, TextInputLayout tlRemark,
                                             TextInputLayout tlOtherReason, TextView tvAddress, TopAppBar topBar,
                                             TextView tvContactPhone, TextView tvExtra1, TextView tvExtra2) {
        // localFieldCount goes unchanged to ViewDataBinding, which uses it to size the set of
        // observed fields.
        super(bindingComponent, root, localFieldCount);
        this.tvTitle1 = tvTitle1;
        this.tvTitle2 = tvTitle2;
        this.etPodRemark = etPodRemark;
        this.etSecondRemark = etSecondRemark;
        this.btnConfirm = btnConfirm;
        this.ivExample = ivExample;
        this.layoutContact = layoutContact;
        this.ivSign = ivSign;
        this.svScrollView = svScrollView;
        this.ivPhoto = ivPhoto;
        this.signaturePad = signaturePad;
        this.tvContactName = tvContactName;
        this.tvContactDivider = tvContactDivider;
        this.tlRemark = tlRemark;
        this.tlOtherReason = tlOtherReason;
        this.tvAddress = tvAddress;
        this.topBar = topBar;
        this.tvContactPhone = tvContactPhone;
        this.tvExtra1 = tvExtra1;
        this.tvExtra2 = tvExtra2;
    }

    /**
     * Abstract, so each concrete binding decides whether storing the view model also marks it
     * dirty and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable RecordOrderSignViewModel viewModel);
    public abstract void setActivity(@Nullable RecordOrderSignActivity activity);
}
