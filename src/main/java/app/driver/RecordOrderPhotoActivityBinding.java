/*
 * Abstract data-binding base for a layout with fifteen view references and two bindable variables,
 * a view model and an activity. A concrete subclass resolves the views, passes them through this
 * constructor, and implements the two setters. Those setters decide whether storing a variable
 * also schedules a rebind.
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
import com.garterio.driver.module_record.customview.LoadingPhotoView;
import com.garterio.driver.module_record.mvvm.pod.orderphoto.RecordOrderPhotoActivity;
import com.garterio.driver.module_record.mvvm.pod.orderphoto.RecordOrderPhotoViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class RecordOrderPhotoActivityBinding extends ViewDataBinding {

    public final CommonButton btnConfirm;
    public final TextInputEditText etClientRemark;
    public final ImageView ivHeaderIcon;
    public final AppCompatImageView ivSign;
    public final TopAppBar topBar;
    public final LinearLayout layoutContact;
    public final LoadingPhotoView lpvPhoto;
    public final ScrollView svScrollView;
    public final TextInputLayout tlClientRemark;
    public final TextView tvContactDivider;
    public final TextView tvContactName;
    public final TextView tvContactPhone;
    public final TextView tvTitle1;
    public final TextView tvTitle2;
    public final TextView tvAddressTitle;
    /**
     * Protected so the subclass setter can write it and its binding pass can read it; null until
     * setViewModel2 is called.
     */
    protected RecordOrderPhotoViewModel mViewModel2;
    /**
     * Written by setActivity in the subclass; it stays null until that call.
     */
    protected RecordOrderPhotoActivity mActivity;
    /**
     * @param bindingComponent the data binding component used by this instance
     * @param root the root view
     * @param localFieldCount the number of assigned local fields
     */
    protected RecordOrderPhotoActivityBinding(Object bindingComponent, View root, int localFieldCount, CommonButton btnConfirm, TextInputEditText etClientRemark,
                                              ImageView ivHeaderIcon, AppCompatImageView ivSign, TopAppBar topBar, LinearLayout layoutContact,
                                              LoadingPhotoView lpvPhoto, ScrollView svScrollView, TextInputLayout tlClientRemark,
                                              TextView tvContactDivider, TextView tvContactName, TextView tvContactPhone,
                                              TextView tvTitle1, TextView tvTitle2, TextView tvAddressTitle) {
        // localFieldCount tells ViewDataBinding how many observed fields to track;
        // RecordOrderPhotoActivityBindingImpl passes 1.
        super(bindingComponent, root, localFieldCount);
        this.btnConfirm = btnConfirm;
        this.etClientRemark = etClientRemark;
        this.ivHeaderIcon = ivHeaderIcon;
        this.ivSign = ivSign;
        this.topBar = topBar;
        this.layoutContact = layoutContact;
        this.lpvPhoto = lpvPhoto;
        this.svScrollView = svScrollView;
        this.tlClientRemark = tlClientRemark;
        this.tvContactDivider = tvContactDivider;
        this.tvContactName = tvContactName;
        this.tvContactPhone = tvContactPhone;
        this.tvTitle1 = tvTitle1;
        this.tvTitle2 = tvTitle2;
        this.tvAddressTitle = tvAddressTitle;
    }

    /**
     * In RecordOrderPhotoActivityBindingImpl this stores the view model, sets a dirty bit and
     * requests a rebind, so the bound views refresh after the call.
     */
    public abstract void setViewModel2(@Nullable RecordOrderPhotoViewModel ViewModel2);
    /**
     * In RecordOrderPhotoActivityBindingImpl this only stores the reference, so it triggers no
     * rebind.
     */
    public abstract void setActivity(@Nullable RecordOrderPhotoActivity Activity);
}
