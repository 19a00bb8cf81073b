/*
 * Shows a driver's income statistics. Three tabs choose a statistics type (1, 2 or 3), a
 * horizontal list shows one entry per period, and a summary panel shows the money totals and order
 * count for the selected entry, plus a date range for type 2. A tab change clears the summary and
 * list, then asks the presenter for income of the new type and asks the view model for banners.
 * showIncomeList, part of the view contract, receives the list, selects its last entry and fills
 * the summary. Banner events from the view model style and wire up a clickable commission banner.
 * statisticsType is shared state passed to the adapter and read by bindDateRange, and the view
 * binding is valid only from initView until onDestroyView.
 */
package com.garterio.driver.module_personal_center.mvp.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garterio.driver.module_personal_center.R;
import com.garterio.driver.module_personal_center.mvp.presenter.IncomeFragmentPresenter;
import com.garterio.driver.module_personal_center.mvvm.viewmodel.IncomeViewModel;
import com.garterio.global.driver.domain.price.PriceType;
import com.garterio.lib_common.base.BaseFragement;
import com.garterio.lib_common.di.AppComponent;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.math.RoundingMode;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import app.driver.FragmentLifecycleHooks;
import app.driver.FragmentTracking;
import app.driver.WebNavigator;
import app.driver.DateTimeUtilsKt;
import app.driver.PersonalFragmentIncomeMainBinding;
import app.driver.IncomeComponentFactory;
import app.driver.IncomeContract;
import app.driver.IncomeAdapter;
import app.driver.TimeProvider;
import app.driver.IncomeStatistic;
import app.driver.PriceTransformer;

@FragmentTracking(enabled = true)
public class IncomeFragment extends BaseFragement<IncomeFragmentPresenter> implements IncomeContract.IncomeView, TabLayout.OnTabSelectedListener {
    /**
     * Created in setupRecyclerView; resetAndLoad and showIncomeList both use it.
     */
    private IncomeAdapter adapter;
    /**
     * Kept as a field and bound once, so picking an entry in the list only rebinds the summary and
     * does not reload anything.
     */
    private IncomeAdapter.OnItemSelectListener itemClickListener =
            this::onItemSelected;
    /**
     * Statistics type sent to the presenter and the adapter; onTabSelected maps tab positions 0,
     * 1, 2 to 1, 2, 3, and the starting value 1 matches tab 0.
     */
    private int statisticsType = 1;
    /**
     * Set in initView and cleared in onDestroyView; bindDateRange checks it for null because it
     * can be called when no view exists.
     */
    private PersonalFragmentIncomeMainBinding binding = null;
    IncomeViewModel viewModel;
    /**
     * Collects the subscriptions passed in through addSubscription; it is cleared only in
     * onDestroy, so they stay active until the fragment itself is destroyed.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Supplies the calendar that bindDateRange uses to turn item timestamps into month and day.
     */
    @Inject
    public TimeProvider currentTimeProvider;
    @Inject
    public PriceTransformer priceTransformer;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * The listener is added before the first tab is selected, so any selection callback that
     * selectTab raises reaches onTabSelected; banner events are observed with this fragment as the
     * lifecycle owner.
     */
    private void initTabsAndObservers() {
        binding.tabLayout.addOnTabSelectedListener(this);
        TabLayout.Tab tab = binding.tabLayout.getTabAt(0);
        binding.tabLayout.selectTab(tab);
        viewModel.bannerEvents().observe(this, this::renderBannerState);
    }

    /**
     * Only the two known event kinds set the text, color and click handler; each of them also
     * shows the banner and picks a matching background. Each click handler captures its own event,
     * so the cast in the matching open method fits the branch that attached it.
     */
    private void renderBannerState(IncomeViewModel.StickerBannerEvent event) {
        int textRes = 0;
        int bannerColor = 0;

        if (event instanceof IncomeViewModel.StickerBannerEvent.ShowStickerCheckBanner) {
            binding.tvCommissionBanner.setVisibility(View.VISIBLE);
            textRes = R.string.income_statistics_sticker_retention_banner_text;
            bannerColor = ContextCompat.getColor(mContext, R.color.mountain_meadows_300);
            binding.tvCommissionBanner.setOnClickListener(v -> onStickerBannerClick(event, v));
            binding.tvCommissionBanner.setBackground(ContextCompat.getDrawable(mContext, R.drawable.app_income_sticker_commission_banner_bg));
        } else if (event instanceof IncomeViewModel.StickerBannerEvent.ShowStickerInstallBanner) {
            binding.tvCommissionBanner.setVisibility(View.VISIBLE);
            textRes = R.string.income_statistics_sticker_acquisition_banner_text;
            bannerColor = ContextCompat.getColor(mContext, R.color.picton_blue_400);
            binding.tvCommissionBanner.setOnClickListener(v -> onNonStickerBannerClick(event, v));
            binding.tvCommissionBanner.setBackground(ContextCompat.getDrawable(mContext, R.drawable.app_income_non_sticker_commission_banner_bg));
        }

        // tint the leading icon to match the banner
        Drawable[] drawables = binding.tvCommissionBanner.getCompoundDrawablesRelative();
        // getCompoundDrawablesRelative returns the start, top, end and bottom drawables in that
        // order; only the start slot is tinted, and the other three are put back unchanged.
        if (drawables.length > 3) {
            Drawable start = drawables[0];
            if (start != null) {
                // Wrapping and then mutating gives this view its own drawable state, so the tint
                // does not spread to other users of the same resource.
                start = DrawableCompat.wrap(start).mutate();
                DrawableCompat.setTint(start, bannerColor);
                binding.tvCommissionBanner.setCompoundDrawablesRelative(start, drawables[1], drawables[2], drawables[3]);
            }
        }
        binding.tvCommissionBanner.setText(getString(textRes));
    }

    /**
     * Records the click for tracking, then opens the install banner.
     */
    private void onNonStickerBannerClick(IncomeViewModel.StickerBannerEvent event, View v) {
        FragmentLifecycleHooks.trackLambdaClick(v);
        openNonStickerBanner(event, v);
    }

    /**
     * Tells the view model the banner was opened, then opens the link from the check-banner event.
     * The cast holds because this path is attached only in the ShowStickerCheckBanner branch.
     */
    private void openStickerBanner(IncomeViewModel.StickerBannerEvent event, View view) {
        viewModel.onStickerBannerOpened();
        IncomeViewModel.StickerBannerEvent.ShowStickerCheckBanner showData = (IncomeViewModel.StickerBannerEvent.ShowStickerCheckBanner) event;
        WebNavigator.openCarSticker(mContext, showData.getLink(), "");
    }

    /**
     * Mirrors openStickerBanner for the install banner; the cast holds because this path is
     * attached only in the ShowStickerInstallBanner branch.
     */
    private void openNonStickerBanner(IncomeViewModel.StickerBannerEvent event, View view) {
        viewModel.onNonStickerBannerOpened();
        IncomeViewModel.StickerBannerEvent.ShowStickerInstallBanner showData = (IncomeViewModel.StickerBannerEvent.ShowStickerInstallBanner) event;
        WebNavigator.openCarSticker(mContext, showData.getLink(), "");
    }

    private void onStickerBannerClick(IncomeViewModel.StickerBannerEvent event, View v) {
        FragmentLifecycleHooks.trackLambdaClick(v);
        openStickerBanner(event, v);
    }

    /**
     * Sets up a horizontal list with overscroll effects turned off. The adapter receives the
     * RecyclerView itself, and its selection callback goes to onItemSelected.
     */
    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        adapter = new IncomeAdapter(getActivity(), binding.recyclerView);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemSelectListener(itemClickListener);
    }

    /**
     * Each load requests income for the current statisticsType and also reloads the banners, so
     * every tab switch refreshes the banner as well.
     */
    private void loadData() {
        mPresenter.loadIncome(statisticsType);
        viewModel.loadBanners();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Each branch sets the type before resetAndLoad, so the reload and any later bindDateRange
        // use the new type; it then sends a tracking event for that tab. Any position above 2
        // throws, so a new tab needs its own case here.
        switch (tab.getPosition()) {
            case 0:
                statisticsType = 1;
                resetAndLoad();
                mPresenter.trackWithdrawClick();
                break;
            case 1:
                statisticsType = 2;
                resetAndLoad();
                mPresenter.trackDetailClick();
                break;
            case 2:
                statisticsType = 3;
                resetAndLoad();
                mPresenter.trackHelpClick();
                break;
            default:
                throw new UnsupportedOperationException("Unsupported tab position " + tab.getPosition());
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Part of the view contract; it puts the subscription in this fragment's collection, which
     * onDestroy clears.
     */
    @Override
    public void addSubscription(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Clears the summary and the list before the request, so figures from the previous type are
     * not shown while the new data loads.
     */
    private void resetAndLoad() {
        showEmptySummary();
        adapter.clearData();
        loadData();
    }

    @Override
    public void showIncomeList(List<IncomeStatistic.Item> items) {
        // The list goes to the adapter even when it is null or empty; only the summary branch
        // below checks it.
        adapter.setData(items, statisticsType);
        if (items != null && items.size() > 0) {
            // Highlights, binds and scrolls to the last item. For example, with 5 items, position
            // 4 is selected and its totals fill the summary.
            int pos = items.size() - 1;
            IncomeStatistic.Item last = items.get(pos);
            adapter.setSelectedPosition(pos);
            bindSummary(last);
            binding.recyclerView.scrollToPosition(pos);
        } else {
            showEmptySummary();
        }
    }

    /**
     * position is not used; the summary, including the date range, is rebound for the chosen item.
     */
    private void onItemSelected(final int position, IncomeStatistic.Item item) {
        bindSummary(item);
    }

    /**
     * Money values use the commission price type with half-even rounding, and the order count is
     * shown as a plain integer string. bindDateRange runs last, so the period label follows the
     * item being shown.
     */
    private void bindSummary(IncomeStatistic.Item item) {
        binding.tvTotalIncomeValue.setText(priceTransformer.formatDisplayWithSymbol(item.getTotalIncome(), PriceType.COMMISSION, RoundingMode.HALF_EVEN));
        binding.tvOnlineIncomeValue.setText(priceTransformer.formatDisplayWithSymbol(item.getOnlinePayIncome(), PriceType.COMMISSION, RoundingMode.HALF_EVEN));
        binding.tvCashIncomeValue.setText(priceTransformer.formatDisplayWithSymbol(item.getCashIncome(), PriceType.COMMISSION, RoundingMode.HALF_EVEN));
        binding.tvSubsidyValue.setText(priceTransformer.formatDisplayWithSymbol(item.getPerquisitePrice(), PriceType.COMMISSION, RoundingMode.HALF_EVEN));
        binding.tvOrderCompleteValue.setText(item.getCompletedOrderCount() + "");
        bindDateRange(item);
    }

    private void showEmptySummary() {
        // The total gets a bare "0" while the other money fields get a formatted zero; the period
        // label is not touched here.
        binding.tvTotalIncomeValue.setText("0");
        final String defaultDisplayText = priceTransformer.formatDisplayWithSymbol(0, PriceType.COMMISSION, RoundingMode.HALF_EVEN);
        binding.tvOnlineIncomeValue.setText(defaultDisplayText);
        binding.tvCashIncomeValue.setText(defaultDisplayText);
        binding.tvSubsidyValue.setText(defaultDisplayText);
        binding.tvOrderCompleteValue.setText("0");
    }

    @Override
    public void showProgress() {
        super.showLoadingDialog();
    }

    @Override
    public void hideProgress() {
        super.hideLoadingDialog();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public Activity getHostActivity() {
        return super.getActivity();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Injection has to finish before viewModelFactory is used on the next line; the view model
        // is scoped to this fragment.
        IncomeComponentFactory.builder()
                .appComponent(appComponent)
                .fragment(this)
                .build().inject(this);

        viewModel = new ViewModelProvider(this, viewModelFactory).get(IncomeViewModel.class);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {
        // attachToRoot is false because the returned root view is attached by the fragment
        // framework, not by the inflater.
        binding = PersonalFragmentIncomeMainBinding.inflate(inflater, container, false);
        return binding.getRootLayout();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Order matters: tabs and the banner observer come first, then the list and adapter, then
        // the first load with statisticsType 1.
        initTabsAndObservers();
        setupRecyclerView();
        loadData();
    }

    /**
     * Timestamps are in seconds and are multiplied by 1000 to get milliseconds. Only type 2 shows
     * the period label; types 1 and 3 hide it. The method returns early when the fragment has no
     * context or the view is already destroyed.
     */
    public void bindDateRange(final IncomeStatistic.Item item) {
        Context context = getContext();
        if (context == null || binding == null) {
            return;
        }

        Calendar calendar = currentTimeProvider.getCalendar();
        calendar.setTimeInMillis(item.getTimestamp() * 1000L);
        int month = calendar.get(Calendar.MONTH);
        String startMonth = DateTimeUtilsKt.getMonthName(calendar, context);
        int startDay = calendar.get(Calendar.DATE);

        if (statisticsType == 1) {
            binding.tvPeriod.setVisibility(View.GONE);
        } else if (statisticsType == 2) {
            binding.tvPeriod.setVisibility(View.VISIBLE);
            String start = String.format("%s %s", startMonth, String.valueOf(startDay));

            // a weekly period ends six days after its start
            calendar = currentTimeProvider.getCalendar();
            // Six days is 6 * 24 * 3,600,000 = 518,400,000 ms after the start. A start on the 28th
            // of a 30-day month ends on the 4th of the next month, so the months differ and the
            // label reads "<start month> 28 – <end month> 4"; a start on the 3rd gives "<month> 3
            // – 9".
            calendar.setTimeInMillis(item.getTimestamp() * 1000L + 6 * 24 * 3_600_000L);
            int endDay = calendar.get(Calendar.DATE);
            String end = String.format("%s", endDay);
            if (month != calendar.get(Calendar.MONTH)) {
                String endMonth = DateTimeUtilsKt.getMonthName(calendar, context);
                end = String.format("%s %s", endMonth, endDay);
            }
            binding.tvPeriod.setText(String.format("%s \u2013 %s", start, end));
        } else {
            binding.tvPeriod.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        FragmentLifecycleHooks.logLifecycle(this, "onDestroyView");
        super.onDestroyView();
        // The listener and adapter are detached and the binding is dropped after super, so later
        // calls find binding null.
        binding.tabLayout.removeOnTabSelectedListener(this);
        binding.recyclerView.setAdapter(null);
        binding = null;
    }

    @Override
    public void onDestroy() {
        FragmentLifecycleHooks.logLifecycle(this, "onDestroy");
        // Disposes every collected subscription before the base class finishes destruction.
        disposables.clear();
        super.onDestroy();
    }

    /**
     * These lifecycle overrides only call through to the base class and log the callback name; the
     * log comes after super here, while onDestroyView and onDestroy log before super.
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        FragmentLifecycleHooks.logLifecycle(this, "onViewStateRestored");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentLifecycleHooks.logLifecycle(this, "onViewCreated");
    }

    @Override
    public void onStop() {
        super.onStop();
        FragmentLifecycleHooks.logLifecycle(this, "onStop");
    }

    @Override
    public void onStart() {
        super.onStart();
        FragmentLifecycleHooks.logLifecycle(this, "onStart");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        FragmentLifecycleHooks.logLifecycle(this, "onSaveInstanceState");
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentLifecycleHooks.logLifecycle(this, "onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentLifecycleHooks.logLifecycle(this, "onPause");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentLifecycleHooks.logLifecycle(this, "onHiddenChanged");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        FragmentLifecycleHooks.logLifecycle(this, "onCreateView");
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentLifecycleHooks.logLifecycle(this, "onCreate");
    }

}
