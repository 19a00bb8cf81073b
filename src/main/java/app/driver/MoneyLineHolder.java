/*
 * Draws one cash-out record as a row with a three-step progress track. createItemView inflates the
 * layout and caches every child view plus the Context, which onDataChanged later needs for colours
 * and strings, so it has to run before any data is shown. onDataChanged reads the bound
 * MoneyLineItem, fills the symbol, creation time, animated amount and number text, then sets
 * icons, connector line colours, step label colours and end time from the record status. The
 * transaction-number block is shown only when an estimated receivable amount is present.
 */
package app.driver;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garterio.driver.module_personal_center.R;
import com.garterio.driver.module_personal_center.mvp.ui.adapter.MoneyLineItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MoneyLineHolder extends BindableViewHolder<MoneyLineItem> {

    private TextView moneyText;
    private TextView lineNumberText;
    private ImageView iconLeft;
    private ImageView iconMiddle;
    private ImageView iconRight;
    private TextView beginText;
    private TextView ongoingText;
    private TextView endText;
    private View lineLeftView;
    private View lineRightView;
    private TextView beginTimeText;
    private TextView endTimeText;
    /**
     * Assigned in createItemView, not in the constructor; onDataChanged and showTransactionId read
     * resources through it.
     */
    private Context context;
    private LinearLayout taxTitleLayout;
    private TextView transactionIdText;
    private TextView estimatedTotalText;
    private TextView priceSymbolText;

    /**
     * Only passes the context to the parent; all view fields are filled by createItemView.
     */
    public MoneyLineHolder(Context context) {
        super(context);
    }

    @Override
    protected View createItemView(Context context) {
        this.context = context;
        View view = View.inflate(context, R.layout.personal_item_list_money_line, null);
        moneyText = view.findViewById(R.id.tv_money);
        lineNumberText = view.findViewById(R.id.tv_line_number);
        iconLeft = view.findViewById(R.id.iv_left);
        iconMiddle = view.findViewById(R.id.iv_middle);
        iconRight = view.findViewById(R.id.iv_right);
        beginText = view.findViewById(R.id.tv_begin_txt);
        ongoingText = view.findViewById(R.id.tv_ongonging_txt);
        endText = view.findViewById(R.id.tv_end_txt);
        lineLeftView = view.findViewById(R.id.v_line_left);
        lineRightView = view.findViewById(R.id.v_line_right);
        beginTimeText = view.findViewById(R.id.tv_begin_time);
        endTimeText = view.findViewById(R.id.tv_end_time);
        taxTitleLayout = view.findViewById(R.id.ll_mx_tax_title);
        transactionIdText = view.findViewById(R.id.tv_mx_tax_transaction_id);
        estimatedTotalText = view.findViewById(R.id.tv_estimate_received_total);
        priceSymbolText = view.findViewById(R.id.price_symbol);
        return view;
    }

    @Override
    protected void onDataChanged() {
        MoneyLineItem moneyLineItem = getData();
        priceSymbolText.setText(moneyLineItem.getSymbol());
        beginTimeText.setText(moneyLineItem.getCreateTime());
        // The amount goes through setTextAnimated with a 24sp dimension resource instead of a
        // plain setText.
        TextViewExtensionsKt.setTextAnimated(moneyText, moneyLineItem.getAmountLineTxt(), R.dimen.sp_24);
        lineNumberText.setText(moneyLineItem.getNumberLineTxt());
        // Each listed status sets all three icons, both connector lines, all three label colours,
        // the end label and the end time, so a recycled row keeps nothing from its previous
        // record. The current step gets the current icon, earlier steps the success icon and later
        // steps the disabled icon with the incomplete colour.
        switch (moneyLineItem.getStatus()) {
            case INITIATED:
                iconLeft.setImageResource(R.mipmap.personal_ic_record_current);
                iconMiddle.setImageResource(R.mipmap.personal_ic_record_disable);
                iconRight.setImageResource(R.mipmap.personal_ic_record_disable);
                lineLeftView.setBackgroundColor(context.getResources().getColor(R.color.cashout_progress_uncomplete));
                lineRightView.setBackgroundColor(context.getResources().getColor(R.color.cashout_progress_uncomplete));
                beginText.setTextColor(context.getResources().getColor(R.color.wallet_cashout_text));
                ongoingText.setTextColor(context.getResources().getColor(R.color.cashout_progress_uncomplete));
                endText.setTextColor(context.getResources().getColor(R.color.cashout_progress_uncomplete));
                endText.setText(context.getString(R.string.personal_text_get_money_success));
                // The end time stays empty until the record reaches SUCCESS or FAILED.
                endTimeText.setText("");
                break;
            case PROCESSING:
                iconLeft.setImageResource(R.mipmap.personal_ic_record_success);
                iconMiddle.setImageResource(R.mipmap.personal_ic_record_current);
                iconRight.setImageResource(R.mipmap.personal_ic_record_disable);
                lineLeftView.setBackgroundColor(context.getResources().getColor(R.color.secondary_700));
                lineRightView.setBackgroundColor(context.getResources().getColor(R.color.cashout_progress_uncomplete));
                beginText.setTextColor(context.getResources().getColor(R.color.wallet_cashout_text));
                ongoingText.setTextColor(context.getResources().getColor(R.color.wallet_cashout_text));
                endText.setTextColor(context.getResources().getColor(R.color.cashout_progress_uncomplete));
                endText.setText(context.getString(R.string.personal_text_get_money_success));
                endTimeText.setText("");
                break;
            // SUCCESS and FAILED draw the track identically; only the end label text differs, the
            // success string versus the failure string.
            case SUCCESS:
                iconLeft.setImageResource(R.mipmap.personal_ic_record_success);
                iconMiddle.setImageResource(R.mipmap.personal_ic_record_success);
                iconRight.setImageResource(R.mipmap.personal_ic_record_current);
                lineLeftView.setBackgroundColor(context.getResources().getColor(R.color.secondary_700));
                lineRightView.setBackgroundColor(context.getResources().getColor(R.color.secondary_700));
                beginText.setTextColor(context.getResources().getColor(R.color.wallet_cashout_text));
                ongoingText.setTextColor(context.getResources().getColor(R.color.wallet_cashout_text));
                endText.setTextColor(context.getResources().getColor(R.color.wallet_cashout_text));
                endText.setText(context.getString(R.string.personal_text_get_money_success));
                // updateTime is in seconds and is multiplied by 1000 for Date; the pattern gives
                // month-day then 24-hour time, and Locale.US keeps the digits Western whatever the
                // device locale.
                endTimeText.setText(new SimpleDateFormat("MM-dd HH:mm", java.util.Locale.US).format(new Date(moneyLineItem.getUpdateTime() * 1000L)));
                break;

            case FAILED:
                iconLeft.setImageResource(R.mipmap.personal_ic_record_success);
                iconMiddle.setImageResource(R.mipmap.personal_ic_record_success);
                iconRight.setImageResource(R.mipmap.personal_ic_record_current);
                lineLeftView.setBackgroundColor(context.getResources().getColor(R.color.secondary_700));
                lineRightView.setBackgroundColor(context.getResources().getColor(R.color.secondary_700));
                beginText.setTextColor(context.getResources().getColor(R.color.wallet_cashout_text));
                ongoingText.setTextColor(context.getResources().getColor(R.color.wallet_cashout_text));
                endText.setTextColor(context.getResources().getColor(R.color.wallet_cashout_text));
                endText.setText(context.getString(R.string.personal_text_get_money_fail));
                endTimeText.setText(new SimpleDateFormat("MM-dd HH:mm", java.util.Locale.US).format(new Date(moneyLineItem.getUpdateTime() * 1000L)));
                break;
        }
        // A non-null estimated receivable amount turns on the tax title and estimated-total views;
        // otherwise both are hidden, which also resets a recycled row that showed them.
        if (moneyLineItem.getEstimatedReceivableAmount() != null) {
            showTransactionId(moneyLineItem);
        } else {
            taxTitleLayout.setVisibility(View.GONE);
            estimatedTotalText.setVisibility(View.GONE);
        }

    }

    private void showTransactionId(MoneyLineItem item) {
        taxTitleLayout.setVisibility(View.VISIBLE);
        estimatedTotalText.setVisibility(View.VISIBLE);
        // The serial number is the format argument of a string resource.
        transactionIdText.setText(context.getString(R.string.record_transaction_number_text, item.getSerialNo()));
    }


}
