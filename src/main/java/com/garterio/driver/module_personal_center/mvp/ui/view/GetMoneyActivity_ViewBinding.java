/*
 * Binds GetMoneyActivity's views with ButterKnife. The constructor looks up each view id inside
 * the given source view, checks its type and writes it straight into the matching activity field,
 * and unbind clears the same fields. Because the fields are assigned directly, they must stay
 * non-private and keep the listed types. A binding must be constructed before the activity uses
 * these fields, and unbind may be called only once.
 */
package com.garterio.driver.module_personal_center.mvp.ui.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garterio.common_android.view.CommonButton;
import com.garterio.driver.module_personal_center.R;

public class GetMoneyActivity_ViewBinding implements Unbinder{
    /**
     * Set in the constructor and cleared by unbind; null marks a binding that has already been
     * released.
     */
    private GetMoneyActivity target;

    /**
     * Every lookup is required: findRequiredViewAsType fails if the id is absent from source or
     * the view is not of the given class, and the quoted field name is what the failure message
     * reports.
     */
    public GetMoneyActivity_ViewBinding(final GetMoneyActivity target, View source) {
        this.target = target;
        target.btn_back = Utils.findRequiredViewAsType(source, R.id.iconLeftBtn, "field 'btn_back'", ImageButton.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tv_title'", TextView.class);
        target.btn_right = Utils.findRequiredViewAsType(source, R.id.textRightBtn, "field 'btn_right'", TextView.class);
        // The amount input is bound as an EditText, and btn_commit as the app's CommonButton
        // rather than a plain Button.
        target.et_money = Utils.findRequiredViewAsType(source, R.id.et_input_money, "field 'et_money'", EditText.class);
        target.btn_commit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btn_commit'", CommonButton.class);
        target.tv_bottomText = Utils.findRequiredViewAsType(source, R.id.tv_bottom_show, "field 'tv_bottomText'", TextView.class);
        target.tv_show_bottom = Utils.findRequiredViewAsType(source, R.id.tv_show_bottom, "field 'tv_show_bottom'", TextView.class);
        target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_get_money_name, "field 'mTvAccount'", TextView.class);
        target.mTvBankInfo = Utils.findRequiredViewAsType(source, R.id.tv_get_money_bank_info, "field 'mTvBankInfo'", TextView.class);
        // The public-account and no-account layouts are bound as RelativeLayouts, so the layout
        // must declare those ids with that type.
        target.mRlPublicAccount = Utils.findRequiredViewAsType(source, R.id.rl_get_public_money_info, "field 'mRlPublicAccount'", RelativeLayout.class);
        target.mIvExplain = Utils.findRequiredViewAsType(source, R.id.image_get_money_public_explain, "field 'mIvExplain'", ImageView.class);
        target.mRlNoAccount = Utils.findRequiredViewAsType(source, R.id.rl_get_money_no_account, "field 'mRlNoAccount'", RelativeLayout.class);
        target.mTvNoAccountName = Utils.findRequiredViewAsType(source, R.id.tv_get_money_no_account, "field 'mTvNoAccountName'", TextView.class);
        target.mTvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'mTvMark'", TextView.class);
        target.cashoutTaxNoticeLayout = Utils.findRequiredViewAsType(source, R.id.cashoutTaxNoticeLayout, "field 'cashoutTaxNoticeLayout'", LinearLayout.class);
        target.cashoutTaxHint = Utils.findRequiredViewAsType(source, R.id.cashoutTaxHint, "field 'cashoutTaxHint'", TextView.class);
        target.estimatedReceivedAmount = Utils.findRequiredViewAsType(source, R.id.estimatedReceivedAmount, "field 'estimatedReceivedAmount'", TextView.class);
        target.estimatedWithholding = Utils.findRequiredViewAsType(source, R.id.estimatedWithholding, "field 'estimatedWithholding'", TextView.class);
    }

    /**
     * Reads and clears target first, so a second unbind finds null and throws instead of clearing
     * the fields twice.
     */
    @Override
    public void unbind() {
        GetMoneyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling each field drops the activity's references to the views; this list matches the
        // constructor one for one.
        target.btn_back = null;
        target.tv_title = null;
        target.btn_right = null;
        target.et_money = null;
        target.btn_commit = null;
        target.tv_bottomText = null;
        target.tv_show_bottom = null;
        target.mTvAccount = null;
        target.mTvBankInfo = null;
        target.mRlPublicAccount = null;
        target.mIvExplain = null;
        target.mRlNoAccount = null;
        target.mTvNoAccountName = null;
        target.mTvMark = null;
        target.cashoutTaxNoticeLayout = null;
        target.cashoutTaxHint = null;
        target.estimatedReceivedAmount = null;
        target.estimatedWithholding = null;
    }
}
