/*
 * Keeps the wallet screen's views in step with a MyWalletGlobalViewModel and sends taps on eight
 * views to a MyWalletGlobalFragment. The constructor resolves 54 views from the inflated tree,
 * wraps click indexes 1 to 8 in IndexedClickListener objects and marks everything dirty. Setters
 * and live-data callbacks OR bits into mDirtyFlags under the instance lock and ask for a rebind.
 * executeBindings then takes and clears those bits, re-reads only the live data whose bit is set,
 * and pushes text and visibility to the views. Clicks come back through onItemClicked, which reads
 * the fragment field at the moment of the tap.
 */
package app.driver;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.components.banner.CommonBanner;
import com.components.topAppBar.CommonTopAppBar;
import com.garterio.driver.module_personal_center.R;
import com.garterio.driver.module_personal_center.customview.MyWalletGlobalBalanceContainer;
import com.garterio.driver.module_personal_center.mvp.ui.widget.InfiniteLoopBanner;
import com.garterio.driver.module_personal_center.mvvm.view.MyWalletGlobalFragment;
import com.garterio.driver.module_personal_center.mvvm.viewmodel.MyWalletGlobalViewModel;
import com.google.android.material.textview.MaterialTextView;

/**
 * Extends the base wallet binding, which holds the public view fields, and is its own indexed
 * click target, so one method serves all eight listeners.
 */
public class MyWalletGlobalFragmentBinding extends FragmentMyWalletGlobalBinding implements IndexedClickListener.OnIndexedClickListener {
    /**
     * Null tells mapBindings that this layout has no included sub-layouts to turn into nested
     * bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to their slot in the 54-entry array.
     * Slots 0 to 11 have no entry here because those views are found through their binding tags
     * instead.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Kept in this class rather than in the base binding; its only handling is the tag reset in
     * the constructor.
     */
    private final FrameLayout bannerWrapper;
    /**
     * Slot 8; its visibility follows the view model's enabled live data.
     */
    private final AppCompatImageView arrowIcon2;
    /**
     * Each listener carries a fixed index that onItemClicked maps to one fragment method. All
     * eight are created once in the constructor and attached only in the pass that has bit 0x40
     * set.
     */
    private final View.OnClickListener onClickCallback6;
    private final View.OnClickListener onClickCallback2;
    private final View.OnClickListener onClickCallback5;
    private final View.OnClickListener onClickCallback1;
    private final View.OnClickListener onClickCallback8;
    private final View.OnClickListener onClickCallback4;
    private final View.OnClickListener onClickCallback7;
    private final View.OnClickListener onClickCallback3;
    /**
     * Besides the bits named in executeBindings, 0x10 marks a new fragment and 0x40 a full
     * invalidation. Every read and write happens inside synchronized(this), because live-data
     * callbacks and setters can arrive while a pass is running.
     */
    private long mDirtyFlags;
    
    static {
        // The numbers are array slots that the constructor casts. For example, the scrollView id
        // goes to slot 17, which is passed on as the ScrollView argument, and
        // cycle_view_pager_wallet goes to slot 53, the highest one.
        sViewsWithIds = new SparseIntArray();
        MyWalletGlobalFragmentBinding.sViewsWithIds.put(R.id.ll_restrict_wallet_container, 12);
        MyWalletGlobalFragmentBinding.sViewsWithIds.put(R.id.tv_restrict_title, 13);
        MyWalletGlobalFragmentBinding.sViewsWithIds.put(R.id.tv_restrict_content, 14);
        MyWalletGlobalFragmentBinding.sViewsWithIds.put(R.id.ll_wallet_container, 15);
        MyWalletGlobalFragmentBinding.sViewsWithIds.put(R.id.toolbar, 16);
        MyWalletGlobalFragmentBinding.sViewsWithIds.put(R.id.scrollView, 17);
        MyWalletGlobalFragmentBinding.sViewsWithIds.put(R.id.layout_account_detail, 18);
        MyWalletGlobalFragmentBinding.sViewsWithIds.put(R.id.tv_canget_balance_title, 19);
        MyWalletGlobalFragmentBinding.sViewsWithIds.put(R.id.tv_can_withdraw_money, 20);
        MyWalletGlobalFragmentBinding.sViewsWithIds.put(R.id.containerMarginBalance, 21);
        MyWalletGlobalFragmentBinding.sViewsWithIds.put(R.id.fleet_driver_banner_wrapper, 22);
        MyWalletGlobalFragmentBinding.sViewsWithIds.put(R.id.fleet_driver_banner, 23);
        MyWalletGlobalFragmentBinding.sViewsWithIds.put(R.id.topUpIcon, 24);
        MyWalletGlobalFragmentBinding.sViewsWithIds.put(R.id.tv_top_up, 25);
        MyWalletGlobalFragmentBinding.sViewsWithIds.put(R.id.topUpArrow, 26);
        MyWalletGlobalFragmentBinding.sViewsWithIds.put(R.id.view_divider1, 27);
        MyWalletGlobalFragmentBinding.sViewsWithIds.put(R.id.settleBalanceIcon, 28);
        MyWalletGlobalFragmentBinding.sViewsWithIds.put(R.id.tv_settle_balance_info, 29);
        MyWalletGlobalFragmentBinding.sViewsWithIds.put(R.id.settleBalanceWarningIcon, 30);
        MyWalletGlobalFragmentBinding.sViewsWithIds.put(R.id.settleBalanceArrow, 31);
        MyWalletGlobalFragmentBinding.sViewsWithIds.put(R.id.view_divider11, 32);
        MyWalletGlobalFragmentBinding.sViewsWithIds.put(R.id.iv_cashout_icon, 33);
        MyWalletGlobalFragmentBinding.sViewsWithIds.put(R.id.iv_cashout_arrow, 34);
        MyWalletGlobalFragmentBinding.sViewsWithIds.put(R.id.tv_get_money, 35);
        MyWalletGlobalFragmentBinding.sViewsWithIds.put(R.id.tv_cashout_subtitle, 36);
        MyWalletGlobalFragmentBinding.sViewsWithIds.put(R.id.view_divider2, 37);
        MyWalletGlobalFragmentBinding.sViewsWithIds.put(R.id.balanceDetailIcon, 38);
        MyWalletGlobalFragmentBinding.sViewsWithIds.put(R.id.tv_balance_detail, 39);
        MyWalletGlobalFragmentBinding.sViewsWithIds.put(R.id.balanceDetailArrow, 40);
        MyWalletGlobalFragmentBinding.sViewsWithIds.put(R.id.view_divider3, 41);
        MyWalletGlobalFragmentBinding.sViewsWithIds.put(R.id.paymentMethodIcon, 42);
        MyWalletGlobalFragmentBinding.sViewsWithIds.put(R.id.tv_payment_method, 43);
        MyWalletGlobalFragmentBinding.sViewsWithIds.put(R.id.paymentMethodArrow, 44);
        MyWalletGlobalFragmentBinding.sViewsWithIds.put(R.id.view_divider5, 45);
        MyWalletGlobalFragmentBinding.sViewsWithIds.put(R.id.cpfStatementIcon, 46);
        MyWalletGlobalFragmentBinding.sViewsWithIds.put(R.id.tv_cpf_statement, 47);
        MyWalletGlobalFragmentBinding.sViewsWithIds.put(R.id.cpfStatementArrow, 48);
        MyWalletGlobalFragmentBinding.sViewsWithIds.put(R.id.view_divider6, 49);
        MyWalletGlobalFragmentBinding.sViewsWithIds.put(R.id.ll_invoice_download, 50);
        MyWalletGlobalFragmentBinding.sViewsWithIds.put(R.id.eInvoiceIcon, 51);
        MyWalletGlobalFragmentBinding.sViewsWithIds.put(R.id.tv_invoice_badge, 52);
        MyWalletGlobalFragmentBinding.sViewsWithIds.put(R.id.cycle_view_pager_wallet, 53);
    }
    
    /**
     * mapBindings walks the view tree once and fills an array of 54 entries, that is the highest
     * slot 53 plus one; the private constructor then only casts entries of that array.
     */
    public MyWalletGlobalFragmentBinding(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 54, MyWalletGlobalFragmentBinding.sIncludes, MyWalletGlobalFragmentBinding.sViewsWithIds));
    }
    
    /**
     * The 4 passed to super is the number of observed local fields, which matches the registration
     * ids 0 to 3 used by updateRegistration and onFieldChange. If a live data is added, that count
     * and the switch in onFieldChange must both grow.
     */
    private MyWalletGlobalFragmentBinding(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view, final Object[] array) {
        super(dataBindingComponent, view, 4, (View)array[40], (AppCompatImageView)array[38], (ConstraintLayout)array[4], (MyWalletGlobalBalanceContainer)array[1], (MyWalletGlobalBalanceContainer)array[21], (View)array[48], (AppCompatImageView)array[46], (InfiniteLoopBanner)array[53], (AppCompatImageView)array[51], (CommonBanner)array[23], (FrameLayout)array[22], (ImageView)array[34], (ImageView)array[33], (LinearLayout)array[18], (LinearLayout)array[5], (LinearLayout)array[11], (LinearLayout)array[50], (LinearLayout)array[10], (LinearLayout)array[12], (LinearLayout)array[3], (LinearLayout)array[2], (LinearLayout)array[15], (View)array[44], (AppCompatImageView)array[42], (ScrollView)array[17], (View)array[31], (AppCompatImageView)array[28], (AppCompatImageView)array[30], (CommonTopAppBar)array[16], (View)array[26], (AppCompatImageView)array[24], (MaterialTextView)array[39], (MaterialTextView)array[7], (LinearLayout)array[6], (MaterialTextView)array[20], (MaterialTextView)array[19], (MaterialTextView)array[36], (MaterialTextView)array[47], (MaterialTextView)array[35], (MaterialTextView)array[52], (MaterialTextView)array[43], (MaterialTextView)array[14], (MaterialTextView)array[13], (MaterialTextView)array[29], (MaterialTextView)array[25], (View)array[27], (View)array[32], (View)array[37], (View)array[41], (View)array[9], (View)array[45], (View)array[49]);
        // Starts with every bit set; invalidateAll at the end of the constructor replaces the
        // value with 0x40.
        this.mDirtyFlags = -1L;
        // Removes the binding marker tags that mapBindings used to locate these views, so the
        // views start with a null tag.
        this.balanceContainer.setTag((Object)null);
        this.contentLayout.setTag((Object)null);
        this.transactionSection.setTag((Object)null);
        this.actionsSection.setTag((Object)null);
        this.depositSection.setTag((Object)null);
        this.rewardsSection.setTag((Object)null);
        this.cardsSection.setTag((Object)null);
        this.bannerWrapper = (FrameLayout)array[0];
        this.bannerWrapper.setTag((Object)null);
        this.arrowIcon2 = (AppCompatImageView)array[8];
        this.arrowIcon2.setTag((Object)null);
        this.subtitleText.setTag((Object)null);
        this.headerSection.setTag((Object)null);
        this.spacerFive.setTag((Object)null);
        // Links this binding to the root view, so that a lookup of the binding from the root view
        // finds this instance.
        this.setRootTag(view);
        // The index given to each listener decides which fragment method a tap on its view
        // reaches, through the switch in onItemClicked.
        this.onClickCallback6 = (View.OnClickListener)new IndexedClickListener((IndexedClickListener.OnIndexedClickListener)this, 6);
        this.onClickCallback2 = (View.OnClickListener)new IndexedClickListener((IndexedClickListener.OnIndexedClickListener)this, 2);
        this.onClickCallback5 = (View.OnClickListener)new IndexedClickListener((IndexedClickListener.OnIndexedClickListener)this, 5);
        this.onClickCallback1 = (View.OnClickListener)new IndexedClickListener((IndexedClickListener.OnIndexedClickListener)this, 1);
        this.onClickCallback8 = (View.OnClickListener)new IndexedClickListener((IndexedClickListener.OnIndexedClickListener)this, 8);
        this.onClickCallback4 = (View.OnClickListener)new IndexedClickListener((IndexedClickListener.OnIndexedClickListener)this, 4);
        this.onClickCallback7 = (View.OnClickListener)new IndexedClickListener((IndexedClickListener.OnIndexedClickListener)this, 7);
        this.onClickCallback3 = (View.OnClickListener)new IndexedClickListener((IndexedClickListener.OnIndexedClickListener)this, 3);
        // Schedules the first full pass, which reads all four live data and attaches the click
        // listeners.
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        if (BR.fragment == n) {
            this.setFragment((MyWalletGlobalFragment)o);
        }
        else if (BR.viewModel == n) {
            this.setViewModel((MyWalletGlobalViewModel)o);
        }
        else {
            b = false;
        }
        return b;
    }
    
    @Override
    public void setFragment(@Nullable final MyWalletGlobalFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    
    @Override
    public void setViewModel(@Nullable final MyWalletGlobalViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        final boolean b = false;
        boolean b2 = false;
        switch (n) {
            default: {
                b2 = b;
                break;
            }
            case 0: {
                b2 = this.onChangeViewModelBalance((MutableLiveData<Integer>)o, n2);
                break;
            }
            case 1: {
                b2 = this.onChangeViewModelFlag((MutableLiveData<Boolean>)o, n2);
                break;
            }
            case 2: {
                b2 = this.onChangeViewModelToggle((LiveData<Boolean>)o, n2);
                break;
            }
            case 3: {
                b2 = this.onChangeViewModelEnabled((MutableLiveData<Boolean>)o, n2);
                break;
            }
        }
        return b2;
    }
    
    /**
     * Only a whole-object change, reported as BR._all, marks bit 0x1; any other property id is
     * ignored and returns false.
     */
    private boolean onChangeViewModelBalance(final MutableLiveData<Integer> mutableLiveData, final int n) {
        if (n == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Same rule as the balance handler, for the flag live data on bit 0x2.
     */
    private boolean onChangeViewModelFlag(final MutableLiveData<Boolean> mutableLiveData, final int n) {
        if (n == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Same rule, for the toggle live data on bit 0x4.
     */
    private boolean onChangeViewModelToggle(final LiveData<Boolean> liveData, final int n) {
        if (n == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Same rule, for the enabled live data on bit 0x8.
     */
    private boolean onChangeViewModelEnabled(final MutableLiveData<Boolean> mutableLiveData, final int n) {
        if (n == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final MyWalletGlobalFragment fragment = this.fragment;
        final MyWalletGlobalViewModel viewModel = this.viewModel;
        // These defaults never reach a view, because each view write below is guarded by the same
        // mask as the block that computes its value.
        int visibility = 0;
        int visibility2 = 0;
        int visibility3 = 0;
        int safeUnboxInt = 0;
        // Bits 0x1-0x8 mark the observed live data, 0x20 the view model
        if ((0x6FL & mDirtyFlags) != 0x0L) {
            // For example, a balance change sets only 0x1. It matches 0x61 but not 0x62, 0x64 or
            // 0x68, so only subtitleText is rewritten in that pass.
            if ((mDirtyFlags & 0x61L) != 0x0L) {
                MutableLiveData<Integer> balance;
                if (viewModel != null) {
                    balance = viewModel.getBalance();
                }
                else {
                    balance = null;
                }
                // Moves the observer in slot 0 onto the current live data, so a replaced view
                // model stops feeding this binding.
                this.updateRegistration(0, balance);
                // safeUnbox turns a missing model or a live data with no value yet into 0.
                safeUnboxInt = ViewDataBinding.safeUnbox((balance != null) ? balance.getValue() : null);
            }
            if ((mDirtyFlags & 0x62L) != 0x0L) {
                MutableLiveData<Boolean> flag;
                if (viewModel != null) {
                    flag = viewModel.getFlag();
                }
                else {
                    flag = null;
                }
                this.updateRegistration(1, flag);
                final boolean safeUnboxBoolean = ViewDataBinding.safeUnbox((flag != null) ? flag.getValue() : null);
                if ((mDirtyFlags & 0x62L) != 0x0L) {
                    long n2;
                    if (safeUnboxBoolean) {
                        n2 = 1024L;
                    }
                    else {
                        n2 = 512L;
                    }
                    mDirtyFlags |= n2;
                }
                int visibility4;
                // A false or null flag maps to GONE, which removes headerSection from the layout
                // instead of only hiding it.
                if (safeUnboxBoolean) {
                    visibility4 = View.VISIBLE;
                }
                else {
                    visibility4 = View.GONE;
                }
                visibility = visibility4;
            }
            // The toggle decides both depositSection and spacerFive, so the two always appear or
            // disappear together.
            if ((mDirtyFlags & 0x64L) != 0x0L) {
                LiveData<Boolean> toggle;
                if (viewModel != null) {
                    toggle = viewModel.getToggle();
                }
                else {
                    toggle = null;
                }
                this.updateRegistration(2, toggle);
                final boolean safeUnboxBoolean2 = ViewDataBinding.safeUnbox((toggle != null) ? toggle.getValue() : null);
                if ((mDirtyFlags & 0x64L) != 0x0L) {
                    long n3;
                    if (safeUnboxBoolean2) {
                        n3 = 256L;
                    }
                    else {
                        n3 = 128L;
                    }
                    mDirtyFlags |= n3;
                }
                int visibility5;
                if (safeUnboxBoolean2) {
                    visibility5 = View.VISIBLE;
                }
                else {
                    visibility5 = View.GONE;
                }
                visibility3 = visibility5;
            }
            // The enabled live data only decides arrowIcon2's visibility.
            if ((mDirtyFlags & 0x68L) != 0x0L) {
                MutableLiveData<Boolean> enabled;
                if (viewModel != null) {
                    enabled = viewModel.getEnabled();
                }
                else {
                    enabled = null;
                }
                this.updateRegistration(3, enabled);
                final boolean safeUnboxBoolean3 = ViewDataBinding.safeUnbox((enabled != null) ? enabled.getValue() : null);
                if ((mDirtyFlags & 0x68L) != 0x0L) {
                    long n4;
                    if (safeUnboxBoolean3) {
                        n4 = 4096L;
                    }
                    else {
                        n4 = 2048L;
                    }
                    mDirtyFlags |= n4;
                }
                int visibility6;
                if (safeUnboxBoolean3) {
                    visibility6 = View.VISIBLE;
                }
                else {
                    visibility6 = View.GONE;
                }
                visibility2 = visibility6;
            }
        }
        // Bit 0x40 is only set by invalidateAll, so the click listeners are attached once
        if ((mDirtyFlags & 0x40L) != 0x0L) {
            // Listener indexes per view: contentLayout 1, cardsSection 2, rewardsSection 3,
            // balanceContainer 4, transactionSection 5, headerSection 6, depositSection 7 and
            // actionsSection 8. For example, tapping headerSection reaches onCloseClick.
            this.balanceContainer.setOnClickListener(this.onClickCallback4);
            this.contentLayout.setOnClickListener(this.onClickCallback1);
            this.transactionSection.setOnClickListener(this.onClickCallback5);
            this.actionsSection.setOnClickListener(this.onClickCallback8);
            this.depositSection.setOnClickListener(this.onClickCallback7);
            this.rewardsSection.setOnClickListener(this.onClickCallback3);
            this.cardsSection.setOnClickListener(this.onClickCallback2);
            this.headerSection.setOnClickListener(this.onClickCallback6);
        }
        if ((mDirtyFlags & 0x64L) != 0x0L) {
            this.depositSection.setVisibility(visibility3);
            this.spacerFive.setVisibility(visibility3);
        }
        if ((0x68L & mDirtyFlags) != 0x0L) {
            this.arrowIcon2.setVisibility(visibility2);
        }
        if ((mDirtyFlags & 0x61L) != 0x0L) {
            // Passes the unboxed balance, which is 0 when there is no value, to
            // TextViewUtils.setTextSafely for subtitleText.
            TextViewUtils.setTextSafely(this.subtitleText, safeUnboxInt);
        }
        if ((mDirtyFlags & 0x62L) != 0x0L) {
            this.headerSection.setVisibility(visibility);
        }
    }
    
    @Override
    public final void onItemClicked(final int n, final View view) {
        switch (n) {
            case 8: {
                final MyWalletGlobalFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.openCpfStatement();
                    break;
                }
                break;
            }
            case 7: {
                final MyWalletGlobalFragment fragment2 = this.fragment;
                if (fragment2 != null) {
                    fragment2.openPaymentMethod();
                    break;
                }
                break;
            }
            case 6: {
                final MyWalletGlobalFragment fragment3 = this.fragment;
                if (fragment3 != null) {
                    fragment3.onCloseClick();
                    break;
                }
                break;
            }
            case 5: {
                final MyWalletGlobalFragment fragment4 = this.fragment;
                if (fragment4 != null) {
                    fragment4.openBalanceRecord();
                    break;
                }
                break;
            }
            case 4: {
                final MyWalletGlobalFragment fragment5 = this.fragment;
                if (fragment5 != null) {
                    fragment5.onWalletRefresh();
                    break;
                }
                break;
            }
            case 3: {
                final MyWalletGlobalFragment fragment6 = this.fragment;
                if (fragment6 != null) {
                    fragment6.onRetryClick();
                    break;
                }
                break;
            }
            case 2: {
                final MyWalletGlobalFragment fragment7 = this.fragment;
                if (fragment7 != null) {
                    fragment7.onTopUpClick();
                    break;
                }
                break;
            }
            case 1: {
                final MyWalletGlobalFragment fragment8 = this.fragment;
                if (fragment8 != null) {
                    fragment8.openAuditBalanceRecord();
                    break;
                }
                break;
            }
        }
    }
}
