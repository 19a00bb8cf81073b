/*
 * Abstract data-binding class for the global wallet fragment layout. It exposes fixed references
 * to the layout's views and two binding variables, a MyWalletGlobalFragment and a
 * MyWalletGlobalViewModel. A subclass supplies the views to the constructor in a set order and
 * implements the two setters. The getters here only read back the protected fields, which stay
 * null until something assigns them. LiveData observation goes through updateRegistration, which
 * takes a slot number and the LiveData to watch in that slot. Instances come from the inflate
 * methods, which inflate personal_fragment_mywallet_global and cast the result.
 */
package app.driver;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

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

public abstract class FragmentMyWalletGlobalBinding extends ViewDataBinding {
    /**
     * Every public view field is final and set once in the constructor. Each one therefore stays
     * the same view for the binding's lifetime and can be used directly instead of looking the
     * view up.
     */
    public final AppCompatImageView arrowIcon;
    public final MaterialTextView availableText;
    public final CommonBanner banner;
    public final FrameLayout bannerContainer;
    public final MaterialTextView actionText;
    public final ImageView avatarImage;
    public final LinearLayout actionsSection;
    public final LinearLayout balanceSection;
    public final MaterialTextView balanceLabel;
    public final MyWalletGlobalBalanceContainer balanceContainer;
    public final MaterialTextView balanceValue;
    public final AppCompatImageView backIcon;
    public final AppCompatImageView closeIcon;
    public final LinearLayout cardsSection;
    public final ConstraintLayout contentLayout;
    public final MaterialTextView currencyText;
    public final LinearLayout depositSection;
    public final View emptyView;
    public final MaterialTextView emptyText;
    public final LinearLayout footerSection;
    public final MaterialTextView footerText;
    /**
     * Not final, so a subclass may reassign them at any time. Both start as null.
     */
    protected MyWalletGlobalFragment fragment;
    protected MyWalletGlobalViewModel viewModel;
    public final LinearLayout headerSection;
    public final AppCompatImageView helpIcon;
    public final View headerDivider;
    public final LinearLayout historySection;
    public final MaterialTextView hintText;
    public final AppCompatImageView infoIcon;
    public final View loadingView;
    public final ImageView logoImage;
    public final MaterialTextView noteText;
    public final MaterialTextView pendingText;
    public final InfiniteLoopBanner promoBanner;
    public final MaterialTextView rateText;
    public final LinearLayout rewardsSection;
    public final AppCompatImageView refreshIcon;
    public final ScrollView scrollView;
    public final AppCompatImageView shareIcon;
    /**
     * balanceContainer and secondBalanceContainer have the same type. Only their constructor
     * position tells them apart.
     */
    public final MyWalletGlobalBalanceContainer secondBalanceContainer;

    /**
     * The seven spacer fields are filled from view7 to view13, but not in the order their names
     * suggest; see the assignments at the end of the constructor.
     */
    public final View spacerFive;
    public final View spacerFour;
    public final View spacerOne;
    public final View spacerSeven;
    public final View spacerSix;
    public final View spacerThree;
    public final View spacerTwo;
    public final MaterialTextView subtitleText;
    public final CommonTopAppBar topAppBar;
    public final View toolbarDivider;
    public final LinearLayout transactionSection;
    public final View topSpacer;
    public final MaterialTextView titleText;
    public final LinearLayout withdrawSection;

    /**
     * Every argument after i is positional, and many share a type: two balance containers, ten
     * LinearLayouts, thirteen MaterialTextViews and twelve plain Views. A swapped pair therefore
     * compiles but wires the wrong view. obj is the binding component and i is the number of
     * observed local fields handed to ViewDataBinding.
     */
    protected FragmentMyWalletGlobalBinding(Object obj, View view, int i,
                                            View view2, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout, MyWalletGlobalBalanceContainer myWalletGlobalBalanceContainer, MyWalletGlobalBalanceContainer myWalletGlobalBalanceContainer2,
                                            View view3, AppCompatImageView appCompatImageView2, InfiniteLoopBanner infiniteLoopBanner, AppCompatImageView appCompatImageView3, CommonBanner commonBanner, FrameLayout frameLayout, ImageView imageView, ImageView imageView2,
                                            LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7, LinearLayout linearLayout8,
                                            LinearLayout linearLayout9, View view4, AppCompatImageView appCompatImageView4, ScrollView scrollView2, View view5, AppCompatImageView appCompatImageView5, AppCompatImageView appCompatImageView6,
                                            CommonTopAppBar commonTopAppBar, View view6, AppCompatImageView appCompatImageView7, MaterialTextView materialTextView, MaterialTextView materialTextView2, LinearLayout linearLayout11, MaterialTextView materialTextView3, MaterialTextView materialTextView4,
                                            MaterialTextView materialTextView5, MaterialTextView materialTextView6, MaterialTextView materialTextView7, MaterialTextView materialTextView8, MaterialTextView materialTextView9, MaterialTextView materialTextView10, MaterialTextView materialTextView11, MaterialTextView materialTextView12, MaterialTextView materialTextView13,
                                            View view7, View view8, View view9, View view10, View view11, View view12, View view13) {
        super(obj, view, i);
        this.topSpacer = view2;
        this.backIcon = appCompatImageView;
        this.contentLayout = constraintLayout;
        this.balanceContainer = myWalletGlobalBalanceContainer;
        this.secondBalanceContainer = myWalletGlobalBalanceContainer2;
        this.headerDivider = view3;
        this.infoIcon = appCompatImageView2;
        this.promoBanner = infiniteLoopBanner;
        this.closeIcon = appCompatImageView3;
        this.banner = commonBanner;
        this.bannerContainer = frameLayout;
        this.avatarImage = imageView;
        this.logoImage = imageView2;
        // The nine LinearLayouts linearLayout to linearLayout9 fill the section fields in this
        // order. linearLayout11 is taken later, between subtitleText and balanceLabel, and goes to
        // headerSection.
        this.balanceSection = linearLayout;
        this.transactionSection = linearLayout2;
        this.actionsSection = linearLayout3;
        this.withdrawSection = linearLayout4;
        this.depositSection = linearLayout5;
        this.historySection = linearLayout6;
        this.rewardsSection = linearLayout7;
        this.cardsSection = linearLayout8;
        this.footerSection = linearLayout9;
        this.emptyView = view4;
        this.refreshIcon = appCompatImageView4;
        this.scrollView = scrollView2;
        this.loadingView = view5;
        this.helpIcon = appCompatImageView5;
        this.shareIcon = appCompatImageView6;
        this.topAppBar = commonTopAppBar;
        this.toolbarDivider = view6;
        this.arrowIcon = appCompatImageView7;
        this.titleText = materialTextView;
        this.subtitleText = materialTextView2;
        this.headerSection = linearLayout11;
        this.balanceLabel = materialTextView3;
        this.balanceValue = materialTextView4;
        this.currencyText = materialTextView5;
        this.rateText = materialTextView6;
        this.availableText = materialTextView7;
        this.pendingText = materialTextView8;
        this.footerText = materialTextView9;
        this.emptyText = materialTextView10;
        this.actionText = materialTextView11;
        this.hintText = materialTextView12;
        this.noteText = materialTextView13;
        this.spacerOne = view7;
        this.spacerTwo = view8;
        // view9 goes to spacerFour, view10 to spacerFive and view11 to spacerThree. Adding or
        // reordering spacers means checking these assignments against the argument order the
        // subclass uses.
        this.spacerFour = view9;
        this.spacerFive = view10;
        this.spacerThree = view11;
        this.spacerSix = view12;
        this.spacerSeven = view13;
    }

    /**
     * Uses the default binding component from DataBindingUtil. With z true the view is attached to
     * viewGroup.
     */
    public static FragmentMyWalletGlobalBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMyWalletGlobalBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The cast assumes the binding created for this layout is a FragmentMyWalletGlobalBinding.
        // Any other type throws ClassCastException.
        return (FragmentMyWalletGlobalBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.personal_fragment_mywallet_global, viewGroup, z, obj);
    }

    /**
     * Implemented by a subclass. Nothing in this class assigns fragment or viewModel itself.
     */
    public abstract void setFragment(MyWalletGlobalFragment myWalletGlobalFragment);

    public abstract void setViewModel(MyWalletGlobalViewModel myWalletGlobalViewModel);

    /** The bound fragment (read side of setFragment, so Kotlin callers see a property). */
    public MyWalletGlobalFragment getFragment() {
        // Plain field read with no locking or rebind. It returns null until a fragment has been
        // stored.
        return fragment;
    }

    /** The bound view model (read side of setViewModel). */
    public MyWalletGlobalViewModel getViewModel() {
        // Plain field read. It returns null until a view model has been stored.
        return viewModel;
    }

    /** The generated subclass's name for observing a LiveData in a local field slot. */
    protected boolean updateRegistration(int localFieldId, androidx.lifecycle.LiveData<?> observable) {
        // Passing null drops the observer held in that slot. localFieldId must be below the local
        // field count given as i to the constructor, because the observer slots are sized by it.
        return updateLiveDataRegistration(localFieldId, observable);
    }
}
