/*
 * Finds the views of the personal_fragment_items layout once and keeps them in final fields, so
 * callers reach each row, arrow, label and the app bar without repeated lookups. inflate builds
 * the view tree and hands it to bind. bind looks up 23 child views by id in a fixed order and
 * builds the instance only when every one of them exists; otherwise it throws, naming the resource
 * of the first id that was not found. The root must be a LinearLayout and is returned by getRoot
 * and by its alias getRootLayout.
 */
package app.driver;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.components.topAppBar.CommonTopAppBar;
import com.garterio.driver.module_personal_center.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Implements ViewBinding, so code that only knows that interface can still get the root view
 * through getRoot.
 */
public final class PersonalFragmentBinding implements ViewBinding
{
    /**
     * The exact view that was passed to bind, cast to LinearLayout. It stays private and is
     * reached only through getRoot or getRootLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    
    /**
     * Every public field is final and non-null, because the only constructor is private and bind
     * calls it after each lookup has passed its null check.
     */
    @NonNull
    public final MaterialTextView about;
    
    @NonNull
    public final CommonTopAppBar appBar;
    
    @NonNull
    public final MaterialTextView btnLogout;
    
    @NonNull
    public final MaterialTextView btnSwitchToPlus;
    
    /**
     * The container and the btnSwitchToPlus text inside it are looked up separately; bind fails if
     * either one is absent.
     */
    @NonNull
    public final FrameLayout btnSwitchToPlusContainer;
    
    @NonNull
    public final AppCompatImageView imgDriverProfileMenuItemArrow;
    
    /**
     * Needs a ShapeableImageView under this id. A view of another class with the same id fails in
     * bind with a ClassCastException, not with the missing-view exception.
     */
    @NonNull
    public final ShapeableImageView imgSettingDriverProfileIcon;
    
    @NonNull
    public final AppCompatImageView ivAboutArrow;
    
    @NonNull
    public final AppCompatImageView ivPriceArrow;
    
    @NonNull
    public final AppCompatImageView ivPrivacyPolicyArrow;
    
    @NonNull
    public final AppCompatImageView ivRulesArrow;
    
    @NonNull
    public final AppCompatImageView ivSoundNotificationArrow;
    
    /**
     * Declared as RelativeLayout, so the layout must use that class for this id, whatever its
     * prefix suggests.
     */
    @NonNull
    public final RelativeLayout llAbout;
    
    @NonNull
    public final RelativeLayout llPrice;
    
    @NonNull
    public final RelativeLayout llRules;
    
    @NonNull
    public final MaterialTextView personalTextview;
    
    @NonNull
    public final RelativeLayout rlPrivacyPolicy;
    
    @NonNull
    public final RelativeLayout rlSetLanguage;
    
    @NonNull
    public final RelativeLayout rlSoundNotification;
    
    /**
     * The ScrollView under the root; it is looked up like the other children and is not the root
     * itself.
     */
    @NonNull
    public final ScrollView scrollViewMyList;
    
    @NonNull
    public final MaterialTextView tvSettingAppVersion;
    
    @NonNull
    public final MaterialTextView tvSettingDriverProfileName;
    
    @NonNull
    public final ConstraintLayout viewSettingDriverProfileItem;
    
    /**
     * Private, so instances come only from bind. The arguments follow the same order as the field
     * declarations and the lookups in bind, so all three lists must change together.
     */
    private PersonalFragmentBinding(final LinearLayout rootView, @NonNull final MaterialTextView about, @NonNull final CommonTopAppBar appBar, @NonNull final MaterialTextView btnLogout, @NonNull final MaterialTextView btnSwitchToPlus, @NonNull final FrameLayout btnSwitchToPlusContainer, @NonNull final AppCompatImageView imgDriverProfileMenuItemArrow, @NonNull final ShapeableImageView imgSettingDriverProfileIcon, @NonNull final AppCompatImageView ivAboutArrow, @NonNull final AppCompatImageView ivPriceArrow, @NonNull final AppCompatImageView ivPrivacyPolicyArrow, @NonNull final AppCompatImageView ivRulesArrow, @NonNull final AppCompatImageView ivSoundNotificationArrow, @NonNull final RelativeLayout llAbout, @NonNull final RelativeLayout llPrice, @NonNull final RelativeLayout llRules, @NonNull final MaterialTextView personalTextview, @NonNull final RelativeLayout rlPrivacyPolicy, @NonNull final RelativeLayout rlSetLanguage, @NonNull final RelativeLayout rlSoundNotification, @NonNull final ScrollView scrollViewMyList, @NonNull final MaterialTextView tvSettingAppVersion, @NonNull final MaterialTextView tvSettingDriverProfileName, @NonNull final ConstraintLayout viewSettingDriverProfileItem) {
        this.rootView = rootView;
        this.about = about;
        this.appBar = appBar;
        this.btnLogout = btnLogout;
        this.btnSwitchToPlus = btnSwitchToPlus;
        this.btnSwitchToPlusContainer = btnSwitchToPlusContainer;
        this.imgDriverProfileMenuItemArrow = imgDriverProfileMenuItemArrow;
        this.imgSettingDriverProfileIcon = imgSettingDriverProfileIcon;
        this.ivAboutArrow = ivAboutArrow;
        this.ivPriceArrow = ivPriceArrow;
        this.ivPrivacyPolicyArrow = ivPrivacyPolicyArrow;
        this.ivRulesArrow = ivRulesArrow;
        this.ivSoundNotificationArrow = ivSoundNotificationArrow;
        this.llAbout = llAbout;
        this.llPrice = llPrice;
        this.llRules = llRules;
        this.personalTextview = personalTextview;
        this.rlPrivacyPolicy = rlPrivacyPolicy;
        this.rlSetLanguage = rlSetLanguage;
        this.rlSoundNotification = rlSoundNotification;
        this.scrollViewMyList = scrollViewMyList;
        this.tvSettingAppVersion = tvSettingAppVersion;
        this.tvSettingDriverProfileName = tvSettingDriverProfileName;
        this.viewSettingDriverProfileItem = viewSettingDriverProfileItem;
    }
    
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout every time; getRootLayout delegates here, so the two
        // methods never disagree.
        return this.rootView;
    }

    /** The root under the name SettingListFragment reads (rootLayout). */
    @NonNull
    public LinearLayout getRootLayout() {
        return getRoot();
    }
    
    @NonNull
    public static PersonalFragmentBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        // Passing viewGroup as the root while attachToParent is false still gives the new view
        // layout params that fit that parent, without adding it yet.
        final View inflate = layoutInflater.inflate(R.layout.personal_fragment_items, viewGroup, false);
        // When b is true the view is added to viewGroup here, so the caller must pass a non-null
        // parent in that case. When b is false the view is returned without a parent, for the
        // caller to add later.
        if (b) {
            viewGroup.addView(inflate);
        }
        // All lookups and checks happen in bind, so inflate and a direct call to bind on an
        // existing view give the same result.
        return bind(inflate);
    }
    
    @NonNull
    public static PersonalFragmentBinding bind(@NonNull final View view) {
        // Holds the id of the view currently looked up, so a failure names the missing one
        int id = R.id.about;
        // findChildViewById searches below view and returns null when no child has the id. The
        // result is cast to the type of the local variable at the assignment.
        final MaterialTextView materialTextView = ViewBindings.findChildViewById(view, id);
        if (materialTextView != null) {
            id = R.id.appBar;
            final CommonTopAppBar commonTopAppBar = ViewBindings.findChildViewById(view, id);
            if (commonTopAppBar != null) {
                id = R.id.btnLogout;
                final MaterialTextView materialTextView2 = ViewBindings.findChildViewById(view, id);
                if (materialTextView2 != null) {
                    id = R.id.btnSwitchToPlus;
                    final MaterialTextView materialTextView3 = ViewBindings.findChildViewById(view, id);
                    if (materialTextView3 != null) {
                        id = R.id.btnSwitchToPlusContainer;
                        final FrameLayout frameLayout = ViewBindings.findChildViewById(view, id);
                        if (frameLayout != null) {
                            id = R.id.img_driver_profile_menu_item_arrow;
                            final AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(view, id);
                            if (appCompatImageView != null) {
                                id = R.id.img_setting_driver_profile_icon;
                                final ShapeableImageView shapeableImageView = ViewBindings.findChildViewById(view, id);
                                if (shapeableImageView != null) {
                                    id = R.id.iv_about_arrow;
                                    final AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(view, id);
                                    if (appCompatImageView2 != null) {
                                        id = R.id.iv_price_arrow;
                                        final AppCompatImageView appCompatImageView3 = ViewBindings.findChildViewById(view, id);
                                        if (appCompatImageView3 != null) {
                                            id = R.id.iv_privacy_policy_arrow;
                                            final AppCompatImageView appCompatImageView4 = ViewBindings.findChildViewById(view, id);
                                            if (appCompatImageView4 != null) {
                                                id = R.id.iv_rules_arrow;
                                                final AppCompatImageView appCompatImageView5 = ViewBindings.findChildViewById(view, id);
                                                if (appCompatImageView5 != null) {
                                                    id = R.id.iv_sound_notification_arrow;
                                                    final AppCompatImageView appCompatImageView6 = ViewBindings.findChildViewById(view, id);
                                                    if (appCompatImageView6 != null) {
                                                        id = R.id.llAbout;
                                                        final RelativeLayout relativeLayout = ViewBindings.findChildViewById(view, id);
                                                        if (relativeLayout != null) {
                                                            id = R.id.llPrice;
                                                            final RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(view, id);
                                                            if (relativeLayout2 != null) {
                                                                id = R.id.llRules;
                                                                final RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(view, id);
                                                                if (relativeLayout3 != null) {
                                                                    id = R.id.personal_textview;
                                                                    final MaterialTextView materialTextView4 = ViewBindings.findChildViewById(view, id);
                                                                    if (materialTextView4 != null) {
                                                                        id = R.id.rlPrivacyPolicy;
                                                                        final RelativeLayout relativeLayout4 = ViewBindings.findChildViewById(view, id);
                                                                        if (relativeLayout4 != null) {
                                                                            id = R.id.rl_set_language;
                                                                            final RelativeLayout relativeLayout5 = ViewBindings.findChildViewById(view, id);
                                                                            if (relativeLayout5 != null) {
                                                                                id = R.id.rl_sound_notification;
                                                                                final RelativeLayout relativeLayout6 = ViewBindings.findChildViewById(view, id);
                                                                                if (relativeLayout6 != null) {
                                                                                    id = R.id.scrollViewMyList;
                                                                                    final ScrollView scrollView = ViewBindings.findChildViewById(view, id);
                                                                                    if (scrollView != null) {
                                                                                        id = R.id.tv_setting_app_version;
                                                                                        final MaterialTextView materialTextView5 = ViewBindings.findChildViewById(view, id);
                                                                                        if (materialTextView5 != null) {
                                                                                            id = R.id.tv_setting_driver_profile_name;
                                                                                            final MaterialTextView materialTextView6 = ViewBindings.findChildViewById(view, id);
                                                                                            if (materialTextView6 != null) {
                                                                                                id = R.id.view_setting_driver_profile_item;
                                                                                                final ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, id);
                                                                                                if (constraintLayout != null) {
                                                                                                    // All 23 lookups succeeded. view is cast to
                                                                                                    // LinearLayout only here, so a root of another class
                                                                                                    // throws a ClassCastException after every child has
                                                                                                    // been found.
                                                                                                    return new PersonalFragmentBinding((LinearLayout)view, materialTextView, commonTopAppBar, materialTextView2, materialTextView3, frameLayout, appCompatImageView, shapeableImageView, appCompatImageView2, appCompatImageView3, appCompatImageView4, appCompatImageView5, appCompatImageView6, relativeLayout, relativeLayout2, relativeLayout3, materialTextView4, relativeLayout4, relativeLayout5, relativeLayout6, scrollView, materialTextView5, materialTextView6, constraintLayout);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. id still holds that lookup's value; for example,
        // a missing llPrice gives a message ending in its full resource name of the form
        // package:id/llPrice.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
