/*
 * Lists the driver's withdrawal history one page at a time. initData wires the back button, the
 * list adapter and the scroll listener, then requests page 1. Each request runs the repository
 * call on the io scheduler and delivers the result on the main thread to onHistoryResponse. That
 * handler replaces a missing payload with an empty one, appends the converted rows, and shows a
 * warning snackbar when the result carries an exception. Scrolling to the end and stopping there
 * requests the next page, until an empty page sets noMoreData.
 */
package com.garterio.driver.module_personal_center.mvp.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.common_android.view.snackbar.CommonSnackBarDialogFragment;
import com.garterio.driver.module_personal_center.R;
import com.garterio.driver.module_personal_center.mvp.ui.adapter.MoneyLineItem;
import com.garterio.global.driver.domain.price.PriceType;
import com.garterio.global.driver.domain.wallet.WithdrawHistory;
import com.garterio.lib_common.base.BaseActivity;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.di.qualifier.AndroidMainThreadScheduler;
import com.garterio.lib_common.di.qualifier.IoScheduler;

import io.reactivex.Scheduler;

import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import app.driver.FragmentLifecycleHooks;
import app.driver.FragmentTracking;
import app.driver.TransitionHelper;
import app.driver.DaggerMoneyLineRecordComponent;
import app.driver.MoneyLineContract;
import app.driver.MoneyLinePresenter;
import app.driver.MoneyLineAdapter;
import app.driver.ApiResult;
import app.driver.PriceFormatter;
import app.driver.PriceTransformer;
import app.driver.DriverWalletRepository;

@FragmentTracking(enabled = false)
public class MoneyLineRecordActivity extends BaseActivity<MoneyLinePresenter> implements View.OnClickListener, MoneyLineContract.MoneyLineView {

    private MoneyLineAdapter adapter;
    @BindView(R.id.iconLeftBtn)
    ImageButton btn_back;
    @BindView(R.id.tvTitle)
    TextView tv_title;
    @BindView(R.id.lv_moneyline)
    ListView listView;
    @BindView(R.id.emptyLayout)
    TextView tv_emty;
    @BindView(R.id.barDivider)
    View barDivider;

    /**
     * 1-based number of the last requested page; each request asks for pageSize rows, 20 here.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Set in onScroll and read when scrolling stops, to decide whether to fetch the next page.
     */
    private boolean lastItemVisible;
    /**
     * Nothing here sets it back to false, so once an empty page arrives no more pages load while
     * this activity lives.
     */
    private boolean noMoreData;

    @Inject
    public DriverWalletRepository walletRepository;
    @AndroidMainThreadScheduler
    @Inject
    public Scheduler androidScheduler;
    @IoScheduler
    @Inject
    public Scheduler ioScheduler;
    @Inject
    public PriceFormatter currencyConfigHelper;
    @Inject
    public PriceTransformer priceTransformer;

    private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // A new page is requested only when scrolling has stopped with the last row in view
            // and no empty page has arrived yet.
            if (lastItemVisible && scrollState == SCROLL_STATE_IDLE) {
                if (!noMoreData) {
                    page++;
                    requestHistory(page, pageSize);
                }
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // True when the visible rows reach the end, for example first 15 plus 5 visible equals
            // 20 total; an empty list, 0 + 0 = 0, also counts.
            lastItemVisible = (firstVisibleItem + visibleItemCount == totalItemCount);
            // The divider is shown whenever the list can still scroll up, meaning it is not at its
            // top.
            if (view.canScrollVertically(-1)) {
                barDivider.setVisibility(View.VISIBLE);
            }else{
                barDivider.setVisibility(View.INVISIBLE);
            }
        }
    };

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onStart() {
        super.onStart();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void loadData() {
        requestHistory(page, pageSize);
    }

    private void setupViews() {
        btn_back.setOnClickListener(this);

        // The adapter starts with no list and rows arrive through addList, which is why
        // appendHistory checks getList for null.
        adapter = new MoneyLineAdapter(null, this);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(scrollListener);
    }

    @Override
    public void onClick(View v) {
        FragmentLifecycleHooks.trackClick(v);
        int vId = v.getId();
        if (vId == R.id.iconLeftBtn) {
            // finish runs first, then the slide-right animations are applied to this exit.
            finish();
            TransitionHelper.overrideTransition(this, true,
                    com.garterio.driver.module_personal_center.R.anim.slide_right_in,
                    com.garterio.driver.module_personal_center.R.anim.slide_right_out);
        }
    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * An empty page shows the empty view only if nothing has loaded yet, and it stops further
     * paging. For example, if page 3 comes back empty, page drops back to 2 and noMoreData becomes
     * true. Rows, possibly none, are appended in every case.
     */
    private void appendHistory(final WithdrawHistory data) {
        if (data.getItems().isEmpty()) {
            if (adapter.getList() == null || adapter.getList().isEmpty()) {
                tv_emty.setVisibility(View.VISIBLE);
            }

            // the requested page was empty, so stay on the last page that had items
            if (page > 1) {
                page -= 1;
            }

            noMoreData = true;
        }

        adapter.addList(toMoneyLineItems(data));
    }

    public void showProgressDialog() {
        super.showLoadingDialog();
    }

    public void hideProgressDialog() {
        super.hideLoadingDialog();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMoneyLineRecordComponent.builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule(this))
                .presenterModule(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return com.garterio.driver.module_personal_center.R.layout.personal_activity_withdraw_line;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setupViews();
        loadData();
    }

    /**
     * The parameters shadow the fields; the scroll listener increments the field before calling.
     * The progress dialog is shown before subscribing and hidden in onHistoryResponse, and the
     * disposable is handed to the presenter.
     */
    private void requestHistory(final int page, final int pageSize) {
        showProgressDialog();
        mPresenter.addDispose(
                walletRepository.observeWithdrawHistory(page, pageSize)
                        .subscribeOn(ioScheduler)
                        .observeOn(androidScheduler)
                        .subscribe(this::onHistoryResponse)
        );
    }

    private void onHistoryResponse(ApiResult result) throws Exception {
        hideProgressDialog();
        // A result with no data is treated as an empty page, so a failed call also sets noMoreData
        // and may show the empty view, before the snackbar below.
        WithdrawHistory data = (WithdrawHistory) result.getDataOrNull();
        if (data == null) {
            data = new WithdrawHistory();
        }

        appendHistory(data);

        if (result.getExceptionOrNull() != null) {
            new CommonSnackBarDialogFragment.Builder()
                    .setWarning()
                    .setDescription(getString(com.garterio.driver.module_personal_center.R.string.app_common_generic_error_message))
                    .build()
                    .show(getSupportFragmentManager());
        }
    }

    /**
     * amount is always the formatted price. When the estimated receivable amount is positive, the
     * title names it with the currency symbol in front and it becomes the left value; otherwise
     * the title uses the serial number and left is the amount.
     */
    private List<MoneyLineItem> toMoneyLineItems(WithdrawHistory data) {
        List<MoneyLineItem> moneyLineItems = new ArrayList<>();
        for (WithdrawHistory.WithdrawListItem item : data.getItems()) {
            String amount = priceTransformer.formatMinorUnits(item.getPrice(), PriceType.COMMISSION, RoundingMode.HALF_EVEN);
            String symbol = currencyConfigHelper.getCurrencySymbol();
            String deductedCash = null;

            String title;
            String left;
            if (item.getEstimatedReceivableAmount() > 0) {
                deductedCash = priceTransformer.formatMinorUnits(item.getEstimatedReceivableAmount(), PriceType.COMMISSION, RoundingMode.HALF_EVEN);
                title = getString(R.string.cash_out_record_deducted_cash, symbol + deductedCash);
                left = deductedCash;
            } else {
                title = getString(R.string.record_transaction_number_text, item.getSerialNo());
                left = amount;
            }

            MoneyLineItem.Status status = toUiStatus(item.getStatus());
            // createTime is in seconds. The pattern uses the US locale and the formatter's default
            // time zone; updateTime is passed on as it is.
            String timeStr = new SimpleDateFormat("MM-dd HH:mm", Locale.US)
                    .format(new Date(item.getCreateTime() * 1_000L));

            moneyLineItems.add(new MoneyLineItem(symbol, amount, status, item.getSerialNo(), timeStr, item.getUpdateTime(),
                    deductedCash, title, left));
        }
        return moneyLineItems;
    }

    /**
     * PROCESSING, FAILED and SUCCESS map to the status of the same name; every other value becomes
     * INITIATED.
     */
    private MoneyLineItem.Status toUiStatus(WithdrawHistory.Status status) {
        switch (status) {
            case PROCESSING: return MoneyLineItem.Status.PROCESSING;
            case FAILED: return MoneyLineItem.Status.FAILED;
            case SUCCESS: return MoneyLineItem.Status.SUCCESS;
            default: return MoneyLineItem.Status.INITIATED;
        }
    }
}
